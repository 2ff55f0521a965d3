/*
 * Plain mutable holder; both fields are public and written directly, so a caller can flip selected
 * without building a new item.
 */
package flc.ast.bean;

/** A filter choice: its preview drawable and whether it is picked. */
public class VideoFilterItem {
    public int imageResId;
    public boolean selected;

    public VideoFilterItem(int imageResId, boolean selected) {
        this.imageResId = imageResId;
        this.selected = selected;
    }
}
