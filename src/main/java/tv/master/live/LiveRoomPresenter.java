/*
 * Keeps the client-side state of one live room: it merges the room status fetched over HTTP with
 * pushed websocket notices, decides whether the viewer may play the stream, and republishes the
 * results through Rx subjects. start() attaches the websocket listeners before requesting the live
 * info and the presenter info. Every state triplet, from either source, passes through
 * resolveRoomState and then updateRoomState on the main thread. Fields such as currentLesson, paid
 * and roomState are shared between those listeners, the request callbacks and the getters.
 * release() ends the object's use: it disposes the tracked subscriptions, completes every subject
 * and sends unsubscribe requests for the room and the joined lesson.
 */
package tv.master.live;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.logging.core.Logger;
import com.duowan.ark.property.Property2;
import com.duowan.ark.app.BaseApp;
import com.duowan.taf.jce.JceStruct;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.javatuples.Quartet;
import org.javatuples.Triplet;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.global.TubeIdHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.AttendeeCountNotice;
import tv.master.jce.YaoGuo.BeginYGLiveNotice;
import tv.master.jce.YaoGuo.BulletFormat;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.jce.YaoGuo.ContentFormat;
import tv.master.jce.YaoGuo.EndYGLiveNotice;
import tv.master.jce.YaoGuo.GetLivePageInfoReq;
import tv.master.jce.YaoGuo.GetLivePageInfoRsp;
import tv.master.jce.YaoGuo.GetPresenterInfoReq;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesReq;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.GetYGLiveInfoReq;
import tv.master.jce.YaoGuo.GetYGLiveInfoRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LessonQuestion;
import tv.master.jce.YaoGuo.LessonStatusChangeNotice;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.PurchaseSeriesReq;
import tv.master.jce.YaoGuo.PurchaseSeriesRsp;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.jce.YaoGuo.SendMessageReq;
import tv.master.jce.YaoGuo.SendMessageRsp;
import tv.master.jce.YaoGuo.SignUpLessonReq;
import tv.master.live.pusher.PusherSwitchPresenter;
import tv.master.live.gift.GiftManager;
import tv.master.websocket.WebSocketClient;
import tv.master.websocket.WebSocketFacade;
import tv.master.websocket.jce.TSubReq;
import tv.master.websocket.jce.TSubRsp;
import tv.master.websocket.jce.TUnSubReq;

/**
 * Implements LiveRoomProvider for one room, using three state values: 0 while a lesson is live, 1
 * while it is paused and 2 once the live has ended; resolveRoomState turns any other value into 2.
 */
@SuppressLint("CheckResult")
public class LiveRoomPresenter implements LiveRoomProvider {

    /**
     * Last applied room state, starting at 2; only updateRoomState changes it, and getPlayState
     * returns it.
     */
    @StateDef
    private int roomState = 2;

    /**
     * True until updateRoomState first applies a state, so that first state is applied even when
     * it equals the initial 2; otherwise an initial ended state would never publish its pending
     * lesson or reset the attendee count.
     */
    private boolean roomStateUnset = true;

    /**
     * Holds the CDN line map; updateRoomState hands it the lines of every applied state, and
     * release clears them.
     */
    private LiveCdnLineManager roomStateHolder;

    //当前用户是否已经支付
    private boolean paid;

    //处于正在直播中的课程
    private LessonInfo currentLesson;
    //前端待处理的课程
    private LessonInfo pendingLesson;

    /**
     * Used as the websocket room topic and as the filter for attendee-count and chat notices; a
     * value of 0 sends an empty topic list.
     */
    private long roomId;  // 房间ID

    /**
     * Sent as lAUid in the live-info request and as lPid in the presenter-info and chat requests.
     */
    private long presenterId;


    /**
     * Ids of top-displayed super gifts already delivered; the gift filter checks it so each such
     * id reaches giftSubject at most once, and release clears it.
     */
    private final Set<Integer> superGiftIds = new HashSet<>();

    /**
     * The same default ContentFormat instance, like bulletFormat below, is attached to every chat
     * request built by setCurrentUrl.
     */
    private final ContentFormat contentFormat = new ContentFormat();

    private final BulletFormat bulletFormat = new BulletFormat();

    /**
     * Every subject created in the constructor, kept so that release can complete them all in one
     * loop.
     */
    private final List<Subject<?>> subjects;

    // emits the current room state
    private BehaviorSubject<Integer> roomStateSubject;

    // for the corresponding live room of this teacher
    private BehaviorSubject<Property2<LessonInfo>> lessonSubject;

    // for the current live room, if the teacher is living
    private BehaviorSubject<Property2<LessonInfo>> currentLessonSubject;

    /**
     * Starts with an empty Property2, so subscribers get a value before the presenter request
     * returns.
     */
    private BehaviorSubject<Property2<GetPresenterInfoRsp>> presenterInfoSubject;

    /**
     * Latest attendee count, fed by AttendeeCountNotice pushes and by updateRoomState, which
     * republishes the joined lesson's iAttendee or 0.
     */
    private BehaviorSubject<Integer> attendeeCountSubject;

    /**
     * Delivers chat notices live only; a subscriber sees nothing emitted before it subscribed.
     */
    private PublishSubject<MessageNotice> messageSubject;

    /**
     * Receives the same notices as messageSubject but keeps the 32 most recent, so a late
     * subscriber can replay recent chat.
     */
    private ReplaySubject<MessageNotice> messageHistory;

    /**
     * Gift broadcasts that passed the super-gift duplicate filter.
     */
    private PublishSubject<SendGiftBroadcastPacket> giftSubject;

    // room state composed of state, lines info, lesson info
    private PublishSubject<Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>> roomStateTripletSubject;


    /**
     * Created when state 0 is applied and released when any other state is applied; null
     * otherwise, so getLessonRepository can return null.
     */
    private PusherSwitchPresenter lessonTimer;

    /**
     * Holds the Rx subscriptions made by start() and setCurrentUrl; release disposes them
     * together.
     */
    private final CompositeDisposable disposables;


    /**
     * Built from the room and presenter ids; fetchPresenterInfo passes it the fan count, and
     * release frees it.
     */
    private SubscribeManager audienceStats;

    /**
     * Pushed questions whose lessonId equals the current lesson id.
     */
    private PublishSubject<LessonQuestion> questionSubject;
    // 上课、下课时候控制弹幕

    private QuestionStateManager questionManager;

    /**
     * Base info from the last presenter-info response; null until that request succeeds.
     */
    private PresenterBaseInfo presenterInfo;

    /**
     * Builds all subjects up front, so getters work before start(). Each BehaviorSubject gets a
     * default, such as state 2, an empty Property2 or a count of 0, so a new subscriber receives a
     * value at once.
     */
    public LiveRoomPresenter(long presenterId, long roomId) {
        this.presenterId = presenterId;
        this.roomId = roomId;
        questionManager = new QuestionStateManager();
        roomStateHolder = new LiveCdnLineManager(presenterId, roomId);
        disposables = new CompositeDisposable();
        subjects = new ArrayList<>();
        audienceStats = new SubscribeManager(roomId, presenterId);

        roomStateSubject = BehaviorSubject.createDefault(roomState);
        subjects.add(roomStateSubject);

        lessonSubject = BehaviorSubject.createDefault(new Property2<LessonInfo>(null));
        subjects.add(lessonSubject);

        currentLessonSubject = BehaviorSubject.createDefault(new Property2<LessonInfo>(null));
        subjects.add(currentLessonSubject);

        presenterInfoSubject = BehaviorSubject.createDefault(new Property2<GetPresenterInfoRsp>(null));
        subjects.add(presenterInfoSubject);

        attendeeCountSubject = BehaviorSubject.createDefault(0);
        subjects.add(attendeeCountSubject);

        messageSubject = PublishSubject.create();
        subjects.add(messageSubject);

        // Bounded replay: when the 33rd notice arrives, the oldest one leaves the buffer.
        messageHistory = ReplaySubject.createWithSize(32);
        subjects.add(messageHistory);

        giftSubject = PublishSubject.create();
        subjects.add(giftSubject);

        questionSubject = PublishSubject.create();
        subjects.add(questionSubject);

        // Publish-only, so a triplet emitted before subscribeNotices attaches resolveRoomState is
        // lost; this is why start() subscribes before fetching.
        roomStateTripletSubject = PublishSubject.create();
        subjects.add(roomStateTripletSubject);
    }

    @Override
    public LiveCdnLineManager getCdnLineProvider() {
        return roomStateHolder;
    }

    @Override
    public SubscribeManager getRoomInfoStore() {
        return audienceStats;
    }

    public BehaviorSubject<Integer> getRoomStateSubject() {
        return roomStateSubject;
    }

    /**
     * Returns the same subject as getRoomStateSubject, as a raw type.
     */
    @Override
    public Subject getTrainingStateSubject() {
        return getRoomStateSubject();
    }


    /**
     * Maps each state to true only for 0. Backed by a BehaviorSubject, it gives a new subscriber
     * the current answer at once, and it emits again only when updateRoomState applies a state.
     */
    @Override
    public Observable<Boolean> observeLessonActive() {
        return roomStateSubject.map(new Function<Integer, Boolean>() {
            @Override
            public Boolean apply(Integer integer) throws Exception {
                return integer == 0;
            }
        });
    }

    /**
     * Returns the purchase flag taken when a lesson is joined; it is false until then, and
     * leaveLesson does not reset it.
     */
    @Override
    public boolean isVideoEnabled() {
        return paid;
    }


    /**
     * Emits the joined lesson wrapped in Property2, holding null while no lesson is joined.
     */
    @Override
    public Subject<Property2<LessonInfo>> getLessonInfoSubject() {
        return currentLessonSubject;
    }

    @Override
    public Subject getPresenterInfoSubject() {
        return getPresenterInfoSubject2();
    }

    /**
     * Emits the pending lesson, which is non-null only after state 2 has been applied with a
     * lesson.
     */
    @Override
    public BehaviorSubject<Property2<LessonInfo>> getLessonSubject() {
        return lessonSubject;
    }

    public BehaviorSubject<Property2<GetPresenterInfoRsp>> getPresenterInfoSubject2() {
        return presenterInfoSubject;
    }

    /**
     * Returns the attendee-count subject.
     */
    @Override
    public Subject<Integer> getPlayStateSubject() {
        return attendeeCountSubject;
    }

    /**
     * Returns pendingLesson, which is set only when state 2 is applied and is cleared by any other
     * applied state.
     */
    @Override
    public LessonInfo getCurrentLesson() {
        return pendingLesson;
    }


    /**
     * With historyOnly, the 32-item replay subject first delivers its buffered notices and then
     * new ones; otherwise only notices that arrive after subscription are seen.
     */
    @Override
    public Observable<MessageNotice> observeMessageNotices(boolean historyOnly) {
        return historyOnly ? messageHistory : messageSubject;
    }

    @Override
    public Observable<SendGiftBroadcastPacket> observeGiftBroadcasts() {
        return giftSubject;
    }

    @Override
    public Subject<LessonQuestion> getQuestionSubject() {
        return questionSubject;
    }

    /**
     * Order matters: the listeners, including the resolveRoomState pipeline on the publish-only
     * triplet subject, must be attached before the live-info response can emit, or its first state
     * would be dropped.
     */
    public void start() {
        subscribeNotices();
        fetchLiveInfo();
        fetchPresenterInfo();
    }

    /**
     * Disposal comes first, so the tracked listeners and requests stop delivering during teardown.
     * Completing the subjects ends downstream subscribers and makes the hasComplete checks in the
     * request filters drop late responses. currentLesson is still set at this point, so its lesson
     * topic is unsubscribed along with the room topic.
     */
    public void release() {
        disposables.dispose();
        for (Subject<?> subject : subjects) {
            if (null != subject)
                subject.onComplete();
        }
        subjects.clear();
        superGiftIds.clear();
        unsubscribeRoomTopic(roomId);
        if (currentLesson != null) {
            unsubscribeLessonTopic(currentLesson.iLessonId);
        }
        roomStateHolder.clearLines();
        stopTimer();
        audienceStats.release();
    }

    //订阅消息
    private void subscribeNotices() {
        // A begin notice becomes state 0 with its CDN lines and lesson; resolveRoomState may still
        // lower it to 1 when the line map is empty.
        disposables.add(WebSocketFacade.observeMessages(BeginYGLiveNotice.class).doOnNext(new Consumer<BeginYGLiveNotice>() {
            @Override
            public void accept(BeginYGLiveNotice t) throws Exception {
                Logger.info(t);
            }
        }).map(new Function<BeginYGLiveNotice, Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>>() {
            @Override
            public Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo> apply(BeginYGLiveNotice t) throws Exception {
                return Triplet.with(0, t.getMLineInfo(), t.getLessonInfo());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>>() {
            @Override
            public void accept(Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo> t) throws Exception {
                roomStateTripletSubject.onNext(t);
            }
        }));

        // An end notice becomes state 1 with an empty line map and the currently joined lesson, so
        // it pauses the room rather than ending it; the empty map does no harm because only state
        // 0 is checked for lines.
        disposables.add(WebSocketFacade.observeMessages(EndYGLiveNotice.class).doOnNext(new Consumer<EndYGLiveNotice>() {
            @Override
            public void accept(EndYGLiveNotice t) throws Exception {
                Logger.info(t);
            }
        }).map(new Function<EndYGLiveNotice, Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>>() {
            @Override
            public Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo> apply(EndYGLiveNotice t) throws Exception {
                return Triplet.with(1, (Map<Integer, ArrayList<CdnLineInfo>>) new HashMap<Integer, ArrayList<CdnLineInfo>>(), currentLesson);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>>() {
            @Override
            public void accept(Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo> t) throws Exception {
                roomStateTripletSubject.onNext(t);
            }
        }));
        /*
         * 订阅下课直播推送通知
         */
        disposables.add(WebSocketFacade.observeMessages(LessonStatusChangeNotice.class).doOnNext(new Consumer<LessonStatusChangeNotice>() {
            @Override
            public void accept(LessonStatusChangeNotice t) throws Exception {
                Logger.info(t);
            }
        }).filter(new Predicate<LessonStatusChangeNotice>() {
            // Only statuses 6 and 2 for the joined lesson pass; with no joined lesson, every
            // status change is ignored.
            @Override
            public boolean test(LessonStatusChangeNotice t) throws Exception {
                return (t.getIStatus() == 6
                        || t.getIStatus() == 2) && currentLesson != null && currentLesson.iLessonId == t.iLessonId;
            }

        }).map(new Function<LessonStatusChangeNotice, Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>>() {
            // A passing notice becomes state 2 with the notice's lesson, which makes
            // updateRoomState leave the current lesson and keep this lesson as pending.
            @Override
            public Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo> apply(LessonStatusChangeNotice t) throws Exception {
                return Triplet.with(2, (Map<Integer, ArrayList<CdnLineInfo>>) new HashMap<Integer, ArrayList<CdnLineInfo>>(), t.getLessonInfo());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>>() {
            @Override
            public void accept(Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo> t) throws Exception {
                roomStateTripletSubject.onNext(t);
            }
        }));

        // Counts for other rooms are ignored. Writing the count into currentLesson keeps iAttendee
        // current, because updateRoomState republishes that field whenever the state changes.
        disposables.add(WebSocketFacade.observeMessages(AttendeeCountNotice.class).subscribe(new Consumer<AttendeeCountNotice>() {
            @Override
            public void accept(AttendeeCountNotice notice) throws Exception {
                if (notice.getLRoomId() == roomId) {//推送房间人数变化通知
                    // 只有在处于上课状态下，才能上课中的课程的观看人数
                    if (currentLesson != null) {
                        currentLesson.iAttendee = notice.getIAttendeeCount();
                    }
                    attendeeCountSubject.onNext(notice.getIAttendeeCount());
                }
            }
        }));

        /**
         * 普通消息
         */
        disposables.add(WebSocketFacade.observeMessages(MessageNotice.class)
                .filter(new Predicate<MessageNotice>() {
                    // Keeps notices for this room that carry user info and drops the signed-in
                    // user's own messages; when the user id is 0 or below, no sender is dropped as
                    // one's own. Sender uids must be positive or exactly -1 or -2. The user's own
                    // messages appear once, through the setCurrentUrl success path.
                    @Override
                    public boolean test(MessageNotice notice) throws Exception {
                        // 过滤掉来自自己的消息
                        return notice.getLRoomId() == roomId && notice.tUserInfo != null
                                && (UserHelper.getUserId() <= 0 || notice.tUserInfo.lUid != UserHelper.getUserId())
                                && (notice.tUserInfo.lUid > 0 || notice.tUserInfo.lUid == -2 || notice.tUserInfo.lUid == -1);
                    }
                })
                .subscribe(new Consumer<MessageNotice>() {
                    @Override
                    public void accept(MessageNotice notice) throws Exception {
                        // Each accepted notice goes to both streams, the same pair that
                        // handleMessageNotice and the send path feed.
                        messageHistory.onNext(notice);
                        messageSubject.onNext(notice);
                    }
                }));


        /*
         * 礼物广播通知
         */
        disposables.add(WebSocketFacade.observeMessages(SendGiftBroadcastPacket.class)
                .filter(new Predicate<SendGiftBroadcastPacket>() {
                    // A super gift whose iDisplayPosition has the lowest bit set is delivered the
                    // first time its iId is seen and dropped afterwards. For example, two packets
                    // with iId 7 and iDisplayPosition 1 produce one emission, while a packet with
                    // iDisplayPosition 2 always passes. The id set only grows until release.
                    @Override
                    public boolean test(SendGiftBroadcastPacket notice) throws Exception {
                        // 增加超级礼物过滤逻辑：
                        // 如果一条超级礼物是顶部展示的，且已经收到过，则直接过滤掉；
                        if (GiftManager.isSuperGift(notice.iCategory) && (notice.iDisplayPosition & 0x01) != 0) {
                            if (superGiftIds.contains(notice.iId)) {
                                return false;
                            }
                            superGiftIds.add(notice.iId);
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer<SendGiftBroadcastPacket>() {
                    @Override
                    public void accept(SendGiftBroadcastPacket packet) throws Exception {
                        giftSubject.onNext(packet);
                    }
                })
        );

        //接收提问
        disposables.add(WebSocketFacade.observeMessages(LessonQuestion.class)
                .filter(new Predicate<LessonQuestion>() {
                    // getRoomType returns the joined lesson id, or 0 when none is joined, so
                    // without a joined lesson only questions with lessonId 0 pass.
                    @Override
                    public boolean test(LessonQuestion question) throws Exception {
                        return question.lessonId == getRoomType();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LessonQuestion>() {
                    @Override
                    public void accept(LessonQuestion question) throws Exception {
                        //对问题做处理
                        questionSubject.onNext(question);
                        // The manager is told after the subject emits; updateRoomState hides any
                        // shown question on each applied state change.
                        questionManager.onQuestion(question);
                    }
                }));
        // 订阅房间消息，在websocket连接上之后，发送订阅消息
        disposables.add(WebSocketFacade.observeConnectionState().filter(new Predicate<Boolean>() {
            // Runs on every connection, reconnects included. It resends the room topic and, when a
            // lesson is joined, the lesson topic, because joinLesson subscribes only while the
            // socket is already connected.
            @Override
            public boolean test(Boolean connected) throws Exception {
                return connected;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean connected) throws Exception {
                subscribeRoomTopic(roomId);
                if (currentLesson != null) {
                    subscribeLessonTopic(currentLesson.iLessonId);
                }
            }
        }));
        // Subscription replies are only logged: a non-zero iResCode logs each topic id listed in
        // the reply, and nothing is retried.
        disposables.add(WebSocketFacade.observeMessages(TSubRsp.class).subscribe(new Consumer<TSubRsp>() {
            @Override
            public void accept(TSubRsp tSubRsp) throws Exception {
                if (tSubRsp.iResCode != 0 && tSubRsp.vTopicIds != null) {
                    for (String topic : tSubRsp.vTopicIds) {
                        Logger.error("sub %s return %d", topic, tSubRsp.iResCode);
                    }
                }
            }
        }));

        // Every triplet from the notices above and from fetchLiveInfo passes through
        // resolveRoomState and is observed on the main thread, so updateRoomState always runs
        // there.
        disposables.add(resolveRoomState(roomStateTripletSubject).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Quartet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo, Boolean>>() {
                    @Override
                    public void accept(Quartet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo, Boolean> state) throws Exception {
                        LiveRoomPresenter.this.updateRoomState(state.getValue0(), state.getValue1(), state.getValue2(), state.getValue3());
                    }
                }));
    }

    // 订阅房间消息/通知
    private void subscribeRoomTopic(long roomId) {
        // The topic is the room id in decimal, so room 1024 gives topic "1024"; for room 0 the
        // request is still sent, with an empty topic list.
        TSubReq subReq = new TSubReq();
        subReq.setTId(TubeIdHelper.getTubeId());
        ArrayList<String> topicIds = new ArrayList<>(1);
        if (roomId != 0) {
            topicIds.add(String.valueOf(roomId));
        }
        subReq.setVTopicIds(topicIds);
        WebSocketFacade.sendStruct(subReq);
    }

    private void unsubscribeRoomTopic(long roomId) {
        // Mirrors subscribeRoomTopic with a TUnSubReq that carries the same topic string.
        TUnSubReq unSubReq = new TUnSubReq();
        unSubReq.setTId(TubeIdHelper.getTubeId());
        ArrayList<String> topicIds = new ArrayList<>(1);
        if (roomId != 0) {
            topicIds.add(String.valueOf(roomId));
        }
        unSubReq.setVTopicIds(topicIds);
        WebSocketFacade.sendStruct(unSubReq);
    }

    /**
     * 订阅课程的消息/通知
     *
     * @param lessonId 课程ID
     */
    private void subscribeLessonTopic(int lessonId) {
        // Lesson topics are prefixed, so lesson 42 subscribes to "lesson:42"; lesson id 0 sends an
        // empty list.
        TSubReq subReq = new TSubReq();
        subReq.setTId(TubeIdHelper.getTubeId());
        ArrayList<String> topicIds = new ArrayList<>(1);
        if (lessonId != 0) {
            topicIds.add("lesson:" + lessonId);
        }
        subReq.setVTopicIds(topicIds);
        WebSocketFacade.sendStruct(subReq);
    }

    /**
     * 取消订阅课程的消息/通知
     *
     * @param lessonId 课程ID
     */
    private void unsubscribeLessonTopic(int lessonId) {
        // Mirrors subscribeLessonTopic, releasing the same "lesson:" topic.
        TUnSubReq unSubReq = new TUnSubReq();
        unSubReq.setTId(TubeIdHelper.getTubeId());
        ArrayList<String> topicIds = new ArrayList<>(1);
        if (lessonId != 0) {
            topicIds.add("lesson:" + lessonId);
        }
        unSubReq.setVTopicIds(topicIds);
        WebSocketFacade.sendStruct(unSubReq);
    }

    /**
     * Returns the last applied state: 0, 1 or 2.
     */
    @Override
    public int getPlayState() {
        return roomState;
    }

    @Override
    public long getPresenterId() {
        return roomId;
    }

    @Override
    public long getChannelId() {
        return presenterId;
    }

    /**
     * Returns the joined lesson's id, or 0 without one; this value is used as the lesson id for
     * chat sends, the question filter and the lesson timer.
     */
    @Override
    public int getRoomType() {
        return currentLesson == null ? 0 : currentLesson.iLessonId;
    }

    @Override
    public LessonInfo getLessonInfo() {
        return currentLesson;
    }

    @Override
    public PresenterBaseInfo getPresenterInfo() {
        return presenterInfo;
    }

    public boolean isLessonPurchased() {
        return paid;
    }

    /**
     * Returns the timer created when state 0 was applied, or null in any other state.
     */
    @Override
    public PusherSwitchPresenter getLessonRepository() {
        return lessonTimer;
    }


    /**
     * Sends content as a chat message for this room and the joined lesson (lesson 0 when none is
     * joined), with the sender's nick and gender. It then reports the outcome by toast or echoes
     * the returned notice into the message streams.
     */
    @Override
    public void setCurrentUrl(String content) {
        SendMessageReq req = new SendMessageReq();
        req.setTUserId(LoginHelper.buildUserId());
        req.setSContent(content);
        req.setIShowMode(0);
        req.setTFormat(contentFormat);
        req.setTBulletFormat(bulletFormat);
        req.setVAtSomeone(null);

        req.setLRoomId(roomId);
        req.setILessonId(getRoomType());
        req.setLPid(presenterId);
        req.setSNickName(UserHelper.getNick());
        req.setIGender(UserHelper.getGender());

        // Responses without data, or arriving after release has completed messageSubject, are
        // dropped before the switch to the main thread.
        disposables.add(ApiFactory.create(YaoGuoService.class).sendMessage(req)
                .filter(new Predicate<Result<SendMessageRsp>>() {
                    @Override
                    public boolean test(Result<SendMessageRsp> sendMessageRspResult) throws Exception {
                        return sendMessageRspResult.getData() != null && messageSubject.hasComplete() == false;
                    }
                })
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<Result<SendMessageRsp>>() {
                    @Override
                    public void accept(Result<SendMessageRsp> result) throws Exception {
                        // Checks run in order: a non-zero iStatus shows a reason-specific toast,
                        // then a non-zero result code, then a missing notice; only a response that
                        // passes all of them is echoed.
                        if (result.getData() == null) {
                            ToastUtils.showMessageShort("发送失败：data=null");
                        } else if (result.getData().getIStatus() != 0) {
                            // Reasons 1 to 6 each map to their own string resource. Reason 4
                            // appends the reported illegal word after a colon, or nothing when the
                            // word is empty, and any other reason shows its number.
                            switch (result.getData().getReason()) {
                                case 6:
                                    ToastUtils.showResourceShort(R.string.send_message_exception_toast_cd);
                                    break;
                                case 5:
                                    ToastUtils.showResourceShort(R.string.send_message_exception_toast_ban);
                                    break;
                                case 4:
                                    ToastUtils.showMessageShort(String.format(BaseApp.app.getString(R.string.send_message_exception_toast_ill_word), TextUtils.isEmpty(result.getData().illWord) ? "" : ":" + result.getData().illWord));
                                    break;
                                case 1:
                                    ToastUtils.showResourceShort(R.string.send_message_exception_toast_ill_client);
                                    break;
                                case 3:
                                    ToastUtils.showResourceShort(R.string.send_message_exception_toast_repeat);
                                    break;
                                case 2:
                                    ToastUtils.showResourceShort(R.string.send_message_exception_toast_text_url);
                                    break;
                                default:
                                    ToastUtils.showMessageShort("发送失败：" + result.getData().getReason());
                                    break;
                            }
                        } else if (result.getCode() != 0) {
                            ToastUtils.showMessageShort("发送失败：错误码=" + result.getCode());
                        } else if (result.getData().getTNotice() == null) {
                            ToastUtils.showMessageShort("发送失败：notice=null");
                        } else {
                            // This local echo is how senders see their own message, since the
                            // MessageNotice filter drops websocket notices carrying the signed-in
                            // uid.
                            messageHistory.onNext(result.getData().getTNotice());
                            messageSubject.onNext(result.getData().getTNotice());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request or mapping errors are logged and shown with the exception
                        // message.
                        Logger.error(throwable);
                        ToastUtils.showMessageShort("发送失败:" + throwable.getMessage());
                    }
                })

        );
    }

    /**
     * Adds a notice received elsewhere to both the history and the live stream, without the room
     * and sender checks applied to websocket notices.
     */
    @Override
    public void handleMessageNotice(@NonNull MessageNotice notice) {
        messageHistory.onNext(notice);
        messageSubject.onNext(notice);
    }


    /**
     * Requests the room's current status once. The response becomes a triplet of status, CDN lines
     * and lesson that enters the same resolve pipeline as pushed notices. Responses after release
     * are dropped by the hasComplete check, and errors are only logged, leaving the initial state
     * 2 in place.
     */
    private void fetchLiveInfo() {
        GetYGLiveInfoReq req = new GetYGLiveInfoReq();
        req.tId = LoginHelper.buildUserId();
        req.lRoomId = roomId;
        req.lAUid = presenterId;
        disposables.add(ApiFactory.create(YaoGuoService.class).getYGLiveInfoV2(req)
                .filter(new Predicate<GetYGLiveInfoRsp>() {
                    @Override
                    public boolean test(GetYGLiveInfoRsp getLiveInfoRsp) throws Exception {
                        return roomStateTripletSubject.hasComplete() == false;
                    }
                }).map(new Function<GetYGLiveInfoRsp, Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>>() {
                    @Override
                    public Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo> apply(GetYGLiveInfoRsp getLiveInfo) throws Exception {
                        return Triplet.with(getLiveInfo.getRoomStatus(), getLiveInfo.getMLineInfo(), getLiveInfo.getLessonInfo());
                    }
                })
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>>() {
                    @Override
                    public void accept(Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo> t) throws Exception {
                        roomStateTripletSubject.onNext(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                })
        );
    }

    /**
     * Applies a resolved state only if it differs from the current one or none has been applied
     * yet; repeats are ignored entirely. In state 0 or 1 with a joined lesson, a state for another
     * lesson id is rejected. Example: with lesson 10 joined and state 0, incoming state 1 for
     * lesson 11 is logged and dropped, while state 1 for lesson 10 pauses the room.
     */
    private void updateRoomState(int newState, Map<Integer, ArrayList<CdnLineInfo>> lines, LessonInfo lessonInfo, boolean paid) {
        Logger.info("roomState updated old=%d new=%d", roomState, newState);
        // 如果没有任何改变，则返回
        if (roomState != newState || roomStateUnset) {
            // 上课中或暂停中时，新的课程与当前课程不一致则忽略
            if ((newState == 1 || newState == 0)
                    && currentLesson != null
                    && currentLesson.iLessonId != lessonInfo.iLessonId) {
                Logger.error("lessonInfo not match old=%d new=%d", currentLesson.iLessonId, lessonInfo.iLessonId);
                return;
            }

            roomState = newState;
            roomStateUnset = false;
            // 状态收敛
            roomStateHolder.cancelOnState(roomState);
            roomStateHolder.setLines(lines);
            // 如果是上课中或者暂停中
            if (currentLesson == null && (roomState == 1 || roomState == 0)) {
                Logger.info("new lessonInfo %d is living or pausing", lessonInfo.iLessonId);
                this.joinLesson(lessonInfo);
                this.paid = paid;
            }
            // State 2 leaves the lesson, which unsubscribes its topic, and keeps the state's
            // lesson as pending for getCurrentLesson and lessonSubject.
            if (roomState == 2) {
                // 如果直播已结束，离开当前课程，记录待处理的课程
                leaveLesson();
                pendingLesson = lessonInfo;
            } else {
                pendingLesson = null;
            }
            // The timer exists only while live: applying 0 creates a fresh one for the joined
            // lesson id, and every other state releases it.
            if (roomState == 0) {
                // 如果是上课中，启动计时器
                startTimer();
            } else {
                stopTimer();
            }

            // 分发或者更新相应的信息
            roomStateSubject.onNext(roomState);
            currentLessonSubject.onNext(new Property2<LessonInfo>(currentLesson));
            lessonSubject.onNext(new Property2<LessonInfo>(pendingLesson));

            // Any shown question is hidden on each applied change, and the attendee count is reset
            // to the joined lesson's iAttendee, or to 0 when no lesson is joined.
            questionManager.hideQuestion();
            if (currentLesson != null) {
                attendeeCountSubject.onNext(currentLesson.iAttendee);
            } else {
                attendeeCountSubject.onNext(0);
            }
        }

    }

    /**
     * Ignored while another lesson is joined. The lesson topic is subscribed now only if the
     * socket is connected; otherwise the connection-state listener subscribes it after the socket
     * connects.
     */
    private void joinLesson(LessonInfo lessonInfo) {
        if (currentLesson == null) {
            currentLesson = lessonInfo;
            Logger.info("joinLesson %d", currentLesson.iLessonId);
            if (WebSocketClient.getInstance().isConnected()) {
                subscribeLessonTopic(currentLesson.iLessonId);
            }
        }
    }

    /**
     * Does nothing without a joined lesson; otherwise it unsubscribes the lesson topic before
     * clearing currentLesson, because the topic id is read from it.
     */
    private void leaveLesson() {
        if (currentLesson != null) {
            Logger.info("leaveLesson %d", currentLesson.iLessonId);
            unsubscribeLessonTopic(currentLesson.iLessonId);
            currentLesson = null;
        }
    }


    /**
     * Requests the presenter's info once. On success it stores the base info, publishes the whole
     * response and passes the fan count to the room info store. Errors are only logged, so
     * presenterInfo stays null and the subject keeps its empty default.
     */
    @SuppressLint("CheckResult")
    private void fetchPresenterInfo() {
        GetPresenterInfoReq request = new GetPresenterInfoReq();
        request.tId = LoginHelper.buildUserId();
        request.lPid = presenterId;
        disposables.add(ApiFactory.create(YaoGuoService.class).getPresenterInfo(request)
                .compose(RxUtil.observable_io2main())
                .filter(new Predicate<GetPresenterInfoRsp>() {
                    @Override
                    public boolean test(GetPresenterInfoRsp getPresenterInfoRsp) throws Exception {
                        return presenterInfoSubject.hasComplete() == false;
                    }
                })
                .subscribe(new Consumer<GetPresenterInfoRsp>() {
                    @Override
                    public void accept(GetPresenterInfoRsp rsp) throws Exception {
                        presenterInfo = rsp.getTPresenterBaseInfo();
                        presenterInfoSubject.onNext(new Property2<GetPresenterInfoRsp>(rsp));
                        audienceStats.updateSubscribedCount(presenterInfo.iFansCount);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Logger.error(e);

                    }
                }));
    }

    /**
     * Normalises each triplet and attaches a paid flag, producing (state, lines, lesson, paid).
     * Because of switchMap, a newer triplet cancels a payment lookup still pending for an older
     * one, so only the latest state reaches updateRoomState.
     */
    private Observable<Quartet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo, Boolean>> resolveRoomState(final
                                                                                             Observable<Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>> observable) {
        return observable
                .map(new Function<Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>, Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>>() {
                    @Override
                    public Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo> apply(Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo> state) throws Exception {
                        // Unknown states become 2, and a live state 0 without lines becomes 1. For
                        // example, (0, empty map, lesson) yields (1, empty map, lesson), and (5,
                        // lines, lesson) yields (2, lines, lesson).
                        int newState = state.getValue0();
                        if (newState != 2 && newState != 0 && newState != 1) {
                            Logger.warn("unknown room state %d", newState);
                            newState = 2;
                        }
                        if (newState == 0) {
                            if (state.getValue1() == null || state.getValue1().isEmpty()) {
                                Logger.warn("roomState is living, but no cdnLines info, force to pausing state");
                                newState = 1;
                            }
                        }
                        return Triplet.with(newState, state.getValue1(), state.getValue2());
                    }
                })
                .switchMap(new Function<Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>, ObservableSource<Quartet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo, Boolean>>>() {
                    @Override
                    public ObservableSource<Quartet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo, Boolean>> apply(
                            Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo> roomState) throws Exception {
                        final int roomState2 = roomState.getValue0();
                        final Map<Integer, ArrayList<CdnLineInfo>> lines = roomState.getValue1();
                        final LessonInfo lesson = roomState.getValue2();

                        final Observable<Quartet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo, Boolean>> quartetObservable;
                        // Branches in order: an ended room counts as paid. With a joined lesson,
                        // no request is made. A missing lesson forces state 2 with no lines. A
                        // free lesson is signed up for. Any other lesson is checked with the
                        // server.
                        if (roomState2 == 2) {//房间停止直播
                            quartetObservable = Observable.just(Quartet.with(roomState2, lines, lesson, true));

                        }
                        //如果已经上课
                        else if (currentLesson != null) {
                            // The joined lesson replaces the incoming one, together with the
                            // stored paid flag.
                            quartetObservable = Observable.just(Quartet.with(roomState2, lines, currentLesson, paid));
                        }
                        //当前直播的课程为null
                        else if (lesson == null) {
                            // 如果当前没有上课中的课程，那么，设置不允许播放
                            Map<Integer, ArrayList<CdnLineInfo>> emptyLines = Collections.emptyMap();
                            // With no lesson to play, the result is state 2 with an empty line map
                            // and a new empty LessonInfo, which updateRoomState keeps as pending.
                            quartetObservable = Observable.just(Quartet.with(2, emptyLines, new LessonInfo(), true));
                        }
                        //课程免费
                        else if (lesson.iDiscountItemCount == 0) {
                            // 如果免费，那么需要帮助报名这个课程
                            purchaseLesson(lesson);
                            // A free lesson (iDiscountItemCount 0) was handed to purchaseLesson
                            // just above without waiting for its result, and playback is allowed
                            // at once.
                            quartetObservable = Observable.just(Quartet.with(roomState2, lines, lesson, true));
                        }
                        //属于系列课，查询是否已购买
                        else if (lesson.iSeriesID != 0) {
                            // The lookup runs on the io scheduler and its result returns to the
                            // main thread; any request error becomes paid = false instead of
                            // ending the room-state stream.
                            quartetObservable = Observable.just(roomState).observeOn(Schedulers.io()).flatMap(new Function<Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>, ObservableSource<Quartet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo, Boolean>>>() {
                                @Override
                                public ObservableSource<Quartet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo, Boolean>> apply(Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo> state) throws Exception {
                                    return ApiFactory.create(YaoGuoService.class).getSubLessonsBySeries(new GetSubLessonsBySeriesReq(LoginHelper.buildUserId(), lesson.iSeriesID))
                                            .map(new Function<GetSubLessonsBySeriesRsp, Quartet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo, Boolean>>() {
                                                @Override
                                                public Quartet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo, Boolean> apply(GetSubLessonsBySeriesRsp rsp)
                                                        throws Exception {
                                                    // Access is granted when the series is paid
                                                    // (iPayFlag 1) or the series itself has
                                                    // iDiscountItemCount 0.
                                                    return Quartet.with(roomState2, lines, lesson, rsp.iPayFlag == 1 || rsp.getTSeriesInfo().iDiscountItemCount == 0);
                                                }
                                            })
                                            .onErrorReturnItem(Quartet.with(roomState2, lines, lesson, false));
                                }
                            }).observeOn(AndroidSchedulers.mainThread());
                        }
                        //非系列课，查询是否已购买
                        else {
                            // A lesson outside any series counts as paid only when the live page
                            // info reports iPayFlag 1; errors also fall back to false.
                            quartetObservable = Observable.just(roomState).observeOn(Schedulers.io()).flatMap(new Function<Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo>, ObservableSource<Quartet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo, Boolean>>>() {
                                @Override
                                public ObservableSource<Quartet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo, Boolean>> apply(Triplet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo> state) throws Exception {
                                    return ApiFactory.create(YaoGuoService.class).getLivePageInfo(new GetLivePageInfoReq(LoginHelper.buildUserId(), lesson.iLessonId))
                                            .map(new Function<GetLivePageInfoRsp, Quartet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo, Boolean>>() {
                                                @Override
                                                public Quartet<Integer, Map<Integer, ArrayList<CdnLineInfo>>, LessonInfo, Boolean> apply(GetLivePageInfoRsp rsp) throws Exception {
                                                    return Quartet.with(roomState2, lines, lesson, rsp.iPayFlag == 1);
                                                }
                                            })
                                            .onErrorReturnItem(Quartet.with(roomState2, lines, lesson, false));
                                }
                            }).observeOn(AndroidSchedulers.mainThread());
                        }

                        return quartetObservable;
                    }
                });
    }


    /**
     * Only free lessons trigger a request. A lesson outside any series is signed up for on its
     * own, and a lesson in a series buys the series with pay type 3. Both requests run on io, are
     * not added to disposables, and their results are only logged.
     */
    private void purchaseLesson(LessonInfo lesson) {
        // 目前只处理免费的逻辑
        if (lesson.iDiscountItemCount == 0) {
            if (lesson.iSeriesID == 0) {
                // 如果没有系列课的情况下，加入到课程中
                SignUpLessonReq req = new SignUpLessonReq();
                req.tId = LoginHelper.buildUserId();
                req.iLessonId = lesson.iLessonId;
                req.setITerminalType(1);
                ApiFactory.create(YaoGuoService.class).signUpLesson(req)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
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
                                });
            } else {
                PurchaseSeriesReq req = new PurchaseSeriesReq();
                req.tId = LoginHelper.buildUserId();
                req.iPayType = 3;
                req.iSeriesID = lesson.iSeriesID;
                req.iTerminalType = 1;
                ApiFactory.create(YaoGuoService.class).purchaseSeries(req)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                new Consumer<PurchaseSeriesRsp>() {
                                    @Override
                                    public void accept(PurchaseSeriesRsp rsp) throws Exception {
                                        Logger.info(rsp);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        Logger.error(throwable);
                                    }
                                });
            }
        }
    }

    // 启动计时器
    private void startTimer() {
        // Each time state 0 is applied, a new timer is created for the current lesson id; the
        // timer from any earlier live period was released when a state other than 0 was applied.
        lessonTimer = new PusherSwitchPresenter(getRoomType());
    }

    /**
     * Releases and clears the timer; does nothing when no timer exists.
     */
    private void stopTimer() {
        if (lessonTimer != null) {
            lessonTimer.release();
            lessonTimer = null;
        }
    }

    /**
     * Returns the manager that receives pushed questions and is told to hide them on each applied
     * state change.
     */
    @Override
    public QuestionStateManager getBarrageController() {
        return questionManager;
    }
}
