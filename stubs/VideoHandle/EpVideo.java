// Stands in for the FFmpeg command wrapper library's EpVideo (no registry serves it).
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

/** A video with what EpEditor.exec does to it: clip, ffmpeg video filters, pictures drawn over, speed. */
public class EpVideo extends EpMedia {
    final List<EpDraw> draws = new ArrayList<>();
    final List<String> filters = new ArrayList<>();
    float speed = 1f;

    public EpVideo(String path) {
        super(path);
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }

    /** An ffmpeg video filter, e.g. "hue=s=0"; several run in the order added. */
    public EpVideo addFilter(String ffmpegVideoFilter) {
        filters.add(ffmpegVideoFilter);
        return this;
    }

    /** Plays times faster (2 = twice as fast, 0.5 = half speed), sound included. */
    public EpVideo speed(float times) {
        speed = times;
        return this;
    }
}
