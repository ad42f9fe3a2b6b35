package tv.master.schedule.presenter;

import java.util.ArrayList;

import tv.master.basemvp.ActivityLifecycleBinder;
import tv.master.basemvp.BasePresenter;
import tv.master.schedule.constants.ScheduleDay;
import tv.master.schedule.constants.ScheduleItem;

/**
 * The lesson schedule: one page per day, loaded day by day.
 */
public interface ScheduleContract {

    interface ScheduleView extends ActivityLifecycleBinder {
        /**
         * The lessons of day index (0 is today), as rows; empty when it has none.
         */
        void onLessonsLoaded(int index, ArrayList<ScheduleItem> items);

        void onLoadError(int index);
    }

    abstract class Presenter extends BasePresenter<ScheduleView> {
        /**
         * The days shown, from today on.
         */
        public abstract ArrayList<ScheduleDay> getScheduleDays();

        /**
         * Requests the lessons of day index; refresh marks a load on opening the screen.
         */
        public abstract void loadSchedule(int index, boolean refresh);
    }
}
