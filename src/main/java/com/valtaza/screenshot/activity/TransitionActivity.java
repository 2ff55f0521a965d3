package com.valtaza.screenshot.activity;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valtaza.screenshot.ScreenCaptureCallback;

import stark.common.basic.utils.IntentUtil;

/**
 * Exists only to call startActivityForResult from any Context. It asks for capture consent on
 * create and finishes after the result.
 */
public class TransitionActivity extends AppCompatActivity {

    /**
     * Static, so only one request can be pending. A second start() replaces the first callback.
     * Named in full: Activity.ScreenCaptureCallback (API 34) hides the imported name in here.
     */
    public static com.valtaza.screenshot.ScreenCaptureCallback sCallback;

    private static final int REQ_SCREEN_CAPTURE = 1;

    private MediaProjectionManager mProjectionManager;

    public static void start(Context context, com.valtaza.screenshot.ScreenCaptureCallback callback) {
        sCallback = callback;
        Intent intent = IntentUtil.getIntent(context, TransitionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a rotation the consent screen asked for before is still open; its result comes here.
        if (savedInstanceState == null) {
            requestScreenCapture();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success needs both RESULT_OK and our request code. resultCode and data are passed on
        // even when it fails.
        boolean success = resultCode == RESULT_OK;
        success = success && requestCode == REQ_SCREEN_CAPTURE;
        if (sCallback != null) {
            sCallback.onCapture(success, resultCode, data);
        }
        // Finishes after every result, so the activity never stays on screen.
        finish();
    }

    private void requestScreenCapture() {
        if (mProjectionManager == null) {
            mProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        startActivityForResult(mProjectionManager.createScreenCaptureIntent(), REQ_SCREEN_CAPTURE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the static field does not keep the caller after this activity is gone. The
        // callback has already been called by then; a rotation keeps it for the new instance.
        if (isFinishing()) {
            sCallback = null;
        }
    }
}
