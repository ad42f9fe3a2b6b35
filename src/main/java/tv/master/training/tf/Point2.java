package tv.master.training.tf;

/**
 * A key point of a detected pose, in pixels of the analysed image.
 */
public class Point2 {
    public int x;
    public int y;

    public Point2() {
    }

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
