/*
 * Draws a trim range over a strip of video thumbnails and lets the user edit it by touch.
 * setVideoPath reads up to eight frames on a worker thread and hands them to onDraw through post.
 * onTouchEvent picks on ACTION_DOWN whether a gesture moves the left handle, the right handle or
 * the play marker, updates that value on each move and reports it to the delegate; invalidate then
 * makes onDraw repaint from progressLeft, progressRight and playProgress. xOf and stripWidth turn
 * fractions into pixels for both hit testing and drawing, so touch and picture agree. The min and
 * max width limits are applied while the handles are dragged.
 */
package com.braneria.sniffle.VideoTrimmerPackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The trimmer's timeline: frames of the video in a strip, two handles that choose the part to keep
 * and a marker for the playing position. Handle positions are fractions (0 to 1) of the whole video;
 * the marker's progress is a fraction of the chosen part.
 */
public class CustomVideoTimelinePlayView extends View {

    /**
     * Every call comes from onTouchEvent, between one didStartDragging and one didStopDragging for
     * each gesture the view accepts.
     */
    public interface VideoTimelineViewDelegate {
        void onLeftProgressChanged(float progress);

        void onRightProgressChanged(float progress);

        void onPlayProgressChanged(float progress);

        void didStartDragging();

        void didStopDragging();
    }

    /**
     * Thumbnails are taken at 0, 1/8 and so on up to 7/8 of the duration; for a 16 s video that is
     * one every 2 s.
     */
    private static final int FRAME_COUNT = 8;
    private static final int DRAG_NONE = 0;
    private static final int DRAG_LEFT = 1;
    private static final int DRAG_RIGHT = 2;
    private static final int DRAG_PLAY = 3;

    private float progressLeft = 0f;
    private float progressRight = 1f;
    private float playProgress = 0f;
    private float minProgressDiff = 0f;
    private float maxProgressDiff = 1f;
    /**
     * Which part the current gesture moves; it is set on ACTION_DOWN and goes back to DRAG_NONE on
     * ACTION_UP or ACTION_CANCEL.
     */
    private int dragging = DRAG_NONE;
    private VideoTimelineViewDelegate delegate;
    /**
     * Changed only on the main thread; the loading thread fills its own list and adds it through
     * post.
     */
    private final List<Bitmap> frames = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels, for example 36 px at density 3; the strip is inset by this on both sides so
     * the handles can be drawn outside the choice.
     */
    private final float handleWidth;

    public CustomVideoTimelinePlayView(Context context) {
        this(context, null);
    }

    public CustomVideoTimelinePlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVideoTimelinePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleWidth = 12 * getResources().getDisplayMetrics().density;
    }

    public float getLeftProgress() {
        return progressLeft;
    }

    public float getRightProgress() {
        return progressRight;
    }

    /**
     * Expects a value from 0 to 1; onDraw places the marker at left plus progress times the
     * choice's width.
     */
    public void setProgress(float progress) {
        playProgress = progress;
        invalidate();
    }

    public void setMinProgressDiff(float value) {
        // Applies from the next drag; the current choice is not widened to meet it.
        minProgressDiff = value;
    }

    /**
     * Also narrows the current choice when it is wider than the new limit.
     */
    public void setMaxProgressDiff(float value) {
        maxProgressDiff = value;
        if (progressRight - progressLeft > maxProgressDiff) {
            // Only the right end moves: left 0.2, right 0.9 and a new limit of 0.5 give right 0.7.
            progressRight = progressLeft + maxProgressDiff;
            invalidate();
        }
    }

    /**
     * Limits the choice so that its share of a file of originalSize bytes stays within maxSize.
     */
    public void setMaxVideoSize(long maxSize, long originalSize) {
        if (originalSize > maxSize) {
            // A 40 MB file with a 10 MB limit gives a share of 0.25; the min keeps any tighter
            // limit already set, and a file within the limit changes nothing.
            setMaxProgressDiff(Math.min(maxProgressDiff, maxSize / (float) originalSize));
        }
    }

    public void setDelegate(VideoTimelineViewDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Reads evenly spaced frames of the video off the main thread and draws them once read.
     */
    public void setVideoPath(Uri uri) {
        // The old frames are dropped at once, so the strip stays blank until the new ones arrive.
        frames.clear();
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(getContext(), uri);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The duration is in milliseconds and getFrameAtTime takes microseconds; a missing
                // or non-numeric value throws here and is caught below, so no frames are drawn.
                long durationUs = Long.parseLong(duration) * 1000;
                List<Bitmap> read = new ArrayList<>();
                for (int i = 0; i < FRAME_COUNT; i++) {
                    // OPTION_CLOSEST_SYNC takes the nearest key frame; frames that cannot be read
                    // are skipped, so fewer than eight may be shown.
                    Bitmap frame = retriever.getFrameAtTime(durationUs * i / FRAME_COUNT, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null) read.add(frame);
                }
                // post runs this on the main thread, where onDraw reads the list.
                post(() -> {
                    frames.addAll(read);
                    invalidate();
                });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Runs after success or failure; an error from release itself is dropped.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    private float stripWidth() {
        // A width of 1000 px with 36 px handles gives a 928 px strip.
        return getWidth() - 2 * handleWidth;
    }

    private float xOf(float progress) {
        return handleWidth + progress * stripWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        // Clamped to 0 to 1, so touches on a handle or past either end count as an end of the
        // strip; with the sizes above, x = 500 gives (500 - 36) / 928 = 0.5.
        float progress = Math.max(0f, Math.min(1f, (x - handleWidth) / stripWidth()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float left = xOf(progressLeft);
                float right = xOf(progressRight);
                // Each handle takes touches within two handle widths of its inner edge. When both
                // are in reach, the left one wins unless the right one is strictly closer, which
                // decides the case where the handles nearly meet.
                if (Math.abs(x - left) <= 2 * handleWidth && Math.abs(x - left) <= Math.abs(x - right)) {
                    dragging = DRAG_LEFT;
                } else if (Math.abs(x - right) <= 2 * handleWidth) {
                    dragging = DRAG_RIGHT;
                } else if (x > left && x < right) {
                    dragging = DRAG_PLAY;
                } else {
                    // Returning false on ACTION_DOWN means the rest of this gesture is not sent
                    // here, so touches outside the handles and the choice pass through.
                    return false;
                }
                // Keeps a scrolling parent from taking over the drag after it begins.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (delegate != null) delegate.didStartDragging();
                // A tap inside the choice moves the marker at once, not only on the next move.
                if (dragging == DRAG_PLAY) movePlay(progress);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == DRAG_LEFT) {
                    // Left stays at least minProgressDiff and at most maxProgressDiff below right:
                    // with right 0.8, min 0.1 and max 0.5, progress 0.75 becomes 0.7 and progress
                    // 0.1 becomes 0.3.
                    progressLeft = Math.max(progressRight - maxProgressDiff, Math.min(progress, progressRight - minProgressDiff));
                    if (delegate != null) delegate.onLeftProgressChanged(progressLeft);
                } else if (dragging == DRAG_RIGHT) {
                    progressRight = Math.min(progressLeft + maxProgressDiff, Math.max(progress, progressLeft + minProgressDiff));
                    if (delegate != null) delegate.onRightProgressChanged(progressRight);
                } else if (dragging == DRAG_PLAY) {
                    movePlay(progress);
                }
                invalidate();
                // True while a gesture is held, so later moves keep coming to this view.
                return dragging != DRAG_NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != DRAG_NONE) {
                    dragging = DRAG_NONE;
                    if (delegate != null) delegate.didStopDragging();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * The marker stays inside the choice; the delegate is told the position in the whole video.
     */
    private void movePlay(float progress) {
        // With left 0.2 and right 0.6, progress 0.5 stays 0.5 and playProgress becomes 0.3 / 0.4 =
        // 0.75; a choice of zero width gives 0 instead of dividing by zero.
        float inside = Math.max(progressLeft, Math.min(progress, progressRight));
        playProgress = progressRight > progressLeft ? (inside - progressLeft) / (progressRight - progressLeft) : 0f;
        if (delegate != null) delegate.onPlayProgressChanged(inside);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        if (!frames.isEmpty()) {
            // The frames share the strip equally and are stretched to fill their slots.
            float frameWidth = stripWidth() / frames.size();
            for (int i = 0; i < frames.size(); i++) {
                float frameLeft = handleWidth + i * frameWidth;
                canvas.drawBitmap(frames.get(i), null, new RectF(frameLeft, top, frameLeft + frameWidth, bottom), null);
            }
        }
        float left = xOf(progressLeft);
        float right = xOf(progressRight);

        // The parts left out are dimmed.
        paint.setColor(0x99000000);
        canvas.drawRect(handleWidth, top, left, bottom, paint);
        canvas.drawRect(right, top, getWidth() - handleWidth, bottom, paint);

        // The handles and the frame around the choice.
        paint.setColor(Color.WHITE);
        canvas.drawRect(left - handleWidth, top, left, bottom, paint);
        canvas.drawRect(right, top, right + handleWidth, bottom, paint);
        // The border and marker widths follow handleWidth: 36 px handles give 9 px bars and an 18
        // px marker.
        float border = handleWidth / 4;
        canvas.drawRect(left, top, right, top + border, paint);
        canvas.drawRect(left, bottom - border, right, bottom, paint);

        // The playing position.
        float playX = left + playProgress * (right - left);
        // With left at 100 px and right at 500 px, a playProgress of 0.75 puts the marker at 400
        // px.
        canvas.drawRect(playX - border, top, playX + border, bottom, paint);
    }
}
