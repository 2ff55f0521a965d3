// Stands in for the FFmpeg command wrapper library's EpAudio (no registry serves it).
package VideoHandle;

public class EpAudio extends EpMedia {
    public EpAudio(String path) {
        super(path);
    }
}
