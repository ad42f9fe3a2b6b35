package tv.master.schedule.indicator;

import android.content.Context;

/**
 * Supplies the tabs and the indicator of a {@link CommonNavigator}.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The indicator drawn over the tabs, or null for none.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
