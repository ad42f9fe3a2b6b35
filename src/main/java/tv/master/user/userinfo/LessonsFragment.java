/*
 * Shows one presenter's lessons as a vertical list inside a scrollable container. The presenter id
 * goes into the fragment arguments in newInstance and is read when the view is created. It drives
 * a single request, and showLessons turns the response into adapter rows. The fragment is its own
 * adapter callback, so row clicks come back to onItemClick, which opens either a series or a
 * single lesson.
 */
package tv.master.user.userinfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.GetLessonInfoListReq;
import tv.master.jce.YaoGuo.GetLessonInfoListRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.main.mine.adapter.ItemClickListener;
import tv.master.main.mine.adapter.PersonalActions;
import tv.master.main.mine.adapter.PersonalAdapter;
import tv.master.main.mine.model.BaseItem;
import tv.master.main.mine.model.CountItem;
import tv.master.main.mine.model.LessonDetailItem;
import tv.master.main.mine.model.LessonItem;
import tv.master.main.mine.model.RoomItem;
import tv.master.utils.report.StatisticsEvent;

public class LessonsFragment extends com.trello.rxlifecycle2.components.support.RxFragment implements com.cpoopc.scrollablelayoutlib.ScrollableHelper.ScrollableContainer, PersonalActions, ItemClickListener<LessonInfo> {
    private PersonalAdapter adapter;
    /**
     * Rows shared with the adapter. The same instance is cleared and refilled by showLessons and
     * is never replaced.
     */
    private ArrayList<BaseItem> lessons = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Id of the presenter whose lessons are listed, or 0 when no pid argument was stored.
     */
    private long presenterId;

    /**
     * Stores pid under the "pid" argument key so it survives fragment re-creation, and
     * onViewCreated reads it back.
     */
    public static LessonsFragment newInstance(long pid) {
        LessonsFragment fragment = new LessonsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("pid", pid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_presenter_lessons, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenterId = getArguments().getLong("pid", 0);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The fragment is passed as both the action handler and the click listener. The adapter
        // starts with the still-empty list, which fills once loadLessons gets a response.
        adapter = new PersonalAdapter(getContext(), this, this);
        adapter.setItems(lessons);
        recyclerView.setAdapter(adapter);
        loadLessons();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Room editing and subscription toggles do nothing in this list.
     */
    @Override
    public void onUserEdit(RoomItem it) {

    }

    @Override
    public void onSubscribeToggle(boolean subscribed) {

    }

    @SuppressLint("CheckResult")
    private void loadLessons() {
        // Requests presenterId's lessons for the signed-in user. Binding until DESTROY_VIEW ends
        // the subscription when the view is destroyed, so a late response never reaches the
        // adapter of a destroyed view.
        ApiFactory.create(YaoGuoService.class).getLessonInfoListV2(new GetLessonInfoListReq(LoginHelper.buildUserId(), presenterId))
                .compose(RxUtil.<GetLessonInfoListRsp>observable_io2main())
                .compose(this.<GetLessonInfoListRsp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GetLessonInfoListRsp>() {
                    @Override
                    public void accept(GetLessonInfoListRsp rsp) throws Exception {
                        showLessons(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the list keeps its current rows, and only a short toast is
                        // shown.
                        throwable.printStackTrace();
                        ToastUtils.showMessageShort("获取课程列表失败");
                    }
                });
    }

    private void showLessons(GetLessonInfoListRsp rsp) {
        // Rows are rebuilt from scratch. A null response leaves the list with no rows and no
        // placeholder.
        lessons.clear();
        if (rsp != null) {
            // A response counts as empty when it has no advance lessons, no replays, and no living
            // lesson with a positive id. For example, a living lesson with id 0 and two empty
            // lists yields the single view type 4 placeholder.
            boolean empty = (rsp.vAdvanceLessons == null || rsp.vAdvanceLessons.isEmpty()) && (rsp.vReplayLessons == null || rsp.vReplayLessons.isEmpty()) && (rsp.tLivingLesson == null || rsp.tLivingLesson.getILessonId() <= 0);
            if (empty) {
                CountItem count = new CountItem();
                count.viewType = 4;
                count.textResId = R.string.personal_empty_lessons;
                lessons.add(count);
            } else {
                // Row order is the living lesson first, then advance lessons (both type 2), then
                // replays (type 3).
                if (rsp.tLivingLesson != null && rsp.tLivingLesson.iLessonId > 0) {
                    LessonItem livingLesson = new LessonItem();
                    livingLesson.viewType = 2;
                    livingLesson.lesson = rsp.tLivingLesson;
                    lessons.add(livingLesson);
                }
                ArrayList<LessonInfo> advanceLessons = rsp.vAdvanceLessons;
                if (advanceLessons != null && !advanceLessons.isEmpty()) {
                    // Example: a visitor on presenter 7's page does not see an entry with series 5
                    // and lesson 0, but does see one with lesson 12. Presenter 7 sees both. The
                    // empty check ran before this filter, so if every entry is skipped and nothing
                    // else exists, no rows and no placeholder are shown.
                    for (LessonInfo data : advanceLessons) {
                        // other viewers don't see series entries that have no concrete lesson yet
                        if (LoginHelper.buildUserId().lUid == presenterId || data.iSeriesID <= 0 || data.iLessonId > 0) {
                            LessonItem advanceLesson = new LessonItem();
                            advanceLesson.viewType = 2;
                            advanceLesson.lesson = data;
                            lessons.add(advanceLesson);
                        }
                    }
                }
                ArrayList<LessonInfo> replayLessons = rsp.vReplayLessons;
                if (replayLessons != null && !replayLessons.isEmpty()) {
                    for (LessonInfo data : replayLessons) {
                        LessonDetailItem replayLesson = new LessonDetailItem();
                        replayLesson.viewType = 3;
                        replayLesson.lessonInfo = data;
                        lessons.add(replayLesson);
                    }
                }
            }
        }
        // Passing the same list again makes the adapter show the rebuilt rows.
        adapter.setItems(lessons);
    }

    @Override
    public void onItemClick(LessonInfo lesson, int type) {
        // A positive series id takes precedence over the lesson id. Each branch reports its own
        // statistics event.
        if (lesson.iSeriesID > 0) {
            ActivityNavigator.openCourseBySeries(getContext(), lesson.iSeriesID);
            StatisticsEvent.MY_INFO_LESSON_CLICK.report();
        } else {
            ActivityNavigator.openCourseByLesson(getContext(), lesson.iLessonId);
            StatisticsEvent.MY_INFO_LESSON_PLAYBACK.report();
        }
    }
}
