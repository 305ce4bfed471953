/*
 * A recording control: a hint at the top, a capture button in the centre, and cancel and confirm
 * buttons at either side that start hidden. Holding the capture button runs a take with a
 * main-thread tick that reports progress every 100 ms. Release, cancel or reaching duration stops
 * it, and minDuration decides whether it is reported as short or full. startTypeBtnAnimator swaps
 * the capture button for cancel and confirm, whose clicks go to the TypeListener, and
 * resetCaptureLayout swaps back.
 */
package com.zenrenia.videoeditor.widget.capture

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.utils.ScreenUtil
import com.zenrenia.videoeditor.widget.capture.listener.CaptureListener
import com.zenrenia.videoeditor.widget.capture.listener.TypeListener

/**
 * Hold the capture button to record; after a take, cancel and confirm replace it.
 */
class CaptureLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    companion object {
        /**
         * Presses start a take only while buttonState equals this value; any other value passed to
         * setButtonFeatures makes them ignored.
         */
        const val BUTTON_STATE_ONLY_RECORDER = 258
        private const val TICK_MS = 100L
        private const val HINT = "Hold to record"
    }

    private var buttonState = BUTTON_STATE_ONLY_RECORDER
    private var duration = 10000
    private var minDuration = 1500
    private var captureListener: CaptureListener? = null
    private var typeListener: TypeListener? = null
    /**
     * -1 means no take is running; otherwise this is the uptimeMillis start time, the same clock
     * Handler.postAtTime uses.
     */
    private var recordStartTime = -1L
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // Example: for a take started at 1000, a tick running late at 1103 sees 103 ms and
            // schedules the next one for 1000 + 2 × 100 = 1200. The automatic stop is reported
            // with the measured elapsed time, which can pass duration by the tick's lateness.
            val elapsed = SystemClock.uptimeMillis() - recordStartTime
            if (elapsed >= duration) {
                stopRecord(elapsed)
            } else {
                captureListener?.recordProcess(elapsed)
                // On the next whole tick since the start, so the ticks do not drift.
                handler.postAtTime(this, recordStartTime + (elapsed / TICK_MS + 1) * TICK_MS)
            }
        }
    }

    private val tipView = TextView(context).apply {
        setTextColor(Color.WHITE)
        text = HINT
    }
    private val captureButton = ImageView(context).apply {
        setImageResource(R.drawable.bg_capture)
        contentDescription = "Capture"
    }
    /**
     * The listener is read at click time, so one set after construction is still used.
     */
    private val cancelButton = typeButton(R.drawable.ic_cancel, "Cancel") { typeListener?.cancel() }
    private val confirmButton = typeButton(R.drawable.ic_submit, "Confirm") { typeListener?.confirm() }

    init {
        val size = ScreenUtil.dp2px(context, 64f)
        addView(tipView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        addView(captureButton, LayoutParams(size, size, Gravity.CENTER))
        addView(cancelButton, LayoutParams(size, size, Gravity.CENTER_VERTICAL or Gravity.START).apply { marginStart = size })
        addView(confirmButton, LayoutParams(size, size, Gravity.CENTER_VERTICAL or Gravity.END).apply { marginEnd = size })
        captureButton.setOnTouchListener(::onCaptureTouch)
    }

    private fun typeButton(image: Int, word: String, onClick: () -> Unit) = TextView(context).apply {
        setBackgroundResource(image)
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        text = word
        contentDescription = word
        visibility = View.GONE
        setOnClickListener { onClick() }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onCaptureTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // The recordStartTime check keeps a second down during a take from restarting it; the
            // first tick follows 100 ms later.
            MotionEvent.ACTION_DOWN -> if (buttonState == BUTTON_STATE_ONLY_RECORDER && recordStartTime < 0) {
                recordStartTime = SystemClock.uptimeMillis()
                captureButton.isActivated = true
                captureListener?.recordStart()
                handler.postDelayed(tick, TICK_MS)
            }
            // After an automatic stop at the limit, recordStartTime is already -1, so the release
            // reports nothing more.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (recordStartTime >= 0) {
                stopRecord(SystemClock.uptimeMillis() - recordStartTime)
            }
        }
        return true
    }

    private fun stopRecord(elapsed: Long) {
        // Callbacks are removed and the state is cleared before the listener runs, so no tick
        // follows and the listener sees no take in progress. With minDuration 1500, a release at
        // 1200 ms reports recordShort(1200).
        handler.removeCallbacks(tick)
        recordStartTime = -1L
        captureButton.isActivated = false
        if (elapsed < minDuration) {
            captureListener?.recordShort(elapsed)
        } else {
            captureListener?.recordEnd(elapsed)
        }
    }

    fun setButtonFeatures(state: Int) {
        buttonState = state
    }

    /**
     * Both limits are read when they are used, the duration at each tick and the minimum at stop,
     * so changes also apply to a take already running.
     */
    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setMinDuration(duration: Int) {
        minDuration = duration
    }

    fun setCaptureListener(captureListener: CaptureListener) {
        this.captureListener = captureListener
    }

    fun setTypeListener(typeListener: TypeListener) {
        this.typeListener = typeListener
    }

    fun setTip(tip: String) {
        tipView.text = tip
    }

    fun resetCaptureLayout() {
        cancelButton.visibility = View.GONE
        confirmButton.visibility = View.GONE
        captureButton.visibility = View.VISIBLE
        tipView.text = HINT
    }

    fun startTypeBtnAnimator() {
        captureButton.visibility = View.GONE
        for (button in listOf(cancelButton, confirmButton)) {
            button.visibility = View.VISIBLE
            button.alpha = 0f
            button.animate().alpha(1f).duration = 200
        }
    }
}
