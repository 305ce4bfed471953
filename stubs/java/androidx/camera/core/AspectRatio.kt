// Stand-in for CameraX (a device): no registry here serves androidx.camera.
package androidx.camera.core

object AspectRatio {
    const val RATIO_4_3 = 0
    const val RATIO_16_9 = 1
}
