package tv.master.schedule.indicator;

import java.util.List;

/**
 * The mark that {@link CommonNavigator} draws over its tabs to show the current page.
 */
public interface IPagerIndicator {
    /**
     * The horizontal spans of the tabs, as {left, right} in the tab row, once they are laid out.
     */
    void onPositionDataProvide(List<int[]> tabSpans);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
