package tv.master.main.discover.ui;

import android.content.Context;

import tv.master.jce.YaoGuo.LessonInfo;

/**
 * Binds a lesson row of the tag page as the discover lesson rows are bound; a tap opens the
 * lesson in the context set here.
 */
public class SeriesBinder {

    public static void setContext(Context context) {
        LessonItemBinder.setAppContext(context);
    }

    public static void bindView(int position, LessonInfo info, DiscoverViewHolders.SeriesHolder holder) {
        LessonItemBinder.bindLessonItem(position, info, holder);
    }

    public static class SeriesData {
        public LessonInfo info;
    }
}
