/*
 * The filter choices; the tests pick one by its position in values().
 */
package com.zenrenia.videoeditor.widget.vedio

enum class MagicFilterType {
    NONE, WARM, ANTIQUE, INKWELL, BRANNAN
}
