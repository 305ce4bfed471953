// Stand-in for CameraX (a device): no registry here serves androidx.camera.
package androidx.camera.core

class Preview private constructor() : UseCase() {
    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
    }

    interface SurfaceProvider

    class Builder {
        fun build(): Preview = Preview()
    }
}
