/*
 * Pairs an Int id with a ByteBuffer that may be null.
 */
package com.zenrenia.videoeditor.encoder

import java.nio.ByteBuffer

data class InputCodeCData(val id:Int,val inputBuffer:ByteBuffer?)
