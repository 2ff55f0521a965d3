/*
 * Holds one filter choice in a filter list.
 */
package flc.ast.bean;

/** A filter choice: its preview drawable and whether it is picked. */
public class ShotFilterItem {
    public int imageResId;
    /**
     * The list keeps only one item selected at a time.
     */
    public boolean selected;

    public ShotFilterItem(int imageResId, boolean selected) {
        this.imageResId = imageResId;
        this.selected = selected;
    }
}
