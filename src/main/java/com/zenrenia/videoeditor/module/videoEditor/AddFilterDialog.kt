package com.zenrenia.videoeditor.module.videoEditor

import android.app.Activity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrenia.videoeditor.widget.vedio.MagicFilterType

class AddFilterDialog(
    private val activity: Activity,
    private val isVideo: Boolean,
    private val selectListener: (Int, MagicFilterType) -> Unit
) : BottomSheetDialog(activity)
