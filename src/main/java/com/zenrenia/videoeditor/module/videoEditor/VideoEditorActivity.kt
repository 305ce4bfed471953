package com.zenrenia.videoeditor.module.videoEditor

import android.content.Context
import android.content.Intent

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.base.BaseActivity

class VideoEditorActivity : BaseActivity(R.layout.activity_video_editor) {
    companion object {
        const val EXTRA_VIDEO_PATH_LIST = "extra_video_path_list"

        /**
         * A null or empty array, or a null context, starts nothing.
         */
        fun launch(context: Context?, pathArray: Array<String>?) {
            if (pathArray == null || pathArray.isEmpty()) return
            context?.let {
                val intent = Intent(it, VideoEditorActivity::class.java)
                intent.putExtra(EXTRA_VIDEO_PATH_LIST, pathArray)
                it.startActivity(intent)
            }
        }
    }
}
