package com.zenrenia.videoeditor.module.videoEditor

import android.app.Activity
import android.os.Environment

import java.io.File

/** Bottom sheet of the audio files in the public Music folder; a pick reports the file's path. */
class AddMusicDialog(
    activity: Activity,
    dim: Boolean,
    selectListener: (String) -> Unit
) : PickSheetDialog<File>(activity, dim, musicFiles(), { it.name }, { _, file -> selectListener(file.absolutePath) }) {
    private companion object {
        val AUDIO = setOf("mp3", "m4a", "aac", "wav", "ogg", "flac")

        fun musicFiles(): List<File> = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            .listFiles { f -> f.isFile && f.extension.lowercase() in AUDIO }.orEmpty().sortedBy { it.name }
    }
}
