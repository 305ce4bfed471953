package com.zenrenia.videoeditor.act

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import dagger.android.AndroidInjection

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
