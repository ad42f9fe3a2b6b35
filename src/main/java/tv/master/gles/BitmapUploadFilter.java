package tv.master.gles;

/**
 * A bitmap texture whose uploads can be applied at once, on the drawing thread, instead of at the
 * next draw.
 */
public class BitmapUploadFilter extends BitmapTexture {

    /**
     * @see BitmapTexture#BitmapTexture()
     */
    public BitmapUploadFilter() {
    }

    /**
     * @see BitmapTexture#BitmapTexture(boolean)
     */
    public BitmapUploadFilter(boolean autoRelease) {
        super(autoRelease);
    }

    /** Runs the queued uploads now; call it on the drawing thread. */
    public void apply() {
        runPendingOnDraw();
    }
}
