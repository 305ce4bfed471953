// Stand-in for CameraX (a device): no registry here serves androidx.camera.
package androidx.camera.core

interface ZoomState {
    val zoomRatio: Float
    val minZoomRatio: Float
    val maxZoomRatio: Float
    val linearZoom: Float
}
