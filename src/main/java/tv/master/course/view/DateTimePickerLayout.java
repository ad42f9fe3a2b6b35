/*
 * Builds a three-wheel picker for a day, an hour and a minute, all measured against one Calendar
 * captured when the view is created. The date wheel is effectively unbounded and maps each item
 * index to a day offset from TODAY_INDEX. getCurrentSelectCalendar and setCurrentSelectCalendar
 * convert between wheel positions and a Calendar by adding or subtracting that offset. The wheels
 * are looked up in onFinishInflate, so the view must be inflated from XML before the getter or
 * setter is called.
 */
package tv.master.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.duowan.ark.app.BaseApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import tv.master.R;
import tv.master.course.view.wheelview.WheelView;
import tv.master.course.view.wheelview.adapters.AbstractWheelTextAdapter;
import tv.master.course.view.wheelview.adapters.NumericWheelAdapter;
import tv.master.course.view.wheelview.OnWheelChangedListener;
import tv.master.util.DateUtil2;

public class DateTimePickerLayout extends LinearLayout {

    // 日期滚轮中代表今天的位置
    private static final int TODAY_INDEX = 66666;
    /**
     * Fixed at construction: "today", every label and every computed date are relative to this
     * instant, not to the time of the call.
     */
    private final Calendar now = Calendar.getInstance();
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private WheelView dateWheel;

    public DateTimePickerLayout(Context context) {
        this(context, null);
    }

    public DateTimePickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Calendar getCurrentSelectCalendar() {
        Calendar calendar = (Calendar) now.clone();
        // Example: item TODAY_INDEX + 2 adds two days to the captured instant; hour and minute
        // come from the wheels, seconds are cleared, and milliseconds keep the captured value.
        calendar.add(Calendar.DAY_OF_MONTH, dateWheel.getCurrentItem()-TODAY_INDEX);
        calendar.set(Calendar.HOUR_OF_DAY,hourWheel.getCurrentItem());
        calendar.set(Calendar.MINUTE,minuteWheel.getCurrentItem());
        calendar.set(Calendar.SECOND,0);
        return calendar;
    }
    public void setCurrentSelectCalendar(Calendar calendar){
        final long nowTimeMills = now.getTimeInMillis();
        // Day difference from the captured instant, as returned by DateUtil2.daysBetween; adding
        // TODAY_INDEX turns it into a wheel index.
        int dayGap = DateUtil2.daysBetween(nowTimeMills, calendar.getTimeInMillis());
        // The date wheel stays where it is if the index would be negative, which happens when the
        // day lies more than TODAY_INDEX days in the past.
        if (TODAY_INDEX+dayGap>=0){
            dateWheel.setCurrentItem(TODAY_INDEX+dayGap);
        }
        hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY)%60);
        minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE)%60);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is inflated here rather than in the constructors, so the child wheels exist
        // only after this runs.
        LayoutInflater.from(getContext()).inflate(R.layout.date_time_picker, this);
        initWheels();
    }

    private void initWheels() {
        dateWheel = (WheelView) findViewById(R.id.wl_ymd);
        hourWheel = (WheelView) findViewById(R.id.wl_hour);
        minuteWheel = (WheelView) findViewById(R.id.wl_min);
        DateWheelAdapter dateWheelAdapter = new DateWheelAdapter(getContext());
        dateWheel.setViewAdapter(dateWheelAdapter);
        dateWheelAdapter.setTextSize(18);
        //定位今天
        dateWheel.setCurrentItem(TODAY_INDEX);
        dateWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

            }
        });

        // Hours 0 to 23 and minutes 0 to 59 are shown as two digits, so 7 appears as 07, and the
        // wheels are cyclic, so scrolling past 23 wraps to 00.
        NumericWheelAdapter hourWheelAdapter = new NumericWheelAdapter(getContext(), 0, 23, "%02d");
        hourWheelAdapter.setLabel("");
        hourWheelAdapter.setTextSize(18);
        hourWheel.setViewAdapter(hourWheelAdapter);
        hourWheel.setCyclic(true);

        NumericWheelAdapter minuteWheelAdapter = new NumericWheelAdapter(getContext(), 0, 59, "%02d");
        minuteWheelAdapter.setLabel("");
        minuteWheelAdapter.setTextSize(18);
        minuteWheel.setViewAdapter(minuteWheelAdapter);
        minuteWheel.setCyclic(true);
        hourWheel.setCurrentItem(now.get(Calendar.HOUR_OF_DAY)%60);
        minuteWheel.setCurrentItem(now.get(Calendar.MINUTE)%60);
    }

    class DateWheelAdapter extends AbstractWheelTextAdapter {
        SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM月dd日");

        protected DateWheelAdapter(Context context) {
            super(context);
        }

        @Override
        protected CharSequence getItemText(int index) {
            String dateInfo;
            // Today shows a string resource instead of a date; every other index becomes the
            // captured day shifted by index minus TODAY_INDEX.
            if (index == TODAY_INDEX){
                dateInfo = BaseApp.app.getString(R.string.str_today);
            }else {
                Calendar calendar = (Calendar) now.clone();
                calendar.add(Calendar.DAY_OF_MONTH, index-TODAY_INDEX);
                // The year is shown only for days outside the captured year, so a date in the
                // following year gets the full format.
                if (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                    dateInfo = shortDateFormat.format(calendar.getTime());
                } else {
                    dateInfo = fullDateFormat.format(calendar.getTime());
                }
                // The weekday name follows the date after two spaces.
                dateInfo += "  " + getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK));
            }
            return dateInfo;
        }

        @Override
        public int getItemsCount() {
            // Reports the largest int so the wheel can scroll far in both directions around
            // TODAY_INDEX.
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Maps a Calendar DAY_OF_WEEK constant to a short weekday name; any value other than
     * Calendar.SUNDAY through SATURDAY returns null.
     */
    public static String getWeekdayName(int dayOfWeek) {
        String name = null;
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                name = "周一";
                break;
            case Calendar.TUESDAY:
                name = "周二";
                break;
            case Calendar.WEDNESDAY:
                name = "周三";
                break;
            case Calendar.THURSDAY:
                name = "周四";
                break;
            case Calendar.FRIDAY:
                name = "周五";
                break;
            case Calendar.SATURDAY:
                name = "周六";
                break;
            case Calendar.SUNDAY:
                name = "周日";
                break;
        }
        return name;
    }
}
