// Stands in for the FFmpeg command wrapper library's EpMedia (no registry serves it).
package VideoHandle;

/** A media file, optionally cut to [clipStart, clipStart + clipDuration) seconds. */
public class EpMedia {
    final String path;
    float clipStart = -1;
    float clipDuration = -1;

    public EpMedia(String path) {
        this.path = path;
    }

    public EpMedia clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }

    /** ffmpeg's input options and -i for this file. */
    void addInput(java.util.List<String> args) {
        if (clipStart >= 0) {
            args.add("-ss");
            args.add(String.valueOf(clipStart));
            args.add("-t");
            args.add(String.valueOf(clipDuration));
        }
        args.add("-i");
        args.add(path);
    }

    /** The length this input gives in seconds: the clip's, else the file's (ffprobe). */
    double length() {
        return clipStart >= 0 ? clipDuration : EpEditor.probeDuration(path);
    }
}
