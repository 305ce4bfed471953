// Stand-in for CameraX (a device): no registry here serves androidx.camera.
package androidx.camera.core

import java.io.File
import java.util.concurrent.Executor

class VideoCapture private constructor() : UseCase() {

    fun startRecording(outputFileOptions: OutputFileOptions, executor: Executor, callback: OnVideoSavedCallback) {
    }

    fun stopRecording() {
    }

    interface OnVideoSavedCallback {
        fun onVideoSaved(outputFileResults: OutputFileResults)

        fun onError(videoCaptureError: Int, message: String, cause: Throwable?)
    }

    class OutputFileResults

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build(): OutputFileOptions = OutputFileOptions(file)
        }
    }

    class Builder {
        fun setTargetAspectRatio(aspectRatio: Int): Builder = this

        fun setTargetRotation(rotation: Int): Builder = this

        fun build(): VideoCapture = VideoCapture()
    }
}
