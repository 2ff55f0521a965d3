/*
 * Holds the data for one built-in background track row.
 */
package flc.ast.bean;

/** A bundled background track: cover drawable, name, raw resource, length text, playing now. */
public class AddMusicBean {
    public int image;
    public String name;
    public int rawId;
    public String length;
    /**
     * Only field meant to change after construction; it marks the row whose track is playing.
     */
    public boolean isPlaying;

    public AddMusicBean(int image, String name, int rawId, String length, boolean isPlaying) {
        this.image = image;
        this.name = name;
        this.rawId = rawId;
        this.length = length;
        this.isPlaying = isPlaying;
    }
}
