// Stand-in for CameraX (a device): no registry here serves androidx.camera.
package androidx.camera.core

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor

/** Records no frames: a take creates its output file and is reported saved on stop. */
class VideoCapture private constructor() : UseCase() {
    private var take: Triple<FileOutputStream, Executor, OnVideoSavedCallback>? = null

    fun startRecording(outputFileOptions: OutputFileOptions, executor: Executor, callback: OnVideoSavedCallback) {
        take = Triple(FileOutputStream(outputFileOptions.file), executor, callback)
    }

    fun stopRecording() {
        val (output, executor, callback) = take ?: return
        take = null
        output.close()
        executor.execute { callback.onVideoSaved(OutputFileResults()) }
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
        /**
         * The argument is ignored here, unlike in CameraX, which applies it when configuring the
         * capture.
         */
        fun setTargetAspectRatio(aspectRatio: Int): Builder = this

        fun setTargetRotation(rotation: Int): Builder = this

        fun build(): VideoCapture = VideoCapture()
    }
}
