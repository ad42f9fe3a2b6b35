/*
 * Shows a presenter's personal page as one RecyclerView whose first row is always a PresenterItem
 * header, followed by titled sections for live or upcoming lessons and for replays. newInstance
 * packs the uid and a GetPresenterInfoRsp into the arguments. onViewCreated reads them, decides
 * whether the viewer owns the page, builds the header and adapter, creates the MinePresenter and
 * prefills the header. onStart and pull-to-refresh ask the presenter for user info and lessons,
 * and the presenter answers through the MineContract.View methods. These either rebuild the whole
 * list (showLessons) or patch header fields and refresh row 0.
 */
package tv.master.main.mine.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetLessonInfoListRsp;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.main.mine.adapter.ItemClickListener;
import tv.master.main.mine.adapter.PersonalActions;
import tv.master.main.mine.adapter.PersonalAdapter;
import tv.master.main.mine.model.BaseItem;
import tv.master.main.mine.model.CountItem;
import tv.master.main.mine.model.LessonDetailItem;
import tv.master.main.mine.model.LessonItem;
import tv.master.main.mine.model.PresenterItem;
import tv.master.main.mine.model.RangeItem;
import tv.master.main.mine.model.RoomItem;
import tv.master.main.mine.presenter.MineContract;
import tv.master.main.mine.presenter.MinePresenter;
import tv.master.user.PresenterManager;
import tv.master.user.login.LoginInterface;
import tv.master.utils.report.StatisticsEvent;

public class PersonalFragment extends RxFragment implements PersonalActions,
        ItemClickListener<LessonInfo>, MineContract.View<FragmentEvent> {

    public final static String UID_KEY = "personal_uid";
    public final static String NICK_KEY = "personal_nick";
    public final static String AVATAR_KEY = "personal_avatar";

    private String nick;
    private String avatar;
    private long uid = 0;
    private GetPresenterInfoRsp presenterInfo;

    private PtrClassicFrameLayout refreshFrame;
    private RecyclerView recyclerView;
    private PersonalAdapter adapter;
    private PresenterItem userInfoItem;
    /**
     * Starts true and becomes false only when the logged-in uid equals the page uid. It hides
     * series-only entries, selects the owner's controls and gates the profile update handlers.
     */
    private boolean isVisitor = true;
    /**
     * This backing list is shared with the adapter by reference. Index 0 is always userInfoItem,
     * which is why header updates notify only item 0.
     */
    private ArrayList<BaseItem> items = new ArrayList<>();
    private MinePresenter presenter;

    /**
     * 创建主播个人页
     */
    public static PersonalFragment newInstance(long lUid, GetPresenterInfoRsp presenterInfo) {
        // presenterInfo must be non-null and carry a base info, because the avatar and nick are
        // read from it here. The whole response is also stored so the page can render before any
        // network reply.
        PersonalFragment fragment = new PersonalFragment();

        Bundle args = new Bundle();
        args.putLong(UID_KEY, lUid);
        args.putString(AVATAR_KEY, presenterInfo.getTPresenterBaseInfo().getSAvatar());
        args.putString(NICK_KEY, presenterInfo.getTPresenterBaseInfo().getSNick());
        args.putSerializable("rsp", presenterInfo);

        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle data = getArguments();

        nick = data.getString(NICK_KEY);
        avatar = data.getString(AVATAR_KEY);
        uid = data.getLong(UID_KEY, 0);
        presenterInfo = (GetPresenterInfoRsp) data.getSerializable("rsp");

        // The page is in owner mode only when the logged-in uid equals the page uid.
        if (LoginHelper.buildUserId().lUid == uid) {
            isVisitor = false;
        }

        refreshFrame = (PtrClassicFrameLayout) view.findViewById(R.id.pull_to_refresh_frame);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        refreshFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads both the header and the lessons. showLessons or showLoadFailed
                // later ends the refresh indicator.
                presenter.loadUserInfo(uid);
                presenter.loadLessons(uid);
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // Tests the RecyclerView rather than content, so a pull starts only when the list
                // is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });

        // The header is built from the arguments first, so the name and avatar show before any
        // data arrives.
        userInfoItem = new PresenterItem();
        userInfoItem.viewType = PersonalAdapter.TYPE_USER_INFO;
        userInfoItem.nickName = nick;
        userInfoItem.avatarUrl = avatar;

        if (isVisitor) {
            // 非自己的个人页面，隐藏编辑按钮
            userInfoItem.followed = false;
        } else {
            userInfoItem.followed = true;
        }
        items.add(userInfoItem);

        // The fragment serves as both the lesson click listener and the header action handler.
        adapter = new PersonalAdapter(getContext(), this, this);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        // The presenter is built with the room id from the argument response.
        presenter = new MinePresenter(this, presenterInfo.getTPresenterBaseInfo().getLRoomId());
        // This needs userInfoItem and the adapter, so it must run after both are created.
        showPresenterInfo(presenterInfo.getTPresenterBaseInfo());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start re-initializes the presenter and reloads the header and lessons, so returning
        // to the page refreshes it.
        presenter.init();
        presenter.loadUserInfo(uid);
        presenter.loadLessons(uid);

        if (!isVisitor) {
            // For the owner only, profile detail edits arrive on the main thread and update the
            // header until the fragment stops. Errors are only logged.
            PresenterManager.getInstance().getDetailSubject()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(this.<String>bindUntilEvent(FragmentEvent.STOP))
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String detail) throws Exception {
                            userInfoItem.detail = detail;
                            adapter.notifyItemChanged(0);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.info(throwable);
                        }
                    });
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }


    @Override
    public void render(MineContract.Presenter presenter) {

    }

    @Override
    public void showPresenterInfo(PresenterBaseInfo presenterBaseInfo) {
        // Overwrites the header fields taken from the arguments. followCount and notifyOn are set
        // by their own callbacks.
        userInfoItem.avatarUrl = presenterBaseInfo.getSAvatar();
        userInfoItem.nickName = presenterBaseInfo.getSNick();
        userInfoItem.brief = presenterBaseInfo.getSBrief();
        userInfoItem.detail = presenterBaseInfo.getSDetail();
        userInfoItem.fansCount = presenterBaseInfo.getIFansCount();
        userInfoItem.presenter = presenterBaseInfo;
        adapter.notifyItemChanged(0);
    }


    @Override
    public void showTopicCount(int count) {
        // followCount is shown as the "关注" count in the header row.
        userInfoItem.followCount = count;
        adapter.notifyItemChanged(0);
    }

    @Override
    public void showSubscriberCount(int count) {
        // Replaces the fan count set by showPresenterInfo.
        userInfoItem.fansCount = count;
        adapter.notifyItemChanged(0);
    }

    @Override
    public void showSubscribeStatus(boolean subscribeStatus) {
        // Decides which icon the subscribe button shows on the next header bind.
        userInfoItem.notifyOn = subscribeStatus;
        adapter.notifyItemChanged(0);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void onItemClick(LessonInfo lesson, int postion) {
        // Series entries (iSeriesID above 0) open the series course page and report a click event.
        // Everything else opens the single lesson and reports a playback event.
        if (lesson.iSeriesID > 0) {
            ActivityNavigator.openCourseBySeries(getContext(), lesson.iSeriesID);
            StatisticsEvent.MY_INFO_LESSON_CLICK.report();
        } else {
            ActivityNavigator.openCourseByLesson(getContext(), lesson.iLessonId);
            StatisticsEvent.MY_INFO_LESSON_PLAYBACK.report();
        }
    }

    @Override
    public void showLoadFailed() {
        // Only stops the refresh indicator; the list keeps its current rows.
        refreshFrame.refreshComplete();
    }

    @Override
    public void onSubscribed() {
        // Set on the item so the icon flips on the rebind that follows, without waiting for
        // another status load.
        userInfoItem.notifyOn = true;
        adapter.notifyItemChanged(0);
    }

    @Override
    public void onUnsubscribed() {
        userInfoItem.notifyOn = false;
        adapter.notifyItemChanged(0);
    }

    @Override
    public void onSubscribeToggle(boolean notifyOn) {
        // Logged-out viewers are sent to login instead. Otherwise the passed state picks the
        // opposite action: true unsubscribes and false subscribes.
        if (UserHelper.isLoggedIn()) {
            if (notifyOn) {
                presenter.unsubscribe(uid);
            } else {
                presenter.subscribe(uid);
            }
        } else {
            ActivityNavigator.openLogin(getContext());
        }
    }

    @Override
    public void onUserEdit(RoomItem roomItem) {

    }

    @Override
    public void showLessons(GetLessonInfoListRsp rsp) {
        refreshFrame.refreshComplete();

        // The list is rebuilt from scratch each time, keeping the existing header object at index
        // 0. A null response leaves only the header.
        items.clear();
        items.add(userInfoItem);
        if (rsp != null) {
            // 处理直播课程
            RangeItem liveItem = new RangeItem();
            liveItem.viewType = PersonalAdapter.TYPE_TITLE;
            // titleResId gets one heading for the owner's own page,
            // another for everyone else's.
            if (LoginHelper.buildUserId().lUid == uid) {
                liveItem.titleResId = R.string.personal_livelist;
            } else {
                liveItem.titleResId = R.string.personal_user_livelist;
            }
            items.add(liveItem);

            ArrayList<LessonInfo> vAdvanceLessons = rsp.vAdvanceLessons;
            // When there are advance lessons, the living lesson goes first if its id is above 0,
            // followed by the advances. With no advances, only the living lesson is shown, and
            // with neither, a single empty-message row. Example: no advances and a tLivingLesson
            // with id 0 give the empty row.
            if (vAdvanceLessons != null && vAdvanceLessons.size() != 0) {
                if (rsp.tLivingLesson != null && rsp.tLivingLesson.iLessonId > 0) {
                    LessonItem lessonItem = new LessonItem();
                    lessonItem.viewType = PersonalAdapter.TYPE_LESSON;
                    lessonItem.lesson = rsp.tLivingLesson;
                    items.add(lessonItem);
                }

                for (LessonInfo advance : vAdvanceLessons) {
                    if (isVisitor) {
                        // Visitors skip entries that belong to a series but have no lesson id of
                        // their own.
                        if (advance.iSeriesID > 0 && advance.iLessonId <= 0) {
                            continue;
                        }
                    }

                    LessonItem lessonItem = new LessonItem();
                    lessonItem.viewType = PersonalAdapter.TYPE_LESSON;
                    lessonItem.lesson = advance;
                    items.add(lessonItem);
                }
            } else if (rsp.tLivingLesson != null && rsp.tLivingLesson.iLessonId > 0) {
                LessonItem lessonItem = new LessonItem();
                lessonItem.viewType = PersonalAdapter.TYPE_LESSON;
                lessonItem.lesson = rsp.tLivingLesson;
                items.add(lessonItem);
            } else {
                CountItem countItem = new CountItem();
                countItem.viewType = PersonalAdapter.TYPE_EMPTY;
                countItem.textResId = R.string.personal_empty_live;
                items.add(countItem);
            }

            // 处理直播回放
            RangeItem replayItem = new RangeItem();
            replayItem.viewType = PersonalAdapter.TYPE_TITLE;
            replayItem.titleResId = R.string.personal_replay_title;
            items.add(replayItem);

            // Replay rows use TYPE_LESSON_DETAIL with a LessonDetailItem, so a different delegate
            // binds them than the upcoming lessons. An empty or null list gives one empty-message
            // row.
            ArrayList<LessonInfo> vReplayLessons = rsp.vReplayLessons;
            if (vReplayLessons != null && vReplayLessons.size() != 0) {
                for (LessonInfo lesson : vReplayLessons) {
                    LessonDetailItem lessonItem = new LessonDetailItem();
                    lessonItem.viewType = PersonalAdapter.TYPE_LESSON_DETAIL;
                    lessonItem.lessonInfo = lesson;
                    items.add(lessonItem);
                }
            } else {
                CountItem countItem = new CountItem();
                countItem.viewType = PersonalAdapter.TYPE_EMPTY;
                countItem.textResId = R.string.personal_empty_replay;
                items.add(countItem);
            }
        }
        // setItems receives the same list object and triggers a full notifyDataSetChanged.
        adapter.setItems(items);
    }

    @com.duowan.ark.signal.Subscribe(executorId = 1)
    public void onNickChanged(LoginInterface.ErrorMessage msg) {
        // For the owner only, the nick is reloaded from the stored user info when this event
        // arrives. A null message or missing user info leaves the header unchanged.
        if (msg != null && !isVisitor && TvProperties.USER_INFO.get() != null) {
            userInfoItem.nickName = TvProperties.USER_INFO.get().sNick;
            adapter.notifyItemChanged(0);
        }
    }

    @com.duowan.ark.signal.Subscribe(executorId = 1)
    public void onAvatarChanged(LoginInterface.Token token) {
        // Follows the same pattern for the avatar, but this handler does not check the event
        // argument.
        if (!isVisitor && TvProperties.USER_INFO.get() != null) {
            userInfoItem.avatarUrl = TvProperties.USER_INFO.get().sAvatar;
            adapter.notifyItemChanged(0);
        }
    }

}
