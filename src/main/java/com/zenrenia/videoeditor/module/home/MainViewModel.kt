package com.zenrenia.videoeditor.module.home

import android.media.MediaMetadataRetriever

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenrenia.videoeditor.api.ApiRepository
import com.zenrenia.videoeditor.utils.FileUtils
import com.zenrenia.videoeditor.utils.beans.VideoFile

import javax.inject.Inject

class MainViewModel @Inject constructor(private val repository: ApiRepository) : ViewModel() {

    private val draftList = MutableLiveData<List<VideoFile>>()
    val drafts: LiveData<List<VideoFile>> = draftList

    /**
     * The mp4 files of the drafts folder, newest first.
     */
    fun loadDrafts() {
        val files = FileUtils.file.listFiles { f -> f.isFile && f.name.endsWith(".mp4", true) } ?: emptyArray()
        draftList.value = files.sortedByDescending { it.lastModified() }.map {
            VideoFile(it.absolutePath, it.name, it.lastModified() / 1000, duration(it.absolutePath))
        }
    }

    // A file the retriever cannot read counts as 0 ms.
    private fun duration(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
        } catch (e: RuntimeException) {
            0
        } finally {
            retriever.release()
        }
    }
}
