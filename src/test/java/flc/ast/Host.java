/*
 * Helpers the tests share for making media, blocking folders and driving Robolectric's main
 * looper. Each file-making method runs ffmpeg through run, which fails the test with the command
 * and its output on a non-zero exit or after 120 s; register then hands ffprobe's duration and
 * frame size to ShadowMediaMetadataRetriever, and media installs a MediaPlayer provider that also
 * asks ffprobe. later, idle and waitFor advance the paused main looper, which is how the tests let
 * posted and background work finish.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run: makes real input files with ffmpeg and tells Robolectric's media shadows what
 * they hold (read with ffprobe), since Robolectric decodes nothing itself.
 */
public final class Host {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private Host() {}

    /**
     * The folder under which the tests look for MyTempRecord and MyMusic; PathUtils prefers
     * external storage.
     */
    public static String root() {
        return PathUtils.getFilesPathExternalFirst();
    }

    /** A testsrc video with a sine tone (or none), registered with the media shadows. */
    public static File video(File out, int seconds, int w, int h, boolean audio) {
        // -y overwrites an existing output, and -loglevel error limits the captured output to
        // errors, which run puts in its failure message; seconds 2 at 320x240 gives
        // "testsrc=duration=2:size=320x240:rate=25".
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "testsrc=duration=" + seconds + ":size=" + w + "x" + h + ":rate=25"));
        if (audio) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds));
        }
        // -shortest ends the file with the shorter of the two inputs.
        cmd.addAll(Arrays.asList("-pix_fmt", "yuv420p", "-shortest", out.getPath()));
        run(cmd);
        register(out.getPath());
        return out;
    }

    public static File audio(File out, int seconds, int hz) {
        // ffmpeg picks the codec from the extension of out.
        run(Arrays.asList("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=" + hz + ":duration=" + seconds, out.getPath()));
        register(out.getPath());
        return out;
    }

    /** A folder that can't be written to: whatever it held is gone and a file stands in its place. */
    public static File block(String folder) {
        File file = new File(root(), folder);
        FileUtils.delete(file);
        try {
            // createNewFile returns false when something still stands at the path, so a block that
            // did not take stops the test here.
            if (!file.createNewFile()) {
                throw new AssertionError(file);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    public static File picture(File out, int w, int h, String colour) {
        // Writes one frame of solid colour and, unlike video and audio, registers nothing with the
        // shadows.
        run(Arrays.asList("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "color=c=" + colour + ":s=" + w + "x" + h, "-frames:v", "1", out.getPath()));
        return out;
    }

    /** Tells MediaMetadataRetriever the file's real duration, size and rotation; MediaPlayer learns it on its own. */
    public static void register(String path) {
        // Installing media here means any registered file also plays with its real duration.
        media();
        // ffprobe's "2.000000" becomes 2000 ms.
        long ms = Math.round(duration(path) * 1000);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        String[] wh = probe(path, "stream=width,height").split("\\s+");
        // An audio-only file probes empty, and splitting "" yields [""] of length 1, so no size or
        // rotation is registered; rotation is always "0".
        if (wh.length >= 2 && !wh[0].isEmpty()) {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, wh[0]);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, wh[1]);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        }
    }

    /** Every MediaPlayer data source that is a file gets its real duration (ffprobe); others play 3 s. */
    public static void media() {
        ShadowMediaPlayer.setMediaInfoProvider(Host::mediaInfo);
    }

    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        String path = null;
        try {
            // DataSource keeps its value in the private field dataSource; if that read fails, path
            // stays null and the 3 s default applies.
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            path = String.valueOf(f.get(source));
        } catch (ReflectiveOperationException ignored) {
        }
        if (path != null && path.startsWith("file://")) {
            path = path.substring(7);
        }
        if (path != null && new File(path).isFile()) {
            return new ShadowMediaPlayer.MediaInfo((int) Math.round(duration(path) * 1000), 0);
        }
        return new ShadowMediaPlayer.MediaInfo(3000, 0);
    }

    public static double duration(String path) {
        String s = probe(path, "format=duration");
        // Empty output gives 0; otherwise the first token is parsed.
        return s.isEmpty() ? 0 : Double.parseDouble(s.split("\\s+")[0]);
    }

    /** ffprobe's values for the given -show_entries, one per line. */
    public static String probe(String path, String entries) {
        // nw=1:nk=1 drops section wrappers and keys, leaving bare values, so 320x240 gives
        // "320\n240"; trim removes the trailing newline.
        return run(Arrays.asList("ffprobe", "-v", "error", "-show_entries", entries, "-of",
                "default=nw=1:nk=1", path)).trim();
    }

    static String run(List<String> cmd) {
        try {
            // Merging stderr into stdout puts ffmpeg's errors in the failure message; the output
            // is read to its end before waiting, so a full pipe cannot stall the process.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!p.waitFor(120, TimeUnit.SECONDS) || p.exitValue() != 0) {
                throw new AssertionError(String.join(" ", cmd) + "\n" + out);
            }
            return out;
        } catch (Exception e) {
            // The AssertionError thrown above is an Error, not an Exception, so it passes through
            // unwrapped.
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        // Runs everything already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's posted work for the next ms of (fake) time. */
    public static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Runs the main looper, moving its clock on by 50 ms a turn, until done holds (background work,
     * delayed posts, ffmpeg processes), 60 s of real time at most.
     */
    public static void waitFor(BooleanSupplier done) {
        // The deadline is in real time because the looper's clock is fake.
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            // The condition is checked only after an advance, so at least 50 ms of fake time
            // passes even if it already holds.
            later(50);
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Fake time does not move background threads or processes, so a real 20 ms sleep
                // gives them time to progress.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
