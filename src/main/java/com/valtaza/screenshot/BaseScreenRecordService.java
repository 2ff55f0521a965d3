/*
 * Runs as a started foreground service that forwards commands to the ScreenRecorder singleton. Two
 * kinds of intent reach onStartCommand: the one from ScreenRecordStarter carries the consent under
 * EXTRA_CODE and EXTRA_DATA, puts the service in the foreground and initializes the recorder,
 * while those from sendAction carry only EXTRA_ACTION. startForeground is static and
 * package-visible, so ScreenShotService reuses the same channel and notification. Destroying the
 * service stops any recording in progress.
 */
package com.valtaza.screenshot;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;

import shark.qingtian.editor.R;

/**
 * The record service: started with the consent by ScreenRecordStarter it goes to the foreground
 * (a notification whose tap opens ScreenShotEntry.sNotifyEnterActivityClass) and hands the consent
 * to ScreenRecorder; then it starts and stops the recording as sendAction asks.
 */
public class BaseScreenRecordService extends Service {

    /**
     * Extra keys shared with ScreenRecordStarter, which fills EXTRA_CODE and EXTRA_DATA.
     */
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_DATA = "data";
    private static final String CHANNEL_ID = "screen_capture";

    /**
     * Sends the action alone; without consent extras the service skips init, so START_REC does
     * nothing until a consent has been handed over.
     */
    public static void sendAction(Class<? extends BaseScreenRecordService> serviceClass, ScreenRecordAction action) {
        Context context = Utils.getApp();
        Intent intent = new Intent(context, serviceClass);
        intent.putExtra(EXTRA_ACTION, action);
        context.startService(intent);
    }

    /**
     * Puts the service in the foreground as a screen capture service, as Android asks before the
     * consent is turned into a MediaProjection.
     */
    static void startForeground(Service service, int textId) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not make a second one, so both
            // services can call this every time.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.sst_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_sst_start)
                .setContentTitle(service.getString(textId))
                .setOngoing(true);
        // With no entry activity set, the notification has no tap action.
        if (ScreenShotEntry.sNotifyEnterActivityClass != null) {
            Intent intent = new Intent(service, ScreenShotEntry.sNotifyEnterActivityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_IMMUTABLE is required from Android 12 on; FLAG_UPDATE_CURRENT refreshes the
            // extras of an existing PendingIntent with request code 0.
            builder.setContentIntent(PendingIntent.getActivity(service, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        // From Android 10 the foreground type must be passed, and it must be mediaProjection
        // before getMediaProjection is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            service.startForeground(1, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        ScreenRecorder recorder = ScreenRecorder.getInstance();
        Intent data = intent.getParcelableExtra(EXTRA_DATA);
        // Only the consent intent goes to the foreground and builds the projection, in that order,
        // as Android needs the foreground type before the projection.
        if (data != null) {
            startForeground(this, R.string.sst_recording_notify);
            // A missing code reads as 0.
            recorder.init(this, intent.getIntExtra(EXTRA_CODE, 0), data);
        }
        // SHOW_FLOAT, HIDE_FLOAT and a missing action fall through with no effect here.
        ScreenRecordAction action = (ScreenRecordAction) intent.getSerializableExtra(EXTRA_ACTION);
        if (action == ScreenRecordAction.START_REC) {
            recorder.start(this);
        } else if (action == ScreenRecordAction.STOP_REC) {
            recorder.stop();
        }
        // Not sticky: if the process is killed, the service is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Finalizes a recording still running when the service ends; stop does nothing when idle.
        ScreenRecorder.getInstance().stop();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
