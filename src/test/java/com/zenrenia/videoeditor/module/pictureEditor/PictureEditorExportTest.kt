/*
 * Robolectric tests, run with native graphics, of exporting pictures from the picture editor and
 * of how FileUtils measures an image. The export test writes PNG files into the public Pictures
 * folder and launches PictureEditorActivity with their paths. It then presses export and idles the
 * main looper and the "encodeFrame" looper by hand, in turn. Finally it checks the frames that
 * ShadowRecordableEGL14 recorded, the loading dialog, the next activity and the media scan. The
 * second test rewrites a JPEG's EXIF orientation tag and checks the width and height reported for
 * each value.
 */
package com.zenrenia.videoeditor.module.pictureEditor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View

import androidx.exifinterface.media.ExifInterface

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.module.videoEditor.VideoEditorActivity
import com.zenrenia.videoeditor.shadows.ShadowRecordableEGL14
import com.zenrenia.videoeditor.utils.FileUtils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaScannerConnection

import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureEditorExportTest {

    /**
     * Both tests write here. picture() calls mkdirs() first because the folder need not exist yet
     * in a test's emulated storage.
     */
    private val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    /**
     * Returns the path of a 40 x 30 image filled with one colour and saved at quality 100. Because
     * the size is not square, a swapped width and height shows up as (30, 40).
     */
    private fun picture(name: String, color: Int, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): String {
        pictures.mkdirs()
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val file = File(pictures, name)
        file.outputStream().use { bitmap.compress(format, 100, it) }
        return file.path
    }

    /** Export with a picture that cannot be decoded between two good ones. */
    @Test
    fun exportEncodesFifteenFramesPerPictureInOrder() {
        // The text is not image data, so decoding fails. The test expects this entry to add no
        // frames while still using up its 15 frame indices (16..30).
        val broken = File(pictures.apply { mkdirs() }, "broken.png").apply { writeText("not a picture") }
        val paths = arrayOf(picture("red.png", Color.RED), broken.path, picture("blue.png", Color.BLUE))
        val intent = Intent(RuntimeEnvironment.getApplication(), PictureEditorActivity::class.java)
            .putExtra(PictureEditorActivity.EXTRA_PICTURE_PATH_LIST, paths)
        // setup() runs the activity through create, start and resume, so the export button is laid
        // out and clickable.
        val editor = Robolectric.buildActivity(PictureEditorActivity::class.java, intent).setup().get()

        // The click only posts work. Idling the main looper shows the loading dialog before it is
        // checked.
        editor.findViewById<View>(R.id.btn_export).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        // Encoding runs on a looper thread named "encodeFrame", which idling the main looper does
        // not drain. After it runs, the main looper is idled again so that the work it posted back
        // (closing the dialog, starting the editor) takes place.
        shadowOf(ShadowLooper.getAllLoopers().first { it.thread.name == "encodeFrame" }).idle()
        shadowOf(Looper.getMainLooper()).idle()

        // Picture 1 takes frame indices 1..15 and picture 3 31..45; the broken one gives none.
        val frames = ShadowRecordableEGL14.frames
        // Worked example: index 1 gives 100,000,000 ns, which is 0.1 s. Picture 3 starts at index
        // 2 * 15 + 1 = 31, so 3.1 s. The timestamps therefore jump from 1.5 s to 3.1 s across the
        // broken picture.
        assertEquals(((1..15) + (31..45)).map { it * 100_000_000L }, frames.map { it.presentationTimeNs })
        assertEquals(List(15) { Color.RED } + List(15) { Color.BLUE }, frames.map { it.pixels[0] })
        assertFalse(loading.isShowing)
        val next = shadowOf(editor).nextStartedActivity
        assertEquals(VideoEditorActivity::class.java.name, next.component!!.className)
        val video = File(next.getStringArrayExtra(VideoEditorActivity.EXTRA_VIDEO_PATH_LIST)!!.single())
        // The video must land directly in FileUtils.file, not in a subfolder.
        assertEquals(FileUtils.file, video.parentFile)
        assertTrue(video.length() > 0)
        // The exported file must also have been handed to the media scanner.
        assertTrue(video.path in ShadowMediaScannerConnection.getSavedPaths())
        assertTrue(editor.isFinishing)
    }

    @Test
    fun imageSizeSwapsForQuarterTurnsOnly() {
        // Saved as JPEG so that ExifInterface can write the orientation tag back into the file.
        val path = picture("turned.jpg", Color.GREEN, Bitmap.CompressFormat.JPEG)
        val sizes = listOf(ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270,
            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_NORMAL).map {
            // Each pass overwrites the same tag in the same file before measuring, so every size
            // depends only on that pass's orientation.
            ExifInterface(path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, it.toString()) }.saveAttributes()
            FileUtils.getImageWidthHeight(path)
        }
        // The stored image is 40 x 30. ROTATE_90 and ROTATE_270 give (30, 40), while ROTATE_180
        // and NORMAL keep (40, 30).
        assertEquals(listOf(Pair(30, 40), Pair(30, 40), Pair(40, 30), Pair(40, 30)), sizes)
    }
}
