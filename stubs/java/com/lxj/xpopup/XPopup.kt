// Stand-in for XPopup: no registry here serves it. The attach list is a ListPopupWindow at the view.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow

import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.interfaces.OnSelectListener

object XPopup {
    class Builder(private val context: Context) {
        private var atView: View? = null

        fun atView(view: View): Builder = apply { atView = view }

        /**
         * These three setters ignore their argument, unlike XPopup, which applies them to the
         * popup.
         */
        fun hasShadowBg(hasShadowBg: Boolean): Builder = this

        fun customAnimator(animator: EmptyAnimator): Builder = this

        fun isDarkTheme(isDarkTheme: Boolean): Builder = this

        /**
         * The icons are dropped, unlike XPopup, which draws them beside the entries.
         */
        fun asAttachList(data: Array<String>, iconIds: IntArray, selectListener: OnSelectListener): AttachListPopup =
            AttachListPopup(context, atView, data, selectListener)
    }

    class AttachListPopup(context: Context, atView: View?, data: Array<String>, listener: OnSelectListener) {
        private val window = ListPopupWindow(context).apply {
            anchorView = atView
            width = (140 * context.resources.displayMetrics.density).toInt()
            isModal = true
            setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, data))
            setOnItemClickListener { _, _, position, _ ->
                listener.onSelect(position, data[position])
                dismiss()
            }
        }

        fun show(): AttachListPopup = apply { window.show() }
    }
}
