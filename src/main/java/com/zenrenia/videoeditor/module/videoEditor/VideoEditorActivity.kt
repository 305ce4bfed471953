package com.zenrenia.videoeditor.module.videoEditor

import android.content.Context

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.base.BaseActivity

class VideoEditorActivity : BaseActivity(R.layout.activity_video_editor) {
    companion object {
        fun launch(context: Context?, paths: Array<String>?) {
        }
    }
}
