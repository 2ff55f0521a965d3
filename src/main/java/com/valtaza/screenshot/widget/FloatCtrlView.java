/*
 * Floating control bar pinned to the bottom of the screen above other apps, with a close button
 * and a start/stop button whose clicks go to listener. The base class builds it from
 * createContentView() and createLayoutParams(). listener must be set before the first click, since
 * both handlers call it directly.
 */
package com.valtaza.screenshot.widget;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import shark.qingtian.editor.R;

import stark.common.basic.floating.BaseFloatView;

public class FloatCtrlView extends BaseFloatView {

    public interface FloatCtrlCallback {
        void onClose();

        void onStartStop();
    }

    public FloatCtrlCallback listener;

    public TextView stopView;

    @NonNull
    @Override
    public View createContentView() {
        View contentView = LayoutInflater
                .from(mContext)
                .inflate(R.layout.layout_sst_float_ctrl, null);

        View tvClose = contentView.findViewById(R.id.tvClose);
        tvClose.setOnClickListener(v -> listener.onClose());

        // ScreenShotService sets its text and icon.
        stopView = contentView.findViewById(R.id.tvStartStop);
        stopView.setOnClickListener(v -> listener.onStartStop());
        return contentView;
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height comes from the shared shadow dimension, not from the content's size.
        params.height = mContext.getResources().getDimensionPixelSize(R.dimen.sst_top_bottom_shadow_height);
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input keeps going to the window underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.BOTTOM;
        return params;
    }
}
