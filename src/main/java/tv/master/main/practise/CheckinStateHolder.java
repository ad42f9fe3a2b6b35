/*
 * Keeps app-wide check-in and evaluation state in static fields and publishes it through two
 * size-one replay subjects, so each new subscriber first gets the most recent value. Callers push
 * values with updateCheckin and updateEvaluation. observeLoginStatus ties both streams to login
 * events: a logout publishes an empty check-in and false, and a login starts an evaluation-status
 * request whose answer is published. completeSubjects ends both streams.
 */
package tv.master.main.practise;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.CheckinRsp;
import tv.master.jce.YaoGuo.GetEvaluationStatusReq;
import tv.master.jce.YaoGuo.GetEvaluationStatusRsp;
import tv.master.user.LoginModule;

public class CheckinStateHolder
{
    /**
     * Last check-in pushed by updateCheckin or by the logout reset; null until either runs.
     */
    private static CheckinRsp latestCheckin;

    /**
     * Size-one replay: after updateCheckin(a) then updateCheckin(b), a new subscriber receives b
     * first and never sees a.
     */
    private static Subject<CheckinRsp> checkinSubject    = ReplaySubject.createWithSize(1);
    private static Subject<Boolean>    evaluationSubject = ReplaySubject.createWithSize(1);

    /**
     * Holds the in-flight evaluation request so that a newer login event can dispose it before a
     * stale answer is published.
     */
    private static Disposable evaluationDisposable;

    public static Observable<CheckinRsp> checkinObservable()
    {
        return checkinSubject;
    }

    public static Observable<Boolean> evaluationObservable()
    {
        return evaluationSubject;
    }

    public CheckinRsp getLatestCheckin()
    {
        return latestCheckin;
    }

    public static void updateCheckin(CheckinRsp checkinRsp)
    {
        // Stored before emitting so getLatestCheckin already matches what subscribers are
        // receiving.
        latestCheckin = checkinRsp;
        checkinSubject.onNext(checkinRsp);
    }

    public static void updateEvaluation(boolean has)
    {
        evaluationSubject.onNext(has);
    }

    @SuppressLint("CheckResult")
    public static void observeLoginStatus()
    {
        LoginModule.getInstance()
                   .loginStatusSubject()
                   .map(new Function<Boolean, Boolean>()
                   {
                       @Override
                       public Boolean apply(Boolean loginSuccess)
                       {
                           // A login event counts only if UserHelper also reports a logged-in
                           // user, so a true event with no logged-in user maps to false.
                           return loginSuccess && UserHelper.isLoggedIn();
                       }
                   })
                   .subscribe(new Consumer<Boolean>()
                   {
                       @Override
                       public void accept(Boolean isLogin) throws Exception
                       {
                           if (!isLogin) {
                               // Cancels any evaluation request still running so that its late
                               // result cannot overwrite the logged-out false.
                               if (evaluationDisposable != null) {
                                   evaluationDisposable.dispose();
                               }

                               // Resets to an empty response rather than null, so getLatestCheckin
                               // and subscribers get a non-null value after logout.
                               latestCheckin = new CheckinRsp();
                               checkinSubject.onNext(latestCheckin);
                               evaluationSubject.onNext(false);
                           }
                           else {
                               if (evaluationDisposable != null) {
                                   evaluationDisposable.dispose();
                               }

                               evaluationDisposable = ApiFactory.create(YaoGuoService.class)
                                                                .getEvaluationStatus(new GetEvaluationStatusReq(LoginHelper.buildUserId()))
                                                                .onErrorReturnItem(new GetEvaluationStatusRsp(false))
                                                                .compose(RxUtil.<GetEvaluationStatusRsp>observable_io2main())
                                                                .subscribe(new Consumer<GetEvaluationStatusRsp>()
                                                                {
                                                                    @Override
                                                                    public void accept(GetEvaluationStatusRsp getEvaluationStatusRsp) throws Exception
                                                                    {
                                                                        evaluationSubject.onNext(getEvaluationStatusRsp.getEvaluated());
                                                                    }
                                                                });
                           }
                       }
                   });
    }

    public static void completeSubjects()
    {
        // After completion, further onNext calls are ignored, and later subscribers get the
        // buffered last value followed by completion.
        checkinSubject.onComplete();
        evaluationSubject.onComplete();
    }
}
