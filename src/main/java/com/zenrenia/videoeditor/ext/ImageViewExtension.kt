/*
 * Extension functions on ImageView that start Glide loads into the view itself, from a string,
 * Uri, File or resource id. The variants differ only in the RequestOptions they add: center crop
 * with rounded corners, a circle crop, a placeholder or a listener. Each one goes through
 * Glide.with(this), so the request follows the view's lifecycle and a new load into the same view
 * replaces the previous one.
 */
package com.zenrenia.videoeditor.ext

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import java.io.File

fun ImageView.loadImage(uri: String?) {
    Glide.with(this).load(uri).into(this)
}
fun ImageView.loadImage(file: File?) {
    Glide.with(this).load(file).into(this)
}
/**
 * CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped bitmap; the
 * radius is in pixels.
 */
fun ImageView.loadImage(file: File?, radius: Int) {
    Glide.with(this).load(file).apply(
        RequestOptions().dontAnimate().transform(
            CenterCrop(), RoundedCorners(radius)
        )
    ).into(this)
}
/**
 * A radius of 0 or below, the default, loads the resource with no transformation and without
 * dontAnimate.
 */
fun ImageView.loadImage(imageRes: Int, radius: Int = 0) {
    if (radius>0){
        Glide.with(this).load(imageRes).apply(
            RequestOptions().dontAnimate().transform(
                CenterCrop(), RoundedCorners(radius)
            )
        ).into(this)
    }else{
        Glide.with(this).load(imageRes).into(this)
    }

}
fun ImageView.loadImage(uri: Uri?) {
    Glide.with(this).load(uri).into(this)
}
fun ImageView.loadImage(uri: String?, holder: Int) {
    Glide.with(this).load(uri).apply(RequestOptions.placeholderOf(holder)).into(this)
}
fun ImageView.loadImage(uri: String?, requestListener: RequestListener<Drawable>) {
    Glide.with(this).load(uri).listener(requestListener).into(this)
}
fun ImageView.loadImage(uri: String?, radius: Int, @DrawableRes holder: Int? = null) {
    Glide.with(this).load(uri).apply(
        RequestOptions().dontAnimate().transform(
            CenterCrop(), RoundedCorners(radius)
        ).apply {
            // The placeholder is set only when a holder id is given.
            if (holder != null) {
                placeholder(holder)
            }
        }
    ).into(this)
}
fun ImageView.loadImageCenterCrop(uri: String?, @DrawableRes holder: Int? = null) {
    Glide.with(this).load(uri).apply(
        RequestOptions().dontAnimate().dontTransform().centerCrop().apply {
            if (holder != null) {
                placeholder(holder)
            }
        }).into(this)
}
/**
 * asGif makes Glide decode the source as an animated GIF, which is why the listener is typed on
 * GifDrawable. Cropping depends on centerCrop being non-null, not on its value.
 */
fun ImageView.loadGif(
    uri: String?,
    requestListener: RequestListener<GifDrawable>? = null,
    centerCrop: Boolean? = null,
    holder: Int? = null,
) {
    var requestOptions = RequestOptions().dontTransform().apply {
        if (centerCrop != null) {
            centerCrop()
        }
        if (holder != null) {
            placeholder(holder)
        }
    }
    if (requestListener != null) {
        Glide.with(this).asGif().load(uri).apply(requestOptions).listener(requestListener).into(
            this
        )
    } else {
        Glide.with(this).asGif().load(uri).apply(requestOptions).into(this)
    }

}
fun ImageView.loadCircleImage(uri: String?, @DrawableRes holder: Int? = null) {
    // A null or blank uri never reaches Glide: the holder, if given, is set directly, and with no
    // holder the view keeps what it already showed.
    if (uri.isNullOrBlank()) {
        if (holder != null) {
            setImageResource(holder)
        }
        return
    }
    if (holder == null) {
        Glide.with(this).load(uri).apply(RequestOptions().circleCrop()).into(this)
    } else {
        Glide.with(this).load(uri).apply(RequestOptions().placeholder(holder).circleCrop()).into(this)
    }
}
fun ImageView.loadRoundImage(uri: String?, radius: Int, @DrawableRes holder: Int? = null) {
    // Without a holder every uri, including a null or blank one, goes to Glide with only rounded
    // corners; with a holder, a blank uri shows the holder at once.
    if (holder == null) {
        Glide.with(this).load(uri)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radius))).into(this)

    } else {
        if (uri.isNullOrBlank()) {
            setImageResource(holder)
        } else {
            Glide.with(this).load(uri)
                .apply(RequestOptions().transform(RoundedCorners(radius)).placeholder(holder))
                .into(this)
        }
    }
}
