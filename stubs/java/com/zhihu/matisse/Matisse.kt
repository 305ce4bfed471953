// Stand-in for Matisse: no registry here serves it. The chain keeps the choices, forResult opens
// PickerActivity, and obtainPathResult reads the paths it returns.
package com.zhihu.matisse

import android.app.Activity
import android.content.Intent

import com.zenrenia.videoeditor.R
import com.zhihu.matisse.engine.impl.GlideEngine

class Matisse private constructor(private val activity: Activity) {
    companion object {
        internal const val EXTRA_RESULT_PATHS = "extra_result_selection_path"

        @JvmStatic
        fun from(activity: Activity): Matisse = Matisse(activity)

        @JvmStatic
        fun obtainPathResult(data: Intent?): List<String> =
            data?.getStringArrayListExtra(EXTRA_RESULT_PATHS) ?: emptyList()
    }

    fun choose(mimeTypes: Set<MimeType>): SelectionCreator = SelectionCreator(activity, SelectionSpec(mimeTypes))

    class SelectionCreator internal constructor(private val activity: Activity, private val spec: SelectionSpec) {
        // Ignored here, as are autoHideToolbarOnSingleTap and showPreview, which Matisse applies
        // to its picker.
        fun showSingleMediaType(showSingleMediaType: Boolean) = this
        fun countable(countable: Boolean) = apply { spec.countable = countable }
        fun maxSelectable(maxSelectable: Int) = apply { spec.maxSelectable = maxSelectable }
        fun gridExpectedSize(size: Int) = apply { spec.gridExpectedSize = size }
        fun restrictOrientation(orientation: Int) = apply { spec.orientation = orientation }
        fun thumbnailScale(scale: Float) = apply { spec.thumbnailScale = scale }
        fun imageEngine(imageEngine: GlideEngine) = apply { spec.imageEngine = imageEngine }
        fun theme(themeId: Int) = apply { spec.themeId = themeId }
        fun autoHideToolbarOnSingleTap(enable: Boolean) = this
        fun showPreview(showPreview: Boolean) = this
        fun forResult(requestCode: Int) {
            SelectionSpec.current = spec
            activity.startActivityForResult(Intent(activity, PickerActivity::class.java), requestCode)
        }
    }
}

/** The choices of the last chain, read by the picker it opens. */
internal class SelectionSpec(val mimeTypes: Set<MimeType>) {
    var countable = false
    var maxSelectable = 1
    var gridExpectedSize = 0
    var orientation = -1
    var thumbnailScale = 1f
    var imageEngine = GlideEngine()
    var themeId = R.style.Matisse_Dracula

    companion object {
        var current = SelectionSpec(MimeType.ofImage())
    }
}
