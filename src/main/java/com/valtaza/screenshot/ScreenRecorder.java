/*
 * Keeps one projection, one virtual display and at most one MediaRecorder for the whole process,
 * reached through getInstance. init must run before start: start needs the projection and the IDLE
 * state and builds a fresh MediaRecorder each time, while the virtual display is made once and
 * then only resized and given the new surface. stop finalizes the file, detaches the surface and
 * sets outputPath, and every state change reaches the listeners on the UI thread. If the system
 * ends the projection, its callback stops the recording and drops the display and projection, so
 * the next recording needs a new init.
 */
package com.valtaza.screenshot;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.SystemClock;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stark.common.basic.utils.FileUtil;

/**
 * The process-wide screen recorder: turns the capture consent into a MediaProjection and records a
 * VirtualDisplay with MediaRecorder at the SettingManager values into a file under
 * PathUtils.getFilesPathExternalFirst() + "/work/screenRec". On stop it sets outputPath and tells
 * its listeners on the main thread.
 */
public class ScreenRecorder {

    public interface StateListener {
        void onStateChanged(RecordState state);
    }

    /**
     * Created when the class is loaded; both services share this one.
     */
    private static final ScreenRecorder sInstance = new ScreenRecorder();

    public static ScreenRecorder getInstance() {
        return sInstance;
    }

    /**
     * Non-null once the consent has been turned into a projection.
     */
    public MediaProjection mediaProjection;
    /**
     * Only IDLE and RECORDING are set here; start refuses anything but IDLE, and stop acts on
     * anything else.
     */
    public RecordState state = RecordState.IDLE;
    /**
     * The file of the recording that ended last; null while recording or when there is none.
     */
    public String outputPath;

    private MediaRecorder mMediaRecorder;
    private VirtualDisplay mVirtualDisplay;
    /**
     * Path of the recording in progress; it becomes outputPath only if stop finds the file valid.
     */
    private String mRecordingPath;
    private long mStartTime;
    /**
     * Copy-on-write, so a listener may add or remove listeners while being told of a change.
     */
    private final List<StateListener> mListeners = new CopyOnWriteArrayList<>();

    public void init(Context context, int resultCode, Intent data) {
        MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // Returns null for a consent that can't be used, and the field is then null too.
        mediaProjection = manager.getMediaProjection(resultCode, data);
        if (mediaProjection == null) {
            return;
        }
        // The callback runs on the main thread, the same thread that calls the listeners.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // The system (or the user) ended the capture: finish the recording and ask again next time.
                stop();
                // After stop, so the recorder is finalized before its display goes; start then
                // makes a new display for a new projection.
                if (mVirtualDisplay != null) {
                    mVirtualDisplay.release();
                    mVirtualDisplay = null;
                }
                mediaProjection = null;
            }
        }, ThreadUtils.getMainHandler());
    }

    public void start(Context context) {
        // Without a projection, or while already recording, nothing happens and no listener is
        // told.
        if (mediaProjection == null || state != RecordState.IDLE) {
            return;
        }
        ResolutionMode mode = SettingManager.getResolutionMode();
        // Landscape swaps the sides: RES_720P gives 1280 x 720.
        int width = SettingManager.isLandscape() ? mode.height : mode.width;
        int height = SettingManager.isLandscape() ? mode.width : mode.height;
        String path = FileUtil.generateFilePath("/work/screenRec", ".mp4");

        MediaRecorder recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, output format, encoder and its settings, output
        // file, then prepare.
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(width, height);
        recorder.setVideoFrameRate(SettingManager.getFrameRate());
        recorder.setVideoEncodingBitRate(SettingManager.getBitrate());
        recorder.setOutputFile(path);
        try {
            // A failed prepare leaves the state IDLE and outputPath as it was.
            recorder.prepare();
        } catch (IOException e) {
            recorder.release();
            return;
        }
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        // One virtual display per projection (Android 14 allows no second one): later recordings
        // resize it and give it the new recorder's surface.
        if (mVirtualDisplay == null) {
            // AUTO_MIRROR shows the default display's content on the virtual one.
            mVirtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecorder", width, height, dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        } else {
            mVirtualDisplay.resize(width, height, dpi);
            mVirtualDisplay.setSurface(recorder.getSurface());
        }
        // Started only after the display draws into its surface.
        recorder.start();
        mMediaRecorder = recorder;
        mRecordingPath = path;
        // Cleared so the previous file is not taken for this recording's.
        outputPath = null;
        // elapsedRealtime does not jump when the wall clock is changed.
        mStartTime = SystemClock.elapsedRealtime();
        setState(RecordState.RECORDING);
    }

    public void stop() {
        if (state == RecordState.IDLE) {
            return;
        }
        String path = mRecordingPath;
        try {
            // MediaRecorder.stop throws RuntimeException when no valid data was recorded.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any frame was written: the file holds no video.
            FileUtils.delete(path);
            path = null;
        }
        // Released whether or not stop succeeded.
        mMediaRecorder.release();
        mMediaRecorder = null;
        if (mVirtualDisplay != null) {
            // Detached rather than released, so the next start can reuse the display.
            mVirtualDisplay.setSurface(null);
        }
        // null here means the recording was thrown away.
        outputPath = path;
        setState(RecordState.IDLE);
    }

    /**
     * Milliseconds recorded so far; 0 when idle.
     */
    public long getRecordDuration() {
        // Started at elapsed 10,000 and asked at 25,500, it gives 15,500.
        return state == RecordState.IDLE ? 0 : SystemClock.elapsedRealtime() - mStartTime;
    }

    public void addStateListener(StateListener listener) {
        mListeners.add(listener);
    }

    public void removeStateListener(StateListener listener) {
        mListeners.remove(listener);
    }

    private void setState(RecordState newState) {
        state = newState;
        // state is set at once, but each listener is called later on the UI thread with this
        // call's value, even if state has changed since.
        ThreadUtils.runOnUiThread(() -> {
            for (StateListener listener : mListeners) {
                listener.onStateChanged(newState);
            }
        });
    }
}
