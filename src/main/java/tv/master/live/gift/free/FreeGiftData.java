/*
 * Keeps free-gift state shared by all FreeGiftData instances in static fields, with reference
 * counting. The first instance creates the replaying subjects and starts the fetch, and the last
 * close completes them and wipes the state. fetchGiftInfo loads or reuses the info response,
 * publishes availability, then turns the current step of the series, in minutes, into a per-second
 * countdown that starts with timer-active true and ends with false. gainGift sends the captcha
 * token, publishes the outcome, copies the new counts into the info response and starts the next
 * countdown.
 */
package tv.master.live.gift.free;

import com.logging.core.Logger;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.GainFreeGiftReq;
import tv.master.jce.YaoGuo.GainFreeGiftRsp;
import tv.master.jce.YaoGuo.GetFreeGiftInfoReq;
import tv.master.jce.YaoGuo.GetFreeGiftInfoRsp;

final class FreeGiftData {

    /**
     * Static, so the id given to the most recent constructor is the one used by requests.
     */
    private static long activityId;
    private static int secondsLeft;
    private static GetFreeGiftInfoRsp infoRsp;
    private static GainFreeGiftRsp gainRsp;

    /**
     * Null means no instance holds the shared state; acquire and releaseRef create and drop it.
     */
    private static AtomicInteger refCount = null;
    private static Subject<Long> countdownSubject = null;
    private static Subject<Boolean> timerActiveSubject = null;
    private static Subject<Boolean> availableSubject = null;
    private static Subject<Boolean> gainResultSubject = null;
    private static io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * A replay size of 1 lets a subscriber that arrives later still get the latest value; the
     * fetch starts as soon as the subjects exist.
     */
    private static void initSubjects() {
        countdownSubject = ReplaySubject.createWithSize(1);
        timerActiveSubject = ReplaySubject.createWithSize(1);
        availableSubject = ReplaySubject.createWithSize(1);
        gainResultSubject = ReplaySubject.createWithSize(1);
        disposables = new io.reactivex.disposables.CompositeDisposable();

        fetchGiftInfo();
    }

    /**
     * Completing each subject ends every subscription that controllers hold before the references
     * are dropped, then all cached values are reset.
     */
    private static void resetSubjects() {
        if (countdownSubject != null) {
            countdownSubject.onComplete();
            countdownSubject = null;
        }
        if (timerActiveSubject != null) {
            timerActiveSubject.onComplete();
            timerActiveSubject = null;
        }
        if (availableSubject != null) {
            availableSubject.onComplete();
            availableSubject = null;
        }
        if (gainResultSubject != null) {
            gainResultSubject.onComplete();
            gainResultSubject = null;
        }
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        activityId = 0;
        secondsLeft = 0;
        infoRsp = null;
        gainRsp = null;
    }

    private static void fetchGiftInfo() {
        Observable<GetFreeGiftInfoRsp> giftInfoObservable;
        // A cached response skips the network. After a successful gain the cached copy holds the
        // updated counts, so the next step is taken without refetching.
        if (infoRsp == null) {
            giftInfoObservable = ApiFactory.create(YaoGuoService.class)
                .getFreeGiftInfo(new GetFreeGiftInfoReq(LoginHelper.buildUserId(), 1, activityId));
        } else {
            giftInfoObservable = Observable.just(infoRsp);
        }
        disposables.add(
            giftInfoObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(new Predicate<GetFreeGiftInfoRsp>() {
                    @Override
                    public boolean test(GetFreeGiftInfoRsp rsp) throws Exception {
                        Logger.info(rsp);
                        // For example, gained 0 and remain 0 is dropped silently. Gained 0 and
                        // remain 3, or gained 2 and remain 1, is published as available and counts
                        // down. Gained 3 and remain 0 is published as unavailable and dropped.
                        if (rsp.gainedCount == 0 && rsp.remainCount == 0) {   // 已领取与剩余皆为0, 过滤之
                            return false;
                        }
                        infoRsp = rsp;
                        if (rsp.gainedCount == 0 || rsp.remainCount != 0) {
                            availableSubject.onNext(true);
                        } else {
                            availableSubject.onNext(false);
                            return false;
                        }
                        return true;
                    }
                })
                .flatMap(new io.reactivex.functions.Function<GetFreeGiftInfoRsp, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(GetFreeGiftInfoRsp rsp) throws Exception {
                        Logger.info(rsp);
                        // series gives minutes per step, indexed by gainedCount. For example,
                        // series [1, 3, 5] with gainedCount 1 gives 180 seconds. An index past the
                        // end throws into the error consumer, which only logs.
                        secondsLeft = rsp.series.get(rsp.gainedCount) * 60;
                        timerActiveSubject.onNext(true);
                        // Emits 1 to secondsLeft, one per second, with the first emission
                        // immediate. After the map below, 180 seconds gives 179, 178, down to 0,
                        // and then completes.
                        return Observable.intervalRange(1, secondsLeft, 0, 1, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation());
                    }
                })
                .map(new io.reactivex.functions.Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return secondsLeft - aLong;
                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs when the whole chain completes, after the last tick. With a cached
                        // response that the filter dropped, it runs with no countdown at all.
                        timerActiveSubject.onNext(false);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        countdownSubject.onNext(aLong);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                }));
    }

    /**
     * Code 0 counts as success. gainRsp is read from the result in both cases and its message is
     * shown as a toast. On success the cached counts are updated before fetchGiftInfo, which then
     * reuses infoRsp for the next countdown.
     */
    private static void gainGift(String token) {
        GainFreeGiftReq gainFreeGiftReq = new GainFreeGiftReq(LoginHelper.buildUserId(), 1, activityId, token);
        disposables.add(ApiFactory.create(YaoGuoService.class).gainFreeGift(gainFreeGiftReq)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Result<GainFreeGiftRsp>>() {
                @Override
                public void accept(Result<GainFreeGiftRsp> result) throws Exception {
                    int code = result.getCode();
                    gainRsp = result.getData();
                    ToastUtils.showMessageShort(gainRsp.message);
                    if (code != 0) {
                        gainResultSubject.onNext(false);
                    } else {
                        infoRsp.gainedCount = gainRsp.gainedCount;
                        infoRsp.remainCount = gainRsp.remainCount;
                        gainResultSubject.onNext(true);
                        fetchGiftInfo();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Network or parsing errors are reported as a failed gain so the controller
                    // re-enables the button.
                    ToastUtils.showMessageShort("领取失败，请重试！");
                    gainResultSubject.onNext(false);
                    Logger.error(throwable);
                }
            }));
    }


    /**
     * Creation is double-checked under the class lock; the increment runs outside the lock on the
     * atomic counter.
     */
    private static void acquire() {
        if (refCount == null) {
            synchronized (FreeGiftData.class) {
                if (refCount == null) {
                    refCount = new AtomicInteger();
                    initSubjects();
                }
            }
        }
        refCount.getAndIncrement();
    }

    /**
     * The holder that brings the count to zero tears everything down; later calls find refCount
     * null and return.
     */
    private static void releaseRef() {
        if (refCount == null) {
            return;
        }
        if (refCount.decrementAndGet() == 0) {
            refCount = null;
            resetSubjects();
        }
    }

    public FreeGiftData(long activityId) {
        // Assigning through this still writes the static field. It happens before acquire, so the
        // first fetch sends this id.
        this.activityId = activityId;
        acquire();
    }

    public void close() {
        releaseRef();
    }

    /**
     * These getters return the shared subjects, which are null once the last holder has closed.
     */
    public Observable<Long> getCountdown() {
        return countdownSubject;
    }

    public Observable<Boolean> getTimerActiveObservable() { return timerActiveSubject; }

    public Observable<Boolean> getAvailableObservable() { return availableSubject; }

    public Observable<Boolean> getGainResultObservable() { return gainResultSubject; }

    public GetFreeGiftInfoRsp getInfoRsp() { return infoRsp; }

    public GainFreeGiftRsp getGainRsp() { return gainRsp; }

    public void gain(String token) {
        gainGift(token);
    }
}
