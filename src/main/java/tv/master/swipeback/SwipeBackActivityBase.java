package tv.master.swipeback;

/**
 * Contract for activities that can be dismissed by swiping their content away.
 */
public interface SwipeBackActivityBase {

    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    public abstract SwipeBackLayout getSwipeBackLayout();

    public abstract void setSwipeBackEnable(boolean enable);

    /**
     * Scroll out contentView
     */
    public abstract void scrollToFinishActivity();

}
