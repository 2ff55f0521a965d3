// Stands in for the FFmpeg command wrapper library's EpEditor (no registry serves it). Each call builds
// an ffmpeg command line and runs Debian's ffmpeg (on the PATH) on a background thread, so the UI thread
// never waits. Progress comes from ffmpeg's "time=" lines against the output's expected length; onSuccess
// only when ffmpeg exits 0 and the output file exists, else onFailure. Every callback arrives on the main
// thread.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class EpEditor {
    private static final String TAG = "EpEditor";

    /**
     * Only the output path is kept here. The library's OutputOption also carries frame rate, bit
     * rate, size and format settings, and this stub takes none of them.
     */
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** One ffmpeg run: its arguments, its output file and the output's length in seconds (0 = the input's). */
    static final class Job {
        final List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-hide_banner"));
        String out;
        double seconds;
    }

    /** The video with its filters and speed, the pictures drawn over it, cut to its clip, as H.264/AAC. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        run(() -> execJob(video, option), listener);
    }

    /** The video's picture with its own sound at videoVolume mixed with audio at audioVolume (1 = as is). */
    public static void music(String video, String audio, String out, float videoVolume, float audioVolume,
                             OnEditorListener listener) {
        run(() -> musicJob(video, audio, out, videoVolume, audioVolume), listener);
    }

    /** The sound of each medium (each cut to its clip) one after another; the codec follows out's extension. */
    public static void audioConcat(List<EpMedia> medias, String out, OnEditorListener listener) {
        run(() -> audioConcatJob(medias, out), listener);
    }

    /**
     * ffmpeg's arguments as one string ("ffmpeg" in front may be left out); a part in double quotes may hold
     * spaces; the last argument is the output file. durationMs is the output's length for progress, 0 for
     * the length of the first input.
     */
    public static void execCmd(String cmd, long durationMs, OnEditorListener listener) {
        run(() -> cmdJob(cmd, durationMs), listener);
    }

    static Job execJob(EpVideo video, OutputOption option) {
        Job job = new Job();
        video.addInput(job.args);
        for (EpDraw draw : video.draws) {
            job.args.addAll(Arrays.asList("-i", draw.picture));
        }
        List<String> chain = new ArrayList<>(video.filters);
        if (video.speed != 1f) {
            chain.add("setpts=PTS/" + video.speed);
        }
        StringBuilder graph = new StringBuilder("[0:v]").append(chain.isEmpty() ? "null" : String.join(",", chain)).append("[v0]");
        for (int i = 0; i < video.draws.size(); i++) {
            EpDraw draw = video.draws.get(i);
            // A size of 0 keeps the picture's own (ffmpeg's scale treats 0 so).
            graph.append(";[").append(i + 1).append(":v]scale=").append(Math.round(draw.width)).append(':').append(Math.round(draw.height))
                    .append("[d").append(i).append("];[v").append(i).append("][d").append(i).append("]overlay=")
                    .append(draw.x).append(':').append(draw.y).append("[v").append(i + 1).append(']');
        }
        boolean sound = hasAudio(video.path);
        if (sound) {
            graph.append(";[0:a]").append(atempo(video.speed)).append("[a]");
        }
        job.args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v" + video.draws.size() + "]"));
        if (sound) {
            job.args.addAll(Arrays.asList("-map", "[a]", "-c:a", "aac"));
        }
        job.args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", option.outPath));
        job.out = option.outPath;
        job.seconds = video.length() / video.speed;
        return job;
    }

    static Job musicJob(String video, String audio, String out, float videoVolume, float audioVolume) {
        Job job = new Job();
        job.args.addAll(Arrays.asList("-i", video, "-i", audio));
        String graph = "[1:a]volume=" + audioVolume;
        if (hasAudio(video)) {
            graph = "[0:a]volume=" + videoVolume + "[o];" + graph + "[m];[o][m]amix=inputs=2:duration=first:normalize=0";
        }
        job.args.addAll(Arrays.asList("-filter_complex", graph + "[a]", "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-c:a", "aac"));
        job.seconds = probeDuration(video);
        if (job.seconds > 0) {
            // The music never runs past the picture.
            job.args.addAll(Arrays.asList("-t", String.valueOf(job.seconds)));
        }
        job.args.add(out);
        job.out = out;
        return job;
    }

    static Job audioConcatJob(List<EpMedia> medias, String out) {
        Job job = new Job();
        StringBuilder graph = new StringBuilder();
        for (int i = 0; i < medias.size(); i++) {
            medias.get(i).addInput(job.args);
            job.seconds += medias.get(i).length();
            graph.append('[').append(i).append(":a]");
        }
        graph.append("concat=n=").append(medias.size()).append(":v=0:a=1[a]");
        job.args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[a]", out));
        job.out = out;
        return job;
    }

    static Job cmdJob(String cmd, long durationMs) {
        Job job = new Job();
        List<String> parts = split(cmd);
        if (!parts.isEmpty() && parts.get(0).equals("ffmpeg")) {
            parts.remove(0);
        }
        job.args.addAll(parts);
        job.out = parts.isEmpty() ? "" : parts.get(parts.size() - 1);
        job.seconds = durationMs / 1000.0;
        return job;
    }

    static List<String> split(String cmd) {
        List<String> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        boolean quoted = false;
        boolean any = false;
        for (char c : cmd.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                any = true;
            } else if (Character.isWhitespace(c) && !quoted) {
                if (any) {
                    parts.add(part.toString());
                }
                part.setLength(0);
                any = false;
            } else {
                part.append(c);
                any = true;
            }
        }
        if (any) {
            parts.add(part.toString());
        }
        return parts;
    }

    /** atempo for speed; one atempo takes 0.5..100, so slower speeds chain several. */
    static String atempo(float speed) {
        if (speed == 1f) {
            return "anull";
        }
        StringBuilder s = new StringBuilder();
        double t = speed;
        while (t < 0.5) {
            s.append("atempo=0.5,");
            t /= 0.5;
        }
        return s.append("atempo=").append(t).toString();
    }

    private static void run(Callable<Job> build, OnEditorListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            boolean ok = false;
            List<String> args = null;
            ArrayDeque<String> tail = new ArrayDeque<>();
            try {
                Job job = build.call();
                args = job.args;
                File out = new File(job.out);
                if (out.getParentFile() != null) {
                    out.getParentFile().mkdirs();
                }
                // ffmpeg runs as a separate process, where the library runs ffmpeg through its own
                // native code inside the app.
                Process process = new ProcessBuilder(job.args).redirectErrorStream(true).start();
                process.getOutputStream().close();
                Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
                double total = job.seconds;
                StringBuilder line = new StringBuilder();
                int c;
                while ((c = reader.read()) != -1) {
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                        continue;
                    }
                    String s = line.toString();
                    line.setLength(0);
                    if (total <= 0 && s.trim().startsWith("Duration:")) {
                        total = seconds(s, "Duration: ");
                    } else if (total > 0 && seconds(s, "time=") >= 0) {
                        float p = (float) Math.min(1, seconds(s, "time=") / total);
                        main.post(() -> listener.onProgress(p));
                    }
                    if (!s.isEmpty()) {
                        tail.add(s);
                        if (tail.size() > 20) {
                            tail.poll();
                        }
                    }
                }
                ok = process.waitFor() == 0 && out.isFile() && out.length() > 0;
            } catch (Exception e) {
                tail.add(e.toString());
            }
            if (!ok) {
                Log.w(TAG, "ffmpeg failed: " + args + "\n" + String.join("\n", tail));
            }
            boolean success = ok;
            main.post(() -> {
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            });
        }, TAG);
        thread.setDaemon(true);
        thread.start();
    }

    /** The hh:mm:ss.xx after key in one of ffmpeg's lines, in seconds; -1 if none. */
    static double seconds(String line, String key) {
        int i = line.indexOf(key);
        if (i < 0) {
            return -1;
        }
        String[] hms = line.substring(i + key.length()).trim().split("[ ,]")[0].split(":");
        try {
            return hms.length == 3 ? Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Double.parseDouble(hms[2]) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static double probeDuration(String path) {
        try {
            return Double.parseDouble(probe(path, "-show_entries", "format=duration").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean hasAudio(String path) {
        return !probe(path, "-select_streams", "a", "-show_entries", "stream=index").trim().isEmpty();
    }

    private static String probe(String path, String... entries) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        cmd.addAll(Arrays.asList(entries));
        cmd.addAll(Arrays.asList("-of", "default=nw=1:nk=1", path));
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return process.waitFor() == 0 ? out : "";
        } catch (Exception e) {
            return "";
        }
    }
}
