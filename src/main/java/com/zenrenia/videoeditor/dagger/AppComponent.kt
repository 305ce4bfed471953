package com.zenrenia.videoeditor.dagger

import android.content.Context

import com.zenrenia.videoeditor.MyApplication

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        ActivityBindingModule_SplashActivity::class,
        ActivityBindingModule_MainActivity::class,
        ActivityBindingModule_RecordVideoActivity::class,
        ActivityBindingModule_SelectActivity::class,
        ActivityBindingModule_VideoEditorActivity::class,
        ActivityBindingModule_PictureEditorActivity::class,
        ActivityBindingModule_VideoShareActivity::class,
        ActivityBindingModule_TestActivity::class,
        FragmentBindingModule_LoadingDialog::class
    ]
)
interface AppComponent {
    fun inject(application: MyApplication)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): AppComponent
    }
}
