/*
 * Lists the audio formats the code knows, currently only MP3, each with its file extension.
 */
package stark.common.basic.media.audio;

/** Audio file formats; the suffix is the file extension with its dot. */
public enum AudioFormat {
    MP3(".mp3");

    private final String suffix;

    AudioFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
