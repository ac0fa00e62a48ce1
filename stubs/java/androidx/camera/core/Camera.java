// Stands in for CameraX's Camera (androidx.camera:camera-core, not served by the Maven
// registries): what ProcessCameraProvider.bindToLifecycle returns.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
