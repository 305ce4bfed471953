package com.zenrenia.videoeditor.module.home

import androidx.lifecycle.ViewModel

import com.zenrenia.videoeditor.api.ApiRepository

import javax.inject.Inject

class MainViewModel @Inject constructor(private val repository: ApiRepository) : ViewModel()
