/*
 * Shows a week schedule as swipeable pages, one per ScheduleDay, under a tab strip. initData takes
 * the day list from the presenter, attaches the pager adapter and page listener, starts loading,
 * then builds the tab indicator over the same list. The presenter answers through onLessonsLoaded
 * and onLoadError, which write a day's state and call refreshPage. The pager adapter rebuilds
 * pages only when the current day's state differs from its lastState. Both adapters and the
 * indicator read the shared days list, so it must be set before any of them is used, and page
 * views are recycled through a pool of detached views.
 */
package tv.master.schedule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.ark.app.BaseApp;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.basemvp.activity.MVPAppCompatActivity;
import tv.master.core.adapter.DelegateManager;
import tv.master.dlna.util.DeviceUtils;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.schedule.constants.LessonAdapterDelegate;
import tv.master.schedule.constants.LessonClickListener;
import tv.master.schedule.constants.ScheduleDay;
import tv.master.schedule.constants.ScheduleItem;
import tv.master.schedule.indicator.CommonNavigator;
import tv.master.schedule.indicator.CommonNavigatorAdapter;
import tv.master.schedule.indicator.DotPagerIndicator;
import tv.master.schedule.indicator.IPagerIndicator;
import tv.master.schedule.indicator.IPagerTitleView;
import tv.master.schedule.indicator.MagicIndicator;
import tv.master.schedule.indicator.TabPagerTitleView;
import tv.master.schedule.indicator.ViewPagerHelper;
import tv.master.schedule.presenter.ScheduleContract;
import tv.master.schedule.presenter.SchedulePresenter;
import tv.master.util.DensityUtil;

public class ScheduleActivity extends MVPAppCompatActivity<SchedulePresenter> implements ScheduleContract.ScheduleView {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private DotPagerIndicator dotIndicator;
    private final int colorGold = 0xFFEC7044;
    private final int colorDark = 0xFF333333;
    private final int colorGray = 0xFF999999;
    private final int colorWhite = 0xFFFFFFFF;
    private SchedulePagerAdapter pagerAdapter;

    /**
     * Starts empty and is replaced in initData by the presenter's list; its indices are the page,
     * tab and load indices used everywhere in this class.
     */
    private ArrayList<ScheduleDay> days = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setmTitle(R.string.schedule_title);
        days = presenter.getScheduleDays();
        mViewPager.setAdapter(pagerAdapter = new SchedulePagerAdapter());
        mViewPager.addOnPageChangeListener(pageListener);
        // Keeps up to three pages alive on each side of the current one, so as many as seven day
        // pages can be attached at once. An offscreen day that finishes loading is not redrawn by
        // its own refreshPage call; it catches up when a rebuild runs or when it is selected.
        mViewPager.setOffscreenPageLimit(3);
        // A refresh from day 0 requests every day of the week.
        presenter.loadSchedule(0, true);
        // The indicator reads the same days list, so it is built after that list is taken from the
        // presenter.
        initIndicator();
    }

    private void initIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports no tabs if the presenter returned a null list.
                return days == null ? 0 : days.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                TabPagerTitleView simplePagerTitleView = new TabPagerTitleView(context);
                simplePagerTitleView.setTitles(days.get(position).title, days.get(position).subtitle);
                // Day 0's tab uses gold in every color slot; the other tabs use gray in their
                // unselected colors and dark in their selected ones.
                simplePagerTitleView.setTextColors(position == 0 ? colorGold : colorGray, position == 0 ? colorGold : colorGray);
                simplePagerTitleView.setSelectedColors(position == 0 ? colorGold : colorDark, colorWhite);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager, whose listener then refreshes that page
                        // and recolors the dot.
                        mViewPager.setCurrentItem(position);
                    }
                });
                // each tab takes a seventh of the screen width when that is wide enough
                int minWidth = DeviceUtils.getScreenWidth(BaseApp.app) / 7;
                // For example, on a 1440 px wide screen a seventh is 205 px; if 55 dp comes to 165
                // px there, the tab gets a 205 px minimum, otherwise it keeps its own width.
                if (DensityUtil.dip2px(getContext(), 55.0F) < minWidth) {
                    simplePagerTitleView.setMinimumWidth(minWidth);
                }
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Kept in a field so onPageSelected can recolor it; it stays null until the
                // navigator asks for the indicator.
                dotIndicator = new DotPagerIndicator(context);
                dotIndicator.setYOffset(DensityUtil.dip2px(context, 8.0F));
                dotIndicator.setDotColor(colorGold);
                return dotIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Selecting a page runs refreshPage, so a day that finished loading while offscreen is
            // rebuilt when it comes into view.
            pagerAdapter.refreshPage(i);
            // The dot color follows the tab colors: gold for day 0, dark for every other day.
            if (i == 0) {
                dotIndicator.setDotColor(colorGold);
            } else {
                dotIndicator.setDotColor(colorDark);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };


    @Override
    public void onLessonsLoaded(int index, ArrayList<ScheduleItem> items) {
        // index must be a valid days position. A non-empty list marks the day LOADED through
        // setLessons; an empty one marks it EMPTY and leaves its lessons as they were.
        if (items.size() > 0) {
            days.get(index).setLessons(items);
        } else {
            days.get(index).state = ScheduleDay.STATE_EMPTY;
        }
        pagerAdapter.refreshPage(index);
    }

    @Override
    public void onLoadError(int index) {
        // Marks the day as failed; its page then shows the error panel, which retries this index
        // on tap.
        days.get(index).state = ScheduleDay.STATE_ERROR;
        pagerAdapter.refreshPage(index);
    }

    /**
     * Lesson list for one day page. Rendering is delegated to a DelegateManager holding one
     * LessonAdapterDelegate, and item taps open the course screen.
     */
    public class ScheduleListAdapter extends RecyclerView.Adapter {

        private ArrayList<ScheduleItem> lessons;
        private DelegateManager<ArrayList<ScheduleItem>> lessonAdapter;

        public ScheduleListAdapter(final Activity activity) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            lessonAdapter = new DelegateManager<>();
            lessonAdapter.addDelegate(new LessonAdapterDelegate(inflater,
                    new LessonClickListener<LessonInfo>() {
                        @Override
                        public void onItemClick(LessonInfo item, int position) {
                            if (item != null && activity != null) {
                                // A positive series id opens the course by series and lesson;
                                // otherwise only the lesson id is used.
                                if (item.iSeriesID > 0) {
                                    ActivityNavigator.openCourse(activity,
                                            item.iSeriesID, item.iLessonId);
                                } else {
                                    ActivityNavigator.openCourseByLesson(activity, item.iLessonId);
                                }
                            }
                        }
                    }));
        }

        @Override
        public int getItemViewType(int position) {
            return lessonAdapter.getItemViewType(lessons, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return lessonAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            lessonAdapter.onBindViewHolder(lessons, position, holder);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            lessonAdapter.onBindViewHolder(lessons, position, holder, payloads);
        }

        @Override
        public int getItemCount() {
            // Before setLessons runs, the list is null and the adapter shows no rows.
            return lessons == null ? 0 : lessons.size();
        }

        /**
         * Replaces the shown list by reference and redraws every row.
         */
        public void setLessons(ArrayList<ScheduleItem> lessons) {
            this.lessons = lessons;
            notifyDataSetChanged();
        }
    }

    /**
     * One page per day. Pages removed by destroyItem go to a pool and are reused by
     * instantiateItem, which shows the panel matching the day's state. The pendingRefresh counter
     * makes notifyDataSetChanged rebuild the held pages.
     */
    public class SchedulePagerAdapter extends PagerAdapter {
        /**
         * Detached pages ready for reuse, each tagged with its PageViewHolder.
         */
        private LinkedList<View> views = null;
        private LayoutInflater inflater = null;
        /**
         * Number of getItemPosition calls still to be answered with POSITION_NONE after
         * notifyDataSetChanged.
         */
        private int pendingRefresh = 0;

        public SchedulePagerAdapter() {
            inflater = LayoutInflater.from(ScheduleActivity.this);
            views = new LinkedList<>();
        }

        @Override
        public int getCount() {
            return days.size();
        }

        // after notifyDataSetChanged every page is reported as changed once so it gets rebuilt
        @Override
        public int getItemPosition(Object object) {
            // With 7 days the counter starts at 7, and each of the next 7 calls takes one and
            // returns POSITION_NONE. ViewPager then destroys that page and calls instantiateItem
            // again, which redraws it from the day's current state.
            if (pendingRefresh > 0) {
                pendingRefresh--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View view;
            final PageViewHolder holder;
            // Inflates only when the pool is empty; the holder is kept in the view tag so a reused
            // view needs no lookups.
            if (views.size() == 0) {
                view = inflater.inflate(R.layout.item_list_schedule, null, false);
                holder = new PageViewHolder();
                holder.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_list);
                holder.listAdapter = new ScheduleListAdapter(ScheduleActivity.this);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(ScheduleActivity.this));
                holder.recyclerView.setAdapter(holder.listAdapter);
                holder.loadingView = view.findViewById(R.id.loading);
                holder.loadingTipView = (TextView) view.findViewById(R.id.loading_tip_tv);
                holder.emptyView = (TextView) view.findViewById(R.id.empty);
                holder.netErrorTips = (TextView) view.findViewById(R.id.net_error_tips);
                holder.netErrorView = view.findViewById(R.id.net_error);
                view.setTag(holder);
            } else {
                view = views.removeFirst();
                holder = (PageViewHolder) view.getTag();
            }

            // The day's state picks which of the four panels is visible; lessons are bound only
            // for LOADED.
            if (days.get(position).state == ScheduleDay.STATE_LOADING) {
                holder.showLoading();
            } else if (days.get(position).state == ScheduleDay.STATE_LOADED) {
                holder.listAdapter.setLessons(days.get(position).lessons);
                holder.showContent();
            } else if (days.get(position).state == ScheduleDay.STATE_EMPTY) {
                holder.showEmpty();
            } else if (days.get(position).state == ScheduleDay.STATE_ERROR) {
                holder.showNetError(position);
            }

            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        /**
         * Each show method makes exactly one of the loading, empty, error and list panels visible
         * and hides the other three.
         */
        public final class PageViewHolder implements View.OnClickListener {
            public RecyclerView recyclerView;
            public ScheduleListAdapter listAdapter;
            public View loadingView, netErrorView;
            public TextView loadingTipView, emptyView, netErrorTips;

            public void showLoading() {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                netErrorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                loadingTipView.setText("正在加载数据");
            }

            public void showEmpty() {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("暂无课程");
                recyclerView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                netErrorView.setVisibility(View.GONE);
            }

            public void showNetError(int position) {
                netErrorView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                // Storing the index on the view lets this holder retry whichever day it currently
                // shows, even after the view is reused.
                netErrorView.setTag(position);
                netErrorView.setOnClickListener(this);
            }

            public void showContent() {
                netErrorView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }

            // retry loading the page whose index is stored in the error view's tag
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                presenter.loadSchedule(position, false);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // The page object is the view itself, so it is detached and pushed to the pool for
            // instantiateItem to reuse.
            View page = (View) view;
            container.removeView(page);
            views.add(page);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the view as its own key, so a view matches only itself.
            return arg0 == arg1;
        }

        /**
         * Rebuilds only when position is the current page and its state differs from lastState.
         * For example, a day going from LOADING to LOADED while current triggers
         * notifyDataSetChanged; the same change on another page does nothing until that page is
         * selected.
         */
        public void refreshPage(int position) {
            if (mViewPager.getCurrentItem() == position
                    && days.get(position).lastState != days.get(position).state) {
                notifyDataSetChanged();
            }
        }

        @Override
        public void notifyDataSetChanged() {
            // The counter must be set before super, because super makes ViewPager query
            // getItemPosition for the pages it holds.
            pendingRefresh = getCount();
            super.notifyDataSetChanged();
        }
    }
}
