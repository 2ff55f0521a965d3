/*
 * Holds one My Music row. duration is a number and the other details are display text.
 */
package flc.ast.bean;

/**
 * A file of My Music. isPlay: the row is the one being played (its seek bar shows); isPause: that
 * playback is paused; isSelected: picked for deletion.
 */
public class MusicBean {
    public String path;
    public String name;
    public long duration;
    public String size;
    public String date;
    /**
     * The three flags are separate fields. Nothing here ties isPause to isPlay, so the code that
     * flips them must keep them consistent.
     */
    public boolean isPlay;
    public boolean isPause;
    public boolean isSelected;

    public MusicBean(String path, String name, long duration, String size, String date,
                     boolean isPlay, boolean isPause, boolean isSelected) {
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.size = size;
        this.date = date;
        this.isPlay = isPlay;
        this.isPause = isPause;
        this.isSelected = isSelected;
    }
}
