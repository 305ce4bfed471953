package com.zenrenia.videoeditor.api

interface ApiService
