/*
 * Lets the user pick a range of a video on a timeline, preview it, and cut it out with FFmpeg.
 * Once storage permission is held, initialize resolves the source file, and initVideo loads the
 * Uri from the launching intent. When the video is prepared, the timeline gets its limits, and
 * each handle change recomputes trimStartTime and trimEndTime in milliseconds. Tapping the video
 * plays the selected range, while a Timer and a posted runnable keep the range label and the
 * playhead in step. The trim button turns those times into FFmpeg arguments and runs them on a
 * background thread; on success the result goes to CameoActivity and VideoPlayerActivity.
 */
package com.braneria.sniffle.Activities;

import static com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL;
import static com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.android.material.snackbar.Snackbar;
import com.gowtham.library.utils.CompressOption;
import com.gowtham.library.utils.FileUtils;
import com.gowtham.library.utils.LogMessage;
import com.gowtham.library.utils.TrimVideoOptions;
import com.gowtham.library.utils.TrimmerUtils;
import com.braneria.sniffle.CameraKit.CameoActivity;
import com.braneria.sniffle.Managers.AlertManger;
import com.braneria.sniffle.R;
import com.braneria.sniffle.VideoTrimmerPackage.CustomVideoTimelinePlayView;
import com.braneria.sniffle.VideoTrimmerPackage.TrimmerUtils.TrimUtils;
import com.braneria.sniffle.VideoTrimmerPackage.TrimmerUtils.Utils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SnuffleTrimmerActivity extends AppCompatActivity{

    /**
     * Size cap passed to the timeline: 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static final long VIDEO_MAX_SIZE = 10 * 1024 * 1024;
    /**
     * Longest selectable range; it is applied as a progress fraction only when the video is at
     * least one second longer than this.
     */
    private static final int VIDEO_MAX_DURATION_MS = 15 * 1000;
    /**
     * Shortest selectable range; like the maximum, it is applied only when the video is at least
     * one second longer.
     */
    private static final int VIDEO_MIN_DURATION_MS = 3 * 1000;
    FrameLayout videoViewWrapper;
    VideoView videoView;
    ImageView playBtn;
    TextView trimDurAndSizeTxt;
    TextView trimDurRangeTxt;
    CustomVideoTimelinePlayView timelineView;
    ImageView trimBtn;
    private TrimVideoOptions trimVideoOptions;
    private File videoFile;
    private CompressOption compressOption = null;
    /**
     * Trim bounds in milliseconds. updateVideoInfo derives them from the timeline handles, and the
     * playback timer and the FFmpeg command builders read them.
     */
    private long trimStartTime;
    private long trimEndTime;
    /**
     * Duration in milliseconds from the prepared MediaPlayer; it is a float so that dividing by it
     * gives fractions.
     */
    private float videoDuration;
    private long originalSize;
    private long estimatedDuration;
    private long estimatedSize;
    /**
     * Self-reposting playhead updater built in initialize; it stays null until then, which is why
     * onDestroy checks it.
     */
    private Runnable updateProgressRunnable;
    private String outputPath;
    private Uri videoUri;
    private String fileName;

    private ProgressDialog progressDialog;
    private static final int PER_REQ_CODE = 115;
    public static final String TRIMMED_VIDEO_PATH = "trimmed_video_path";
    public static final String TRIM_VIDEO_OPTION = "trim_video_option";
    public static final String TRIM_VIDEO_URI = "trim_video_uri";
    private boolean isAccurateCut = true;
    /**
     * Handles for Rx work, disposed in onDestroy so their callbacks do not reach a destroyed
     * activity.
     */
    private Disposable trimTask;
    private Disposable convertTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snuffle_trimmer);

        videoViewWrapper = findViewById(R.id.videoViewWrapper);
        videoView = findViewById(R.id.videoView);
        playBtn = findViewById(R.id.playBtn);
        trimDurAndSizeTxt = findViewById(R.id.trimDurAndSizeTxt);
        trimDurRangeTxt = findViewById(R.id.trimDurRangeTxt);
        timelineView = findViewById(R.id.timelineView);
        trimBtn = findViewById(R.id.trimBtn);

        trimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trimBtn();
            }
        });

        videoViewWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoViewWrapper();
            }
        });

        // If permission is missing, checkPermission has already sent the request, and initialize
        // runs later from onRequestPermissionsResult.
        if(checkStoragePermission())
        initialize();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Responds only to this activity's own request code; a denial closes the screen, since
        // nothing can be loaded without permission.
        if (requestCode == PER_REQ_CODE)
            if (isPermissionOk(grantResults))
                initialize();
            else {
                Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
                finish();
            }
    }

    /**
     * Returns true only when every result is granted; an empty results array also yields true.
     */
    private boolean isPermissionOk(int... results) {
        boolean isAllGranted = true;
        for(int result:results){
            if (result != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        return isAllGranted;
    }

    private boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION);
        else return checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Stops at the first permission not granted, and only then requests the whole set and returns
     * false, so the caller must wait for the callback.
     */
    private boolean checkPermission(String... permissions) {

        boolean isPermissionOk = false;
        for(String permission : permissions)
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) isPermissionOk = true;
            else {
                isPermissionOk = false;
                break;
            }
        if (isPermissionOk) return true;

         ActivityCompat.requestPermissions(this, permissions, PER_REQ_CODE);

        return false;
    }

    @Override
    protected void onDestroy() {
        // Releases background work, the play timer and pending playhead posts before the activity
        // is torn down.
        if (trimTask != null)
            trimTask.dispose();
        if (convertTask != null)
            convertTask.dispose();
        if (trimDurCounterTimer != null)
            trimDurCounterTimer.cancel();
        if (timelineView != null && updateProgressRunnable != null)
            timelineView.removeCallbacks(updateProgressRunnable);
        super.onDestroy();
    }

    /**
     * Entry point of the trim button; any exception thrown while building the command is printed,
     * and the screen stays open.
     */
    public void trimBtn() {
        try {
            this.trimVideo();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Polls playback every 100 ms while the preview runs. It is recreated on each play and
     * cancelled on pause, at the end of the range and in onDestroy.
     */
    private Timer trimDurCounterTimer;
    public void videoViewWrapper() {
        // Toggles the preview; pausing cancels the poll timer and shows the play icon again.
        if (videoView.isPlaying()){
            trimDurCounterTimer.cancel();
            videoView.pause();
            playBtn.setVisibility(View.VISIBLE);
        }else {

            // Cancels any earlier timer so that only one poll runs at a time.
            if (trimDurCounterTimer != null)
                trimDurCounterTimer.cancel();
            trimDurCounterTimer = new Timer();
            trimDurCounterTimer.scheduleAtFixedRate(new TimerTask()
            {
                long currentTime;
                @Override
                public void run() {
                    try {
                        // Runs on the Timer thread, so label and player changes are posted with
                        // runOnUiThread.
                        currentTime = videoView.getCurrentPosition();
                        String trimRangeStr = Utils.getMinuteSeconds(currentTime)+"-"+Utils
                                .getMinuteSeconds(trimEndTime);
                        runOnUiThread(()->trimDurRangeTxt.setText(trimRangeStr));
                        // Reaching the right handle stops playback and rewinds to the left handle,
                        // so each play covers only the selected range.
                        if (currentTime >= trimEndTime) {
                            trimDurCounterTimer.cancel();
                            runOnUiThread( ()->{
                                videoView.pause();
                                videoView.seekTo((int)trimStartTime);
                                String trimRangeStrInner = Utils.getMinuteSeconds(trimStartTime)+"-"+Utils
                                        .getMinuteSeconds(trimEndTime);
                                trimDurRangeTxt.setText(trimRangeStrInner);
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 0, 100);

            videoView.start();
            // Removing before posting keeps a single updater chain even after repeated play taps.
            timelineView.removeCallbacks(updateProgressRunnable);
            timelineView.post(updateProgressRunnable);
            playBtn.setVisibility(View.GONE);
        }
    }

    private void initialize(){
        // Exceptions from path resolution or setup are swallowed; on failure the screen stays
        // without a loaded video.
        try {

            // The source comes from CameoActivity; its real path feeds videoUri, videoFile and
            // later the FFmpeg input.
            String realPath = FileUtils.getRealPath(this, CameoActivity.Companion.getTrimmerOutSourceFile());

                videoUri = Uri.parse(realPath);
                videoFile = new File(realPath);
                // Re-posts itself every 17 ms, about 60 updates a second, and ends the chain as
                // soon as the video is not playing.
                updateProgressRunnable = () -> {
                    if (videoView == null || !videoView.isPlaying()) {
                        timelineView.removeCallbacks(updateProgressRunnable);
                        return;
                    }
                    updatePlayProgress();
                    timelineView.postDelayed(updateProgressRunnable, 17);
                };

                initVideo();
            }catch (Exception e){ }
    }

    /**
     * Maps the playback position to a playhead fraction within the selected window. Example: with
     * a 20000 ms duration, position 10000 gives 0.5; with handles at 0.25 and 0.75 this becomes
     * (0.5 - 0.25) / 0.5 = 0.5, the middle of the selection. Positions outside the window clamp to
     * 0 or 1.
     */
    private void updatePlayProgress() {
        float progress = 0;
        if (videoView != null) {
            progress = (float) (videoView.getCurrentPosition()) / (float) videoView.getDuration();
            if (timelineView.getVisibility() == View.VISIBLE) {

                progress -= timelineView.getLeftProgress();
                if (progress < 0) {progress = 0;}
                progress /= (timelineView.getRightProgress() - timelineView.getLeftProgress());
                if (progress > 1) {progress = 1;}
            }
        }
        timelineView.setProgress(progress);
    }

    private void updateVideoInfo() {
        // Multiplies the handle fractions by the duration and rounds up. Example: a 20000 ms video
        // with handles at 0.25 and 0.75 gives 5000 and 15000 ms, a 10000 ms range. A 40 MB file
        // then gets an estimate of 40 * 10000 / 20000 = 20 MB; this is float division, since
        // videoDuration is a float.
        trimStartTime = (long) Math.ceil(videoDuration * timelineView.getLeftProgress());
        trimEndTime = (long) Math.ceil(videoDuration * timelineView.getRightProgress());
        estimatedDuration = trimEndTime - trimStartTime;
        estimatedSize = (int) (originalSize * (estimatedDuration / videoDuration));
        // The label shows the selection length formatted as minutes and seconds.
        String trimDurAndSizeStr = String.format(Locale.US, "%s",Utils.getMinuteSeconds(estimatedDuration),Utils.formatFileSize(estimatedSize));
        trimDurAndSizeTxt.setText(trimDurAndSizeStr);

        String trimRangeStr = Utils.getMinuteSeconds(trimStartTime)+"-"+Utils
                .getMinuteSeconds(trimEndTime);
        trimDurRangeTxt.setText(trimRangeStr);
    }

    /**
     * originalSize is read before preparation so that the timeline's size limit and the size
     * estimate have it.
     */
    private void initVideo() {

        originalSize = videoFile.length();

        // Work that needs the duration waits for preparation; the timeline limits are set before
        // updateVideoInfo reads the handles.
        videoView.setOnPreparedListener(mp -> {
                videoDuration = mp.getDuration();
                initVideoTimelineView();
                playBtn.setVisibility(View.VISIBLE);
                updateVideoInfo();
        });

        FileProvider.getUriForFile(this, getPackageName() + ".provider", this.videoFile);
        // The player and the timeline both load the Uri passed in the launching intent under
        // "MAIN_OBJ", not videoFile.
        Uri uri = getIntent().getParcelableExtra("MAIN_OBJ");
        videoView.setVideoURI(uri);
    }

    private void initVideoTimelineView() {
        // Limits are progress fractions: a 20000 ms video gets a minimum of 3000 / 20000 = 0.15
        // and a maximum of 15000 / 20000 = 0.75. Videos shorter than 4000 or 16000 ms keep the
        // timeline's own limits.
        if (videoDuration >= VIDEO_MIN_DURATION_MS + 1000)
            timelineView.setMinProgressDiff(VIDEO_MIN_DURATION_MS / videoDuration);
        if (videoDuration >= VIDEO_MAX_DURATION_MS + 1000)
            timelineView.setMaxProgressDiff(VIDEO_MAX_DURATION_MS / videoDuration);
        timelineView.setMaxVideoSize(VIDEO_MAX_SIZE, originalSize);
        timelineView.setDelegate(new CustomVideoTimelinePlayView.VideoTimelineViewDelegate() {
            @Override
            public void onLeftProgressChanged(float progress) {

                // Moving a handle pauses playback, resets the playhead and recomputes the trim
                // times and labels.
                if (videoView.isPlaying())
                    videoView.pause();
                timelineView.setProgress(0);
                updateVideoInfo();
            }

            @Override
            public void onRightProgressChanged(float progress) {

                if (videoView.isPlaying())
                    videoView.pause();
                timelineView.setProgress(0);
                updateVideoInfo();
            }

            @Override
            public void onPlayProgressChanged(float progress) {
                // Dragging the playhead seeks to that fraction of the whole video; for example,
                // 0.5 of 20000 ms seeks to 10000.
                videoView.seekTo((int) (videoDuration * progress));
            }

            @Override
            public void didStartDragging() {
            }

            @Override
            public void didStopDragging() {
                // After a drag, the player returns to the left handle, the start of the selection.
                videoView.seekTo((int) (videoDuration * timelineView.getLeftProgress()));
            }
        });

        Uri uri = getIntent().getParcelableExtra("MAIN_OBJ");
        timelineView.setVideoPath(uri);
    }

    /**
     * Converts the source on the io scheduler, then points videoFile and videoUri at the converted
     * file. The loading dialog appears on subscribe. On success, runnable runs on the main thread;
     * on error, the message shows in a Snackbar.
     */
    private void convertInputVideo(File videoFile, Runnable runnable) {
        convertTask = Completable.fromAction(() -> {

                    File file = TrimUtils.convertVideo(videoFile, Environment.getExternalStorageDirectory());
                    this.videoFile = file;
                    videoUri = Uri.fromFile(file);

                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(true, "Convert in progress, please wait...")).subscribe(
                        () -> {
                                    showLoading(false, null);
                                    runnable.run();
                                },
                        e -> {
                                    e.printStackTrace();
                                    showLoading(false, null);
                                    showMessage(e.getMessage());
                                });
    }

    private void showMessage(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }


    /**
     * Shows a non-cancelable indeterminate dialog, or dismisses the current one if it is showing.
     */
    private void showLoading(boolean isLoad, String message) {
        if (isLoad)
            progressDialog = ProgressDialog.show(this, "Loading", message, true, false);
        else if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void dismissActivity(View view) {
        finish();
    }

    /**
     * Builds the FFmpeg arguments: a compression command when compressOption is set, otherwise a
     * re-encoding accurate cut or a stream copy.
     */
    private void trimVideo() {

        outputPath = getFileName();
            File outFile = new File(outputPath);
            LogMessage.v("outputPath::" + outputPath + outFile.exists());

        LogMessage.v("sourcePath::" + videoUri + "");

        // The blocking progress alert stays up until execFFmpegBinary dismisses it.
        AlertManger.INSTANCE.getInstance().progressBar(this);

        String[] cmd;

        if (compressOption != null) {
            cmd = getCompressionCmd();
        }else {
            // The stream copy truncates times to whole seconds, so 5500 to 15900 ms gives "-ss 5"
            // and "-t 10"; "-c copy" cuts without re-encoding.
            if (isAccurateCut)
                cmd = getAccurateCmd();
            else
                cmd = new String[]{"-ss", (int)(trimStartTime/1000) + "", "-i", videoUri + "", "-t", ((int)(trimEndTime/1000) - (int)(trimStartTime/1000)) + "", "-async", "1", "-strict", "-2", "-c", "copy", outputPath};
        }
        // Passing true allows one retry with the accurate command if a stream copy fails.
        execFFmpegBinary(cmd, true);

    }

    /**
     * Output goes in the app's external "TrimmedVideo" folder. The name is this.fileName, or
     * "trimmed_video_" when that is null or empty, followed by a year_month_day_hour_minute_second
     * stamp and the source's extension. Calendar.MONTH counts from 0.
     */
    private String getFileName() {
        File fileDir = new File(getExternalFilesDir("TrimmedVideo").getPath());
        Calendar calendar = Calendar.getInstance();
        String timeStamp = calendar.get(Calendar.YEAR) + "_" + calendar.get(Calendar.MONTH) + "_"
                + calendar.get(Calendar.DATE) + "_" + calendar.get(Calendar.HOUR_OF_DAY) + "_"
                + calendar.get(Calendar.MINUTE) + "_" + calendar.get(Calendar.SECOND);
        String fileName = "trimmed_video_";
        if (this.fileName != null && !this.fileName.isEmpty())
            fileName = this.fileName;
        File newFile = new File(fileDir + File.separator + fileName + timeStamp + "." + TrimmerUtils.getFileExtension(this, videoUri));
        return newFile + "";
    }

    /**
     * Dimensions from metadata are swapped for 90 or 270 degree rotation so width and height match
     * the displayed orientation; a missing width stays 0.
     */
    private String[] getCompressionCmd() {

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoUri + "");
        String heightStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String widthStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        int width = 0;
        if (!TrimmerUtils.clearNull(widthStr).isEmpty()) width = Integer.parseInt(widthStr);
        int height = Integer.parseInt(heightStr);
        int angle = TrimmerUtils.getVideoRotation(this, videoUri);
        if (angle == 90 || angle == 270) {
            int temp = width;
            //noinspection SuspiciousNameCombination
            width = height;
            height = temp;
        }

        int startSec = (int) (trimStartTime / 1000);
        int endSec = (int) (trimEndTime / 1000);

        // An option of 0x0 at "0k" means defaults. Sources at least 800 wide are halved, so
        // 1920x1080 becomes 960x540 at 1M; narrower ones keep their size at 400K. Any other option
        // supplies the size, frame rate and bitrate. Every variant encodes mpeg4 video with 48000
        // audio bitrate in stereo at 22050 Hz.
        if (compressOption.getWidth() == 0 && compressOption.getHeight() == 0 && compressOption.getBitRate().equals("0k")) {
            if (width >= 800) {
                //noinspection SuspiciousNameCombination
                width = width / 2;
                height = Integer.parseInt(heightStr) / 2;
                return new String[]{"-ss", TrimmerUtils.formatCSeconds(startSec) , "-i", videoUri + "", "-s", width + "x" + height, "-r", "30", "-vcodec", "mpeg4", "-b:v", "1M", "-b:a", "48000", "-ac", "2", "-ar", "22050", "-t", TrimmerUtils.formatCSeconds(endSec - startSec) , outputPath};
            } else return new String[]{"-ss", TrimmerUtils.formatCSeconds(startSec) , "-i", videoUri + "", "-s", width + "x" + height, "-r", "30", "-vcodec", "mpeg4", "-b:v", "400K", "-b:a", "48000", "-ac", "2", "-ar", "22050", "-t", TrimmerUtils.formatCSeconds(endSec - startSec) , outputPath};
        } else
            return new String[]{"-ss", TrimmerUtils.formatCSeconds(startSec) , "-i", videoUri + "", "-s", compressOption.getWidth() + "x" + compressOption.getHeight(), "-r", compressOption.getFrameRate() + "", "-vcodec", "mpeg4", "-b:v", compressOption.getBitRate(), "-b:a", "48000", "-ac", "2", "-ar", "22050", "-t", TrimmerUtils.formatCSeconds(endSec - startSec) , outputPath};

    }


    /**
     * FFmpeg.execute blocks, so it runs on a new thread, and its return code picks the outcome.
     */
    private void execFFmpegBinary(final String[] command, boolean shouldCompress) {
        try {

        new Thread(() -> {
            int rc = FFmpeg.execute(command);

            // On success, the output file goes to CameoActivity, the player screen opens with its
            // path, and this activity finishes.
            if (rc == RETURN_CODE_SUCCESS) {
                AlertManger.INSTANCE.getInstance().dismissAlert();
                CameoActivity.Companion.setValues(new File(outputPath));
                Intent intent = new Intent(this, VideoPlayerActivity.class);
                intent.putExtra("videoPath", outputPath);
                startActivity(intent);
                finish();

            } else if (rc == RETURN_CODE_CANCEL) {
                // Cancellation only dismisses the progress alert.
                LogMessage.v("Command cancelled");
                AlertManger.INSTANCE.getInstance().dismissAlert();
            } else if (shouldCompress && !isAccurateCut && compressOption == null) {

                // Stream copy failed; retry once with the re-encoding command
                File file = new File(outputPath);
                // Partial output is deleted first. The recursive call passes false, so a failing
                // accurate command falls through to the toast instead of retrying again.
                if (file.exists()) file.delete();
                execFFmpegBinary(getAccurateCmd(), false);

            }else {
                AlertManger.INSTANCE.getInstance().dismissAlert();
                // The toast is posted to the UI thread because this code runs on the worker
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SnuffleTrimmerActivity.this, "Failed to trim", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Any dismissal, whichever button closed the dialog, returns outputPath under
     * TRIMMED_VIDEO_PATH as RESULT_OK and finishes.
     */
    private void showLocationAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(com.gowtham.library.R.string.open_file_location));
        alertDialog.setCancelable(true);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(com.gowtham.library.R.string.yes), (dialog, which) -> {
                    // Yes opens a content picker with the output path as its data.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    Uri uri = Uri.parse(outputPath);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setDataAndType(uri, "*/*");
                    startActivity(intent);
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(com.gowtham.library.R.string.no), (dialog, which) -> alertDialog.dismiss());
        alertDialog.setOnDismissListener(dialog -> {
            Intent intent = new Intent();
            intent.putExtra(TRIMMED_VIDEO_PATH, outputPath);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        alertDialog.show();
    }

    /**
     * Without "-c copy", FFmpeg re-encodes, so the cut starts at the requested second; "-async 1"
     * syncs the audio to the video start. Start and length are truncated to whole seconds, as in
     * the stream copy.
     */
    private String[] getAccurateCmd() {
        int startSec = (int) (trimStartTime / 1000);
        int endSec = (int) (trimEndTime / 1000);

        return new String[]{"-ss", TrimmerUtils.formatCSeconds(startSec) , "-i", videoUri + "", "-t",  TrimmerUtils.formatCSeconds(endSec - startSec) , "-async", "1",  outputPath};
    }

}
