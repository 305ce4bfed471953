/*
 * A camera preview that turns touches into gestures for one CustomTouchListener: pinches go to
 * zoom, single and double taps to click and doubleClick, and long presses to longClick, each with
 * view coordinates. The scale detector sees every event, but the tap detector sees only those
 * outside a pinch. With no listener set, gestures are dropped.
 */
package com.zenrenia.videoeditor.widget.camera

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.camera.view.PreviewView

class CameraXCustomPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PreviewView(context, attrs) {
    private var customTouchListener: CustomTouchListener? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is the change since the previous scale event, not since the pinch began,
            // so zoom gets a step ratio for each move of the fingers.
            customTouchListener?.zoom(detector.scaleFactor)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        // Fires only once the double-tap timeout passes without a second tap, so a double tap is
        // not also reported as a click.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            customTouchListener?.click(e.x, e.y)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            customTouchListener?.doubleClick(e.x, e.y)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            customTouchListener?.longClick(e.x, e.y)
        }
    })

    fun setCustomTouchListener(customTouchListener: CustomTouchListener) {
        this.customTouchListener = customTouchListener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) {
            gestureDetector.onTouchEvent(event)
        }
        return true
    }

    interface CustomTouchListener {
        fun zoom(delta: Float)

        fun click(x: Float, y: Float)

        fun doubleClick(x: Float, y: Float)

        fun longClick(x: Float, y: Float)
    }
}
