package com.valtaza.ve.core.epeditor;

import android.content.Context;

import com.blankj.utilcode.util.PathUtils;
import com.valtaza.ve.core.ConvertListener;
import com.valtaza.ve.core.EditorListener;
import com.valtaza.ve.core.VideoCompressListener;
import com.valtaza.ve.core.VideoEditorCallback;
import com.valtaza.ve.core.VideoEditorCore;

import java.io.File;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.video.VideoFormat;

/**
 * The video editor on EpEditor's ffmpeg commands. Each result is a new file in a work folder under the
 * app's files root; every callback arrives on the main thread.
 */
public class EpEditor2 extends VideoEditorCore {
    private static final String VIDEO_CODECS = " -c:v libx264 -preset veryfast -pix_fmt yuv420p -c:a aac ";
    private static int count;

    public EpEditor2(Context context) {
        super(context);
    }

    @Override
    public void cutVideo(String path, long startTime, long endTime, VideoEditorCallback callback) {
        String out = outPath("cut", ".mp4");
        run("-ss " + startTime / 1000.0 + " -t " + (endTime - startTime) / 1000.0 + " -i " + q(path) + VIDEO_CODECS + q(out),
                endTime - startTime, out, callback::onProgress, callback::onSuccess, callback::onError);
    }

    /** Shrinks the video to fit width x height (aspect kept, never enlarged), at most bps bits per second. */
    public void videoCompress(String path, int width, int height, int bps, VideoCompressListener listener) {
        String out = outPath("compress", ".mp4");
        run("-i " + q(path) + " -vf scale='min(" + width + ",iw)':'min(" + height + ",ih)':force_original_aspect_ratio=decrease,"
                        + "scale=trunc(iw/2)*2:trunc(ih/2)*2" + VIDEO_CODECS + "-crf 28 -maxrate " + bps + " -bufsize " + 2 * bps
                        + " -b:a 64k " + q(out),
                0, out, listener::onProgress, listener::onSuccess, listener::onError);
    }

    /** The video in format's container (chosen by the output's suffix). */
    public void convert(String path, VideoFormat format, ConvertListener listener) {
        String out = outPath("convert", format.getSuffix());
        run("-i " + q(path) + VIDEO_CODECS + q(out), 0, out, listener::onProgress, listener::onSuccess, listener::onError);
    }

    /** The video's sound alone, encoded as format. */
    public void extractAudio(String path, AudioFormat format, EditorListener listener) {
        String out = outPath("extract", format.getSuffix());
        run("-i " + q(path) + " -vn " + q(out), 0, out, listener::onProgress, listener::onSuccess, listener::onFailed);
    }

    private static String outPath(String kind, String suffix) {
        File dir = new File(PathUtils.getFilesPathExternalFirst(), "work/ve");
        dir.mkdirs();
        return new File(dir, kind + "_" + System.currentTimeMillis() + "_" + (++count) + suffix).getPath();
    }

    private static String q(String path) {
        return "\"" + path + "\"";
    }

    private static void run(String cmd, long durationMs, String out, IntConsumer progress, Consumer<String> success,
                            Consumer<String> error) {
        EpEditor.execCmd(cmd, durationMs, new OnEditorListener() {
            private int last = -1;

            @Override
            public void onSuccess() {
                success.accept(out);
            }

            @Override
            public void onFailure() {
                error.accept("ffmpeg failed: " + cmd);
            }

            @Override
            public void onProgress(float p) {
                int percent = Math.max(0, Math.min(100, Math.round(p * 100)));
                if (percent != last) {
                    last = percent;
                    progress.accept(percent);
                }
            }
        });
    }
}
