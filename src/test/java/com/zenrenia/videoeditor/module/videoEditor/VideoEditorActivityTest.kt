/*
 * Robolectric tests of the video editor and share screens. Before each test, a short fixed byte
 * file is written at a new mp4 path from FileUtils. The editor is then opened from an intent that
 * VideoEditorActivity.launch starts on the home screen. The tests check that the VideoView plays
 * the file looping, that double taps on the caption open a text sheet, and that the next button
 * passes the path on. They also check that sharing sends the same bytes through a chooser and a
 * content Uri. The last test drives TextInputDialog directly.
 */
package com.zenrenia.videoeditor.module.videoEditor

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.module.home.MainActivity
import com.zenrenia.videoeditor.module.share.VideoShareActivity
import com.zenrenia.videoeditor.utils.FileUtils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoEditorActivityTest {

    /**
     * Written as the video's content and compared at the end with what the shared content Uri
     * returns.
     */
    private val bytes = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
    private lateinit var path: String

    @Before
    fun writeVideo() {
        // FileUtils.file is fixed for the whole run, while Robolectric gives each test its own storage.
        ShadowEnvironment.setExternalStorageDirectory(FileUtils.file.parentFile!!.toPath())
        // Each test gets a new path in FileUtils' folder; path stays set for the whole test.
        path = FileUtils.getNewMp4Path().also { File(it).writeBytes(bytes) }
    }

    /** The editor as the drafts menu opens it from the home screen. */
    private fun openEditor(): VideoEditorActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // launch only starts an intent from the home screen. Building the activity from that
        // intent means it gets exactly the extras launch put there.
        VideoEditorActivity.launch(home, arrayOf(path))
        return Robolectric.buildActivity(VideoEditorActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /**
     * Checks the VideoView's path. It then gives the VideoView's prepared listener a player that
     * the shadow has prepared, and expects the listener to turn on looping and start playback.
     */
    private fun assertPlaysLooping(activity: Activity) {
        val video = shadowOf(activity.findViewById<VideoView>(R.id.video_view))
        assertEquals(path, video.videoPath)
        // Registers a 1,000 ms duration with no preparation delay for this path, so
        // ShadowMediaPlayer can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val player = MediaPlayer().apply { setDataSource(path); prepare() }
        video.onPreparedListener.onPrepared(player)
        assertTrue(player.isLooping && player.isPlaying)
    }

    /**
     * Every event carries fixed times (down time, event time, action), so the taps are 100 ms
     * apart whatever the looper clock says.
     */
    private fun doubleTap(view: View) {
        val t = 1000L
        listOf(Triple(t, t, MotionEvent.ACTION_DOWN), Triple(t, t + 50, MotionEvent.ACTION_UP),
            Triple(t + 100, t + 100, MotionEvent.ACTION_DOWN), Triple(t + 100, t + 150, MotionEvent.ACTION_UP))
            .forEach { (down, at, action) -> view.dispatchTouchEvent(MotionEvent.obtain(down, at, action, 5f, 5f, 0)) }
    }

    /**
     * Acts on the latest dialog: it must be showing, must take the text and must close on submit.
     */
    private fun submit(text: String) {
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<EditText>(R.id.et_text_input).setText(text)
        sheet.findViewById<View>(R.id.btn_submit).performClick()
        assertFalse(sheet.isShowing)
    }

    @Test
    fun editTextOnTheVideoThenGoOnToShare() {
        val editor = openEditor()
        assertPlaysLooping(editor)
        val line = editor.findViewById<TextView>(R.id.tv_video_text)
        assertEquals("Double click to input text", line.text.toString())

        doubleTap(line)
        // The placeholder is not copied into the sheet; the field starts empty.
        assertEquals("", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_text_input).text.toString())
        submit("Hello")
        assertEquals("Hello", line.text.toString())
        doubleTap(line)
        // Submitting empty text brings back the placeholder rather than leaving a blank caption.
        submit("")
        assertEquals("Double click to input text", line.text.toString())

        editor.findViewById<View>(R.id.btn_next).performClick()
        val next = shadowOf(editor).nextStartedActivity
        assertEquals(VideoShareActivity::class.java.name, next.component!!.className)
        // The share screen receives the same file path the editor was opened with.
        assertEquals(path, next.getStringExtra(VideoShareActivity.EXTRA_VIDEO_PATH))

        editor.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(editor.isFinishing)
    }

    @Test
    fun shareSendsTheFileThroughTheChooser() {
        val editor = openEditor()
        editor.findViewById<View>(R.id.btn_next).performClick()
        // Built from the intent the editor started, so it sees the editor's extras.
        val share = Robolectric.buildActivity(VideoShareActivity::class.java, shadowOf(editor).nextStartedActivity)
            .setup().get()
        assertPlaysLooping(share)

        share.findViewById<View>(R.id.btn_share).performClick()
        // The chooser wraps an ACTION_SEND intent for video/mp4 that carries a read grant for its
        // Uri.
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/mp4", send.type)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The content Uri must resolve through the share screen's ContentResolver to the file's
        // exact bytes.
        assertArrayEquals(bytes, share.contentResolver.openInputStream(uri)!!.use { it.readBytes() })

        share.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(share.isFinishing)
    }

    @Test
    fun textSheetRules() {
        val editor = openEditor()
        // Built directly with a callback that does nothing, so only the sheet's own behaviour is
        // tested.
        val sheet = TextInputDialog(editor) {}
        val field = sheet.findViewById<EditText>(R.id.et_text_input)!!
        // Showing the placeholder leaves the field empty, while real text is filled in with the
        // cursor at its end; 2 is the length of "Hi".
        sheet.showText("Double click to input text")
        assertEquals("", field.text.toString())
        sheet.dismiss()
        sheet.showText("Hi")
        assertEquals("Hi", field.text.toString())
        assertEquals(2, field.selectionStart)
        // Dismissing clears the field so the next showing starts fresh.
        sheet.dismiss()
        assertEquals("", field.text.toString())

        // Once the owning activity is finishing, showText must not show the sheet.
        editor.finish()
        sheet.showText("Hi")
        assertFalse(sheet.isShowing)
    }
}
