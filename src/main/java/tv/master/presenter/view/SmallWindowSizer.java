/*
 * Derives a small video window's sizes from one screen dimension, using fixed ratio sets for
 * landscape or portrait. setScreenSize must be called first, since it picks the ratios and resets
 * the current size to the normal size. The expanded flag switches the normal size to a smaller
 * ratio, and setExpanded moves the current size to match.
 */
package tv.master.presenter.view;

public class SmallWindowSizer {
    private boolean landscape;
    private int screenSize;
    private float minRatio;
    private float normalRatio;
    private float maxRatio;
    private float expandedRatio;
    private float currentSize;
    private boolean expanded;
    /**
     * Fixed fraction used by getWindowWidth and getWindowHeight.
     */
    private float sizeRatio;

    public SmallWindowSizer(boolean landscape) {
        this.landscape = landscape;

        sizeRatio = landscape?0.233f:0.25f;
    }

    public void setScreenSize(int screenSize) {
        this.screenSize = screenSize;

        if (landscape) {
            minRatio = 0.18333334f;
            normalRatio = 0.6111111f;
            expandedRatio = 0.31111112f;

            maxRatio = 0.7407407f;
        } else {
            minRatio = 0.1f;
            normalRatio = 0.65625f;
            expandedRatio = 0.4796875f;

            maxRatio = 0.70555556f;
        }

        // Any earlier current size is replaced by the normal size for the new screen.
        currentSize = computeDefaultSize();
    }

    private float computeDefaultSize() {
        return getNormalSize();
    }

    public int getMinSize () {
        return (int) (screenSize * minRatio);
    }

    public int getNormalSize () {
        // Depends on expanded: in portrait with screenSize 1000, it gives 656 normally and 479
        // when expanded.
        return (int) (screenSize * (expanded?expandedRatio:normalRatio));
    }

    public float getCurrentRatio () {
        // screenSize is 0 before setScreenSize, so this float division yields NaN or infinity
        // then.
        return currentSize / screenSize;
    }

    public float getMaxRatio() {
        return maxRatio;
    }

    // the other side of the window at a 16:9 aspect ratio
    private int computeOtherSide() {
        // Integer math truncates. In portrait with 1080, this gives 9720 / 16 = 607, so
        // getWindowWidth returns 151 and getWindowHeight returns 270.
        return landscape? screenSize * 16 / 9:screenSize * 9 / 16;
    }

    public int getWindowWidth() {
        return (int) (computeOtherSide() * sizeRatio);
    }

    public int getWindowHeight() {
        return (int) (screenSize * sizeRatio);
    }

    public int getMaxWidth() {
        return (int) (computeOtherSide() * maxRatio);
    }

    public int getCurrentSize() {
        return (int) currentSize;
    }

    public void setExpanded(boolean expanded) {
        // The flag is set first so that getNormalSize below uses the new ratio. Expanding shrinks
        // a larger current size to the expanded size. Collapsing raises a size strictly between
        // min and normal to normal, for example 479 to 656 with screenSize 1000; a size at or
        // below min, or above normal, is kept.
        this.expanded = expanded;
        if (expanded) {
            if (currentSize > getNormalSize()) {
                currentSize = getNormalSize();
            }
        } else {
            if (currentSize < getNormalSize() && currentSize > getMinSize()) {
                currentSize = getNormalSize();
            }
        }
    }

    public float getSizeRatio() {
        return sizeRatio;
    }

    public void setCurrentSize(float size) {
        this.currentSize = size;
    }
}
