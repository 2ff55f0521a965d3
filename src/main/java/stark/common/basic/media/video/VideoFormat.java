/*
 * Lists the four video container formats the code names, each carrying its dotted file extension.
 */
package stark.common.basic.media.video;

/** Video file formats; the suffix is the file extension with its dot. */
public enum VideoFormat {
    MP4(".mp4"), MKV(".mkv"), MOV(".mov"), THREE_GP(".3gp");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
