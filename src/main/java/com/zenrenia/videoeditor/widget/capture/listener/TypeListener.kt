/*
 * Receives clicks on the cancel and confirm buttons shown after a take.
 */
package com.zenrenia.videoeditor.widget.capture.listener

interface TypeListener {
    fun cancel()

    fun confirm()
}
