package com.valtaza.screenshot.widget;

import android.view.MotionEvent;
import android.view.View;

import com.valtaza.screenshot.ScreenShotService;

public class FloatWindowTouchListener implements View.OnTouchListener {

    public final FloatWindow floatWindow;

    public FloatWindowTouchListener(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The listener is the ScreenShotService that shows this window.
        FloatWindow.FloatWindowListener listener = floatWindow.listener;
        if (null != listener) {
            // A touch triggers a capture unless the next touch is to be skipped
            ScreenShotService service = (ScreenShotService) listener;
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
