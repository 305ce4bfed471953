package com.zenrenia.videoeditor.module.home

import android.content.Context
import android.content.Intent

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.base.BaseActivity

class MainActivity : BaseActivity(R.layout.activity_main) {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
