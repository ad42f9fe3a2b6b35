/*
 * Keeps the state of one live lesson room, identified by presenter id, room id and lesson id, and
 * publishes each piece through a BehaviorSubject, so a new observer gets the latest value at once.
 * startLive clears the old state and requests the live info. A successful reply passes its CDN
 * lines through onLiveInfoUpdated, posts a loaded event, and then requests presenter and page
 * info. While the room is active, websocket notices feed the same update paths. Requests and
 * listeners share one CompositeDisposable, and the separate token-refresh timer re-requests line
 * tokens every ten minutes while lines exist. endLive disposes both and sets every value back to
 * zero or null.
 */
package tv.master.live.module;

import android.text.TextUtils;

import com.logging.core.Logger;
import com.duowan.ark.EventBus;
import com.duowan.ark.property.Property2;
import com.duowan.ark.module.ArkModule;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.AttendeeCountNotice;
import tv.master.jce.YaoGuo.BeginYGLiveNotice;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.jce.YaoGuo.EndYGLiveNotice;
import tv.master.jce.YaoGuo.GetLivePageInfoReq;
import tv.master.jce.YaoGuo.GetLivePageInfoRsp;
import tv.master.jce.YaoGuo.GetPresenterInfoReq;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.GetYGLinesTokenInfoReq;
import tv.master.jce.YaoGuo.GetYGLinesTokenInfoRsp;
import tv.master.jce.YaoGuo.GetYGLiveInfoReq;
import tv.master.jce.YaoGuo.GetYGLiveInfoRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LessonQuestion;
import tv.master.jce.YaoGuo.LessonStatusChangeNotice;
import tv.master.jce.YaoGuo.UpdateYGLineInfoNotice;
import com.duowan.ark.ArkModuleLocator;
import tv.master.websocket.WebSocketFacade;

public class LiveRoomModule extends ArkModule {

    /**
     * 10 * 60 * 1000 = 600000 ms. This is the single-shot delay setCdnLines waits before it
     * requests fresh line tokens.
     */
    private static final long URL_TIMEOUT_TIME = 10 * 60 * 1000;    // 10 min
    /**
     * Together with mPid and mRoomId this identifies the current room. All three are 0 after
     * reset, and endLive and the notice filters compare against them.
     */
    private int mLessonId;

    private long mPid;
    private long mRoomId;
    /**
     * 1 or 0 from startLive's boolean, sent as iTrialWatch in the live info request; reset leaves
     * it, and each startLive sets it again.
     */
    private int mTrial;

    /**
     * True exactly when the latest line list was non-empty; onLiveInfoUpdated compares against it
     * so mLivingSubject emits only on a change.
     */
    private boolean mIsLiving;
    private GetYGLiveInfoRsp mLiveInfo;
    /**
     * Final and returned as is by getCdnLines, so holders of that reference see each later clear
     * and refill.
     */
    private final ArrayList<CdnLineInfo> mCdnLines = new ArrayList<>();
    /**
     * Holds the one pending refresh; setCdnLines disposes it before arming another, so at most one
     * refresh waits at a time.
     */
    private Disposable mRefreshCdnLinesTokenTimer;

    private LessonInfo mLessonInfo;
    private int mLessonStatus;
    private int mAttendeeCount;

    private GetPresenterInfoRsp mPresenterInfo;


    /**
     * Seeded with false and status 0, so observers get a value before any request returns; the
     * presenter, lesson info, attendee and question subjects have no value until their first
     * emission.
     */
    private BehaviorSubject<Boolean> mLivingSubject = BehaviorSubject.createDefault(false);
    /**
     * Presenter and lesson info can be null after a reset; they are emitted wrapped in Property2
     * because RxJava 2 subjects reject null.
     */
    private BehaviorSubject<Property2<GetPresenterInfoRsp>> mPresenterInfoSubject = BehaviorSubject.create();
    private BehaviorSubject<Property2<LessonInfo>> mLessonInfoSubject = BehaviorSubject.create();
    private BehaviorSubject<Integer> mLessonStatusSubject = BehaviorSubject.createDefault(0);
    private BehaviorSubject<Integer> mAttendeeCountSubject = BehaviorSubject.create();
    private BehaviorSubject<LessonQuestion> mNewLessonQuestionSubject = BehaviorSubject.create();

    /**
     * Holds both the websocket notice listeners and the in-flight requests, so disposing it
     * cancels all of them together. endLive sets it to null, and each request method recreates it
     * when needed.
     */
    private CompositeDisposable mDisposables;



    /**
     * Besides the change-only emissions from onLiveInfoUpdated, startLive and reset always push
     * false.
     */
    public BehaviorSubject<Boolean> livingSubject() {
        return mLivingSubject;
    }
    public boolean isLiving() {

        return mIsLiving;
    }
    public BehaviorSubject<Property2<GetPresenterInfoRsp>> presenterInfoSubject() {
        return mPresenterInfoSubject;
    }
    public BehaviorSubject<Property2<LessonInfo>> lessonInfoSubject() {
        return mLessonInfoSubject;
    }
    public GetYGLiveInfoRsp getLiveInfo() {
        return mLiveInfo;
    }
    public LessonInfo getLessonInfo() {
        return mLessonInfo;
    }
    public BehaviorSubject<Integer> lessonStatusSubject() {
        return mLessonStatusSubject;
    }
    public BehaviorSubject<Integer> attendeeCountSubject() {
        return mAttendeeCountSubject;
    }

    public BehaviorSubject<LessonQuestion> newLessonQuestionSubject() {
        return mNewLessonQuestionSubject;
    }

    /**
     * Each call leaves one room current. A call for a different room first ends the current one
     * through endLive, which always matches because it gets the current ids.
     */
    public void startLive(long pid, long rid, int lid, boolean trial) {
        if (mPid != pid || mRoomId != rid || mLessonId != lid) {
            endLive(mPid, mRoomId, mLessonId);
        }

        // After a switch, reset has set the ids to 0, so a non-zero new room goes to the else
        // branch. A call for the same room keeps its listeners, presenter and lesson info, clears
        // only the line state, and refetches the live info.
        if (mPid == pid && mRoomId == rid && mLessonId == lid) {

            mTrial = trial ? 1 : 0;
            mIsLiving = false;
            mLiveInfo = null;
            mCdnLines.clear();

            // Only the timer is stopped here; a new one is armed only if the refetched lines are
            // non-empty.
            if (mRefreshCdnLinesTokenTimer != null) {
                mRefreshCdnLinesTokenTimer.dispose();
            }

            mLivingSubject.onNext(false);
            getYGLiveInfo();

        } else {

            // The old room's listeners and requests are cancelled first, so their late replies
            // cannot write into the new room's fields.
            if (mDisposables != null) {
                mDisposables.dispose();
            }
            mDisposables = new CompositeDisposable();

            mLessonId = lid;
            mPid = pid;
            mRoomId = rid;

            mTrial = trial ? 1 : 0;
            mIsLiving = false;
            mLiveInfo = null;
            mCdnLines.clear();

            mLivingSubject.onNext(false);

            // Cleared values are pushed so observers drop what they still show from the previous
            // room before the new replies arrive.
            mPresenterInfo = null;
            mPresenterInfoSubject.onNext(new Property2<>(mPresenterInfo));

            mLessonInfo = null;
            mLessonInfoSubject.onNext(new Property2<>(mLessonInfo));

            mLessonStatus = 0;
            mLessonStatusSubject.onNext(0);

            mAttendeeCount = 0;
            mAttendeeCountSubject.onNext(0);

            // Both calls add to the fresh composite made above; the request is sent before the
            // notice listeners are registered.
            getYGLiveInfo();
            initChannelListener();

        }
    }

    /**
     * Registers one listener per notice type in mDisposables. Begin, end and line-update notices
     * are applied with no room check, status notices only for the current lesson id, and attendee
     * counts only for the current room id. Only the question stream is moved to the main thread
     * here.
     */
    private void initChannelListener() {

        //开课
        mDisposables.add(WebSocketFacade.observeMessages(BeginYGLiveNotice.class).
                subscribe(new Consumer<BeginYGLiveNotice>() {
                    @Override
                    public void accept(BeginYGLiveNotice notice) throws Exception {
                        // The notice's line map goes through the same path as a live info reply:
                        // the first list becomes the lines, and a non-empty list means living.
                        onLiveInfoUpdated(notice.getMLineInfo());
                    }
                }));

        //下课
        mDisposables.add(WebSocketFacade.observeMessages(EndYGLiveNotice.class).
                subscribe(new Consumer<EndYGLiveNotice>() {
                    @Override
                    public void accept(EndYGLiveNotice notice) throws Exception {
                        // An empty list clears the lines, stops the token refresh, and turns
                        // living to false if it was true.
                        onLiveInfoUpdated(new ArrayList<CdnLineInfo>());
                    }
                }));

        mDisposables.add(WebSocketFacade.observeMessages(UpdateYGLineInfoNotice.class).
                subscribe(new Consumer<UpdateYGLineInfoNotice>() {
                    @Override
                    public void accept(UpdateYGLineInfoNotice notice) throws Exception {
                        onLiveInfoUpdated(notice.getMLineInfo());
                    }
                }));

        mDisposables.add(WebSocketFacade.observeMessages(LessonStatusChangeNotice.class).
                subscribe(new Consumer<LessonStatusChangeNotice>() {
                    @Override
                    public void accept(LessonStatusChangeNotice notice) throws Exception {
                        // The status is also copied into the cached lesson info, so getLessonInfo
                        // agrees with what mLessonStatusSubject emitted.
                        if (notice.iLessonId != mLessonId) return;
                        mLessonStatus = notice.getIStatus();
                        // the lesson info may not have been loaded yet
                        if (mLessonInfo != null) {
                            mLessonInfo.iLessonStatus = mLessonStatus;
                        }
                        mLessonStatusSubject.onNext(mLessonStatus);
                    }
                }));

        mDisposables.add(WebSocketFacade.observeMessages(AttendeeCountNotice.class).
                subscribe(new Consumer<AttendeeCountNotice>() {
                    @Override
                    public void accept(AttendeeCountNotice notice) throws Exception {
                        // The count is copied into the cached lesson info as well, so
                        // getLessonInfo shows the same attendee number as the subject.
                        if (notice.getLRoomId() != mRoomId) return;
                        mAttendeeCount = notice.getIAttendeeCount();
                        // the lesson info may not have been loaded yet
                        if (mLessonInfo != null) {
                            mLessonInfo.iAttendee = mAttendeeCount;
                        }
                        mAttendeeCountSubject.onNext(mAttendeeCount);
                    }
                }));
    
    mDisposables.add(WebSocketFacade.observeMessages(LessonQuestion.class).
      observeOn(AndroidSchedulers.mainThread()).
      subscribe(new Consumer<LessonQuestion>() {
                @Override
                public void accept(LessonQuestion lessonQuestion) throws Exception {
                    Logger.info(lessonQuestion);
                    // Questions with an empty nick or empty question text are dropped after
                    // logging and never reach the subject.
                    if (null == lessonQuestion || TextUtils.isEmpty(lessonQuestion.nick) || TextUtils.isEmpty(lessonQuestion.question))
                        return;
                    mNewLessonQuestionSubject.onNext(lessonQuestion);
                }
            }));

    }

    /**
     * Only a call naming the current room acts, so a late call for an earlier room does nothing.
     * Disposing before reset means no reply or notice can refill the fields after they are
     * cleared.
     */
    public void endLive(long pid, long rid, int lid) {
        if (pid == mPid && mRoomId == rid && lid == mLessonId) {

            if (mDisposables != null) {
                mDisposables.dispose();
                mDisposables = null;
            }

            if (mRefreshCdnLinesTokenTimer != null) {
                mRefreshCdnLinesTokenTimer.dispose();
                mRefreshCdnLinesTokenTimer = null;
            }
            reset();
        }
    }

    /**
     * Clears the ids, line and lesson state and pushes each cleared value to its subject; mTrial
     * is left for the next startLive to set.
     */
    private void reset() {
        mLessonId = 0;
        mPid = 0l;
        mRoomId = 0l;

        mIsLiving = false;
        mLivingSubject.onNext(false);

        mPresenterInfo = null;
        mPresenterInfoSubject.onNext(new Property2<>(mPresenterInfo));

        mLessonInfo = null;
        mLessonInfoSubject.onNext(new Property2<>(mLessonInfo));

        mLessonStatus = 0;
        mLessonStatusSubject.onNext(0);

        mAttendeeCount = 0;
        mAttendeeCountSubject.onNext(0);

        mCdnLines.clear();
        mLiveInfo = null;
        // Replaces the held question with an empty LessonQuestion, so a new subscriber does not
        // receive the previous room's last question.
        mNewLessonQuestionSubject.onNext(new LessonQuestion());
    }

    /**
     * The instance comes from ArkModuleLocator rather than from a static field here.
     */
    public static LiveRoomModule getInstance() {
        return ArkModuleLocator.getModule(LiveRoomModule.class);
    }

    /**
     * getYGLiveInfo posts LiveInfoLoadedEvent on success and LiveInfoErrorEvent on failure through
     * EventBus.
     */
    public interface LiveRoomEvents {
        class LiveInfoLoadedEvent {}
        class LiveInfoErrorEvent {}
    }

    /**
     * Requested only after live info has loaded. On error only Logger.error runs, and the subject keeps its
     * previous value.
     */
    private void getPresenterInfo() {
        // Keyed by mPid as the presenter id. The guard below recreates the composite when endLive
        // has set it to null.
        GetPresenterInfoReq req = new GetPresenterInfoReq();
        req.tId = LoginHelper.buildUserId();
        req.lPid = mPid;

        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(ApiFactory.create(YaoGuoService.class).
                getPresenterInfo(req).
                compose(RxUtil.observable_io2main()).
                subscribe(new Consumer<GetPresenterInfoRsp>() {
                    @Override
                    public void accept(GetPresenterInfoRsp rsp) throws Exception {
                        mPresenterInfo = rsp;
                        mPresenterInfoSubject.onNext(new Property2<>(rsp));
                    }
                }
,new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        Logger.error(t);
                    }
                }
                ));
    }

    /**
     * Keyed by the lesson id. On success the status and attendee count are taken from the new
     * lesson info, overwriting values set by earlier notices; an error is only logged, and the old
     * values stay.
     */
    private void getLivePageInfo() {
        GetLivePageInfoReq req = new GetLivePageInfoReq();
        req.tId = LoginHelper.buildUserId();
        req.iLessonId = mLessonId;

        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(ApiFactory.create(YaoGuoService.class).
                getLivePageInfo(req).
                compose(RxUtil.observable_io2main()).
                subscribe(new Consumer<GetLivePageInfoRsp>() {
                    @Override
                    public void accept(GetLivePageInfoRsp rsp) throws Exception {
                        mLessonInfo = rsp.getTInfo();
                        mLessonInfoSubject.onNext(new Property2<>(mLessonInfo));

                        mLessonStatus = mLessonInfo.iLessonStatus;
                        mLessonStatusSubject.onNext(mLessonStatus);

                        mAttendeeCount = mLessonInfo.iAttendee;
                        mAttendeeCountSubject.onNext(mAttendeeCount);
                    }
                }
                ,new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        Logger.error(t);
                    }
                }
                ));
    }

    /**
     * On success the lines are applied first, so handlers of LiveInfoLoadedEvent already see the
     * updated isLiving and getCdnLines. Presenter and page info are then requested, and their
     * replies may come back in either order. On failure only LiveInfoErrorEvent is posted, and
     * neither follow-up request is made.
     */
    private void getYGLiveInfo() {
        GetYGLiveInfoReq req = new GetYGLiveInfoReq();
        req.tId = LoginHelper.buildUserId();
        req.iLessonId = mLessonId;
        req.lAUid = mPid;
        req.lRoomId = mRoomId;
        req.iTrialWatch = mTrial;

        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(ApiFactory.create(YaoGuoService.class).
                getYGLiveInfo(req).
                compose(RxUtil.observable_io2main()).
                subscribe(new Consumer<GetYGLiveInfoRsp>() {
                    @Override
                    public void accept(GetYGLiveInfoRsp rsp) throws Exception {
                        mLiveInfo = rsp;
                        onLiveInfoUpdated(mLiveInfo.getMLineInfo());

                        EventBus.post(new LiveRoomEvents.LiveInfoLoadedEvent());
                        getPresenterInfo();
                        getLivePageInfo();
                    }
                }
                ,new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        Logger.error(t);
                        EventBus.post(new LiveRoomEvents.LiveInfoErrorEvent());
                    }
                }
                ));
    }

    /**
     * Run by the refresh timer. A successful reply passes through setCdnLines, which schedules the
     * next refresh while lines exist. A failure only reaches Logger.error, so no further refresh is
     * scheduled.
     */
    private void getLinesTokenInfo() {

        // Carries the same lesson, room and presenter ids as the live info request; the reply's
        // line map is handled exactly like live info.
        GetYGLinesTokenInfoReq req = new GetYGLinesTokenInfoReq();
        req.setTId(LoginHelper.buildUserId());
        req.setILessonId(mLessonId);
        req.setLRoomId(mRoomId);
        req.setLAUid(mPid);

        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(ApiFactory.create(YaoGuoService.class).
                getYGLinesTokenInfo(req).
                compose(RxUtil.observable_io2main()).
                subscribe(new Consumer<GetYGLinesTokenInfoRsp>() {
                    @Override
                    public void accept(GetYGLinesTokenInfoRsp rsp) throws Exception {
                        onLiveInfoUpdated(rsp.getMLineInfo());
                    }
                }
                ,new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        Logger.error(t);
                    }
                }
                ));
    }

    /**
     * Uses the list of whichever entry the map's iterator returns first. For example, {1: [a, b]}
     * gives [a, b], while an empty map or a null list gives an empty list, which means not living.
     */
    private void onLiveInfoUpdated(Map<Integer, ArrayList<CdnLineInfo>> cdnLinesMap) {
        ArrayList<CdnLineInfo> cdnLines = null;
        if (!cdnLinesMap.isEmpty()) {
            cdnLines = cdnLinesMap.values().iterator().next();
        }
        onLiveInfoUpdated(cdnLines != null ? cdnLines : new ArrayList<CdnLineInfo>());
    }

    /**
     * setCdnLines runs on every update, so the refresh timer is re-armed even when the living
     * state stays the same. For example, a second non-empty update replaces the lines and re-arms
     * the timer but emits nothing.
     */
    private void onLiveInfoUpdated(ArrayList<CdnLineInfo> cdnLines) {
        boolean isLiving = !cdnLines.isEmpty();
        setCdnLines(cdnLines);
        if (mIsLiving != isLiving) {
            mIsLiving = isLiving;
            mLivingSubject.onNext(mIsLiving);
        }
    }

    /**
     * The internal list itself is returned, and its contents change with every update.
     */
    public ArrayList<CdnLineInfo> getCdnLines() {
        return mCdnLines;
    }

    /**
     * Sorts the given list in place, so the caller's list is reordered too. Lines with bit rate 0
     * go first and the rest follow in descending bit rate: [500, 0, 1000] becomes [0, 1000, 500].
     */
    private void setCdnLines(ArrayList<CdnLineInfo> cdnLines) {

        Collections.sort(cdnLines, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareBitRate((CdnLineInfo)lhs, (CdnLineInfo)rhs);
            }
            int compareBitRate(CdnLineInfo lhs, CdnLineInfo rhs) {
                if (lhs.getIBitRate() == 0) {
                    return -1;
                }
                if (rhs.getIBitRate() == 0) {
                    return 1;
                }
                return rhs.getIBitRate() - lhs.getIBitRate();
            }
        });

        mCdnLines.clear();
        mCdnLines.addAll(cdnLines);

        // Each update cancels the pending refresh, so an empty list stops refreshing and a
        // non-empty one starts a new ten-minute wait.
        if (mRefreshCdnLinesTokenTimer != null) {
            mRefreshCdnLinesTokenTimer.dispose();
        }

        // The timer fires once. Its getLinesTokenInfo reply comes back through setCdnLines and
        // arms the next timer, so the cycle goes on only while replies bring non-empty lines.
        if (!mCdnLines.isEmpty()) {
            // refresh the line tokens before the play urls expire
            mRefreshCdnLinesTokenTimer = Completable.timer(URL_TIMEOUT_TIME, TimeUnit.MILLISECONDS).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            getLinesTokenInfo();
                        }
                    });

        }
    }
}
