/*
 * Builds a storage-permission request fluently and reports the outcome to one ACallback. The
 * static factory fixes the read/write storage pair, and reqPermissionDesc and callback store
 * optional state. request reads both, so it must be called last. It answers at once with onGranted
 * when all-files access is held or the pair is already granted. Otherwise it toasts the
 * description, if any, and hands the pair to PermissionUtils, whose grant or denial it forwards.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/** Asks for storage access (with a word on why), then tells the callback (utilcodex PermissionUtils). */
public class StkPermissionHelper {

    /** What the caller hears: granted, or denied. */
    public abstract static class ACallback {
        public abstract void onGranted();

        /**
         * Empty by default, so callers that only care about a grant need to override just
         * onGranted.
         */
        public void onDenied() {
        }
    }

    private final String[] permissions;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(String... permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper reqManageExternalStoragePermission() {
        return new StkPermissionHelper(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    private static boolean isStorageManager() {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager();
        } catch (RuntimeException e) {
            // no external storage volume (e.g. none mounted): not granted
            return false;
        }
    }

    public void request() {
        // All-files access counts as a grant even when the two runtime permissions are not held,
        // so no prompt is shown then.
        if (isStorageManager() || PermissionUtils.isGranted(permissions)) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        if (desc != null) {
            ToastUtils.showLong(desc);
        }
        PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                if (callback != null) {
                    callback.onGranted();
                }
            }

            // Any denial, permanent or not, reaches the caller as the same argument-free onDenied.
            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                if (callback != null) {
                    callback.onDenied();
                }
            }
        }).request();
    }
}
