/*
 * Bridges the storage permission request to the capture consent request: only onGranted goes on to
 * ScreenCaptureHelper.request, with the same callback.
 */
package com.valtaza.screenshot;

import com.blankj.utilcode.util.ToastUtils;

import shark.qingtian.editor.R;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Storage permission answer of ScreenShotEntry.start: once granted it asks for the capture consent
 * and hands the answer to the callback; a denial shows the prompt.
 */
public class ScreenPermissionCallback extends StkPermissionHelper.ACallback {

    private final ScreenCaptureCallback mCallback;

    public ScreenPermissionCallback(ScreenCaptureCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onGranted() {
        ScreenCaptureHelper.request(mCallback);
    }

    @Override
    public void onDenied() {
        // A denial only shows a toast; the ScreenCaptureCallback is never called, so its owner
        // hears nothing.
        ToastUtils.showShort(R.string.permission_no_granted);
    }
}
