/*
 * Runs one countdown of a chosen number of minutes and broadcasts its progress as
 * TimedOutInterface events. The static methods look up the registered instance through
 * ArkValue.getModule; when there is none they log and do nothing or return a default. Each
 * one-second tick stores the remaining milliseconds and posts a formatted update. Once per run it
 * also posts an alert when under 31 seconds remain. Finishing posts a zero update and a times-up
 * event, then clears the minutes.
 */
package tv.master.module.room.setting;

import android.os.CountDownTimer;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import tv.master.module.room.LiveRoomInterface;

public class TimedOutModule extends ArkModule {
    public static final String Zero = "00:00";
    private final static String TAG = "TimedOutModule";

    private final static long Second = 1000;
    private final static long Minute = Second * 60;
    private final static long Hour = Minute * 60;

    /**
     * Arms the under-31-second alert; it is cleared once the alert fires and set again by
     * cancelTimer.
     */
    private AtomicBoolean mAlert;
    private CountDownTimer mTimer;

    private StringBuilder mTimeFormat;

    private AtomicInteger mCountDown;
    /**
     * Remaining milliseconds from the latest tick; 0 before the first tick, after a cancel and
     * after finishing.
     */
    private AtomicLong mMillisUntilFinished;

    public TimedOutModule() {
        mAlert = new AtomicBoolean(true);
        mTimeFormat = new StringBuilder();
        mCountDown = new AtomicInteger(0);
        mMillisUntilFinished = new AtomicLong(0L);
    }

    public static void startTiming(int minutes) {
        TimedOutModule module = ArkValue.getModule(TimedOutModule.class);
        if (null != module) {
            long delta = (module.mCountDown.get() * 60L * 1000L - module.mMillisUntilFinished.get());
            module.mCountDown.set(minutes);
            // Long arithmetic: 15 minutes becomes 900000 ms. Any running timer is replaced, so the
            // countdown restarts at full length.
            module.startTimer(minutes * 60L * 1000L);
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(calendar.getTimeInMillis());
            } catch (Exception e) {
                L.error(TAG, e.toString());
            }
        } else {
            L.error(TAG, "null module");
        }
    }

    public static void cancelTiming() {
        TimedOutModule module = ArkValue.getModule(TimedOutModule.class);
        if (null != module) {
            module.mCountDown.set(0);
            module.cancelTimer();
            ArkUtils.send(new TimedOutInterface.TimedOutCanceled());
        } else {
            L.error(TAG, "null module");
        }
    }

    public static boolean isCountDown() {
        TimedOutModule module = ArkValue.getModule(TimedOutModule.class);
        if (null != module) {
            // Right after startTiming the remaining time stays 0 until the first tick, so this
            // reports false in that window.
            return (0 != module.mCountDown.get()) && (0L != module.mMillisUntilFinished.get());
        } else {
            L.error(TAG, "null module");
            return false;
        }
    }

    public static int getCountDown() {
        TimedOutModule module = ArkValue.getModule(TimedOutModule.class);
        if (null != module) {
            return module.mCountDown.get();
        } else {
            L.error(TAG, "null module");
            return 0;
        }
    }

    @IASlot(executorID = 1)
    public void onJoinChannelStart(LiveRoomInterface.JoinLiveRoom event) {
        // cancel the timer when joining a channel with less than 31 seconds left
        if ((31000L > mMillisUntilFinished.get()) && isCountDown()) {
            cancelTiming();
        }
    }

    private void startTimer(long timeout) {
        // Clearing first and calling cancelTimer keeps at most one CountDownTimer running and
        // re-arms the alert for the new run.
        mMillisUntilFinished.set(0L);
        cancelTimer();
        mTimer = new CountDownTimer(timeout, Second) {

            @Override
            public void onTick(long millisUntilFinished) {
                mMillisUntilFinished.set(millisUntilFinished);
                String timeFormat = toDataFormat(millisUntilFinished);
                ArkUtils.send(new TimedOutInterface.TimedOutCountDown(timeFormat, millisUntilFinished));
                // mAlert stays false until the next cancelTimer, which each startTimer call runs,
                // so the alert fires once per run.
                if ((31000 > millisUntilFinished) && mAlert.get()) {
                    ArkUtils.send(new TimedOutInterface.TimedOutAlert());
                    mAlert.set(false);
                }
            }

            @Override
            public void onFinish() {
                mMillisUntilFinished.set(0L);
                ArkUtils.send(new TimedOutInterface.TimedOutCountDown(Zero, 0L));
                ArkUtils.send(new TimedOutInterface.TimedOutTimesUp());
                // Clearing the minutes makes isCountDown and getCountDown report no countdown.
                mCountDown.set(0);
            }
        };
        mTimer.start();
    }

    private void cancelTimer() {
        mMillisUntilFinished.set(0L);
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
        mAlert.set(true);
    }

    public String toDataFormat(long time) {
        long hour = time / Hour;
        // Total minutes, not minutes within the hour, so 90 minutes reads 90:00; 125000 ms gives 2
        // and 5, shown as 02:05.
        long minutes = time / Minute;
        long seconds = (time - minutes * Minute) / Second;
        // One shared StringBuilder is cleared and reused on every call.
        mTimeFormat.delete(0, mTimeFormat.length());
        formatDataString(minutes);
        mTimeFormat.append(':');
        formatDataString(seconds);
        return mTimeFormat.toString();
    }

    private void formatDataString(long number) {
        if (number < 10) {
            mTimeFormat.append(0L);
        }
        mTimeFormat.append(number);
    }

    public AtomicLong getMillisUntilFinished() {
        // Returns the live counter, so each get reads the current value.
        return mMillisUntilFinished;
    }
}
