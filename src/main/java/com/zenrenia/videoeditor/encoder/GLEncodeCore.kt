/*
 * Draws each Bitmap through EncodeProgram onto an EGL window surface wrapping the given Surface,
 * then sets its presentation time and swaps buffers.
 */
package com.zenrenia.videoeditor.encoder

import android.graphics.Bitmap
import android.util.Size
import android.view.Surface

class GLEncodeCore(private val width:Int, private val height:Int) {
    private val eglEnv by lazy {
        EglEnv(width, height)
    }
    val textureId:Int
        get() {
            return encodeProgram.getTextureID()
        }
    private val encodeProgram by lazy { EncodeProgram(Size(width, height)) }
    /**
     * Call this before drainFrame; the EGL environment is set up before the program is built.
     */
    fun buildEGLSurface(surface: Surface){
        eglEnv.setUpEnv().buildWindowSurface(surface)
        encodeProgram.build()
    }
    fun drainFrame(b: Bitmap, presentTime: Long){
        encodeProgram.renderBitmap(b)
        eglEnv.setPresentationTime(presentTime)
        eglEnv.swapBuffers()
    }
    fun release(){
        eglEnv.release()
        encodeProgram.release()
    }
}
