package tv.master.schedule.presenter;

import com.duowan.ark.app.BaseApp;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;
import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.course.view.DateTimePickerLayout;
import tv.master.jce.YaoGuo.GetDayLessonsReq;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.prefs.PrefsUtil;
import tv.master.schedule.constants.LessonItem;
import tv.master.schedule.constants.ScheduleConfig;
import tv.master.schedule.constants.ScheduleDay;
import tv.master.schedule.constants.ScheduleItem;

/**
 * Loads the schedule of the coming week from getDayLessons, one day (as an offset from today) per
 * request. The server time of a load is kept under ScheduleConfig.LAST_QUERY_TIME_KEY, from which
 * the home page asks whether new lessons came since.
 */
public class SchedulePresenter extends ScheduleContract.Presenter {
    static final int DAY_COUNT = 7;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initialize() {
    }

    @Override
    public void destroy() {
        disposables.clear();
    }

    /**
     * Today, then the next six days: today's title is the "today" text, the others the weekday
     * name; the subtitle is the month and day, such as "06/18".
     */
    @Override
    public ArrayList<ScheduleDay> getScheduleDays() {
        ArrayList<ScheduleDay> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAY_COUNT; i++) {
            String title = i == 0 ? BaseApp.app.getString(R.string.str_today)
                    : DateTimePickerLayout.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK));
            String subtitle = String.format(Locale.US, "%02d/%02d",
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            days.add(new ScheduleDay(title, subtitle));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * A refresh, as the screen opens, loads day index and every day after it; a retry loads only
     * day index.
     */
    @Override
    public void loadSchedule(final int index, boolean refresh) {
        for (int day = index; day < (refresh ? DAY_COUNT : index + 1); day++) {
            loadDay(day);
        }
    }

    private void loadDay(final int index) {
        if (view == null) {
            return;
        }
        disposables.add(ApiFactory.create(YaoGuoService.class)
                .getDayLessons(new GetDayLessonsReq(LoginHelper.buildUserId(), index))
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(rsp -> {
                    if (view == null) {
                        return;
                    }
                    if (rsp.currTimestamp > 0) {
                        PrefsUtil.putString(BaseApp.app, ScheduleConfig.LAST_QUERY_TIME_KEY, String.valueOf(rsp.currTimestamp));
                    }
                    view.onLessonsLoaded(index, toItems(rsp.lessons));
                }, throwable -> {
                    if (view != null) {
                        view.onLoadError(index);
                    }
                }));
    }

    /**
     * One lesson row per lesson; the last row hides its divider.
     */
    static ArrayList<ScheduleItem> toItems(List<LessonInfo> lessons) {
        ArrayList<ScheduleItem> items = new ArrayList<>();
        if (lessons != null) {
            for (int i = 0; i < lessons.size(); i++) {
                items.add(new LessonItem(lessons.get(i), i == lessons.size() - 1));
            }
        }
        return items;
    }
}
