// Stands in for the video-trimmer library's LogMessage (com.github.a914-gowtham:
// android-video-trimmer, not served by the Maven registries): its verbose log line.
package com.gowtham.library.utils;

import android.util.Log;

public class LogMessage {
    private static final String TAG = "VideoTrimmer";

    public static void v(String message) {
        Log.v(TAG, message);
    }
}
