// Stands in for CameraX's Recording (androidx.camera:camera-video, not served by the Maven
// registries). The app keeps a field of this type but never starts a recorder, so no recording
// is ever made and stop() has nothing to end.
package androidx.camera.video;

public final class Recording {
    private Recording() {
    }

    public void stop() {
    }
}
