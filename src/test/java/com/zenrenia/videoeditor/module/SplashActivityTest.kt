/*
 * Robolectric tests of the splash screen: a full run must open MainActivity and finish the splash,
 * and a splash destroyed before its frames run must open nothing. Native graphics mode lets the
 * first test draw the opened screen into real pixels and save it.
 */
package com.zenrenia.videoeditor.module

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper

import com.zenrenia.videoeditor.module.home.MainActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

import java.io.File
import java.io.FileOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashActivityTest {

    /**
     * The app's start: the manifest's launcher activity runs its animation out and the screen it
     * opens is shown, named on the console and saved as target/start.png.
     */
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Taking the launcher from the manifest's launch intent means the test starts whichever
        // activity the manifest declares.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        // Moves the main looper's clock 3100 ms ahead, running everything due by then; the
        // assertions below need the splash to have started MainActivity within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val screen = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        println("Screen shown after the splash: ${screen.javaClass.name}")
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // FileOutputStream does not create folders, so target must already exist under the working
        // directory.
        FileOutputStream(File("target/start.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun closedBeforeTheAnimationEndsOpensNothing() {
        // No frames run while paused, so the animation is still running when the splash closes.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        controller.pause().stop().destroy()
        // Frames are resumed before idling, so anything the destroyed splash left scheduled still
        // gets its chance to run and open a screen.
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
