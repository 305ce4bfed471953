/*
 * Fades the splash logo in, then opens MainActivity and closes itself when the animation ends.
 */
package com.zenrenia.videoeditor.module

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.widget.ImageView

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.base.BaseActivity
import com.zenrenia.videoeditor.module.home.MainActivity

class SplashActivity : BaseActivity(R.layout.activity_splash) {
    private var animator: ObjectAnimator?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keyframes 0, 1, 1 are spread over 3000 ms, so alpha reaches 1 at about 1500 ms and
        // then holds until the end.
        animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_splash_logo), "alpha", 0f, 1f,1f).setDuration(3000)
        animator?.start()
        animator?.addListener(object :AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                MainActivity.launch(this@SplashActivity)
                finish()
                super.onAnimationEnd(animation)
            }
        })
    }
    override fun onDestroy() {
        // Removing the listener stops a destroyed splash from launching MainActivity when the
        // animator later ends.
        animator?.removeAllListeners()
        super.onDestroy()
    }

    override fun isFitsSystemWindows() = false
}
