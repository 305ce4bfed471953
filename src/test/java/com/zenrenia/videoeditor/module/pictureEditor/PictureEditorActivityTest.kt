/*
 * Robolectric tests of the picture editor and the screens that feed it. Pictures are written to
 * the public Pictures folder and reach the editor either through the picker and SelectActivity or
 * straight from a path array. The editor's picList, strip and banner are then checked after taps,
 * deletes, a drag, the limit of nine, and the filter, transition and music sheets.
 */
package com.zenrenia.videoeditor.module.pictureEditor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner
import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.module.home.MainActivity
import com.zenrenia.videoeditor.module.select.SelectActivity
import com.zenrenia.videoeditor.module.videoEditor.AddMusicDialog
import com.zenrenia.videoeditor.widget.vedio.MagicFilterType
import com.zhihu.matisse.PickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PictureEditorActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun picksPicturesIntoTheEditor() {
        val p = pictures(3)
        val select = select()
        // pick taps cells 2 then 0, and the editor keeps that tap order rather than the folder
        // order; SelectActivity finishes once it has handed the pictures on.
        val editor = Robolectric.buildActivity(PictureEditorActivity::class.java, pick(select, 2, 0)).setup().get()
        assertTrue(select.isFinishing)
        assertEquals(listOf(p[2], p[0]), editor.picList.map { it.second })
        assertEquals(2, editor.banner().realCount)

        val cancelled = select()
        val request = shadowOf(cancelled).nextStartedActivityForResult
        // A cancelled pick must finish the selection screen without starting the editor.
        shadowOf(cancelled).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(cancelled.isFinishing)
        // The picker is the last activity started: no editor.
        assertEquals(PickerActivity::class.java.name, shadowOf(cancelled).nextStartedActivity.component!!.className)
    }

    @Test
    fun selectDeleteAndReorder() {
        val p = pictures(3)
        val editor = editor(p)
        val strip = editor.strip()
        tap(strip, 0)
        // A tap marks only that row, and tapping it again clears the mark.
        assertEquals(listOf(true, false, false), (0..2).map { marked(strip, it) })
        tap(strip, 0)
        assertEquals(listOf(false, false, false), (0..2).map { marked(strip, it) })
        tap(strip, 1)
        // Deleting the marked middle row removes its picture from both picList and the banner.
        delete(strip, 1)
        assertEquals(listOf(p[0], p[2]), editor.picList.map { it.second })
        assertEquals(2, editor.banner().realCount)

        drag(strip, 0)
        // Dragging the first row past the second swaps their order in picList.
        assertEquals(listOf(p[2], p[0]), editor.picList.map { it.second })

        tap(strip, 0)
        delete(strip, 0)
        // After the marked row is deleted, tapping the row that takes its place leaves it
        // unmarked.
        tap(strip, 0)
        assertEquals(listOf(p[0]), editor.picList.map { it.second })
        assertEquals(false, marked(strip, 0))
        editor.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(editor.isFinishing)
    }

    @Test
    fun addsOnlyForTheSlotsLeft() {
        val p = pictures(9)
        val full = editor(p)
        // With nine pictures, the add button only shows a toast and opens no picker.
        full.findViewById<View>(R.id.btn_add_picture).performClick()
        assertEquals("You can add up to 9 images", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(full).nextStartedActivity)

        val editor = editor(p.take(7))
        editor.findViewById<View>(R.id.btn_add_picture).performClick()
        // Seven pictures leave two slots, so of the three cells tapped only the first two are
        // added.
        pick(editor, 0, 1, 2)
        assertEquals(p.take(7) + p.take(2), editor.picList.map { it.second })
        assertEquals(9, editor.banner().realCount)
    }

    @Test
    fun sheets() {
        val editor = editor(pictures(1))
        editor.findViewById<View>(R.id.tv_add_filter).performClick()
        idle()
        val filters = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        tap(filters, 2)
        assertEquals(MagicFilterType.values()[2], editor.filterType)
        // Tapping the chosen filter again keeps it rather than clearing it.
        tap(filters, 2)
        assertEquals(MagicFilterType.values()[2], editor.filterType)

        val reported = mutableListOf<TransitionType>()
        val transitions = AddTransitionDialog(editor) { reported += it }
        transitions.show()
        // Submitting with nothing chosen reports NONE.
        transitions.findViewById<View>(R.id.iv_submit)!!.performClick()
        transitions.show()
        idle()
        // Choosing a row reports nothing until submit; row 1 then reports WARM.
        tap(transitions.findViewById(R.id.recycler_view)!!, 1)
        assertEquals(listOf(TransitionType.NONE), reported)
        transitions.findViewById<View>(R.id.iv_submit)!!.performClick()
        assertEquals(listOf(TransitionType.NONE, TransitionType.WARM), reported)

        val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).apply { mkdirs() }
        listOf("a.mp3", "b.txt", "c.m4a").forEach { File(music, it).writeText("x") }
        var chosen: String? = null
        val dialog = AddMusicDialog(editor, false) { chosen = it }
        dialog.show()
        idle()
        val rows = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The .txt file gets no row, so row 1 is c.m4a.
        assertEquals(2, rows.adapter!!.itemCount)
        tap(rows, 1)
        assertEquals(File(music, "c.m4a").absolutePath, chosen)
    }

    /**
     * Writes count 8×8 PNGs named p0, p1 and so on into the public Pictures folder, overwriting
     * earlier ones, and returns their absolute paths in index order; the cell numbers passed to
     * pick match these indexes in the assertions.
     */
    private fun pictures(count: Int): List<String> {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        return (0 until count).map { i ->
            File(dir, "p$i.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.absolutePath
        }
    }

    /** The picture selection, opened from the home screen. */
    private fun select(): SelectActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.btn_pictures).performClick()
        // SelectActivity is built from the intent the home screen started, so it gets the same
        // extras.
        return Robolectric.buildActivity(SelectActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** Picks the given cells in the picker the caller opened and hands the result back. */
    private fun pick(caller: Activity, vararg cells: Int): Intent? {
        // The picker's start is taken from the caller's for-result record, and the picker's result
        // code and intent are copied back to the caller after apply.
        val request = shadowOf(caller).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PickerActivity::class.java, request.intent).setup().get()
        idle()
        cells.forEach { tap(picker.findViewById(R.id.matisse_grid), it) }
        picker.findViewById<View>(R.id.matisse_apply).performClick()
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Returns what the caller started in response, such as the editor intent, or null.
        return shadowOf(caller).nextStartedActivity
    }

    /**
     * Builds the editor straight from a path array, skipping selection and the picker.
     */
    private fun editor(paths: List<String>) = Robolectric.buildActivity(PictureEditorActivity::class.java,
        Intent(app, PictureEditorActivity::class.java)
            .putExtra(PictureEditorActivity.EXTRA_PICTURE_PATH_LIST, paths.toTypedArray())).setup().get()

    private fun PictureEditorActivity.strip() = findViewById<RecyclerView>(R.id.rv_picture_list)

    private fun PictureEditorActivity.banner() = findViewById<Banner<*, *>>(R.id.banner)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * findViewHolderForAdapterPosition finds only laid-out rows, so a row off screen fails here.
     */
    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    private fun tap(list: RecyclerView, i: Int, id: Int = R.id.item_iv_pic) {
        // Clicks the child with that id, or the row itself when there is none, then runs whatever
        // the click posted.
        row(list, i).run { findViewById(id) ?: this }.performClick()
        idle()
    }

    private fun delete(strip: RecyclerView, i: Int) = tap(strip, i, R.id.item_iv_delete_pic)

    private fun marked(strip: RecyclerView, i: Int) = row(strip, i).run {
        // isShown also needs every ancestor to be visible, so a hidden row never counts as marked.
        findViewById<View>(R.id.view_selected).isShown && findViewById<View>(R.id.item_iv_delete_pic).isShown
    }

    /** Long-presses row [from] and drags it right past its neighbour. */
    private fun drag(strip: RecyclerView, from: Int) {
        val v = row(strip, from)
        val x = (v.left + v.right) / 2f
        val y = (v.top + v.bottom) / 2f
        val down = SystemClock.uptimeMillis()
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The one-second idle lets the long press register before any move, which starts
        // ItemTouchHelper's drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        for (k in 1..5) {
            val t = SystemClock.uptimeMillis() + k
            val action = if (k == 5) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            // The moves go 0.45, 0.9, 1.35 and 1.8 row widths to the right and the up lands at
            // 2.25, each 1 ms apart.
            strip.dispatchTouchEvent(MotionEvent.obtain(down, t, action, x + k * v.width * 0.45f, y, 0))
        }
        idle()
    }
}
