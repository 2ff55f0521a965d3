/*
 * Passed from ScreenCaptureHelper.request to TransitionActivity; ScreenPermissionCallback hands
 * one on after the storage grant.
 */
package com.valtaza.screenshot;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Answer of the screen capture consent: authorized, and the result code and data to turn into a
 * MediaProjection.
 */
public interface ScreenCaptureCallback {
    void onCapture(boolean authorized, @Nullable Integer resultCode, @Nullable Intent data);
}
