/*
 * Packs the consent into an intent for the given service class and starts it with
 * startForegroundService. On Android 8 and later that obliges the service to call startForeground
 * soon, which BaseScreenRecordService does when the data extra is present.
 */
package com.valtaza.screenshot;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Hands the capture consent to the record service, which goes to the foreground and turns it into
 * the recorder's MediaProjection.
 */
public class ScreenRecordStarter {

    public static void start(Class<? extends BaseScreenRecordService> serviceClass, Integer resultCode, Intent data) {
        Context context = Utils.getApp();
        Intent intent = new Intent(context, serviceClass);
        // The Integer goes in as a Serializable; getIntExtra still reads it, and a null code
        // becomes 0 there.
        intent.putExtra(BaseScreenRecordService.EXTRA_CODE, resultCode);
        intent.putExtra(BaseScreenRecordService.EXTRA_DATA, data);
        ContextCompat.startForegroundService(context, intent);
    }
}
