// Stands in for the video-trimmer library's CompressOption (com.github.a914-gowtham:
// android-video-trimmer, not served by the Maven registries): compression settings, here the
// library's defaults (30 fps, "0k" and 0x0 meaning "let the trimmer choose").
package com.gowtham.library.utils;

public class CompressOption {
    /**
     * Fixed values; the library's class can also be built with chosen ones.
     */
    private final int frameRate = 30;
    private final String bitRate = "0k";
    private final int width = 0;
    private final int height = 0;

    public int getFrameRate() {
        return frameRate;
    }

    public String getBitRate() {
        return bitRate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
