/*
 * Records one video with CameraX, plays it back in a loop, and on confirm hands the file to the
 * video editor. capture_layout's CaptureListener drives a take. recordStart writes to a fresh mp4
 * path kept in saveFile, and recordEnd or recordShort stops it. The saved callback plays the file
 * only if recordEnd set isRecordSuccess. The TypeListener then either deletes the take through
 * resetState, or adds it to the album and opens the editor. initCamera binds the preview and
 * capture use cases asynchronously, and zoom gestures are attached only once a bound camera
 * exists.
 */
package com.zenrenia.videoeditor.module.record

import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.core.ZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.base.BaseActivity
import com.zenrenia.videoeditor.module.videoEditor.VideoEditorActivity
import com.zenrenia.videoeditor.utils.FileUtils
import com.zenrenia.videoeditor.utils.ScreenUtil
import com.zenrenia.videoeditor.widget.camera.CameraXCustomPreviewView
import com.zenrenia.videoeditor.widget.capture.CaptureLayout
import com.zenrenia.videoeditor.widget.capture.listener.CaptureListener
import com.zenrenia.videoeditor.widget.capture.listener.TypeListener

import kotlinx.android.synthetic.main.activity_record_video.*

import java.io.File

class RecordVideoActivity : BaseActivity(R.layout.activity_record_video) {
    companion object {
        private const val TAG = "RecordVideoActivity"
    }

    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var videoCapture: VideoCapture? = null
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private var camera: Camera? = null
    /**
     * Set again for each take in startRecord; cleared only when resetState manages to delete the
     * file.
     */
    private var saveFile: File? = null
    /**
     * Cleared in recordStart and set in recordEnd. The saved callback runs on the main executor,
     * so it sees the flag even though recordEnd calls stopRecording before setting it.
     */
    private var isRecordSuccess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtil.setStatusBarHeightToPadding(findViewById<FrameLayout>(R.id.toolbar))
        init()
        // Switching camera runs init again, which registers the capture listeners afresh and
        // rebinds the use cases with the other selector.
        iv_switch?.setOnClickListener {
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
            init()
        }
        iv_back?.setOnClickListener { finish() }
        // The recorded take keeps looping until the user confirms or cancels it.
        video_player?.setOnPreparedListener {
            it.isLooping = true
            it.start()
        }
    }

    private fun init() {
        initCapture()
        initCamera()
    }

    private fun play(path: String?) {
        if (path.isNullOrBlank()) {
            return
        }
        video_player?.setVideoPath(path)
        video_player?.start()
        video_player?.visibility = View.VISIBLE
        // The player takes the viewfinder's place while a take is being reviewed.
        viewFinder?.visibility = View.GONE
    }

    private fun initCapture() {
        capture_layout?.setButtonFeatures(CaptureLayout.BUTTON_STATE_ONLY_RECORDER)
        // Both values are in milliseconds: at most 60 s and at least 5 s, which is the limit named
        // in the recordShort message.
        capture_layout?.setDuration(60000)
        capture_layout?.setMinDuration(5000)
        capture_layout.setCaptureListener(object : CaptureListener {
            // Holds the whole seconds last shown, so the tip is only updated when the second
            // changes.
            var recordedTime = 0
            override fun takePictures() {
            }

            override fun recordStart() {
                iv_switch.visibility = View.GONE
                isRecordSuccess = false
                recordedTime = 0
                startRecord()
            }

            override fun recordShort(time: Long) {
                Toast.makeText(
                    this@RecordVideoActivity,
                    "Video must be 5 seconds or more",
                    Toast.LENGTH_SHORT
                ).show()
                // A short take is stopped with isRecordSuccess still false, so onVideoSaved
                // returns without playing it. resetState deletes whatever file exists at that
                // moment.
                videoCapture?.stopRecording()
                resetState()
            }

            override fun recordEnd(time: Long) {
                videoCapture?.stopRecording()
                isRecordSuccess = true
            }

            override fun recordZoom(zoom: Float) {
            }

            override fun recordError() {
            }

            override fun recordProcess(time: Long) {
                // Integer division truncates, so 4999 ms shows "4S" and 5001 ms shows "5S".
                val newTime = (time / 1000).toInt()
                Log.i("TAG", "recordProgress: newTime$newTime")
                if (recordedTime != newTime) {
                    recordedTime = newTime
                    capture_layout?.setTip("${recordedTime}S")
                }
            }
        })
        capture_layout.setTypeListener(object : TypeListener {
            override fun cancel() {
                // Cancel brings back the live viewfinder and throws the take away.
                video_player?.visibility = View.GONE
                viewFinder?.visibility = View.VISIBLE
                video_player?.stopPlayback()
                resetState()
            }

            override fun confirm() {
                Toast.makeText(this@RecordVideoActivity, "Save Success", Toast.LENGTH_SHORT).show()
                // Adds the file to the media store, opens the editor with its path, and closes
                // this screen.
                FileUtils.scanPhotoAlbum(applicationContext, saveFile)
                VideoEditorActivity.launch(
                    this@RecordVideoActivity,
                    arrayOf(saveFile!!.absolutePath)
                )
                finish()
            }
        })
    }

    private fun initCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread once the provider future has completed, so get()
        // returns at once.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            preview = Preview.Builder()
                .build()
                .also { it.setSurfaceProvider(viewFinder.getSurfaceProvider()) }
            videoCapture = VideoCapture.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .setTargetRotation(Surface.ROTATION_0)
                .build()
            try {
                // Unbinding first means a camera switch does not leave the old use cases attached.
                // If binding throws, it is only logged and camera is not reassigned.
                cameraProvider?.unbindAll()
                camera =
                    cameraProvider?.bindToLifecycle(this, cameraSelector, preview, videoCapture)
            } catch (exc: Exception) {
                Log.e(TAG, "Use case binding failed", exc)
            }
            // Returns without attaching gestures when camera is null.
            initCameraListener()
        }, ContextCompat.getMainExecutor(this))
    }

    private fun resetState() {
        // If delete fails, saveFile stays set and the file remains on disk.
        if (saveFile != null && saveFile!!.exists()) {
            saveFile?.let {
                if (it.delete()) {
                    saveFile = null
                    Log.i(TAG, "resetState: videoFile is clear")
                }
            }
        }
        iv_switch?.visibility = View.VISIBLE
        capture_layout?.resetCaptureLayout()
    }

    private fun initCameraListener() {
        // The zoom LiveData is captured once per binding, and its current value is read on each
        // gesture.
        val zoomState = camera?.cameraInfo?.zoomState ?: return
        viewFinder.setCustomTouchListener(object : CameraXCustomPreviewView.CustomTouchListener {
            override fun zoom(delta: Float) {
                val currentZoomRatio: Float = zoomState.value?.zoomRatio ?: return
                val cc: CameraControl = camera!!.cameraControl
                // A pinch scales the current ratio: 2.0 with a delta of 1.1 requests 2.2.
                cc.setZoomRatio(currentZoomRatio * delta)
            }

            override fun click(x: Float, y: Float) {

            }

            override fun doubleClick(x: Float, y: Float) {
                val state: ZoomState = zoomState.value ?: return
                // A double tap toggles between no zoom (linear 0) and half of the linear zoom
                // range when the ratio is at its minimum.
                if (state.zoomRatio > state.minZoomRatio) {
                    camera!!.cameraControl.setLinearZoom(0.0f)
                } else {
                    camera!!.cameraControl.setLinearZoom(0.5f)
                }

            }

            override fun longClick(x: Float, y: Float) {

            }

        })
    }

    private fun startRecord() {
        // Each take gets a new mp4 path, so the file stays reachable until resetState deletes it
        // or the editor opens it.
        saveFile = File(FileUtils.getNewMp4Path())
        val outputFileOptions = VideoCapture.OutputFileOptions.Builder(saveFile!!).build()
        videoCapture?.startRecording(
            outputFileOptions, ContextCompat.getMainExecutor(this), object : VideoCapture.OnVideoSavedCallback {
                override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                    // Takes cut short by recordShort are saved but not shown.
                    if (!isRecordSuccess) {
                        return
                    }
                    play(saveFile!!.absolutePath)
                    capture_layout?.startTypeBtnAnimator()
                }

                override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                    // A failed take is reported and dropped, and the capture button comes back.
                    Toast.makeText(
                        this@RecordVideoActivity,
                        "Recording failed: $message",
                        Toast.LENGTH_SHORT
                    ).show()
                    resetState()
                }
            }
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the player and frees its resources when the activity goes away.
        video_player?.stopPlayback()
        video_player?.suspend()
    }

    override fun isFitsSystemWindows(): Boolean = false
}
