/*
 * Runs FFmpeg through mobile-ffmpeg and turns any return code other than success into an
 * IOException, so callers get either a finished file or an exception.
 */
package com.braneria.sniffle.VideoTrimmerPackage.TrimmerUtils;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.io.IOException;

/**
 * Video work the trimmer hands to FFmpeg.
 */
public class TrimUtils {

    /**
     * Re-encodes the video as an MP4 file in the given folder, for sources the trimmer cannot cut
     * as they are, and returns the new file.
     */
    public static File convertVideo(File videoFile, File outputDir) throws IOException {
        // The millisecond timestamp gives each conversion in the folder its own name.
        File output = new File(outputDir, "converted_" + System.currentTimeMillis() + ".mp4");
        // Video is encoded with mpeg4 and audio with aac; FFmpeg.execute blocks until it finishes,
        // so a call on the main thread stalls the UI for the whole conversion.
        int rc = FFmpeg.execute(new String[]{"-i", videoFile.getPath(), "-c:v", "mpeg4", "-c:a", "aac", output.getPath()});
        if (rc != Config.RETURN_CODE_SUCCESS) {
            throw new IOException("Video conversion failed with code " + rc);
        }
        return output;
    }
}
