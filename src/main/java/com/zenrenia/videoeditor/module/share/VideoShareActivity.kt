package com.zenrenia.videoeditor.module.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.VideoView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.base.BaseActivity
import com.zenrenia.videoeditor.ext.playLooping

import java.io.File

class VideoShareActivity : BaseActivity(R.layout.activity_video_share) {
    companion object {
        const val EXTRA_VIDEO_PATH = "extra_video_path"

        fun launch(context: Context, path: String) {
            val intent = Intent(context, VideoShareActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_PATH, path)
            context.startActivity(intent)
        }
    }

    private val videoPath: String by lazy { intent.getStringExtra(EXTRA_VIDEO_PATH) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<VideoView>(R.id.video_view)?.playLooping(videoPath)

        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            finish()
        }

        findViewById<AppCompatButton>(R.id.btn_share)?.setOnClickListener {
            shareVideo()
        }
    }

    /** Sends the file through the system chooser, as a content uri granted for reading */
    private fun shareVideo() {
        // The file must lie under FileUtils.file, the provider's only root.
        val uri = FileProvider.getUriForFile(this, "com.zenrenia.videoeditor.fileprovider", File(videoPath))
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "video/mp4"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "Share"))
    }
}
