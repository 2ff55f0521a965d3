package com.valtaza.screenshot.widget;

import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.impl.e;

import com.valtaza.screenshot.ScreenShotService;

public class FloatWindowTouchListener implements View.OnTouchListener {

    public final FloatWindow floatWindow;

    public FloatWindowTouchListener(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The listener must be an e whose b is a ScreenShotService, or the casts below throw
        // ClassCastException.
        FloatWindow.FloatWindowListener listener = floatWindow.listener;
        if (null != listener) {
            // The listener wraps the service; a touch triggers a capture unless the next touch is to be skipped
            ScreenShotService service = (ScreenShotService) ((e) listener).b;
            // Touches during a shot, or before start, are dropped.
            if (service.mStarted && !service.mShooting) {
                if (service.mIgnoreTouch) {
                    // Skips exactly one touch, then clears itself.
                    service.mIgnoreTouch = false;
                } else {
                    service.mHandler.sendEmptyMessage(1);
                }
            }
        }
        // Never consumes the event.
        return false;
    }
}
