package com.zenrenia.videoeditor.module.videoEditor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.widget.AppCompatButton

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.base.BaseActivity
import com.zenrenia.videoeditor.ext.playLooping
import com.zenrenia.videoeditor.module.share.VideoShareActivity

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

    /** The first path of the intent: the video shown and shared */
    private val videoPath: String by lazy {
        // A missing extra or an empty array gives an empty path, and that empty path is then
        // played and shared.
        intent.getStringArrayExtra(EXTRA_VIDEO_PATH_LIST)?.firstOrNull() ?: ""
    }

    /** Text input sheet; an empty text brings the placeholder back */
    private val textInputDialog: TextInputDialog by lazy {
        TextInputDialog(this) {
            findViewById<TextView>(R.id.tv_video_text)?.text =
                it.ifEmpty { getString(R.string.double_click_input_text) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<VideoView>(R.id.video_view)?.playLooping(videoPath)

        initListener()
    }

    /** Initialize click event listeners */
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            finish()
        }

        findViewById<AppCompatButton>(R.id.btn_next)?.setOnClickListener {
            // Only the first path is shared; any further paths in the extra are ignored.
            VideoShareActivity.launch(this, videoPath)
        }

        val textView = findViewById<TextView>(R.id.tv_video_text)
        val detector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            // Taking the first down lets the text view receive the rest of the gesture.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Opens the sheet with the current text, which may still be the placeholder.
                textInputDialog.showText(textView.text.toString())
                return true
            }
        })
        // The detector's answer is the listener's answer, and because onDown always returns true
        // the text view takes every gesture that starts on it.
        textView?.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }
}
