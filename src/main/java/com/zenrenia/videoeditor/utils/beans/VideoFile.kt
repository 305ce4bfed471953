package com.zenrenia.videoeditor.utils.beans

/**
 * A draft video: date is the last change in seconds, duration is in milliseconds.
 */
data class VideoFile(val path: String, val name: String, val date: Long, val duration: Long)
