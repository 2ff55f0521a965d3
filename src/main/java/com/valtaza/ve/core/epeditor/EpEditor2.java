/*
 * Every operation takes the same path: it picks a fresh output path, builds an EpEditor job (an
 * EpVideo with an optional clip, or a raw ffmpeg command line), and passes it to run. run wraps
 * the caller's three callbacks in one OnEditorListener. The class keeps no fields of its own, so
 * each call has its own listener, progress counter and output file.
 */
package com.valtaza.ve.core.epeditor;

import com.valtaza.ve.core.ConvertListener;
import com.valtaza.ve.core.EditorListener;
import com.valtaza.ve.core.VideoCompressListener;
import com.valtaza.ve.core.VideoEditorCallback;
import com.valtaza.ve.core.VideoEditorCore;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileUtil;

/**
 * The video editor on EpEditor's ffmpeg commands. Each result is a new file in a work folder under the
 * app's files root; every callback arrives on the main thread.
 */
public class EpEditor2 extends VideoEditorCore {
    private static final String WORK = "/work/ve";

    @Override
    public void cutVideo(String path, long startTime, long endTime, VideoEditorCallback callback) {
        String out = FileUtil.generateFilePath(WORK, ".mp4");
        EpVideo video = new EpVideo(path);
        // clip takes seconds, as a start and a length: 1500 to 4000 ms becomes clip(1.5, 2.5).
        // Dividing by 1000f keeps the fraction that long division would drop.
        video.clip(startTime / 1000f, (endTime - startTime) / 1000f);
        run(l -> EpEditor.exec(video, new EpEditor.OutputOption(out), l), out, callback::onProgress, callback::onSuccess,
                callback::onError);
    }

    /** Shrinks the video to fit width x height (aspect kept, never enlarged), at most bps bits per second. */
    public void videoCompress(String path, int width, int height, int bps, VideoCompressListener listener) {
        String out = FileUtil.generateFilePath(WORK, ".mp4");
        // The first scale fits the frame inside width x height without upscaling, and the second
        // rounds each side down to an even number for yuv420p. For example, 1920x1080 in a
        // 720x1280 box becomes 720x405, then 720x404. bufsize is twice the maxrate cap.
        String cmd = "-i " + quote(path) + " -vf scale='min(" + width + ",iw)':'min(" + height + ",ih)':force_original_aspect_ratio=decrease,"
                + "scale=trunc(iw/2)*2:trunc(ih/2)*2 -c:v libx264 -preset veryfast -pix_fmt yuv420p -c:a aac -crf 28 -maxrate "
                + bps + " -bufsize " + 2 * bps + " -b:a 64k " + quote(out);
        run(l -> EpEditor.execCmd(cmd, 0, l), out, listener::onProgress, listener::onSuccess, listener::onError);
    }

    /** The video in format's container (chosen by the output's suffix). */
    public void convert(String path, VideoFormat format, ConvertListener listener) {
        String out = FileUtil.generateFilePath(WORK, format.getSuffix());
        run(l -> EpEditor.exec(new EpVideo(path), new EpEditor.OutputOption(out), l), out, listener::onProgress,
                listener::onSuccess, listener::onError);
    }

    /** The video's sound alone, encoded as format. */
    public void extractAudio(String path, AudioFormat format, EditorListener listener) {
        String out = FileUtil.generateFilePath(WORK, format.getSuffix());
        // -vn drops the video stream, and ffmpeg picks the audio encoder from the suffix of out.
        run(l -> EpEditor.execCmd("-i " + quote(path) + " -vn " + quote(out), 0, l), out, listener::onProgress, listener::onSuccess,
                listener::onFailed);
    }

    /**
     * Keeps a path that contains spaces together as one ffmpeg argument.
     */
    private static String quote(String path) {
        return "\"" + path + "\"";
    }

    /** Starts the ffmpeg run and hands its end to the caller's listener, with progress in whole percent. */
    private static void run(Consumer<OnEditorListener> start, String out, IntConsumer progress, Consumer<String> success,
                            Consumer<String> error) {
        start.accept(new OnEditorListener() {
            // Starts at -1 so that the first report, even 0, is delivered.
            private int last = -1;

            @Override
            public void onSuccess() {
                success.accept(out);
            }

            @Override
            public void onFailure() {
                // The failure text names only the output path, not ffmpeg's own error.
                error.accept("ffmpeg failed: " + out);
            }

            @Override
            public void onProgress(float p) {
                // p is a fraction, so 0.456 gives 46. Values above 1 clamp to 100 and values below
                // 0 clamp to 0. A percent equal to the last one is not sent again.
                int percent = Math.max(0, Math.min(100, Math.round(p * 100)));
                if (percent != last) {
                    last = percent;
                    progress.accept(percent);
                }
            }
        });
    }
}
