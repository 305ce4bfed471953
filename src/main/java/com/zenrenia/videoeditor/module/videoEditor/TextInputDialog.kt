/*
 * Bottom sheet that collects text for the caller's inputListener. showText may prefill the field,
 * and then show opens the sheet and raises the keyboard. Submitting hands the text to the listener
 * and dismisses. Dismiss always clears the field and hides the keyboard, so each opening starts
 * blank unless showText prefills it.
 */
package com.zenrenia.videoeditor.module.videoEditor

import android.app.Activity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.utils.ScreenUtil

/**
 * 功能：输入文字弹窗
 */
class TextInputDialog constructor(
    private val activity: Activity,
    private val inputListener: (text: String) -> Unit,
) : BottomSheetDialog(activity) {

    private val sheetView by lazy {
        activity.layoutInflater.inflate(
            R.layout.dialog_text_input,
            null
        )
    }

    init {
        setContentView(sheetView)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        window.also {
            // A dim amount of 0 leaves the content behind the sheet undimmed.
            it?.attributes?.dimAmount = 0f
        }

        sheetView?.run {
            findViewById<AppCompatButton>(R.id.btn_submit)?.setOnClickListener {
                inputListener.invoke(sheetView?.findViewById<AppCompatEditText>(R.id.et_text_input)?.text.toString())
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // Clearing here, before super.dismiss, also covers closing by back or an outside tap, not
        // only submit.
        sheetView?.findViewById<AppCompatEditText>(R.id.et_text_input)?.setText("")
        ScreenUtil.hideKeyboard(sheetView?.findViewById<AppCompatEditText>(R.id.et_text_input))
        super.dismiss()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * 外部调用，显示文本
     */
    fun showText(text: String) {
        // Text equal to the placeholder string is not copied in, so the field stays empty.
        if (context.getString(R.string.double_click_input_text) != text) {
            sheetView?.findViewById<AppCompatEditText>(R.id.et_text_input)?.setText(text)
            sheetView?.findViewById<AppCompatEditText>(R.id.et_text_input)?.setSelection(text.length)
        }
        show()
    }

    override fun show() {
        // Showing a dialog for a finishing or destroyed activity would fail, so the call is
        // skipped.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        super.show()
        ScreenUtil.showKeyboard(sheetView?.findViewById<AppCompatEditText>(R.id.et_text_input))
    }
}
