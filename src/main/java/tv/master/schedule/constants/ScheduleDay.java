/*
 * Per-day schedule model: a tab title and subtitle, the day's lesson rows, and a load state. The
 * instance initializer starts both state and lastState at LOADING. setLessons stores the rows and
 * marks the day LOADED, while the activity sets EMPTY and ERROR directly.
 */
package tv.master.schedule.constants;

import java.util.ArrayList;

public class ScheduleDay {

    public int state;
    public int lastState;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_EMPTY = 4;

    public ArrayList<ScheduleItem> lessons;
    public String title;
    public String subtitle;

    {
        state = STATE_LOADING;
        lastState = STATE_LOADING;
    }

    public void setLessons(ArrayList<ScheduleItem> lessons) {
        this.lessons = lessons;
        state = STATE_LOADED;
    }

    public ScheduleDay(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
