/*
 * Sends a watch heartbeat for one lesson every 60 seconds while started. Each tick is observed on
 * the main thread and then issues a request that runs on the io scheduler. Replies and errors are
 * only logged, so a failed heartbeat does not stop later ticks. Starting again cancels the
 * previous run, so at most one interval is active per instance.
 */
package tv.master.live.lesson;

import com.logging.core.Logger;
import com.duowan.taf.jce.JceStruct;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.WatchVideoHeartbeatReq;

public class WatchHeartbeat {

    private Disposable heartbeatSubscription;

    public void startHeartbeat(final int lessonId, final long roomId, final long pid) {
        stopHeartbeat();

        // interval waits one full period before its first tick, so the first heartbeat goes out 60
        // seconds after start.
        Observable<Long> observable = Observable.interval(60, TimeUnit.SECONDS);
        this.heartbeatSubscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                sendHeartbeat(lessonId, roomId, pid);
            }
        });
    }

    public void stopHeartbeat() {
        // The field keeps the disposed subscription; disposing it again on a later call has no
        // further effect.
        if (heartbeatSubscription != null) {
            heartbeatSubscription.dispose();
        }
    }

    private void sendHeartbeat(final int lessonId, final long roomId, final long pid) {
        WatchVideoHeartbeatReq req = new WatchVideoHeartbeatReq();
        req.tId = LoginHelper.buildUserId();
        req.eTermType = 1;
        req.iTerminalType = 2;
        req.iVideoType = 0;
        req.iLessonId = lessonId;
        req.lRoomId = roomId;
        req.lPid = pid;
        // There is no observeOn here, so the logging callbacks run on the io thread.
        ApiFactory.create(YaoGuoService.class).watchVideoHeartbeat(req).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                new Consumer<Result<JceStruct>>() {
                    @Override
                    public void accept(Result<JceStruct> result) throws Exception {
                        Logger.debug(result);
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
