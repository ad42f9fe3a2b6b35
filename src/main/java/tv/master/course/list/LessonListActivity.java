/*
 * Shows one page-at-a-time list of lessons or live items, with pull-to-refresh and load-more at
 * the bottom. initData reads intent extras to choose the list type and title, hands the type and
 * category id to the presenter, and wires the refresh helper and adapter. The presenter answers
 * through the view methods here, which feed the adapter and stop the refresh and load-more
 * indicators. In ALL mode a filter dialog lets the user pick categories and a status; confirming
 * it reloads the list from page 1.
 */
package tv.master.course.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.ark.util.NetworkUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.application.MasterTVApplication;
import tv.master.basemvp.activity.MVPAppCompatActivity;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.global.filtertag.FilterDialog;
import tv.master.global.filtertag.OnFilterConfirmListener;
import tv.master.jce.YaoGuo.ItemFilter;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.utils.report.StatisticsEvent;

public class LessonListActivity extends MVPAppCompatActivity<LessonListPresenterImpl>
        implements View.OnClickListener, LessonListContract.LessonListView {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.content_ll) PtrClassicFrameLayout ptrLayout;
    @BindView(R.id.recycler_view) LoadMoreXRecyclerView recyclerView;

    /**
     * Replaced in initData from the intent; also read by the item click handlers to decide whether
     * to report a click.
     */
    private LessonListContract.ListType listType = LessonListContract.ListType.ALL;

    @BindView(R.id.btn_filter) TextView mBtnFilter;
    /**
     * Created on the first filter-button click and reused afterwards.
     */
    private FilterDialog filterDialog;

    private LoadMoreRefreshHelper refreshHelper;

    private LessonListAdapter adapter;

    @Override
    public void showEmptyView() {
        // The pull-to-refresh indicator is stopped as well, so an empty result after a pull does
        // not leave it spinning.
        showEmptyState();
        ptrLayout.refreshComplete();
    }

    @Override
    public void hideLoadingView() {
        showContentState();
        ptrLayout.refreshComplete();
    }

    @Override
    public void showLoadingView() {
        showLoadingState();
    }

    @Override
    public void showErrorView() {
        showNetErrorState();
    }

    @Override
    public void showNetworkError() {
        showNoNetToast();
    }

    @Override
    public void refreshNoNet() {
        // Reloads page 1; the presenter clears its lesson list before requesting.
        showLoadingView();
        presenter.loadFirstPage();
    }

    @Override
    public void showLessons(List<LessonInfo> list, boolean isRefresh, boolean hasMore) {
        // With isRefresh true the adapter replaces its items, otherwise it appends them. Setting
        // lessons drops any live items the adapter held.
        adapter.setLessons(list, isRefresh);
        adapter.notifyDataSetChanged();
        ptrLayout.refreshComplete();
        recyclerView.loadMoreComplete();
        // hasMore false disables further load-more requests from the list footer until a later
        // page reports more.
        if (hasMore) {
            recyclerView.setNoMore(false);
        } else {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void showLives(List<LiveInfo> list, boolean isRefresh, boolean hasMore) {
        adapter.setLives(list, isRefresh);
        adapter.notifyDataSetChanged();
        ptrLayout.refreshComplete();
        recyclerView.loadMoreComplete();
        if (hasMore) {
            recyclerView.setNoMore(false);
        } else {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void showLoadMoreError() {
        // Both indicators are stopped so the user can pull or scroll again; items already shown
        // stay in place.
        ptrLayout.refreshComplete();
        recyclerView.loadMoreComplete();
        showNoNetToast();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lesson_list;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The bound view fields used below are null until this runs.
        bindViews();
        // Missing extras read as 0, which maps to ALL. Type 1 gives RECOMMEND, 2 gives MY, 3 gives
        // CATEGORY, and any other value gives ALL.
        int type = getIntent().getIntExtra("listType", 0);
        int columnId = getIntent().getIntExtra("columnId", 0);
        String columnName = getIntent().getStringExtra("columnName");
        // The column name is used only when non-empty. For type 3 with an empty name, the ternary
        // below gives the "all" title.
        if(type == 3 && !TextUtils.isEmpty(columnName))
          tvTitle.setText(columnName);
        else
          tvTitle.setText(type == 1 ? R.string.lesson_list_recommend : type == 2 ? R.string.lesson_list_my : R.string.lesson_list_all);
        listType = type == 1 ? LessonListContract.ListType.RECOMMEND : type == 2 ? LessonListContract.ListType.MY : type == 3 ?
                LessonListContract.ListType.CATEGORY : LessonListContract.ListType.ALL;
        // The presenter picks which remote request to build from the type and category id.
        presenter.setListType(listType);
        presenter.setCategoryId(columnId);
        // Only the ALL request sends the ItemFilter, so the filter button is hidden for the other
        // types.
        mBtnFilter.setVisibility(listType == LessonListContract.ListType.ALL ? View.VISIBLE : View.GONE);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        refreshHelper = new LoadMoreRefreshHelper();
        refreshHelper.bind(ptrLayout, recyclerView, new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {
            @Override
            public Disposable requestRefresh() {
                // Refresh checks the network first; without it, it shows a toast, stops both
                // indicators and returns null so no request is tracked. Load-more makes no such
                // check and relies on the presenter's error path.
                if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.app)) {
                    showNoNetToast();
                    ptrLayout.refreshComplete();
                    recyclerView.loadMoreComplete();
                    return null;
                }
                return presenter.loadFirstPage();
            }

            @Override
            public Disposable requestLoadMore() {
                return presenter.loadNextPage();
            }

            @Override
            public boolean canRefresh() {
                return true;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LessonListAdapter();
        adapter.setListType(listType);
        // Lesson and live clicks both open a lesson page; a live item opens through its embedded
        // tLessonInfo. The click is reported only in MY mode.
        adapter.setItemClickListener(new LessonListAdapter.ItemClickListener() {
            @Override
            public void onLessonClick(LessonInfo lessonInfo, int adapterPosition) {
                openLessonDetail(lessonInfo);
                if (listType == LessonListContract.ListType.MY) {
                    StatisticsEvent.TRAINING_MY_LESSON_MORE_DETAIL_CLICK.report();
                }
            }

            @Override
            public void onLiveClick(LiveInfo liveInfo, int adapterPosition) {
                openLessonDetail(liveInfo.tLessonInfo);
                if (listType == LessonListContract.ListType.MY) {
                    StatisticsEvent.TRAINING_MY_LESSON_MORE_DETAIL_CLICK.report();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.recycle_view_divider_hor_left10dp));
        recyclerView.addItemDecoration(divider);
        mBtnFilter.setOnClickListener(this);
    }

    private void openLessonDetail(LessonInfo lesson) {
        // A non-zero iSeriesID opens the course by series, with the lesson id passed along;
        // otherwise the course is opened by lesson id alone.
        if (lesson.iSeriesID != 0) {
            ActivityNavigator.openCourse(this, lesson.iSeriesID, lesson.iLessonId);
        } else {
            ActivityNavigator.openCourseByLesson(this, lesson.iLessonId);
        }
    }

    @Override
    public void onClick(View v) {
        // This listener is registered only on the filter button, and the check keeps other views
        // from opening the dialog.
        if (v.equals(mBtnFilter)) {
            if (filterDialog == null) {
                filterDialog = new FilterDialog(this);
                filterDialog.setConfirmListener(new OnFilterConfirmListener() {
                    @Override
                    public void onConfirm(ArrayList<Integer> category, int status) {
                        // The third ItemFilter argument is fixed at 0. applyFilter clears the
                        // presenter's lesson list and requests page 1 with this filter, and later
                        // refreshes and load-mores reuse it.
                        ItemFilter filter = new ItemFilter(category, status, 0);
                        showLoadingView();
                        presenter.applyFilter(filter);
                    }
                });
            }

            filterDialog.showWithAnimation();
            StatisticsEvent.ALL_LESSON_FILTER.report();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a still-visible dialog keeps it from outliving the activity's window.
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
    }
}
