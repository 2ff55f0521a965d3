/*
 * Ties one MediaProjection to a screen-sized ImageReader and two floating windows for the lifetime
 * of the service. Each onStartCommand with consent releases what the previous one built and builds
 * it anew, but keeps the floats and the started flag. Frames arrive through the reader listener
 * and MSG_SHOOT through mHandler, both on the main looper, so mLatestImage is only touched on that
 * thread. onDestroy removes the floats and releases the capture however the service ends: close
 * button, projection stop or failed start.
 */
package com.valtaza.screenshot;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.valtaza.screenshot.activity.BaseShowRetActivity;
import com.valtaza.screenshot.widget.FloatCtrlView;
import com.valtaza.screenshot.widget.FloatWindow;

import java.nio.ByteBuffer;

import shark.qingtian.editor.R;

/**
 * The screenshot service: started with the consent ("code", "data"), it mirrors the screen into an
 * ImageReader and shows FloatWindow (every touch on the screen) and FloatCtrlView (start/stop,
 * close). While started, each touch the float reports takes a shot into a private file, which goes
 * to ScreenShotEntry.sRetCallback when set, else to the result screen sConfig.getShowRetActivity().
 */
public class ScreenShotService extends Service implements FloatWindow.FloatWindowListener, FloatCtrlView.FloatCtrlCallback {

    private static final int MSG_SHOOT = 1;

    /**
     * Whether touches take shots; toggled by the start/stop button and reset when a shot opens the
     * result screen.
     */
    public boolean mStarted = false;
    /**
     * Set true at the start of shoot and false once the file is written.
     */
    public boolean mShooting = false;
    public boolean mIgnoreTouch = false;
    /**
     * Main-looper handler: MSG_SHOOT runs shoot, and it also carries the frame listener and the
     * projection callback.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == MSG_SHOOT) {
            shoot();
        }
        return true;
    });

    private MediaProjection mProjection;
    /**
     * Android 14 asks for a callback before the virtual display: the capture ended by the system
     * closes the service.
     */
    private final MediaProjection.Callback mProjectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            // Leads to onDestroy, which removes the floats and releases the rest.
            stopSelf();
        }
    };
    private ImageReader mImageReader;
    private Image mLatestImage;
    private VirtualDisplay mVirtualDisplay;
    private FloatWindow mFloatWindow;
    private FloatCtrlView mCtrlView;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without the consent data stops the service before anything is built.
        Intent data = intent == null ? null : intent.getParcelableExtra("data");
        if (data == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Foreground with the media projection type must come before getMediaProjection.
        BaseScreenRecordService.startForeground(this, R.string.sst_shot_notify);
        // Frees the previous projection, display and reader when consent arrives again; the floats
        // stay.
        release();
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mProjection = manager.getMediaProjection(intent.getIntExtra("code", 0), data);
        if (mProjection == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Called back on mHandler, so stopSelf runs on the main thread.
        mProjection.registerCallback(mProjectionCallback, mHandler);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // RGBA_8888 at the screen's pixel size; with at most two images, one can be held as the
        // latest while the next is acquired.
        mImageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        // Keeps the newest mirrored frame, so a shot shows the screen as it is at the touch.
        mImageReader.setOnImageAvailableListener(reader -> {
            Image image = reader.acquireNextImage();
            // The previous frame must be closed, or the reader would use up its two images and
            // stop delivering.
            if (mLatestImage != null) {
                mLatestImage.close();
            }
            mLatestImage = image;
        }, mHandler);
        // The mirror has the screen's size and density, so a shot is one screen's pixels.
        mVirtualDisplay = mProjection.createVirtualDisplay("ScreenShot", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mImageReader.getSurface(), null, null);
        showFloat();
        return START_NOT_STICKY;
    }

    private void showFloat() {
        // Only the first start builds the floats; later starts just refresh the button.
        if (mCtrlView == null) {
            // The touch-through window goes under the bar: only windows above a touched one hear
            // of the touch, so taps on the bar take no shot.
            mFloatWindow = new FloatWindow(this);
            mFloatWindow.listener = this;
            mFloatWindow.mWindowManager.addView(mFloatWindow.mContentView, mFloatWindow.mLayoutParams);
            // Marked as showing so onDestroy knows to remove it.
            mFloatWindow.mShowing = true;
            mCtrlView = new FloatCtrlView();
            mCtrlView.listener = this;
            mCtrlView.show();
        }
        updateStartStop();
    }

    private void updateStartStop() {
        // ScreenShotEntry.start set sConfig before this service was started.
        ScreenShotEntry.CustomConfig config = ScreenShotEntry.sConfig;
        // The button shows what a tap will do: stop while started, start otherwise.
        mCtrlView.stopView.setText(mStarted ? R.string.sst_stop : R.string.sst_start);
        mCtrlView.stopView.setCompoundDrawablesWithIntrinsicBounds(mStarted ? config.getStopIcon() : config.getStartIcon(), 0, 0, 0);
    }

    @Override
    public void onStartStop() {
        mStarted = !mStarted;
        updateStartStop();
    }

    @Override
    public void onClose() {
        stopSelf();
    }

    /**
     * Takes the latest mirrored frame into a private PNG and hands it on.
     */
    private void shoot() {
        Image image = mLatestImage;
        // With no frame mirrored yet there is no shot and no callback.
        if (image == null) {
            return;
        }
        mShooting = true;
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        // Rows can be longer than the image: width 1080, pixel stride 4 and row stride 4352 give
        // 32 bytes of padding, so a 1088-pixel-wide bitmap takes the buffer as it is and is then
        // cropped to 1080.
        int rowPadding = plane.getRowStride() - plane.getPixelStride() * width;
        Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / plane.getPixelStride(), height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        // Rewinds the plane's buffer so the same image can be copied again on the next touch.
        buffer.rewind();
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        // Named by the time in milliseconds, under the app's internal cache.
        String path = PathUtils.getInternalAppCachePath() + "/screenshot/" + System.currentTimeMillis() + ".png";
        // The last argument recycles the bitmap after saving.
        boolean saved = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG, true);
        mShooting = false;
        // A failed save is dropped silently, and shooting stays on.
        if (!saved) {
            return;
        }
        // A set callback takes every shot, and shooting stays on.
        if (ScreenShotEntry.sRetCallback != null) {
            ScreenShotEntry.sRetCallback.onResult(path);
        } else {
            BaseShowRetActivity.start(this, ScreenShotEntry.sConfig.getShowRetActivity(), path);
            // The result screen lies under the float: its taps would take shots, so shooting pauses.
            mStarted = false;
            updateStartStop();
        }
    }

    private void release() {
        // The display goes first, as it draws into the reader's surface, and the held image is
        // closed before its reader.
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mLatestImage != null) {
            mLatestImage.close();
            mLatestImage = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        if (mProjection != null) {
            // Unregistered before stop, so stopping an old projection during a restart does not
            // end the service.
            mProjection.unregisterCallback(mProjectionCallback);
            mProjection.stop();
            mProjection = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending MSG_SHOOT messages and frame callbacks, so none runs after release.
        mHandler.removeCallbacksAndMessages(null);
        if (mCtrlView != null) {
            mCtrlView.remove();
        }
        // Only a window that was added is removed; removing one that was never added would throw.
        if (mFloatWindow != null && mFloatWindow.mShowing) {
            mFloatWindow.mWindowManager.removeView(mFloatWindow.mContentView);
            mFloatWindow.mShowing = false;
        }
        release();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
