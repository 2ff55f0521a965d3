/*
 * Sends feedback text to a server whose URL is read at call time from the application's manifest
 * meta-data. The HTTP POST runs on an RxJava io thread through RxUtil, and its outcome is reduced
 * to one string that is empty on success. accept turns that string into the ResultCallback call on
 * the main thread. Every failure, whether network or configuration, is caught inside the
 * background step, so the callback always gets exactly one answer.
 */
package stark.common.api;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.base.ResultCallback;
import stark.common.basic.utils.RxUtil;

/**
 * The app's server calls. The feedback server's address is the manifest meta-data "feedback_server".
 */
public class StkApi {

    /**
     * Posts content (UTF-8 text) to the feedback server off the main thread. The callback runs on
     * the main thread: success when the server answers 200; else the failure and its message.
     */
    public static void addFeedback(@Nullable LifecycleOwner owner, String content, ResultCallback<Boolean> callback) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The failure message; empty when the server took the text.
                String error;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(feedbackServer()).openConnection();
                    // Connecting waits at most 5 s and each read at most 10 s, so an unresponsive
                    // server ends in a caught timeout rather than a hang.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                    // The stream is closed before getResponseCode, which waits for the server's
                    // reply.
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(content.getBytes(StandardCharsets.UTF_8));
                    }
                    int code = conn.getResponseCode();
                    // Only 200 counts as success; a 201 reply yields "201 Created" and is reported
                    // as a failure.
                    error = code == HttpURLConnection.HTTP_OK ? "" : code + " " + conn.getResponseMessage();
                    conn.disconnect();
                } catch (Exception e) {
                    // This also covers an absent meta-data value or a malformed URL, so no error
                    // reaches RxUtil's error handler.
                    error = e.toString();
                }
                emitter.onNext(error);
            }

            @Override
            public void accept(String error) {
                // The Boolean result repeats success, and msg carries the error text, which is
                // empty on success.
                callback.onResult(error.isEmpty(), error, error.isEmpty());
            }
        });
    }

    private static String feedbackServer() throws PackageManager.NameNotFoundException {
        ApplicationInfo info = Utils.getApp().getPackageManager()
                .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData.getString("feedback_server");
    }
}
