// Stand-in for the track view inside ScrollClipVideoTrackView of the "bottomtrackviewlib" library,
// which no registry serves. It draws up to eight frames of the video (MediaMetadataRetriever), the
// picked range in the border colour and the two slider images; in OPERATION mode a drag moves the
// slider nearer the finger and reports the range in milliseconds of the loaded video.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener;

public class ClipVideoTrackView extends View {

    private static final int FRAMES = 8;

    public Bitmap leftSliderImage;
    public Bitmap rightSliderImage;
    TrackModel.ClipVideoMode clipVideoMode = TrackModel.ClipVideoMode.OPERATION;
    ClipVideoListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap[] frames = new Bitmap[FRAMES];
    private int borderColor = Color.parseColor("#FFC107");
    private long duration;
    private long leftMs;
    private long rightMs;
    private float speed = 1f;
    private boolean draggingLeft;

    public ClipVideoTrackView(Context context) {
        super(context);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    void load(final String path, final long duration, boolean loadFrames, long start, long end, float speed) {
        this.duration = Math.max(duration, 0);
        this.speed = speed > 0 ? speed : 1f;
        leftMs = Math.max(0, start);
        rightMs = Math.min(this.duration, Math.max(end, leftMs));
        java.util.Arrays.fill(frames, null);
        invalidate();
        if (!loadFrames || this.duration <= 0) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    for (int i = 0; i < FRAMES; i++) {
                        frames[i] = retriever.getFrameAtTime((duration * 1000 / FRAMES) * i + 1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        postInvalidate();
                    }
                    retriever.release();
                } catch (Exception ignored) {
                    // A file the retriever cannot read keeps a plain track.
                }
            }
        }).start();
    }

    private float sliderWidth() {
        return getHeight() / 3f;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - 2 * sliderWidth());
    }

    private float msToX(long ms) {
        return sliderWidth() + (duration <= 0 ? 0 : trackWidth() * ms / duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float sw = sliderWidth(), h = getHeight(), frameW = trackWidth() / FRAMES;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(sw, 0, sw + trackWidth(), h, paint);
        for (int i = 0; i < FRAMES; i++) {
            if (frames[i] != null) {
                canvas.drawBitmap(frames[i], null, new RectF(sw + i * frameW, 0, sw + (i + 1) * frameW, h), null);
            }
        }
        float left = msToX(leftMs), right = msToX(rightMs);
        paint.setColor(0x99000000);
        canvas.drawRect(sw, 0, left, h, paint);
        canvas.drawRect(right, 0, sw + trackWidth(), h, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(h / 16);
        paint.setColor(borderColor);
        canvas.drawRect(left, paint.getStrokeWidth() / 2, right, h - paint.getStrokeWidth() / 2, paint);
        drawSlider(canvas, leftSliderImage, new RectF(left - sw, 0, left, h));
        drawSlider(canvas, rightSliderImage, new RectF(right, 0, right + sw, h));
    }

    private void drawSlider(Canvas canvas, Bitmap image, RectF rect) {
        if (image != null) {
            canvas.drawBitmap(image, null, rect, null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(borderColor);
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clipVideoMode != TrackModel.ClipVideoMode.OPERATION || duration <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(x - msToX(leftMs)) <= Math.abs(x - msToX(rightMs));
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                long ms = (long) ((x - sliderWidth()) / trackWidth() * duration);
                long gap = Math.min(1000, duration);
                if (draggingLeft) {
                    leftMs = Math.max(0, Math.min(ms, rightMs - gap));
                } else {
                    rightMs = Math.min(duration, Math.max(ms, leftMs + gap));
                }
                invalidate();
                if (listener != null) {
                    long sum = (long) (duration / speed), per = (long) (duration / trackWidth());
                    if (draggingLeft) {
                        listener.clipLeftSliderChange(sum, leftMs, rightMs, rightMs - leftMs, per);
                    } else {
                        listener.clipRightSliderChange(sum, leftMs, rightMs, rightMs - leftMs, per);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
