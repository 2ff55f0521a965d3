/*
 * Static entry points for screenshot capture and screen recording. start stores the chosen
 * CustomConfig in sConfig and the result callback in sRetCallback. It then requests storage
 * permission, wrapping a ScreenCaptureCallback in ScreenPermissionCallback. The default callback
 * launches ScreenShotService with the capture result code and data. Recording commands go through
 * screenRecExcCmd: START_REC and SHOW_FLOAT pass through permission or authorisation steps first,
 * and every other action is sent straight to the service class. sConfig stays null until one of
 * the start overloads runs.
 */
package com.valtaza.screenshot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.screenshot.activity.BaseShowRetActivity;
import com.valtaza.screenshot.activity.DefShowRetActivity;

import shark.qingtian.editor.R;

import stark.common.basic.utils.ResUtil;
import stark.common.basic.utils.StkPermissionHelper;

@Keep
public class ScreenShotEntry {

    /**
     * The fallback whenever start receives a null config. It is a single shared static instance,
     * so changes made through its setters carry over to every later default start.
     */
    public static CustomConfig sDefConfig = new CustomConfig();
    /**
     * 自定义配置
     */
    @Keep
    public static class CustomConfig {

        /**
         * Defaults to DefShowRetActivity. Passing null to showRetActivity keeps the current value,
         * so this field is never null.
         */
        private Class<? extends BaseShowRetActivity> showRetActivity = DefShowRetActivity.class;

        @DrawableRes
        private int startIcon = R.drawable.ic_sst_start;

        @DrawableRes
        private int stopIcon = R.drawable.ic_sst_stop;

        private UiStyle uiStyle = UiStyle.STYLE_1;

        public CustomConfig showRetActivity(Class<? extends BaseShowRetActivity> showRetActivity) {
            if (showRetActivity != null) {
                this.showRetActivity = showRetActivity;
            }
            return this;
        }

        /**
         * 设置开始icon
         */
        public CustomConfig startIcon(@DrawableRes int startIcon) {
            this.startIcon = startIcon;
            return this;
        }

        /**
         * 设置停止icon
         */
        public CustomConfig stopIcon(@DrawableRes int stopIcon) {
            this.stopIcon = stopIcon;
            return this;
        }

        /**
         * 设置UI样式
         */
        public CustomConfig uiStyle(@NonNull UiStyle uiStyle) {
            this.uiStyle = uiStyle;
            return this;
        }

        public Class<? extends BaseShowRetActivity> getShowRetActivity() {
            return showRetActivity;
        }

        public int getStartIcon() {
            return startIcon;
        }

        public int getStopIcon() {
            return stopIcon;
        }

        public UiStyle getUiStyle() {
            return uiStyle;
        }
    }

    /**
     * UI样式
     */
    @Keep
    public enum UiStyle {
        STYLE_1,
        STYLE_2
    }

    public static CustomConfig sConfig;
    /**
     * Delay in milliseconds between starting the recording service and sending START_REC after
     * authorisation is granted. The default is 500 ms.
     */
    public static long delayTimeAfterGetScreenRecPer = 500;

    public static void screenRecExcCmd(final Class<? extends BaseScreenRecordService> serviceClass, ScreenRecordAction action) {
        // HIDE_FLOAT and the other actions reach the default branch and are sent without any
        // permission check.
        switch (action) {
            case START_REC:
                screenRecStartRecord(serviceClass);
                break;
            case SHOW_FLOAT:
                screenRecShowFloatOrNot(serviceClass, true);
                break;
            default:
                BaseScreenRecordService.sendAction(serviceClass, action);
                break;
        }
    }

    /**
     * 显示或隐藏悬浮窗
     *
     * @param serviceClass 录屏服务类
     */
    public static void screenRecShowFloatOrNot(final Class<? extends BaseScreenRecordService> serviceClass, final boolean show) {
        // From API 23 (Android 6.0), drawing over other apps needs a runtime grant. Below that
        // level the action is sent directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // show chooses the action: true sends SHOW_FLOAT and false sends HIDE_FLOAT.
                    // The pre-M branch below makes the same choice.
                    BaseScreenRecordService.sendAction(serviceClass,  show ? ScreenRecordAction.SHOW_FLOAT : ScreenRecordAction.HIDE_FLOAT);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort(R.string.permission_no_granted);
                }
            });
        } else {
            BaseScreenRecordService.sendAction(serviceClass,  show ? ScreenRecordAction.SHOW_FLOAT : ScreenRecordAction.HIDE_FLOAT);
        }
    }

    /**
     * 开始录屏，若尚未获得录屏授权则先申请
     */
    public static void screenRecStartRecord(final Class<? extends BaseScreenRecordService> serviceClass) {
        // The recorder counts as ready once it holds a media projection. In that case START_REC is
        // sent at once without asking for capture authorisation again.
        boolean initialized = ScreenRecorder.getInstance().mediaProjection != null;
        if (initialized) {
            BaseScreenRecordService.sendAction(serviceClass,  ScreenRecordAction.START_REC);
        } else {
            // 申请截屏录屏权限并初始化截屏录屏
            ScreenCaptureHelper.request(new ScreenCaptureCallback() {
                @Override
                public void onCapture(boolean authorized, @Nullable Integer resultCode, @Nullable Intent data) {
                    if (authorized) {
                        // The service is started with the capture result first. START_REC is
                        // posted on the main thread delayTimeAfterGetScreenRecPer ms later, for
                        // example 500 ms with the default value.
                        ScreenRecordStarter.start(serviceClass, resultCode, data);
                        // 获得授权后延迟开始录屏
                        ThreadUtils.getMainHandler().postDelayed(() -> {
                            BaseScreenRecordService.sendAction(serviceClass,  ScreenRecordAction.START_REC);
                        }, delayTimeAfterGetScreenRecPer);
                    } else {
                        ToastUtils.showShort(R.string.permission_no_granted);
                    }
                }
            });
        }
    }

    public static void start() {
        // Uses the shared default config and no result callback.
        start(sDefConfig, null);
    }

    /**
     * 申请权限后启动截屏服务
     *
     * @param config         自定义配置
     * @param resultCallback 结果回调
     */
    public static void start(@Nullable CustomConfig config, @Nullable final ResultCallback resultCallback) {
        start(config, resultCallback, (authorized, resultCode, data) -> {
            if (!authorized) {
                ToastUtils.showShort(R.string.permission_no_granted);
            } else {
                // resultCode is unboxed here. This branch therefore relies on it being non-null
                // whenever authorized is true.
                int code = resultCode;
                Context context = Utils.getApp();
                Intent intent = new Intent(context, ScreenShotService.class);
                // The capture result reaches ScreenShotService under the extras keys "code" and
                // "data".
                intent.putExtra("code", code);
                intent.putExtra("data", data);
                context.startService(intent);
            }
        });
    }

    public static void start(@Nullable CustomConfig config,
                             @Nullable final ResultCallback resultCallback,
                             @NonNull final ScreenCaptureCallback callback) {
        if (config != null) {
            // A null config falls back to sDefConfig, so sConfig is non-null after any start call.
            sConfig = config;
        } else {
            sConfig = sDefConfig;
        }
        // Overwritten on every call, and null is allowed, so an earlier caller's callback is
        // replaced.
        sRetCallback = resultCallback;
        // Storage permission is requested first. The capture callback only runs through
        // ScreenPermissionCallback.
        StkPermissionHelper.reqManageExternalStoragePermission()
                           .reqPermissionDesc(ResUtil.getStr(R.string.req_storage_float_desc))
                           .callback(new ScreenPermissionCallback(callback))
                           .request();
    }

    /**
     * Not assigned by any code in this class.
     */
    public static Class<? extends Activity> sNotifyEnterActivityClass;

    public static ResultCallback sRetCallback;

    /**
     * Receives a path string as its single result.
     */
    public interface ResultCallback {
        void onResult(String path);
    }
}
