package com.zenrenia.videoeditor.module.share

import android.content.Context
import android.content.Intent

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.base.BaseActivity

class VideoShareActivity : BaseActivity(R.layout.activity_video_share) {
    companion object {
        const val EXTRA_VIDEO_PATH = "extra_video_path"

        fun launch(context: Context, path: String) {
            val intent = Intent(context, VideoShareActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_PATH, path)
            context.startActivity(intent)
        }
    }
}
