package com.zenrenia.videoeditor.widget.camera

import android.content.Context
import android.util.AttributeSet

import androidx.camera.view.PreviewView

class CameraXCustomPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PreviewView(context, attrs) {

    fun setCustomTouchListener(customTouchListener: CustomTouchListener) {}

    interface CustomTouchListener {
        fun zoom(delta: Float)

        fun click(x: Float, y: Float)

        fun doubleClick(x: Float, y: Float)

        fun longClick(x: Float, y: Float)
    }
}
