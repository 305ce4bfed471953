// Stand-in for the hardware encoder's input surface and the GPU drawing into it (devices): Robolectric
// shadows that carry each frame swapped on a MediaCodec input surface into that codec, with its
// presentation time and the pixels last uploaded with GLUtils.texImage2D, and end its stream.
package com.zenrenia.videoeditor.shadows

import android.graphics.Bitmap
import android.media.MediaCodec
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLUtils
import android.view.Surface
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** A frame as the encoder received it. */
class EncodedFrame(val presentationTimeNs: Long, val pixels: IntArray)

@Implements(MediaCodec::class)
class ShadowSurfaceMediaCodec : ShadowMediaCodec() {
    @RealObject
    lateinit var codec: MediaCodec

    @Implementation
    fun createInputSurface(): Surface {
        ShadowRecordableEGL14.frames.clear()
        return Surface().also { codecs[it] = codec }
    }

    @Implementation
    fun signalEndOfInputStream() {
        queue(codec, IntArray(0), 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
    }

    companion object {
        val codecs = ConcurrentHashMap<Surface, MediaCodec>()

        /** Hands [pixels] to [codec] as one input buffer, as far as they fit. */
        fun queue(codec: MediaCodec, pixels: IntArray, timeUs: Long, flags: Int) {
            val index = codec.dequeueInputBuffer(0)
            if (index < 0) return
            val buffer = codec.getInputBuffer(index)!!
            for (pixel in pixels) if (buffer.remaining() >= 4) buffer.putInt(pixel)
            codec.queueInputBuffer(index, 0, buffer.position(), timeUs, flags)
        }
    }
}

/** EGL14 for one thread drawing into window surfaces; a swap on a codec's input surface feeds that codec. */
@Implements(EGL14::class)
class ShadowRecordableEGL14 {
    companion object {
        /** The frames swapped on an input surface since the last one was made. */
        val frames = CopyOnWriteArrayList<EncodedFrame>()
        private val windows = ConcurrentHashMap<EGLSurface, Any>()
        val times = ConcurrentHashMap<EGLSurface, Long>()
        private val nextHandle = AtomicLong(1)

        private fun <T> handle(type: Class<T>): T =
            ReflectionHelpers.callConstructor(type, ClassParameter.from(Long::class.javaPrimitiveType, nextHandle.getAndIncrement()))

        @JvmStatic
        @Implementation
        fun eglGetDisplay(id: Int): EGLDisplay = handle(EGLDisplay::class.java)

        /**
         * Writes no version numbers into major or minor, though the real EGL14 fills them in.
         */
        @JvmStatic
        @Implementation
        fun eglInitialize(display: EGLDisplay, major: IntArray, majorOffset: Int, minor: IntArray, minorOffset: Int) = true

        /**
         * Ignores the attributes and size and always gives one config with a count of 1, whereas
         * the real EGL14 returns only configs that match the attribute list.
         */
        @JvmStatic
        @Implementation
        fun eglChooseConfig(
            display: EGLDisplay, attributes: IntArray, offset: Int, configs: Array<EGLConfig?>, configsOffset: Int,
            size: Int, count: IntArray, countOffset: Int
        ): Boolean {
            configs[configsOffset] = handle(EGLConfig::class.java)
            count[countOffset] = 1
            return true
        }

        @JvmStatic
        @Implementation
        fun eglCreateContext(display: EGLDisplay, config: EGLConfig, share: EGLContext?, attributes: IntArray, offset: Int): EGLContext =
            handle(EGLContext::class.java)

        @JvmStatic
        @Implementation
        fun eglCreateWindowSurface(display: EGLDisplay, config: EGLConfig, window: Any, attributes: IntArray, offset: Int): EGLSurface =
            handle(EGLSurface::class.java).also { windows[it] = window }

        /**
         * Binds nothing to the thread, unlike the real EGL14, which makes the context current
         * there.
         */
        @JvmStatic
        @Implementation
        fun eglMakeCurrent(display: EGLDisplay, draw: EGLSurface?, read: EGLSurface?, context: EGLContext?) = true

        @JvmStatic
        @Implementation
        fun eglSwapBuffers(display: EGLDisplay, surface: EGLSurface): Boolean {
            val codec = ShadowSurfaceMediaCodec.codecs[windows[surface]] ?: return true
            val frame = EncodedFrame(times[surface] ?: 0, ShadowGLUtils.uploaded)
            frames.add(frame)
            ShadowSurfaceMediaCodec.queue(codec, frame.pixels, frame.presentationTimeNs / 1000, 0)
            return true
        }
    }
}

@Implements(EGLExt::class)
class ShadowEGLExt {
    companion object {
        @JvmStatic
        @Implementation
        fun eglPresentationTimeANDROID(display: EGLDisplay, surface: EGLSurface, nsecs: Long): Boolean {
            ShadowRecordableEGL14.times[surface] = nsecs
            return true
        }
    }
}

@Implements(GLUtils::class)
class ShadowGLUtils {
    companion object {
        @Volatile
        var uploaded = IntArray(0)

        /**
         * Ignores target, level and border and uploads nothing to GL; it only keeps the bitmap's
         * pixels for the next swap.
         */
        @JvmStatic
        @Implementation
        fun texImage2D(target: Int, level: Int, bitmap: Bitmap, border: Int) {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            uploaded = pixels
        }
    }
}
