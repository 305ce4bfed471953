/*
 * Robolectric tests of the home screen. One fills the drafts folder and checks the list: its
 * order, its labels, the row menu, deletion down to the empty view, and reload on resume. The
 * other checks that the record button asks for permissions before opening the recorder, and that
 * the pictures button opens the selection.
 */
package com.zenrenia.videoeditor.module.home

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.module.record.RecordVideoActivity
import com.zenrenia.videoeditor.module.select.SelectActivity
import com.zenrenia.videoeditor.module.share.VideoShareActivity
import com.zenrenia.videoeditor.module.videoEditor.VideoEditorActivity
import com.zenrenia.videoeditor.utils.FileUtils
import com.zenrenia.videoeditor.utils.TimeUtils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowMediaMetadataRetriever

import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Writes a 64-byte file whose last-modified time is the given seconds in milliseconds, and
     * registers durationMs as its retriever metadata, so the list reads both without a real video.
     */
    private fun draft(name: String, seconds: Long, durationMs: Long): File {
        val file = File(FileUtils.file, name)
        file.writeBytes(ByteArray(64))
        file.setLastModified(seconds * 1000)
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, 9, durationMs.toString())
        return file
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * Removes a started intent from the shadow's record, so later checks no longer see it.
     */
    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity.component!!.className

    private fun choose(list: RecyclerView, row: Int, label: String) {
        list.getChildAt(row).findViewById<View>(R.id.item_iv_more).performClick()
        idle()
        val popup = ShadowListPopupWindow.getLatestListPopupWindow()
        val items = popup.listView!!
        // first throws if no popup entry has that label, which fails the test.
        val i = (0 until items.childCount).first { (items.getChildAt(it) as TextView).text == label }
        items.performItemClick(items.getChildAt(i), i, i.toLong())
        idle()
    }

    @Test
    fun draftsAndTheirMenu() {
        FileUtils.file.deleteRecursively()
        FileUtils.file.mkdirs()
        val old = draft("old.mp4", 1_600_000_000, 5_000)
        val new = draft("new.mp4", 1_700_000_000, 65_000)
        // A non-video file in the folder must not get a row.
        File(FileUtils.file, "notes.txt").writeText("not a draft")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_drafts)
        val empty = activity.findViewById<View>(R.id.tv_empty)

        // Two rows, newest first by last change; notes.txt is left out.
        assertEquals(2, list.childCount)
        val first = list.getChildAt(0)
        assertEquals("new.mp4", text(first, R.id.item_iv_title))
        // The list shows the draft's last change in seconds, so the label matches
        // TimeUtils.getDateToString of the number given to draft.
        assertEquals("Time : ${TimeUtils.getDateToString(1_700_000_000)}", text(first, R.id.item_iv_time))
        // 65_000 ms is 65 s, shown as one minute and five seconds.
        assertEquals("Duration : 01:05", text(first, R.id.item_iv_duration))
        assertEquals("old.mp4", text(list.getChildAt(1), R.id.item_iv_title))

        choose(list, 0, "Edit")
        // Peeking keeps the intent for its extras while started() removes it, so the next menu
        // action's start is the one checked next.
        val edit = shadowOf(activity).peekNextStartedActivity()
        assertEquals(VideoEditorActivity::class.java.name, started(activity))
        assertArrayEquals(arrayOf(new.path), edit.getStringArrayExtra(VideoEditorActivity.EXTRA_VIDEO_PATH_LIST))

        choose(list, 1, "Preview")
        val preview = shadowOf(activity).peekNextStartedActivity()
        assertEquals(VideoShareActivity::class.java.name, started(activity))
        assertEquals(old.path, preview.getStringExtra(VideoShareActivity.EXTRA_VIDEO_PATH))

        // Each delete removes both the file and its row; with none left, the list hides and the
        // empty view shows.
        choose(list, 0, "Delete")
        assertFalse(new.exists())
        assertEquals(1, list.childCount)
        choose(list, 0, "Delete")
        assertFalse(old.exists())
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, empty.visibility)

        // Coming back to the screen reloads the folder.
        draft("again.mp4", 1_700_000_100, 1_000)
        // Pausing and resuming is what triggers the reload; idle runs anything the resume posted
        // to the main looper.
        controller.pause().resume()
        idle()
        assertEquals(View.GONE, empty.visibility)
        assertEquals("again.mp4", text(list.getChildAt(0), R.id.item_iv_title))
    }

    @Test
    fun recorderAfterPermissionsAndPictures() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        val record = activity.findViewById<View>(R.id.btn_record)

        record.performClick()
        val request = shadow.lastRequestedPermission
        assertEquals(
            setOf(CAMERA, RECORD_AUDIO, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
            request.requestedPermissions.toSet()
        )
        // Drops intents started during setup, so the null check below concerns only the denied
        // result.
        shadow.clearNextStartedActivities()
        // -1 is PackageManager.PERMISSION_DENIED for each of the four; below, the all-zero
        // IntArray is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(4) { -1 })
        assertNull(shadow.nextStartedActivity)

        // The permissions are granted in the shadow application as well, which the second click
        // relies on to skip a new request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(4))
        assertEquals(RecordVideoActivity::class.java.name, started(activity))

        // Granted: no second request.
        record.performClick()
        // The same request object as before means no new request was made.
        assertEquals(request, shadow.lastRequestedPermission)
        assertEquals(RecordVideoActivity::class.java.name, started(activity))

        activity.findViewById<View>(R.id.btn_pictures).performClick()
        assertEquals(SelectActivity::class.java.name, started(activity))
    }
}
