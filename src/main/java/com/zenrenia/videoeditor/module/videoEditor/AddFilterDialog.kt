package com.zenrenia.videoeditor.module.videoEditor

import android.app.Activity

import com.zenrenia.videoeditor.widget.vedio.MagicFilterType

/** Bottom sheet of the filters; each pick reports its position and type. */
class AddFilterDialog(
    activity: Activity,
    dim: Boolean,
    selectListener: (Int, MagicFilterType) -> Unit
) : PickSheetDialog<MagicFilterType>(activity, dim, MagicFilterType.values().toList(), { it.name }, selectListener)
