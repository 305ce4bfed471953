package com.zenrenia.videoeditor.module.select

import android.content.Intent
import android.os.Bundle

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.base.InjectActivity
import com.zenrenia.videoeditor.module.pictureEditor.PictureEditorActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

/**
 * Opens the picker at once; the picked pictures go to the picture editor, and a cancelled pick
 * just returns.
 */
class SelectActivity : InjectActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(PictureEditorActivity.PIC_MAX_COUNT)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .imageEngine(GlideEngine())
            .theme(R.style.Matisse_Dracula)
            .forResult(REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE) return
        if (resultCode == RESULT_OK) {
            PictureEditorActivity.launch(this, Matisse.obtainPathResult(data).toTypedArray())
        }
        finish()
    }

    private companion object {
        const val REQUEST_CODE = 821
    }
}
