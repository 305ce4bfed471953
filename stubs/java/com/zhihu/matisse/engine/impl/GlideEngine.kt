// Stand-in for Matisse's Glide engine: no registry here serves Matisse. Loads the picker's thumbnails.
package com.zhihu.matisse.engine.impl

import android.widget.ImageView

import com.bumptech.glide.Glide

import java.io.File

class GlideEngine {
    fun loadThumbnail(imageView: ImageView, file: File, resize: Int) {
        Glide.with(imageView).load(file).override(resize).centerCrop().into(imageView)
    }
}
