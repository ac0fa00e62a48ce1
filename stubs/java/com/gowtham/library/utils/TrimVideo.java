// Stands in for the video-trimmer library's TrimVideo (com.github.a914-gowtham:
// android-video-trimmer, not served by the Maven registries): builds the request for the trimmer
// screen (com.gowtham.library.ui.ActivityVideoTrimmer) and reads the trimmed file's path from its
// result.
package com.gowtham.library.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.gowtham.library.ui.ActivityVideoTrimmer;

public class TrimVideo {
    public static final String TRIM_VIDEO_OPTION = "trim_video_option";
    public static final String TRIM_VIDEO_URI = "trim_video_uri";
    public static final String TRIMMED_VIDEO_PATH = "trimmed_video_path";

    public static ActivityBuilder activity(String uri) {
        return new ActivityBuilder(uri);
    }

    public static String getTrimmedVideoPath(Intent intent) {
        return intent.getStringExtra(TRIMMED_VIDEO_PATH);
    }

    public static final class ActivityBuilder {
        private final String videoUri;
        /**
         * Only the trim type, bounds and accurate cut can be set; the library's builder also takes
         * compression options and a fixed duration, among others.
         */
        private final TrimVideoOptions options = new TrimVideoOptions();

        ActivityBuilder(String videoUri) {
            this.videoUri = videoUri;
        }

        public ActivityBuilder setTrimType(TrimType trimType) {
            options.trimType = trimType;
            return this;
        }

        public ActivityBuilder setMinToMax(long min, long max) {
            options.minToMax = new long[]{min, max};
            return this;
        }

        public ActivityBuilder setAccurateCut(boolean accurateCut) {
            options.accurateCut = accurateCut;
            return this;
        }

        public void start(Activity activity, ActivityResultLauncher<Intent> launcher) {
            Intent intent = new Intent(activity, ActivityVideoTrimmer.class);
            intent.putExtra(TRIM_VIDEO_URI, videoUri);
            intent.putExtra(TRIM_VIDEO_OPTION, options);
            launcher.launch(intent);
        }
    }
}
