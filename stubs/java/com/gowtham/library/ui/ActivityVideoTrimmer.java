// Stands in for the video-trimmer library's trimmer screen (com.github.a914-gowtham:
// android-video-trimmer, not served by the Maven registries). It has no timeline to drag: it cuts
// from the start to the longest length the options allow (the whole video when unbounded), runs
// that as an ffmpeg command and returns the trimmed file's path as TrimVideo.TRIMMED_VIDEO_PATH.
// The app's manifest must declare it, as the library's manifest would.
package com.gowtham.library.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.gowtham.library.utils.FileUtils;
import com.gowtham.library.utils.LogMessage;
import com.gowtham.library.utils.TrimType;
import com.gowtham.library.utils.TrimVideo;
import com.gowtham.library.utils.TrimVideoOptions;
import com.gowtham.library.utils.TrimmerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityVideoTrimmer extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = Uri.parse(getIntent().getStringExtra(TrimVideo.TRIM_VIDEO_URI));
        TrimVideoOptions options = (TrimVideoOptions) getIntent().getSerializableExtra(TrimVideo.TRIM_VIDEO_OPTION);
        if (options == null) options = new TrimVideoOptions();
        String source = FileUtils.getRealPath(this, uri);
        File dir = getExternalFilesDir("TrimmedVideo");
        if (dir == null) dir = new File(getFilesDir(), "TrimmedVideo");
        File output = new File(dir, "trimmed_video_" + System.currentTimeMillis() + "."
                + TrimmerUtils.getFileExtension(this, uri));

        int rc = -1;
        if (source != null) {
            // The cut always starts at 0 and runs to the upper bound, and the lower bound
            // minToMax[0] is never applied. The library's screen instead lets the user choose a
            // range within the bounds.
            List<String> cmd = new ArrayList<>(Arrays.asList("-ss", TrimmerUtils.formatCSeconds(0), "-i", source));
            if (options.trimType == TrimType.MIN_MAX_DURATION && options.minToMax != null) {
                cmd.addAll(Arrays.asList("-t", TrimmerUtils.formatCSeconds(options.minToMax[1])));
            }
            if (!options.accurateCut) cmd.addAll(Arrays.asList("-c", "copy"));
            cmd.add(output.getPath());
            rc = FFmpeg.execute(cmd.toArray(new String[0]));
        }
        if (rc == Config.RETURN_CODE_SUCCESS) {
            setResult(RESULT_OK, new Intent().putExtra(TrimVideo.TRIMMED_VIDEO_PATH, output.getPath()));
        } else {
            LogMessage.v("trim failed for " + uri);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
