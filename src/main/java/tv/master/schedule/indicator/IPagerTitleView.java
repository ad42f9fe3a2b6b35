package tv.master.schedule.indicator;

/**
 * A tab of {@link CommonNavigator}; it hears when its page becomes the current one and when it stops
 * being it.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
