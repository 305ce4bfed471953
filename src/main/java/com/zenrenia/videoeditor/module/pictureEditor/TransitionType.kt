package com.zenrenia.videoeditor.module.pictureEditor

enum class TransitionType {
    NONE, WARM, ANTIQUE, INKWELL, BRANNAN
}
