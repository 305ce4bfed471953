/*
 * Robolectric tests of the recording screen, reached through the home screen's record button with
 * camera, audio and storage permissions granted. Touch events are built by hand and sent to the
 * capture layout's children, found by content description, and to the viewfinder. idleFor then
 * moves the main looper's clock so that the take timers fire. Takes go through the VideoCapture
 * stub, which creates the mp4 when a take starts and reports it saved when it stops. Zoom is read
 * from the stub camera held in the activity's private "camera" field. JUnit builds a new instance
 * for each test, so the property initialisers repeat this setup every time.
 */
package com.zenrenia.videoeditor.module.record

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

import androidx.camera.core.Camera

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.module.home.MainActivity
import com.zenrenia.videoeditor.module.videoEditor.VideoEditorActivity
import com.zenrenia.videoeditor.utils.FileUtils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecordVideoActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    // Opened from the home screen, with no drafts left by other tests and the permissions granted.
    private val activity = run {
        // Takes from earlier tests would break single() and the counts of mp4 files below.
        FileUtils.file.deleteRecursively()
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.btn_record).performClick()
        // Uses the intent the home screen actually started, so the activity gets whatever extras
        // the record button put in it.
        Robolectric.buildActivity(RecordVideoActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }
    private val captureLayout: View = activity.findViewById<View>(R.id.capture_layout)!!
    private val videoPlayer: View = activity.findViewById<View>(R.id.video_player)!!
    private val viewFinder: View = activity.findViewById<View>(R.id.viewFinder)!!

    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due in
     * that span, so delayed callbacks fire as if the time had passed.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * findViewsWithText matches any text that contains the word, ignoring case. A view counts only
     * if it is VISIBLE, and by default the match is on content description.
     */
    private fun shown(word: String, flags: Int = View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) =
        arrayListOf<View>().also { captureLayout.findViewsWithText(it, word, flags) }
            .any { it.visibility == View.VISIBLE }

    /**
     * Returns the first match. It throws IndexOutOfBoundsException if no view matches.
     */
    private fun child(word: String) =
        arrayListOf<View>().also { captureLayout.findViewsWithText(it, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }[0]

    /**
     * Builds one pointer per x value, with ids 0, 1 and so on, all at y = 400. Down time and event
     * time are both set to time, so callers space out a gesture by passing times.
     */
    private fun touch(view: View, action: Int, vararg xs: Float, time: Long = SystemClock.uptimeMillis()) {
        val properties = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 400f } }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, xs.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /**
     * listFiles() gives null if the folder is missing, and !! then throws. Setup deletes the
     * folder, so every call here comes after a take has started.
     */
    private fun mp4s() = FileUtils.file.listFiles()!!.filter { it.name.endsWith(".mp4") }

    private fun zoomRatio() = camera().cameraInfo.zoomState.value!!.zoomRatio

    /**
     * Read through reflection on each call rather than cached, so after the lens switch it returns
     * the new camera.
     */
    private fun camera() = RecordVideoActivity::class.java.getDeclaredField("camera")
        .apply { isAccessible = true }.get(activity) as Camera

    private fun pinch(factor: Float) {
        // Puts pointer index 1 into the action's index bits, so these events concern the second
        // finger.
        val pointerUp = MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        val pointerDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        // Fingers 300 px apart; the first move starts the pinch at 340 px, the second one scales it.
        val to = 340 * factor
        // Worked example: for factor 2, to = 680. The fingers go from 340 px apart (330, 670) to
        // 680 px apart (160, 840), a span ratio of 2.
        touch(viewFinder, MotionEvent.ACTION_DOWN, 350f)
        touch(viewFinder, pointerDown, 350f, 650f)
        touch(viewFinder, MotionEvent.ACTION_MOVE, 330f, 670f)
        touch(viewFinder, MotionEvent.ACTION_MOVE, 500 - to / 2, 500 + to / 2)
        touch(viewFinder, pointerUp, 500 - to / 2, 500 + to / 2)
        touch(viewFinder, MotionEvent.ACTION_UP, 500 - to / 2)
        // Lets anything the gesture posted run before the zoom is read.
        idle(1000)
    }

    private fun doubleTap() {
        val t = SystemClock.uptimeMillis()
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Two taps start 100 ms apart, well inside the
        // usual double-tap timeout.
        for ((action, dt) in listOf(0 to 0L, 1 to 50L, 0 to 100L, 1 to 150L)) {
            touch(viewFinder, action, 300f, time = t + dt)
        }
        idle(1000)
    }

    @Test
    fun fullTakeIsConfirmedAndOpensTheEditor() {
        // Holding the capture control starts a take at once; the stub has already created its file
        // before any time passes.
        touch(child("Capture"), MotionEvent.ACTION_DOWN, 10f)
        val take = mp4s().single()
        // Five seconds of hold, which is where the "5S" label must appear.
        idle(5000)
        assertTrue(shown("5S", View.FIND_VIEWS_WITH_TEXT))
        touch(child("Capture"), MotionEvent.ACTION_UP, 10f)
        // idle(0) runs the tasks the release posted without moving the clock.
        idle(0)
        assertEquals(View.VISIBLE, videoPlayer.visibility)
        assertTrue(shown("Cancel") && shown("Confirm"))

        // Confirming must scan, show the toast, pass this take's path to the editor and finish,
        // all within the click.
        child("Confirm").performClick()
        assertEquals("Save Success", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(take.absolutePath))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VideoEditorActivity::class.java.name, next.component!!.className)
        assertArrayEquals(arrayOf(take.absolutePath), next.getStringArrayExtra(VideoEditorActivity.EXTRA_VIDEO_PATH_LIST))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shortTakeIsDroppedAndCancelledTakeDeleted() {
        touch(child("Capture"), MotionEvent.ACTION_DOWN, 10f)
        // 4,900 ms is just under the 5 s minimum, so the take is dropped and its file deleted.
        idle(4900)
        touch(child("Capture"), MotionEvent.ACTION_UP, 10f)
        idle(0)
        assertEquals("Video must be 5 seconds or more", ShadowToast.getTextOfLatestToast())
        assertTrue(mp4s().isEmpty())
        assertEquals(View.GONE, videoPlayer.visibility)
        assertTrue(shown("Capture") && !shown("Cancel"))

        // Held past the 60 s maximum: the take ends by itself.
        touch(child("Capture"), MotionEvent.ACTION_DOWN, 10f)
        // 61 s of hold with no release: the take must stop at 60 s and show the review controls.
        idle(61000)
        assertTrue(shown("Cancel") && shown("Confirm") && !shown("Capture"))
        assertEquals(View.VISIBLE, videoPlayer.visibility)
        assertEquals(1, mp4s().size)

        // Cancelling deletes the file and returns to the viewfinder without leaving the screen.
        child("Cancel").performClick()
        assertTrue(mp4s().isEmpty())
        assertEquals(View.GONE, videoPlayer.visibility)
        assertEquals(View.VISIBLE, viewFinder.visibility)
        assertTrue(shown("Capture") && !shown("Confirm"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun pinchAndDoubleTapZoomTheBoundCamera() {
        // The ratios multiply: 1x times 2 gives 2x, then times 1.5 gives 3x. The stub camera
        // allows 1x to 10x.
        pinch(2f)
        assertEquals(2f, zoomRatio(), 0.001f)
        pinch(1.5f)
        assertEquals(3f, zoomRatio(), 0.001f)
        // In the stub, the first double tap goes back to the minimum, 1x. The second sets linear
        // zoom 0.5, which is 1 + 0.5 * 9 = 5.5x.
        doubleTap()
        assertEquals(camera().cameraInfo.zoomState.value!!.minZoomRatio, zoomRatio(), 0.001f)
        doubleTap()
        assertEquals(0.5f, camera().cameraInfo.zoomState.value!!.linearZoom, 0.001f)

        val back = camera()
        activity.findViewById<View>(R.id.iv_switch)!!.performClick()
        idle(0)
        // Switching lenses must bind a new camera. Its zoom starts at 1x, so a 2x pinch giving
        // exactly 2x shows that the gestures now reach the new camera.
        assertNotSame(back, camera())
        pinch(2f)
        assertEquals(2f, zoomRatio(), 0.001f)

        activity.findViewById<View>(R.id.iv_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
