// Stands in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not served by
// the Maven registries): binds use cases to the chosen camera; a bound ImageCapture can then take
// pictures (see ImageCapture). The lifecycle owner is not watched: unbindAll releases the camera.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) instance = new ProcessCameraProvider();
        // The future is already done; CameraX's completes once camera initialisation finishes.
        return Futures.immediateFuture(instance);
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        for (UseCase useCase : useCases) {
            useCase.bindToCamera(cameraSelector);
            if (!bound.contains(useCase)) bound.add(useCase);
        }
        return new BoundCamera();
    }

    public void unbindAll() {
        for (UseCase useCase : bound) useCase.bindToCamera(null);
        bound.clear();
    }

    private static final class BoundCamera implements Camera, CameraControl {
        private boolean torch;

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            // The torch is only recorded and the future is already done; CameraX switches the
            // flash unit on or off.
            this.torch = torch;
            return Futures.immediateFuture(null);
        }
    }
}
