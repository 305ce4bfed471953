// Stand-in for CameraX (a device): no registry here serves androidx.camera.
package androidx.camera.lifecycle

import android.content.Context

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.LifecycleOwner

import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().apply { set(ProcessCameraProvider()) }
    }

    fun unbindAll() {
    }

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?): Camera? = null
}
