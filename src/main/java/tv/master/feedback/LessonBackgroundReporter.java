/*
 * Sends lesson-duration and discovery reports off the calling thread by queuing Intents to an
 * IntentService. The two static start methods pack their arguments into extras under a distinct
 * action. onHandleIntent dispatches on that action to the matching handler on the service's worker
 * thread. Each handler checks its extras and then issues an RxJava request built by ApiFactory,
 * only logging the response or error; the lesson handler also feeds DurationReporter first.
 */
package tv.master.feedback;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.logging.core.Logger;

import io.reactivex.functions.Consumer;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.BaseExecuteRsp;
import tv.master.jce.YaoGuo.DiscoveryReportReq;
import tv.master.jce.YaoGuo.FinishLessonReq;
import tv.master.jce.YaoGuo.FinishLessonRsp;

/**
 * Lesson background reporter, using IntentService
 */
public class LessonBackgroundReporter extends IntentService {
    /**
     * These keys link the start methods to the handlers: each value a start method writes is read
     * back under the same key in the matching handler.
     */
    private static String lessonDurationAction = "com.dallevex.yaoguo.action.ACTION_LESSON_DURATION_REPORT";
    private static String extraLessonId = "EXTRA_LESSON_ID";
    private static String extraLessonStartTime = "EXTRA_LESSON_START_TIME";
    private static String extraLessonEndTime = "EXTRA_LESSON_END_TIME";
    private static String extraLessonDuration = "EXTRA_LESSON_DURATION";
    private static String extraLessonType = "EXTRA_LESSON_TYPE";

    private static String discoveryAction = "com.dallevex.yaoguo.action.ACTION_DISCOVERY_REPORT";
    private static String extraDiscoveryId = "EXTRA_DISCOVERY_ID";
    private static String extraDiscoveryType = "EXTRA_DISCOVERY_TYPE";
    private static String extraDiscoveryState = "EXTRA_DISCOVERY_STATE";

    /**
     * discoveryType is stored under the lesson-type key and becomes lessonType in
     * handleLessonDuration; startDate and endDate pass through unchanged to FinishLessonReq.
     */
    public static void startLessonReport(Context context, int lessonId, long lessonDuration,
                                         int discoveryType, long startDate, long endDate) {
        try {
            Intent intent = new Intent(context, LessonBackgroundReporter.class);
            intent.setAction(lessonDurationAction);
            intent.putExtra(extraLessonId, lessonId);
            intent.putExtra(extraLessonStartTime, startDate);
            intent.putExtra(extraLessonType, discoveryType);
            intent.putExtra(extraLessonEndTime, endDate);
            intent.putExtra(extraLessonDuration, lessonDuration);
            // Failures to start the service are caught and logged, so callers get no exception and
            // the report is dropped.
            context.startService(intent);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Follows the same pattern as startLessonReport with its own action; startService errors are
     * logged and the report is dropped.
     */
    public static void startDiscoveryReport(Context context, int discoveryId, int discoveryType, int discoveryState) {
        try {
            Intent intent = new Intent(context, LessonBackgroundReporter.class);
            intent.setAction(discoveryAction);
            intent.putExtra(extraDiscoveryId, discoveryId);
            intent.putExtra(extraDiscoveryType, discoveryType);
            intent.putExtra(extraDiscoveryState, discoveryState);
            context.startService(intent);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public LessonBackgroundReporter() {
        // The name is given to the IntentService worker thread, which handles intents one at a
        // time in arrival order.
        super("LessonBackgroundReporter");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        // Intents with any other action, or with no action, are ignored.
        if (lessonDurationAction.equals(action)) {
            handleLessonDuration(intent);
        } else if (discoveryAction.equals(action)) {
            handleDiscoveryReport(intent);
        }
    }

    /**
     * Handle report lesson duration.
     */
    private void handleLessonDuration(final Intent intent) {
        int lessonId = intent.getIntExtra(extraLessonId, 0);
        long lessonDuration = intent.getLongExtra(extraLessonDuration, 0);
        // Lesson type defaults to -1 so that a missing extra fails the check below, whereas type 0
        // is accepted.
        int lessonType = intent.getIntExtra(extraLessonType, -1);

        // A missing or non-positive id or duration, or a negative type, skips both the local
        // DurationReporter call and the server report.
        if (lessonId <= 0 || lessonDuration <= 0 || lessonType < 0) {
            return;
        }

        DurationReporter.reportDuration(lessonType, lessonDuration);
        // if lesson duration is at least 30s and user is logged in, post the duration to server
        if (lessonDuration >= 30 * 1000 && UserHelper.isLoggedIn()) {
            // Missing start or end times default to 0 and are sent as they are.
            long startDate = intent.getLongExtra(extraLessonStartTime, 0);
            long endDate = intent.getLongExtra(extraLessonEndTime, 0);
            // The request completes after onHandleIntent returns. Both the response and any error
            // go only to Logger.debug.
            ApiFactory.create(YaoGuoService.class)
                    .finishLesson(new FinishLessonReq(LoginHelper.buildUserId(), lessonId, lessonDuration, lessonType, startDate, endDate))
                    .compose(RxUtil.observable_io2main())
                    .subscribe(new Consumer<FinishLessonRsp>() {
                        @Override
                        public void accept(FinishLessonRsp finishLessonRsp) throws Exception {
                            onFinishLessonRsp(finishLessonRsp);
                        }

                        public void onFinishLessonRsp(FinishLessonRsp finishLessonRsp) throws Exception {
                            Logger.debug(finishLessonRsp);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onFinishLessonError(throwable);
                        }

                        public void onFinishLessonError(Throwable throwable) throws Exception {
                            Logger.debug(throwable);
                        }
                    });
        }
    }

    /**
     * Handle discovery report.
     */
    private void handleDiscoveryReport(Intent intent) {
        final int discoveryId = intent.getIntExtra(extraDiscoveryId, 0);
        final int discoveryType = intent.getIntExtra(extraDiscoveryType, 0);
        final int discoveryState = intent.getIntExtra(extraDiscoveryState, 0);
        // Unlike the lesson case, a discovery type of 0 is rejected while state 0 is allowed. For
        // example, id 5, type 1, state 0 is reported, but id 5, type 0 is not.
        if (discoveryId <= 0 || discoveryType <= 0 || discoveryState < 0) {
            return;
        }

        // As in the lesson handler, the call finishes after onHandleIntent returns and its outcome
        // is only logged at debug level.
        ApiFactory.create(YaoGuoService.class)
                .discoveryReport(new DiscoveryReportReq(LoginHelper.buildUserId(), discoveryId, discoveryType, discoveryState))
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<BaseExecuteRsp>() {
                    @Override
                    public void accept(BaseExecuteRsp baseExecuteRsp) throws Exception {
                        onDiscoveryRsp(baseExecuteRsp);
                    }

                    public void onDiscoveryRsp(BaseExecuteRsp baseExecuteRsp) throws Exception {
                        Logger.debug(baseExecuteRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onDiscoveryError(throwable);
                    }

                    public void onDiscoveryError(Throwable throwable) throws Exception {
                        Logger.debug(throwable);
                    }
                });
    }
}
