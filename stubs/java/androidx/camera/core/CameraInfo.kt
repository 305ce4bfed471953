// Stand-in for CameraX (a device): no registry here serves androidx.camera.
package androidx.camera.core

import androidx.lifecycle.LiveData

interface CameraInfo {
    val zoomState: LiveData<ZoomState>
}
