package com.zenrenia.videoeditor.encoder

import android.view.Surface

class EglEnv(private val width: Int, private val height: Int) {
    fun setUpEnv(): EglEnv = this

    fun buildWindowSurface(surface: Surface) {
    }

    fun setPresentationTime(time: Long) {
    }

    fun swapBuffers() {
    }

    fun release() {
    }
}
