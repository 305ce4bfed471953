// Stand-in for CameraX (a device): no registry here serves androidx.camera.
package androidx.camera.lifecycle

import android.content.Context

import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    companion object {
        /**
         * Makes a new provider on every call, unlike CameraX, which gives one provider per
         * process.
         */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().apply { set(ProcessCameraProvider()) }
    }

    /** Each bind opens a fresh camera; the use cases keep no link to it, so there is nothing to release. */
    fun unbindAll() {
    }

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?): Camera =
        StandInCamera()

    /** A lens with zoom from 1x to 10x. */
    private class StandInCamera : Camera, CameraControl, CameraInfo {
        private data class State(
            override val zoomRatio: Float,
            override val minZoomRatio: Float = 1f,
            override val maxZoomRatio: Float = 10f
        ) : ZoomState {
            override val linearZoom: Float get() = (zoomRatio - minZoomRatio) / (maxZoomRatio - minZoomRatio)
        }

        override val cameraControl: CameraControl get() = this
        override val cameraInfo: CameraInfo get() = this
        override val zoomState = MutableLiveData<ZoomState>(State(1f))

        // Out-of-range values are clamped here, while CameraX fails the returned future and keeps
        // the zoom unchanged.
        override fun setZoomRatio(ratio: Float) {
            val state = zoomState.value!!
            zoomState.value = State(ratio.coerceIn(state.minZoomRatio, state.maxZoomRatio))
        }

        override fun setLinearZoom(linearZoom: Float) {
            val state = zoomState.value!!
            setZoomRatio(state.minZoomRatio + linearZoom.coerceIn(0f, 1f) * (state.maxZoomRatio - state.minZoomRatio))
        }
    }
}
