package com.zenrenia.videoeditor.module.share

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.base.BaseActivity

class VideoShareActivity : BaseActivity(R.layout.activity_video_share)
