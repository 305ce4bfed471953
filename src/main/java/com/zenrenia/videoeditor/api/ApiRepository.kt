package com.zenrenia.videoeditor.api

import javax.inject.Inject

class ApiRepository @Inject constructor(private val api: ApiService)
