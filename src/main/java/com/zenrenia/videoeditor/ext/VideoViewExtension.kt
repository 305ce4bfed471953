package com.zenrenia.videoeditor.ext

import android.widget.VideoView

/** Plays the file from the start again each time it ends. */
fun VideoView.playLooping(path: String) {
    setOnPreparedListener {
        it.isLooping = true
        it.start()
    }
    setVideoPath(path)
}
