/*
 * Runs a single minute-based countdown owned by the TimedOutModule registered with ArkModules;
 * each static method looks that module up, and if it is absent it logs and returns. Each
 * one-second tick stores the remaining milliseconds and posts a PresenterSwitchEvent with mm:ss
 * text, and the first tick under 31 s posts ClearChatEvent once. On finish it posts "00:00", then
 * FinishEvent, and resets the minutes to zero; cancelTiming resets the same state and posts
 * FrameEvent.
 */
package tv.master.live.module;

import android.os.CountDownTimer;

import com.duowan.ark.ArkBus;
import com.duowan.ark.ArkModules;
import com.duowan.ark.module.ArkModule;
import com.logging.core.Logger;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import tv.master.live.event.LiveCountDownEvents;

/**
 * 倒计时统计
 */
public class TimedOutModule extends ArkModule {
    private static final long Second = 1000;
    private static final long Minute = 60 * Second;
    private static final long Hour = 60 * Minute;
    public static final String Zero = "00:00";

    /**
     * True until the 31-second event has fired for the current timer; cancelTimer resets it so
     * each new countdown alerts once.
     */
    private AtomicBoolean mAlert = new AtomicBoolean(true);

    private StringBuilder mTimeFormat = new StringBuilder();
    private CountDownTimer mTimer;
    private AtomicInteger mCountDown = new AtomicInteger(0); // 记录用户选定的闹钟时间(min)，如果没有选择则为0
    private AtomicLong mMillisUntilFinished = new AtomicLong(0);


    /**
     * 开始计时
     *
     * @param time 分钟
     */
    public static void startTiming(int time) {
        TimedOutModule module = ArkModules.getModule(TimedOutModule.class);
        if (null == module) {
            Logger.error("null module");
            return;
        }
        module.mCountDown.set(time);
        // The 60L makes the multiplication long, so large minute values do not overflow int; for
        // example, 5 minutes gives 300000 ms.
        module.startTimer(time * 60L * Second);

        try {
            Calendar currCal = Calendar.getInstance();
            long ttime = currCal.getTimeInMillis();
            currCal.setTimeInMillis(ttime);
        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }

    /**
     * 取消计时
     */
    public static void cancelTiming() {
        TimedOutModule module = ArkModules.getModule(TimedOutModule.class);
        if (null == module) {
            Logger.error("null module");
            return;
        }
        module.mCountDown.set(0);
        module.cancelTimer();
        ArkBus.post(new LiveCountDownEvents.FrameEvent());
    }

    /**
     * 定时关闭是否启用
     */
    public static boolean isCountDown() {
        boolean isCount = false;
        TimedOutModule module = ArkModules.getModule(TimedOutModule.class);
        if (null == module) {
            Logger.error("null module");
            return isCount;
        }
        // Both values must be non-zero. Right after startTiming, mMillisUntilFinished stays 0
        // until the first onTick runs, so this briefly returns false.
        isCount = module.mCountDown.get() != 0 && 0 != module.mMillisUntilFinished.get();
        return isCount;
    }

    /**
     * 获取定时关闭的时间（分钟）
     */
    public static int getCountDown() {
        TimedOutModule module = ArkModules.getModule(TimedOutModule.class);
        if (null == module) {
            Logger.error("null module");
            return 0;
        }
        return module.mCountDown.get();
    }

    /**
     * 倒计时
     * <p>
     * 各子页面每隔1秒会收到倒数时间
     *
     * @param totalTime 最大时间 毫秒
     */
    private void startTimer(long totalTime) {
        // Any running timer is cancelled first, so only one countdown is active at a time.
        mMillisUntilFinished.set(0);
        cancelTimer();
        mTimer = new CountDownTimer(totalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMillisUntilFinished.set(millisUntilFinished);
                ArkBus.post(new LiveCountDownEvents.PresenterSwitchEvent(toDataFormat(
                        millisUntilFinished), millisUntilFinished));
                // With 1 s ticks, the first tick below 31000 ms, roughly 30 s left, posts the
                // event.
                if (31 * Second > millisUntilFinished && mAlert.get()) {
                    // 三十秒提醒
                    ArkBus.post(new LiveCountDownEvents.ClearChatEvent());
                    mAlert.set(false);
                }
            }

            @Override
            public void onFinish() {
                mMillisUntilFinished.set(0);
                ArkBus.post(new LiveCountDownEvents.PresenterSwitchEvent(TimedOutModule.Zero, 0L));
                ArkBus.post(new LiveCountDownEvents.FinishEvent());
                // Cleared after the events, so isCountDown and getCountDown report no countdown
                // once it has ended.
                mCountDown.set(0);
            }
        };

        mTimer.start();
    }

    /**
     * 取消倒计时
     */
    private void cancelTimer() {
        mMillisUntilFinished.set(0);
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
        mAlert.set(true);
    }


    /**
     * 日期格式化
     */
    public String toDataFormat(long lon) {
        // Minutes are a total, not wrapped at the hour: 5400000 ms gives "90:00", and 125000 ms
        // gives min 2 and sec 5, shown as "02:05". Seconds are floored, so 59999 ms shows "00:59".
        long hour = lon / Hour;
        long min = lon / Minute;
        long sec = (lon - (Minute * min)) / Second;

        // The builder is shared across calls, so it is emptied before each use.
        mTimeFormat.delete(0, mTimeFormat.length());

        // min
        formatDataString(min);
        mTimeFormat.append(':');

        // sec
        formatDataString(sec);

        return mTimeFormat.toString();
    }

    private void formatDataString(long data) {
        if (10 > data) {
            // Pads values under 10 with a leading 0, so 5 becomes "05".
            mTimeFormat.append(0L);
        }
        mTimeFormat.append(data);
    }

    public AtomicLong getMillisUntilFinished() {
        // Returns the live counter itself, so callers see each later tick.
        return mMillisUntilFinished;
    }
}
