/*
 * View helpers: dp to whole pixels, showing and hiding the soft keyboard through the input method
 * service, and extra top padding for the status bar.
 */
package com.zenrenia.videoeditor.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ScreenUtil {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for non-negative values: 3 dp at
     * density 1.5 gives 4.5 + 0.5 = 5.
     */
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View?) {
        view ?: return
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Adds the status bar's height to the top padding, for views drawn under the status bar.
     */
    fun setStatusBarHeightToPadding(view: View?) {
        view ?: return
        val id = view.resources.getIdentifier("status_bar_height", "dimen", "android")
        // A missing system dimension gives id 0 and so no extra padding; each call adds the height
        // on top of the current padding again.
        val height = if (id > 0) view.resources.getDimensionPixelSize(id) else 0
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
