// Stands in for the old camera-core VideoCapture (androidx.camera:camera-core, not served by the
// Maven registries). The app only builds its output options; it never starts a recording.
package androidx.camera.core;

import java.io.File;

/**
 * There is no startRecording here, unlike camera-core's VideoCapture.
 */
public final class VideoCapture extends UseCase {
    private VideoCapture() {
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
}
