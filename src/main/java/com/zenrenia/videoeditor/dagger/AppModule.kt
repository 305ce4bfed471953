package com.zenrenia.videoeditor.dagger

import com.google.gson.Gson
import com.zenrenia.videoeditor.api.ApiFactory
import com.zenrenia.videoeditor.api.ApiService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule {

    @Singleton
    @Provides
    fun provideGson(): Gson = Gson()

    @Singleton
    @Provides
    fun provideApiFactory(gson: Gson): ApiFactory = ApiFactory(gson)

    @Singleton
    @Provides
    fun provideApiService(apiFactory: ApiFactory): ApiService = apiFactory.create(ApiService::class.java)
}
