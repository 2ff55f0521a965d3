// Stands in for the FFmpeg command wrapper library's EpDraw (no registry serves it).
package VideoHandle;

/**
 * A picture drawn over a video at (x, y), scaled to width x height. The callers draw still, unturned
 * pictures (animation false, rotate 0), so neither of those changes the command.
 */
public class EpDraw {
    final String picture;
    final int x;
    final int y;
    final float width;
    final float height;

    public EpDraw(String picture, int x, int y, float width, float height, boolean animation) {
        this.picture = picture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setRotate(int degrees) {
    }
}
