/*
 * Opens a recommended lesson. It first sends either a sign-up or a series-purchase request, then
 * navigates to the live room without waiting for that request to finish. Request outcomes are only
 * logged, so the caller is never told whether sign-up or purchase succeeded, and the room opens in
 * either case.
 */
package tv.master.live.lesson;

import android.content.Context;

import com.logging.core.Logger;
import com.duowan.taf.jce.JceStruct;

import io.reactivex.functions.Consumer;

import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.GlobalRecommendLesson;
import tv.master.jce.YaoGuo.PurchaseSeriesReq;
import tv.master.jce.YaoGuo.SignUpLessonReq;

public class LessonPurchaseHelper {

    /**
     * A null lesson does nothing.
     */
    public static void openRecommendedLesson(Context context, GlobalRecommendLesson lesson) {
        if (lesson != null) {
            openLesson(context, lesson.seriesId, lesson.lessonId, lesson.pid, lesson.roomId, lesson.screenType);
        }
    }

    private static void openLesson(Context context, int seriesId, int lessonId, long pid, long roomId, int screenType) {
        // seriesId 0 sends a sign-up request for the lesson; any non-zero id sends a purchase
        // request for the series instead.
        if (seriesId == 0) {
            signUpLesson(lessonId);
        } else {
            purchaseSeries(seriesId);
        }

        // screenType 0 uses openLiveRoomByPresenter and any other value uses openLiveRoom. The two
        // methods take pid and roomId in opposite argument positions.
        if (screenType == 0) {
            ActivityNavigator.openLiveRoomByPresenter(context, lessonId, pid, roomId, false);
        } else {
            ActivityNavigator.openLiveRoom(context, lessonId, roomId, pid, 0, false);
        }
    }

    private static void purchaseSeries(int seriesId) {
        PurchaseSeriesReq req = new PurchaseSeriesReq();
        req.tId = LoginHelper.buildUserId();
        req.iPayType = 3;
        req.iSeriesID = seriesId;
        req.iTerminalType = 1;

        YaoGuoService service = ApiFactory.create(YaoGuoService.class);
        // Both success and error are logged through the io-to-main transformer, and nothing else
        // happens.
        service.purchaseSeries(req).compose(RxUtil.observable_io2main()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object result) throws Exception {
                Logger.info(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.error(throwable);
            }
        });

    }

    private static void signUpLesson(int lessonId) {
        SignUpLessonReq req = new SignUpLessonReq();
        req.tId = LoginHelper.buildUserId();
        req.iLessonId = lessonId;
        req.setITerminalType(1);
        YaoGuoService service = ApiFactory.create(YaoGuoService.class);
        service.signUpLesson(req).compose(RxUtil.observable_io2main()).subscribe(
                new Consumer<Result<JceStruct>>() {
                    @Override
                    public void accept(Result<JceStruct> result) throws Exception {
                        Logger.info(result);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                }
        );
    }

}
