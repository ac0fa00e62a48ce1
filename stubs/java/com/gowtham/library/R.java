// Stands in for the R class of the video-trimmer library (com.github.a914-gowtham:
// android-video-trimmer, not served by the Maven registries). The library's own strings are not
// among the app's resources; SnuffleTrimmerActivity names these three only in showLocationAlert,
// which nothing calls.
package com.gowtham.library;

public final class R {
    public static final class string {
        public static int open_file_location;
        public static int yes;
        public static int no;
    }
}
