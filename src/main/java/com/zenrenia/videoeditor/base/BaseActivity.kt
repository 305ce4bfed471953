package com.zenrenia.videoeditor.base

import android.os.Bundle
import android.view.ViewGroup

import androidx.annotation.LayoutRes

abstract class BaseActivity(@LayoutRes private val layoutId: Int) : InjectActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)?.fitsSystemWindows = isFitsSystemWindows()
    }

    /**
     * Screens that draw under the status bar return false.
     */
    open fun isFitsSystemWindows(): Boolean = true
}
