// Stands in for the video-trimmer library's TrimType (com.github.a914-gowtham:
// android-video-trimmer, not served by the Maven registries): how the trim length is bounded.
package com.gowtham.library.utils;

public enum TrimType {
    DEFAULT,
    /**
     * The library also has fixed and minimum-duration types.
     */
    MIN_MAX_DURATION
}
