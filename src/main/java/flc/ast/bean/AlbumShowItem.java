/*
 * Holds one cell of the picker strip; SelPictureActivity builds these.
 */
package flc.ast.bean;

/** A picked picture in the picker's strip: its path (empty for a free slot), selection, order. */
public class AlbumShowItem {
    public String imagePath;
    public boolean selected;
    /**
     * Starts at 1 and follows pick order; the free slot takes the next number.
     */
    public int number;

    public AlbumShowItem(String imagePath, boolean selected, int number) {
        this.imagePath = imagePath;
        this.selected = selected;
        this.number = number;
    }
}
