// Stand-in for Matisse: no registry here serves it.
package com.zhihu.matisse

import android.app.Activity
import android.content.Intent

import com.zhihu.matisse.engine.impl.GlideEngine

class Matisse private constructor(private val activity: Activity) {
    companion object {
        @JvmStatic
        fun from(activity: Activity): Matisse = Matisse(activity)

        @JvmStatic
        fun obtainPathResult(data: Intent?): List<String> = emptyList()
    }

    fun choose(mimeTypes: Set<MimeType>): SelectionCreator = SelectionCreator(activity)

    class SelectionCreator internal constructor(private val activity: Activity) {
        fun showSingleMediaType(showSingleMediaType: Boolean) = this
        fun countable(countable: Boolean) = this
        fun maxSelectable(maxSelectable: Int) = this
        fun gridExpectedSize(size: Int) = this
        fun restrictOrientation(orientation: Int) = this
        fun thumbnailScale(scale: Float) = this
        fun imageEngine(imageEngine: GlideEngine) = this
        fun theme(themeId: Int) = this
        fun autoHideToolbarOnSingleTap(enable: Boolean) = this
        fun showPreview(showPreview: Boolean) = this
        fun forResult(requestCode: Int) {}
    }
}
