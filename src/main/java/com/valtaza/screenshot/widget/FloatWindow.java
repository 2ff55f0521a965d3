/*
 * Prepares an overlay window: layout params that keep it from taking touches or focus, a content
 * view whose touches go to FloatWindowTouchListener, and a hidden progress container. mShowing
 * starts false, and listener stays null until a caller assigns it.
 */
package com.valtaza.screenshot.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.input.InputManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import shark.qingtian.editor.R;

public class FloatWindow {

    public interface FloatWindowListener {
    }

    public Context mContext;
    public boolean mShowing = false;
    public WindowManager mWindowManager;
    public WindowManager.LayoutParams mLayoutParams;
    public View mContentView;
    public View mProgressContainer;
    public FloatWindowListener listener;

    public FloatWindow(Context context) {
        this.mContext = context;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // NOT_TOUCHABLE with NOT_FOCUSABLE lets touches and key input go to whatever lies beneath
        // the overlay.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            InputManager inputManager = (InputManager) mContext.getSystemService(Context.INPUT_SERVICE);
            // From Android 12 the system blocks touches passing through another app's overlay
            // whose opacity is above this maximum, so the alpha is set to it.
            mLayoutParams.alpha = inputManager.getMaximumObscuringOpacityForTouch();
        }
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.layout_sst_float_window, null);
        mContentView.setOnTouchListener(new FloatWindowTouchListener(this));

        mProgressContainer = mContentView.findViewById(R.id.ll_progress_container);
        // Hidden until something shows progress.
        mProgressContainer.setVisibility(View.GONE);
    }
}
