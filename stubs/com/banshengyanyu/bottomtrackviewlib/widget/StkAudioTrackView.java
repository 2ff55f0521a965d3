// Stand-in for the bottomtrackviewlib audio track view (no registry serves that library): draws the
// wave picture across the view's width, the picked range between two edges, and the play position.
// Dragging an edge (touch) moves it and, on release, tells the listener. Times are in ms.
package com.banshengyanyu.bottomtrackviewlib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.listener.TrackMoveListener;

public class StkAudioTrackView extends View {

    private final Paint paint = new Paint();
    private Bitmap waveBmp;
    private TrackMoveListener listener;
    private long duration;
    private long playTime;
    private long startTime;
    private long endTime;
    /** The edge being dragged: 0 none, 1 start, 2 end. */
    private int dragging;

    public StkAudioTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioWaveBmp(Bitmap bmp) {
        waveBmp = bmp;
        invalidate();
    }

    public void setListener(TrackMoveListener listener) {
        this.listener = listener;
    }

    /** Sets the track length; the picked range becomes the whole track. */
    public void setDuration(int duration) {
        this.duration = duration;
        startTime = 0;
        endTime = duration;
        invalidate();
    }

    public void setPlayTime(int time) {
        playTime = time;
        invalidate();
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDuration() {
        return duration;
    }

    private float timeToX(long time) {
        return duration == 0 ? 0 : (float) time * getWidth() / duration;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration == 0 || getWidth() == 0) {
            return false;
        }
        float x = event.getX();
        long time = Math.max(0, Math.min(duration, (long) (x * duration / getWidth())));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(x - timeToX(startTime)) <= Math.abs(x - timeToX(endTime)) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (dragging == 1) {
                    startTime = Math.min(time, endTime);
                } else if (dragging == 2) {
                    endTime = Math.max(time, startTime);
                }
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP && dragging != 0) {
                    if (listener != null) {
                        listener.onAudioMove(dragging == 1, startTime);
                    }
                    dragging = 0;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (waveBmp != null) {
            canvas.drawBitmap(waveBmp, null, new Rect(0, 0, w, h), null);
        }
        float left = timeToX(startTime);
        float right = duration == 0 ? w : timeToX(endTime);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, left, h, paint);
        canvas.drawRect(right, 0, w, h, paint);
        paint.setColor(Color.parseColor("#349EF5"));
        canvas.drawRect(left, 0, left + 6, h, paint);
        canvas.drawRect(right - 6, 0, right, h, paint);
        paint.setColor(Color.WHITE);
        float play = timeToX(playTime);
        canvas.drawRect(play - 1, 0, play + 1, h, paint);
    }
}
