// Stands in for CameraVideoButton (com.github.iammert:CameraVideoButton, not served by the Maven
// registries): a round shutter button. A tap reports onSingleTap when photo taking is on; a long
// press starts a recording when video recording is on, and letting go (or reaching the video
// duration) ends it, as onDurationTooShortError when it lasted under a second.
package com.iammert.library.cameravideobuttonlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CameraVideoButton extends View {
    private static final long MIN_VIDEO_DURATION_MS = 1000;

    public interface ActionListener {
        void onStartRecord();

        void onEndRecord();

        void onSingleTap();

        void onDurationTooShortError();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable durationReached = this::endRecord;
    private ActionListener actionListener;
    private boolean photoTaking = true;
    private boolean videoRecording = true;
    private long videoDuration = 10000;
    private boolean recording;
    private long recordStart;

    public CameraVideoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setLongClickable(true);
        setOnClickListener(v -> {
            if (photoTaking && actionListener != null) actionListener.onSingleTap();
        });
        setOnLongClickListener(v -> {
            if (!videoRecording || actionListener == null) return false;
            recording = true;
            recordStart = SystemClock.uptimeMillis();
            postDelayed(durationReached, videoDuration);
            invalidate();
            actionListener.onStartRecord();
            return true;
        });
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void enablePhotoTaking(boolean enable) {
        photoTaking = enable;
    }

    public void enableVideoRecording(boolean enable) {
        videoRecording = enable;
    }

    public void setVideoDuration(long durationInMillis) {
        videoDuration = durationInMillis;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (recording && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) endRecord();
        return handled;
    }

    private void endRecord() {
        if (!recording) return;
        removeCallbacks(durationReached);
        recording = false;
        invalidate();
        if (actionListener == null) return;
        if (SystemClock.uptimeMillis() - recordStart < MIN_VIDEO_DURATION_MS) {
            actionListener.onDurationTooShortError();
        } else {
            actionListener.onEndRecord();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float ring = radius * 0.12f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius - ring / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(recording ? Color.RED : Color.WHITE);
        canvas.drawCircle(cx, cy, radius - ring * 2, paint);
    }
}
