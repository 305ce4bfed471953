// Stand-in for CameraX (a device): no registry here serves androidx.camera.
package androidx.camera.core

interface CameraControl {
    /**
     * CameraX returns a ListenableFuture; this returns nothing.
     */
    fun setZoomRatio(ratio: Float)

    fun setLinearZoom(linearZoom: Float)
}
