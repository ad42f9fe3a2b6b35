package tv.master.main.discover.ui;

/**
 * View holders of the discover tag page's rows.
 */
public class DiscoverViewHolders {

    /**
     * A lesson of a series: the lesson row's views (SeriesViewCreator assigns them).
     */
    public static class SeriesHolder extends ViewHolders.LessonViewHolder {

        public SeriesHolder(android.view.View itemView) {
            super(itemView);
        }
    }
}
