package com.zenrenia.videoeditor.encoder

import android.graphics.Bitmap
import android.util.Size

class EncodeProgram(private val size: Size) {
    fun build() {
    }

    fun getTextureID(): Int = 0

    fun renderBitmap(bitmap: Bitmap) {
    }

    fun release() {
    }
}
