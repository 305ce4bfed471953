/*
 * Robolectric tests of TimeUtils formatting and of FileUtils' file helpers. The JVM default time
 * zone is swapped for one test and restored in finally, and a TemporaryFolder rule gives each test
 * its own directory.
 */
package com.zenrenia.videoeditor.utils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.io.File
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class FileAndTimeUtilsTest {

    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun timeFormats() {
        // The default zone applies to the whole JVM, so it is saved and restored for the tests
        // that run after this one.
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
            // Durations ignore the zone; hours fall off.
            assertEquals("01:05", TimeUtils.ms2Date(65_000))
            // 3,725,000 ms is 1 h 2 min 5 s. Only minutes and seconds are shown, giving "02:05".
            assertEquals("02:05", TimeUtils.ms2Date(3_725_000))
            // Seconds, shown in the device's zone.
            assertEquals("2023-11-15 03-43", TimeUtils.getDateToString(1_700_000_000))
        } finally {
            // Runs even when an assertion fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun copyFile() {
        val source = temp.newFile("a.mp4")
        val bytes = ByteArray(3000) { it.toByte() }
        source.writeBytes(bytes)
        val target = temp.newFile("b.mp4")
        // The target starts longer than the source, so a copy that did not truncate would leave a
        // tail and fail the comparison below.
        target.writeBytes(ByteArray(5000))

        // A missing source, a directory as source, and a target inside folders that do not exist
        // each give false rather than throwing.
        assertFalse(FileUtils.copyFile(File(temp.root, "missing").path, target.path))
        assertFalse(FileUtils.copyFile(temp.root.path, target.path))
        assertFalse(FileUtils.copyFile(source.path, File(temp.root, "no/dir/c.mp4").path))

        assertTrue(FileUtils.copyFile(source.path, target.path))
        assertArrayEquals(bytes, target.readBytes())
    }

    @Test
    fun emptyFolderExistsAndDelete() {
        val context = RuntimeEnvironment.getApplication()
        // Returns the path of an "images" folder in the app cache, creating it if needed.
        val images = File(FileUtils.getEmptyFile(context))
        assertEquals(File(context.cacheDir, "images"), images)
        assertTrue(images.isDirectory)
        val picture = File(images, "a.jpg").apply { writeText("a") }
        val sub = File(images, "sub").apply { mkdirs() }
        val nested = File(sub, "b.jpg").apply { writeText("b") }

        // A second call empties the folder: files go, even those in subfolders, but the subfolders
        // stay.
        assertEquals(images.path, FileUtils.getEmptyFile(context))
        assertFalse(picture.exists())
        assertFalse(nested.exists())
        assertTrue(sub.isDirectory)

        val file = temp.newFile("c.mp4")
        assertTrue(FileUtils.isExists(file.path))
        FileUtils.deleteFile(file.path)
        assertFalse(file.exists())
        assertFalse(FileUtils.isExists(file.path))
        // Deleting a file that is already gone must not throw.
        FileUtils.deleteFile(file.path)
    }
}
