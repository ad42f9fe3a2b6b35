/*
 * Drives the search result list by handing each row to a DelegateManager. The manager holds one
 * delegate per row kind, and each delegate comes with a click callback built here. Most callbacks
 * open a course, profile, training or web page through ActivityNavigator and report a statistics
 * event. The "more" callbacks instead push a tab type into a BehaviorSubject taken from
 * SearchActivity. Items are supplied through setItems or setData before the list is first laid
 * out, and later calls change that same list in place.
 */
package tv.master.main.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.core.adapter.DelegateManager;
import tv.master.jce.YaoGuo.Knowledge;
import tv.master.jce.YaoGuo.LessonSearchInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.Training;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.main.search.SearchActivity;
import tv.master.main.search.item.BaseItem;
import tv.master.main.search.item.LabelItem;
import tv.master.main.search.item.LabeledCountItem;
import tv.master.main.search.item.SearchItem;
import tv.master.utils.report.StatisticsEvent;

/**
 * View types, holder creation and binding are all routed to delegateManager, using the current
 * items list.
 */
public class SearchResultAdapter extends RecyclerView.Adapter {
    private ArrayList<SearchItem> items;
    private boolean hasContent;
    private DelegateManager<ArrayList<SearchItem>> delegateManager;
    /**
     * This stays null when the context is not a SearchActivity. Tab-switch requests are then
     * dropped, while statistics are still reported.
     */
    private io.reactivex.subjects.BehaviorSubject<Integer> tabTypeSubject;
    public SearchResultAdapter(final Context context) {
        // The subject is obtained only from a SearchActivity. Any other context leaves tab
        // switching disabled.
        if (context instanceof SearchActivity){
            tabTypeSubject = ((SearchActivity)context).getTabTypeSubject();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        delegateManager = new DelegateManager<>();
        delegateManager.addDelegate(new DividerAdapter(inflater));
        delegateManager.addDelegate(new EmptyResultAdapter(inflater));
        delegateManager.addDelegate(new LabelAdapter(inflater, new ItemClickListener<LabelItem>() {
            @Override
            public void onItemClicked(LabelItem item, int type) {
                // Only the label built from presenter_group_title reacts to a tap. It requests tab
                // 3 and reports the event, but only when the subject exists.
                if (item.titleResId == R.string.presenter_group_title){//课程
                    if (tabTypeSubject != null) {
                        tabTypeSubject.onNext(3);
                        StatisticsEvent.SEARCH_LESSON_MORE.report();
                    }
                }
            }
        }));

        delegateManager.addDelegate(new LessonSearchDelegate(inflater, new ItemClickListener<LessonSearchInfo>() {
            @Override
            public void onItemClicked(LessonSearchInfo lessonSearchInfo, int index) {
                // Mirrors the binding choice: when both are set, the lesson takes precedence over
                // the series. The event is reported even if both are null.
                if (lessonSearchInfo != null){
                    if (lessonSearchInfo.lessonInfo != null){
                        // A positive series id opens the series at this lesson. For example,
                        // series 7 and lesson 42 give openCourse(context, 7, 42). Otherwise the
                        // course is opened by lesson id alone.
                        if (lessonSearchInfo.lessonInfo.iSeriesID > 0){
                            ActivityNavigator.openCourse(context, lessonSearchInfo.lessonInfo.iSeriesID, lessonSearchInfo.lessonInfo.iLessonId);
                        }else{
                            ActivityNavigator.openCourseByLesson(context, lessonSearchInfo.lessonInfo.iLessonId);
                        }
                    }else if (lessonSearchInfo.seriesInfo != null){
                        // Lesson id 0 is passed when opening a series directly.
                        ActivityNavigator.openCourse(context, lessonSearchInfo.seriesInfo.iSeriesID, 0);
                    }
                    StatisticsEvent.SEARCH_LESSON.report();
                }
            }
        }));

        delegateManager.addDelegate(new LiveLessonDelegate(inflater, new ItemClickListener<LiveInfo>() {
            @Override
            public void onItemClicked(LiveInfo liveInfo, int index) {
                // Nothing happens, and nothing is reported, unless the LiveInfo and its lesson are
                // both present.
                if (liveInfo != null && liveInfo.tLessonInfo != null){
                    if (liveInfo.tLessonInfo.iSeriesID > 0){
                        ActivityNavigator.openCourse(context, liveInfo.tLessonInfo.iSeriesID, liveInfo.tLessonInfo.iLessonId);
                    }else{
                        ActivityNavigator.openCourseByLesson(context, liveInfo.tLessonInfo.iLessonId);
                    }
                    StatisticsEvent.SEARCH_LESSON.report();
                }
            }
        }));

        delegateManager.addDelegate(new AnchorGridAdapter(inflater, new ItemClickListener<PresenterBaseInfo>() {
            @Override
            public void onItemClicked(PresenterBaseInfo presenterBaseInfo, int index) {
                // The profile is opened with the presenter's nick and avatar already known.
                ActivityNavigator.openPersonalPageWithExtras(context, presenterBaseInfo.lPid,
                        presenterBaseInfo.sNick, presenterBaseInfo.sAvatar);
                StatisticsEvent.SEARCH_USER.report();
            }
        }));
        delegateManager.addDelegate(new TrainingAdapter(inflater, new ItemClickListener<Training>() {
            @Override
            public void onItemClicked(Training item, int index) {
                // The training page is opened by its id, and the event is reported afterwards.
                ActivityNavigator.openTrainingDetail(context, item.trainingId);
                StatisticsEvent.SEARCH_TRAINING.report();
            }
        }));
        delegateManager.addDelegate(new KnowledgeAdapter(inflater, new ItemClickListener<Knowledge>() {
            @Override
            public void onItemClicked(Knowledge item, int index) {
                // The knowledge entry's name and url are passed to a cookie-carrying web page.
                ActivityNavigator.openWebPageWithCookie(context, item.name, item.url);
                StatisticsEvent.SEARCH_NOUN.report();
            }
        }));

        delegateManager.addDelegate(new TrainingActionAdapter(inflater, new ItemClickListener<TrainingAction>() {
            @Override
            public void onItemClicked(TrainingAction item, int index) {
                ActivityNavigator.openWebPageWithCookie(context, item.name, item.guideUrl);
                StatisticsEvent.SEARCH_ACTION.report();
            }
        }));
        delegateManager.addDelegate(new DividerAdapter(inflater));
        delegateManager.addDelegate(new AnchorAdapter(inflater, new ItemClickListener<PresenterBaseInfo>() {
            @Override
            public void onItemClicked(PresenterBaseInfo item, int index) {
                // Unlike the anchor grid callback, this one reports no statistics event.
                ActivityNavigator.openPersonalPageWithExtras(context, item.getLPid(), item.getSNick(), item.getSAvatar());
            }
        }));
        // Tab types 2–6 report their "more" event and then request that tab. Any other type
        // returns early, with no report and no tab switch.
        delegateManager.addDelegate(new MoreButtonDelegate(inflater, new ItemClickListener<LabeledCountItem>() {
            @Override
            public void onItemClicked(LabeledCountItem item, int type) {
                // item.tabType is the type of the tab to switch to
                switch (item.tabType){
                    case 2:
                        StatisticsEvent.SEARCH_LESSON_MORE.report();
                        break;
                    case 3:
                        StatisticsEvent.SEARCH_USER_MORE.report();
                        break;
                    case 4:
                        StatisticsEvent.SEARCH_TRAINING_MORE.report();
                        break;
                    case 5:
                        StatisticsEvent.SEARCH_ACTION_MORE.report();
                        break;
                    case 6:
                        StatisticsEvent.SEARCH_NOUN_MORE.report();
                        break;
                    default:
                        return;
                }
                // The tab type is published only after a matching case above has reported. The
                // default case has already returned.
                if (tabTypeSubject != null) {
                    tabTypeSubject.onNext(item.tabType);
                }

            }
        }));
    }

    @Override
    public int getItemViewType(int position) {
        // The DelegateManager chooses the view type from items, so items must be set before the
        // list asks.
        return delegateManager.getItemViewType(items,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateManager.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegateManager.bindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegateManager.bindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // items is null until setItems or setData runs, so the list must not be attached to a
        // RecyclerView before then.
        return items.size();
    }

    public void setItems(ArrayList<SearchItem> items) {
        // The caller's list is kept by reference, not copied. addItems and clearItems later change
        // that same list.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The older search screen's form of setItems: its rows are search rows.
     */
    @SuppressWarnings("unchecked")
    public void setData(ArrayList<? extends BaseItem> items) {
        // The elements are not checked when cast. Every element must really be a SearchItem, or
        // the first delegate to read it will throw ClassCastException.
        setItems((ArrayList<SearchItem>) items);
    }

    public void addItems(ArrayList<SearchItem> items) {
        // Appends to the list passed to setItems, which must therefore be mutable. The whole list
        // is then refreshed.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems(){
        // Empties the caller's own list, leaving an empty result with a count of 0.
        this.items.clear();
        notifyDataSetChanged();
    }
}
