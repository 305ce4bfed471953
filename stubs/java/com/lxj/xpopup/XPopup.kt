// Stand-in for XPopup: no registry here serves it.
package com.lxj.xpopup

import android.content.Context
import android.view.View

import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.interfaces.OnSelectListener

object XPopup {
    class Builder(private val context: Context) {
        private var atView: View? = null

        fun atView(view: View): Builder = apply { atView = view }

        fun hasShadowBg(hasShadowBg: Boolean): Builder = this

        fun customAnimator(animator: EmptyAnimator): Builder = this

        fun isDarkTheme(isDarkTheme: Boolean): Builder = this

        fun asAttachList(data: Array<String>, iconIds: IntArray, selectListener: OnSelectListener): AttachListPopup =
            AttachListPopup()
    }

    class AttachListPopup {
        fun show(): AttachListPopup = this
    }
}
