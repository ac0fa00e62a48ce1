// Stands in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg-full, not served by the Maven
// registries). There is no codec here: a command is read for its input (-i) and its output (the
// last argument), and the input is copied to the output, which is what the app's trims need.
package com.arthenica.mobileffmpeg;

import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FFmpeg {
    private static final String TAG = "mobile-ffmpeg";
    private static final int RETURN_CODE_FAILURE = 1;

    public static int execute(String[] arguments) {
        String input = null;
        for (int i = 0; i < arguments.length - 1; i++) {
            if ("-i".equals(arguments[i])) input = arguments[i + 1];
        }
        if (input == null) {
            Log.e(TAG, "no input (-i) in the command");
            return RETURN_CODE_FAILURE;
        }
        File in = toFile(input);
        File out = toFile(arguments[arguments.length - 1]);
        try {
            File dir = out.getAbsoluteFile().getParentFile();
            if (dir != null) dir.mkdirs();
            // Seek and duration options are not applied, so the output is the whole input.
            Files.copy(in.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Config.RETURN_CODE_SUCCESS;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot copy " + in + " to " + out, e);
            return RETURN_CODE_FAILURE;
        }
    }

    private static File toFile(String path) {
        return path.startsWith("file:") ? new File(Uri.parse(path).getPath()) : new File(path);
    }
}
