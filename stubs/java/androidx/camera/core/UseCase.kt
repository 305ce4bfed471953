// Stand-in for CameraX (a device): no registry here serves androidx.camera.
package androidx.camera.core

abstract class UseCase
