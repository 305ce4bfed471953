package com.zenrenia.videoeditor.module.videoEditor

import android.app.Activity

import com.google.android.material.bottomsheet.BottomSheetDialog

class AddMusicDialog(
    private val activity: Activity,
    private val isVideo: Boolean,
    private val selectListener: (String) -> Unit
) : BottomSheetDialog(activity)
