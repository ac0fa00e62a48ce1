// Stands in for CameraX's UseCase (androidx.camera:camera-core, not served by the Maven
// registries): what ProcessCameraProvider binds to a camera.
package androidx.camera.core;

public abstract class UseCase {
    CameraSelector boundCamera;

    UseCase() {
    }

    /** For ProcessCameraProvider (CameraX keeps its own binding call restricted, too): the camera
     *  this use case is bound to, or null when unbound. */
    public void bindToCamera(CameraSelector camera) {
        boundCamera = camera;
    }
}
