/*
 * Shows a live room's presenter tab: a header row built from the room's lesson, presenter and
 * subscription state, followed by the presenter's lessons. The fragment must be attached to a
 * LiveActivity, from which it takes the LiveRoomPresenter whose subjects feed the header. Once the
 * view exists, it builds the RecyclerView and adapter. It then subscribes the header to three
 * streams, each of which updates the shared RoomItem and redraws position 0. Finally it requests
 * the lesson lists and rebuilds the item list from the response. Lesson clicks, the subscribe
 * toggle and the avatar open pages or toggle subscription, and each reports a statistics event.
 */
package tv.master.live.freewatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.property.Property;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseFragment;
import tv.master.jce.YaoGuo.GetLessonInfoListReq;
import tv.master.jce.YaoGuo.GetLessonInfoListRsp;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.live.LiveActivity;
import tv.master.live.LiveRoomPresenter;
import tv.master.main.mine.adapter.ItemClickListener;
import tv.master.main.mine.adapter.PersonalActions;
import tv.master.main.mine.adapter.PersonalAdapter;
import tv.master.main.mine.model.BaseItem;
import tv.master.main.mine.model.LessonItem;
import tv.master.main.mine.model.RangeItem;
import tv.master.main.mine.model.RoomItem;
import tv.master.utils.report.StatisticsEvent;

public class PresenterFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private PersonalAdapter lessonAdapter;
    private LiveRoomPresenter liveRoom;
    private RoomItem presenterHeader;
    /**
     * renderLessons puts presenterHeader at index 0 of this list, which matches the
     * notifyItemChanged(0) calls made in bindPresenterHeader.
     */
    private ArrayList<BaseItem> items = new ArrayList<>();

    public static PresenterFragment newInstance() {
        return new PresenterFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Any other host fails at attach time, because every later step reads liveRoom.
        if (context instanceof LiveActivity) {
            liveRoom = ((LiveActivity) context).getLessonController();
        } else {
            throw new RuntimeException(context.toString()
                    + " must LiveActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_tab_presenter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The adapter must exist before bindPresenterHeader runs, because its subscribers call
        // lessonAdapter.notifyItemChanged.
        initRecyclerView();

        bindPresenterHeader();

        // This call must come after bindPresenterHeader, because renderLessons adds the
        // presenterHeader it creates as the first item.
        requestLessons();
    }

    @SuppressLint("CheckResult")
    private void bindPresenterHeader() {
        // All three subscribers mutate this same RoomItem, and renderLessons places it in items,
        // so a change shows after notifyItemChanged(0) without rebuilding the list.
        presenterHeader = new RoomItem();
        // The current lesson comes first, so one published before this fragment sets the notice
        // too. These three subscriptions last until the fragment is destroyed, not just its view.
        liveRoom.getLessonInfoSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Property<LessonInfo>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Property<LessonInfo>>() {
                    @Override
                    public void accept(Property<LessonInfo> property) throws Exception {
                        // A non-empty lesson name wins. Otherwise the notice falls back to the
                        // nick followed by 的直播间 when the presenter nick is known. If neither is
                        // known, the notice stays as it was and nothing is redrawn.
                        if (property.getValue() != null && !TextUtils.isEmpty(property.getValue().sLessonName)) {
                            presenterHeader.setNotice(property.getValue().sLessonName);
                            lessonAdapter.notifyItemChanged(0);
                            return;
                        }
                        if (liveRoom.getPresenterInfo() != null && !TextUtils.isEmpty(liveRoom.getPresenterInfo().sNick)) {
                            presenterHeader.setNotice(liveRoom.getPresenterInfo().sNick + "的直播间");
                            lessonAdapter.notifyItemChanged(0);
                            return;
                        }
                    }
                });

        liveRoom.getPresenterInfoSubject2()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Property<GetPresenterInfoRsp>>bindUntilEvent(FragmentEvent.DESTROY))
                .filter(new Predicate<Property<GetPresenterInfoRsp>>() {
                    @Override
                    public boolean test(Property<GetPresenterInfoRsp> property) throws Exception {
                        // Drops empty properties and responses without base info, so the map below
                        // can read tPresenterBaseInfo without a null check.
                        return property.getValue() != null && property.getValue().tPresenterBaseInfo != null;
                    }
                })
                .map(new Function<Property<GetPresenterInfoRsp>, PresenterBaseInfo>() {
                    @Override
                    public PresenterBaseInfo apply(Property<GetPresenterInfoRsp> property) throws Exception {
                        return property.getValue().tPresenterBaseInfo;
                    }
                })
                .subscribe(new Consumer<PresenterBaseInfo>() {
                    @Override
                    public void accept(PresenterBaseInfo info) throws Exception {
                        presenterHeader.setRoomId(info.lPid);
                        presenterHeader.setCover(info.sAvatar);
                        presenterHeader.setTitle(info.sNick);
                        // Uses the nick-based notice only when no lesson name is known, so a
                        // lesson name set by the first subscription is not overwritten. For
                        // example, with nick A and no lesson, the notice becomes A的直播间.
                        if (liveRoom.getLessonInfo() == null || TextUtils.isEmpty(liveRoom.getLessonInfo().sLessonName)) {
                            presenterHeader.setNotice(info.sNick + "的直播间");
                        }
                        lessonAdapter.notifyItemChanged(0);
                    }
                });
        liveRoom.getRoomInfoStore().getSubscribedState()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Boolean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isFriend) throws Exception {
                        // The subscribed state is stored as the header's hidden flag, and then the
                        // header row is redrawn.
                        presenterHeader.setHidden(isFriend.booleanValue());
                        lessonAdapter.notifyItemChanged(0);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void requestLessons() {
        // Asks for the current channel's lesson lists on behalf of the logged-in user. This
        // subscription is disposed at DESTROY_VIEW, earlier than the header streams, which last
        // until DESTROY.
        ApiFactory.create(YaoGuoService.class)
                .getLessonInfoListV2(new GetLessonInfoListReq(LoginHelper.buildUserId(), liveRoom.getChannelId()))
                .compose(RxUtil.<GetLessonInfoListRsp>observable_io2main())
                .compose(this.<GetLessonInfoListRsp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GetLessonInfoListRsp>() {
                    @Override
                    public void accept(GetLessonInfoListRsp rsp) throws Exception {
                        renderLessons(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure renderLessons is not called, so the list keeps whatever items
                        // it had; the error is logged and a short toast is shown.
                        com.logging.core.Logger.error(throwable);
                        ToastUtils.showMessageShort("获取课程列表失败");
                    }
                });
    }

    private void renderLessons(GetLessonInfoListRsp rsp) {
        // Clearing first means a repeated response replaces the list rather than appending to it.
        items.clear();
        items.add(presenterHeader);

        // lessons
        RangeItem rangeItem = new RangeItem();
        // View type 1 is used here for the section title row, and 2 for every lesson row.
        rangeItem.viewType = 1;
        rangeItem.titleResId = R.string.personal_user_lesson_list;
        rangeItem.iconResId = R.drawable.lesson_icon;
        items.add(rangeItem);

        // advance
        ArrayList<LessonInfo> vAdvanceLessons = rsp.vAdvanceLessons;
        if (vAdvanceLessons != null && !vAdvanceLessons.isEmpty()) {
            for (LessonInfo lessonInfo : vAdvanceLessons) {
                // other users do not get series entries that have no lesson yet
                if (LoginHelper.buildUserId().lUid != liveRoom.getChannelId()) {
                    // Applies only when the logged-in uid differs from the channel id. In that
                    // case an entry with a positive iSeriesID but no positive iLessonId is
                    // skipped. For example, iSeriesID 5 with iLessonId 0 is dropped for such a
                    // user but kept when the two ids match.
                    if (lessonInfo.iSeriesID > 0 && lessonInfo.iLessonId <= 0) {
                        continue;
                    }
                }
                LessonItem item = new LessonItem();
                item.viewType = 2;
                item.lesson = lessonInfo;
                items.add(item);
            }
        }

        // history
        ArrayList<LessonInfo> vReplayLessons = rsp.vReplayLessons;
        if (vReplayLessons != null && !vReplayLessons.isEmpty()) {
            for (LessonInfo lessonInfo : vReplayLessons) {
                LessonItem item = new LessonItem();
                item.viewType = 2;
                item.lesson = lessonInfo;
                items.add(item);
            }
        }

        // living
        if (items.size() == 2 && rsp.tLivingLesson != null && rsp.tLivingLesson.iLessonId > 0) {
            // Reached only when items still has size 2, meaning just the header and the title row,
            // so no advance or replay lesson was added. For example, empty lists plus a living
            // lesson with iLessonId 7 give three items.
            LessonItem item = new LessonItem();
            item.viewType = 2;
            item.lesson = rsp.tLivingLesson;
            items.add(item);
        }

        // Hands over the full rebuilt list: the header, then the title row, then the lessons in
        // advance, replay, living order.
        lessonAdapter.setItems(items);
    }

    private void initRecyclerView() {
        lessonAdapter = new PersonalAdapter(getActivity(), new ItemClickListener<LessonInfo>() {
            @Override
            public void onItemClick(LessonInfo data, int position) {
                // The tapped lesson's series id and lesson id together choose the course page that
                // opens, and the click is then reported.
                ActivityNavigator.startCourseActivity(getContext(), data.iSeriesID, data.iLessonId);
                StatisticsEvent.STREAMER_TAB_TA_CLICK.report();
            }
        }, new PersonalActions() {
            @Override
            public void onSubscribeToggle(boolean checked) {
                // The checked argument is not used; the toggle is delegated to the room info store
                // with the current activity.
                liveRoom.getRoomInfoStore().toggleSubscribe(getActivity());
                StatisticsEvent.STREAMER_TAB_FOLLOW_CLICK.report();
            }

            @Override
            public void onUserEdit(RoomItem item) {
                // Opens the personal page for the header's roomId, which the presenter-info
                // subscription sets from lPid.
                ActivityNavigator.openPersonalPage(getContext(), item.roomId);
                StatisticsEvent.STREAMER_TAB_AVATAR_CLICK.report();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(lessonAdapter);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // resizing itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
