// Stands in for CameraX's ImageCapture (androidx.camera:camera-core, not served by the Maven
// registries). There is no sensor: taking a picture with a bound camera writes a small
// solid-colour JPEG (a different colour for each lens) to the requested file.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_INVALID_CAMERA = 4;

    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    private ImageCapture() {
    }

    /**
     * The JPEG is written on the calling thread before takePicture returns, and only the callback
     * goes through the executor; CameraX returns at once and captures and saves in the background.
     */
    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
        CameraSelector camera = boundCamera;
        if (camera == null) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera [" + this + "]", null)));
            return;
        }
        File file = outputFileOptions.file;
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(camera.lensFacing == CameraSelector.LENS_FACING_BACK ? 0xFF4A7A52 : 0xFF7A4A6E);
        try {
            // As CameraX does when it moves its capture into place: what is at the path goes first.
            if (file.exists() && !file.delete()) throw new IOException("cannot replace " + file);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("JPEG encoding failed");
            }
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write " + file, e)));
            return;
        } finally {
            bitmap.recycle();
        }
        OutputFileResults results = new OutputFileResults(Uri.fromFile(file));
        executor.execute(() -> callback.onImageSaved(results));
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
