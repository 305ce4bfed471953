package com.zenrenia.videoeditor.module.select

import com.zenrenia.videoeditor.base.InjectActivity

class SelectActivity : InjectActivity()
