/*
 * Checks when the loadCircleImage and loadRoundImage ImageView extensions hand a path to Glide,
 * and when they set a placeholder or nothing directly.
 */
package com.zenrenia.videoeditor.ext

import android.widget.ImageView

import com.bumptech.glide.R.id.glide_custom_view_target_tag
import com.zenrenia.videoeditor.R

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageViewExtensionTest {

    /** Whether the load went to Glide (its request sits on the view), and the drawable's resource. */
    private fun load(block: ImageView.() -> Unit) = ImageView(RuntimeEnvironment.getApplication()).apply(block).let {
        // A Glide request is detected through the tag Glide's view target stores on the view; the
        // resource id comes from Robolectric's record of where the drawable came from.
        Pair(it.getTag(glide_custom_view_target_tag) != null, it.drawable?.let { d -> shadowOf(d).createdFromResId })
    }

    @Test
    fun blankUriLoads() {
        assertEquals(Pair(false, R.drawable.ic_add), load { loadCircleImage(" ", R.drawable.ic_add) })
        assertEquals(Pair(false, null), load { loadCircleImage("") })
        assertEquals(true, load { loadCircleImage("/x.png") }.first)
        assertEquals(Pair(false, R.drawable.ic_add), load { loadRoundImage("", 8, R.drawable.ic_add) })
        // Unlike loadCircleImage, an empty path without a placeholder still goes to Glide here.
        assertEquals(true, load { loadRoundImage("", 8) }.first)
    }
}
