/*
 * Static entry point for live-stream statistics that forwards reporting and settings to
 * StatisticsCore and keeps session state in static fields shared by the startup, endup,
 * line-switch and heartbeat events. init sets up the core and attaches the heartbeat listener, so
 * it comes first. startUp opens a session and starts the timer, whose ticks each send a heartbeat.
 * endUp reports the elapsed time and stops the timer. Pages are tracked either by calling
 * onPageEnter/onPageExit by hand or through registerLifecycle, which turns the manual calls into
 * no-ops.
 */
package com.dallevex.statistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dallevex.statistics.model.EventParams;
import com.dallevex.statistics.model.SdkConfig;
import com.dallevex.statistics.log.Logger;
import com.dallevex.statistics.util.DeviceUtils;
import com.dallevex.statistics.util.HeartbeatTimer;
import com.dallevex.statistics.util.ThreadProvider;

import java.util.Map;

/**
 * 直播统计SDK接口
 */
public class LiveStatistics {
    private static String tag = "LiveStaticsicsSdk";
    /**
     * 60 * 1000 = 60000; read only when heartbeatTimer is built, and setInterval forwards to
     * StatisticsCore without changing it.
     */
    private static long interval = 60 * 1000;

    private static String cref;
    private static String ref;
    private static ExtraParamsProvider paramsProvider;
    /**
     * Replaced in startUp and onLineSwitch and cleared in endUp; addCommonParams joins it with the
     * user ID into session_id.
     */
    private static String sessionId;
    /**
     * Null until the first startUp and the base of every duration. For example, startUp at
     * 1,000,000 and a heartbeat at 1,060,000 give a duration of 60,000.
     */
    private static Long startTime;

    /**
     * Set by registerLifecycle and never reset; while true, the manual page methods do nothing, so
     * each page is reported once.
     */
    private static boolean lifecycleRegistered;

    /**
     * Built at class load on the ThreadProvider handler, but it has no listener until init runs.
     */
    private static final HeartbeatTimer heartbeatTimer
            = new HeartbeatTimer(ThreadProvider.getHandler(), 0, interval, true);
    /**
     * The tick count is ignored; each tick sends one heartbeat event.
     */
    private static final HeartbeatTimer.TimerListener timerListener
            = new HeartbeatTimer.TimerListener() {
        @Override
        public void onTick(int tick) {
            sendHeartbeat();
        }
    };

    /**
     * 初始化统计模块
     *
     */
    public static synchronized void init(Context context, SdkConfig sdkConfig) {
        StatisticsCore.init(context, sdkConfig);
        heartbeatTimer.setListener(timerListener);
    }

    /**
     * 上报统计数据
     *
     * @param params 事件参数
     */
    public static void report(EventParams params) {
        StatisticsCore.report(params);
    }

    /**
     * @param eventName 事件名
     * @param eventExtra 事件附加信息
     * @param eventDuration 事件时长
     * @param params 事件参数
     ***/
    public static void reportEvent(String eventName, String eventExtra, Long eventDuration, EventParams params) {
        StatisticsCore.reportEvent(eventName, eventExtra, eventDuration, params);
    }

    /**
     * 上报统计数据，自动添加通用扩展参数
     *
     * @param params 事件参数，为 null 时新建
     */
    public static void reportEventWithExtras(String eventName, String eventExtra,
                                             Long eventDuration, EventParams params) {
        // A null argument is allowed; a fresh EventParams gives the common parameters somewhere to
        // go.
        if (params == null) {
            params = new EventParams();
        }

        addCommonParams(params);

        StatisticsCore.reportEvent(eventName, eventExtra, eventDuration, params);
    }

    /**
     * 设置事件的统计时间
     */
    public static void setDuration(Long duration){
        StatisticsCore.setDuration(duration);
    }

    /**
     * 设置统计参数的提供器
     *
     * @param paramsProvider class ExtraParamsProvider
     */
    public static void setParamsProvider(ExtraParamsProvider paramsProvider) {
        LiveStatistics.paramsProvider = paramsProvider;
    }


    /**
     * 设置渠道
     * @param channel 渠道
     */
    public static void setChannel(String channel) {
        StatisticsCore.setChannel(channel);
    }

    /**
     * 设置间隔
     */
    public static void setInterval(long interval) {
        StatisticsCore.setInterval(interval);
    }

    /**
     * 页面进入统计
     */
    public static void onPageEnter(Activity activity) {
        // Skipped when the lifecycle callbacks already report pages; a null activity is ignored.
        if (activity != null && !lifecycleRegistered) {
            StatisticsCore.onPageResume(activity.getClass().getName());
        }
    }

    /**
     * 页面退出统计
     */
    public static void onPageExit(Activity activity) {
        if (activity != null && !lifecycleRegistered) {
            StatisticsCore.onPagePause(activity.getClass().getName());
        }
    }

    /**
     * 开始统计
     */
    public static void startUp() {
        StatisticsCore.checkInit();
        Logger.info(tag, "chnStartUp");
        // The new session ID and start time are set before the startup event is built, so that
        // event already carries session_id.
        sessionId = DeviceUtils.newSessionId();
        startTime = System.currentTimeMillis();
        EventParams params = new EventParams();
        // Stored as 1 or 0 from DeviceUtils.isActive on the core's context.
        params.putInt("isactive", DeviceUtils.isActive(StatisticsCore.getContext()) ? 1 : 0);

        StatisticsCore.addBaseParams(params);
        reportEventWithExtras("startup", null, null, params);

        //开始心跳
        heartbeatTimer.start(0L);
    }

    /**
     * 结束统计
     */
    public static void endUp() {
        StatisticsCore.checkInit();
        Logger.info(tag, "chnEndUp");
        Long duration = null;
        // Stays null if startUp never ran, and null is then passed as the event duration.
        if (startTime != null) {
            duration = System.currentTimeMillis() - startTime;
        }

        EventParams params = new EventParams();
        params.putInt("isactive", DeviceUtils.isActive(StatisticsCore.getContext()) ? 1 : 0);

        StatisticsCore.addBaseParams(params);
        reportEventWithExtras("endup", null, duration, params);
        // Session state is cleared only after the endup report, so that event still carries
        // session_id.
        sessionId = null;
        startTime = 0L;
        heartbeatTimer.stop();

    }

    /**
     * 切换线路时调用
     */
    public static void onLineSwitch() {
        Logger.info(tag, "onMultiLineSwitch");
        // 重新设定 sessionId
        sessionId = DeviceUtils.newSessionId();
        Long duration = null;
        if (startTime != null) {
            duration = System.currentTimeMillis() - startTime;
        }

        EventParams params = new EventParams();

        StatisticsCore.addBaseParams(params);
        reportEventWithExtras("videoload", null, duration, params);
    }

    /**
     * 注册 Activity 生命周期回调
     */
    public static void registerLifecycle() {
        // The context must be an Application or the cast throws ClassCastException.
        StatisticsCore.checkInit();
        // Set before the callbacks are registered, so onPageEnter and onPageExit stop reporting
        // from this point on.
        lifecycleRegistered = true;
        ((Application) StatisticsCore.getContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                String className = activity.getClass().getName();
                StatisticsCore.onPageResume(className);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                String className = activity.getClass().getName();
                // With a provider set, the pause name gets "." plus the provider's ayyuid value
                // appended, so com.x.Main with ayyuid 42 becomes com.x.Main.42, while the resume
                // name stays com.x.Main.
                if (paramsProvider != null) {
                    Map<String, String> extra = paramsProvider.getExtraParams();
                    String uuid = extra != null ? extra.get("ayyuid") : null;
                    if (!TextUtils.isEmpty(className)) {
                        className = className + "." + uuid;
                    }
                }
                StatisticsCore.onPagePause(className);

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * 设置统计用户ID
     */

    public static void setUserId(String userId) {
        StatisticsCore.setUserId(userId);
    }

    /**
     * 设置统计房间ID
     */
    public static void setRoomId(String roomId) {
        StatisticsCore.setRoomId(roomId);
    }

    /**
     * 设置 cref
     */
    public static void setCref(String cref) {
        LiveStatistics.cref = cref;
    }

    /**
     * 设置 ref
     */
    public static void setRef(String ref) {
        LiveStatistics.ref = ref;
    }

    /**
     * Runs on each timer tick and builds the same parameters as the startup event: isactive, base
     * params and common extras.
     */
    private static void sendHeartbeat() {
        EventParams params = new EventParams();
        Long duration = null;
        if (LiveStatistics.startTime != null) {
            duration = System.currentTimeMillis() - LiveStatistics.startTime;
        }
        params.putInt("isactive", DeviceUtils.isActive(StatisticsCore.getContext()) ? 1 : 0);
        StatisticsCore.addBaseParams(params);
        reportEventWithExtras("heartbeat", null, duration, params);
    }

    private static void addCommonParams(EventParams params) {
        // With no provider set, nothing is added at all, not even session_id, cref or ref.
        if (LiveStatistics.paramsProvider != null) {
            Map<String, String> extra = LiveStatistics.paramsProvider.getExtraParams();
            if (extra != null && extra.size() > 0) {
                // A null or empty map is skipped.
                params.putAll(extra);
            }

            String userId = StatisticsCore.getUserId();
            // Needs both a session and a user ID; user u1 with session abc gives "u1/abc".
            if (LiveStatistics.sessionId != null && userId != null) {
                params.putString("session_id", userId + "/" + LiveStatistics.sessionId);
            }

            // Null or empty cref and ref values are left out.
            if (!TextUtils.isEmpty(LiveStatistics.cref)) {
                params.putString("cref", LiveStatistics.cref);
            }

            if (!TextUtils.isEmpty(LiveStatistics.ref)) {
                params.putString("ref", LiveStatistics.ref);
            }

        }
    }

}
