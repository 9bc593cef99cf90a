// Stand-in for the EpMedia library's EpDraw: a picture drawn over a video at (x, y), scaled to width x height (0 = the video's size).
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x, y;
    final float width, height;
    int rotate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean animation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Turns the picture clockwise by the given degrees. */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }
}
