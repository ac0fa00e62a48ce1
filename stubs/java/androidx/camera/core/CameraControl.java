// Stands in for CameraX's CameraControl (androidx.camera:camera-core, not served by the Maven
// registries): the torch switch of a bound camera.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
