// Stands in for the FFmpeg command wrapper library's EpDraw (no registry serves it).
package VideoHandle;

/** A picture drawn over a video at (x, y), scaled to width x height, turned by rotate degrees. */
public class EpDraw {
    final String picture;
    final int x;
    final int y;
    final float width;
    final float height;
    /** An animated picture (gif) loops for as long as the video runs. */
    final boolean animation;
    int rotate;

    public EpDraw(String picture, int x, int y, float width, float height, boolean animation) {
        this.picture = picture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.animation = animation;
    }

    public void setRotate(int degrees) {
        rotate = degrees;
    }
}
