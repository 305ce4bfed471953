/*
 * CaptureLayout passes elapsed recording milliseconds to recordShort, recordEnd and recordProcess.
 */
package com.zenrenia.videoeditor.widget.capture.listener

interface CaptureListener {
    fun takePictures()

    fun recordShort(time: Long)

    fun recordStart()

    fun recordEnd(time: Long)

    fun recordZoom(zoom: Float)

    fun recordError()

    fun recordProcess(time: Long)
}
