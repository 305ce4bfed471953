// Stand-in for CameraX (a device): no registry here serves androidx.camera.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.camera.core.Preview

open class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun getSurfaceProvider(): Preview.SurfaceProvider = object : Preview.SurfaceProvider {}
}
