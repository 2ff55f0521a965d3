/*
 * Uses the application context from Utils, so no activity is needed to start the request; the
 * callback is given to TransitionActivity.start.
 */
package com.valtaza.screenshot;

import com.blankj.utilcode.util.Utils;
import com.valtaza.screenshot.activity.TransitionActivity;

/**
 * Asks for the screen capture consent from any context, through TransitionActivity.
 */
public class ScreenCaptureHelper {

    public static void request(ScreenCaptureCallback callback) {
        TransitionActivity.start(Utils.getApp(), callback);
    }
}
