package com.zenrenia.videoeditor.widget.capture

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.zenrenia.videoeditor.widget.capture.listener.CaptureListener
import com.zenrenia.videoeditor.widget.capture.listener.TypeListener

class CaptureLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    fun setButtonFeatures(state: Int) {}
    fun setDuration(duration: Int) {}
    fun setMinDuration(duration: Int) {}
    fun setCaptureListener(captureListener: CaptureListener) {}
    fun setTypeListener(typeListener: TypeListener) {}
    fun setTip(tip: String) {}
    fun resetCaptureLayout() {}
    fun startTypeBtnAnimator() {}
}
