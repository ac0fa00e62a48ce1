// Stands in for CameraX's Preview (androidx.camera:camera-core, not served by the Maven
// registries): the viewfinder use case. No frames are streamed; PreviewView stays as laid out.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Where preview frames would go; PreviewView hands one out. */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;
    private int targetRotation;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /**
     * The rotation is only stored; CameraX applies it to the preview output.
     */
    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
