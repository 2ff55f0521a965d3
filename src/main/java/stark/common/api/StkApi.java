package stark.common.api;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stark.common.base.ResultCallback;

/**
 * The app's server calls. The feedback server's address is the manifest meta-data "feedback_server".
 */
public class StkApi {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Posts content (UTF-8 text) to the feedback server off the main thread. The callback runs on
     * the main thread: success when the server answers 200; else the failure and its message. With
     * an owner, no callback comes once it is destroyed.
     */
    public static void addFeedback(@Nullable LifecycleOwner owner, String content, ResultCallback<Boolean> callback) {
        new Thread(() -> {
            boolean success = false;
            String msg;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(feedbackServer()).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(10000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(content.getBytes(StandardCharsets.UTF_8));
                }
                int code = conn.getResponseCode();
                success = code == HttpURLConnection.HTTP_OK;
                msg = code + " " + conn.getResponseMessage();
                conn.disconnect();
            } catch (Exception e) {
                msg = e.toString();
            }
            boolean ok = success;
            String message = msg;
            MAIN.post(() -> {
                if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(ok, message, ok);
                }
            });
        }).start();
    }

    private static String feedbackServer() throws PackageManager.NameNotFoundException {
        ApplicationInfo info = Utils.getApp().getPackageManager()
                .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData.getString("feedback_server");
    }
}
