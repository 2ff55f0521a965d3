/*
 * Holds one media row. SelPictureActivity also uses it for pictures, with "WxH" in the length
 * slot.
 */
package flc.ast.bean;

/** A video file in a list: path (also its thumbnail), name, date, length and size texts, selection. */
public class DraftBean {
    public String path;
    public String name;
    public String date;
    public String length;
    public String size;
    /**
     * Defines no equals, so lists that remove beans match them by identity.
     */
    public boolean isSelect;

    public DraftBean(String path, String name, String date, String length, String size, boolean isSelect) {
        this.path = path;
        this.name = name;
        this.date = date;
        this.length = length;
        this.size = size;
        this.isSelect = isSelect;
    }
}
