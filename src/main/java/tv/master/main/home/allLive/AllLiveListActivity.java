/*
 * Shows one paged list of lessons, either recommended or upcoming, chosen by an int extra. The
 * activity reads the type, hands it to LiveListPresenter, and wires the pull-to-refresh and
 * load-more gestures to the presenter's refresh and loadMore. The presenter answers through the
 * View2 callbacks, which switch the screen state, stop the spinners and feed rows to
 * LiveListAdapter. Tapping a row opens that lesson's course page, and on destroy the activity logs
 * timing figures the adapter collected.
 */
package tv.master.main.home.allLive;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.basemvp.activity.MVPAppCompatActivity;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.utils.report.StatisticsEvent;

/**
 * 所有直播列表，直播，预告，回放等
 */
public class AllLiveListActivity extends MVPAppCompatActivity<LiveListPresenter> implements AllLiveContract.View2 {
    /**
     * Intent extra key carrying TYPE_RECOMMEND or TYPE_UPCOMING; the value selects both the title
     * and the request the presenter sends.
     */
    public static final String PARAMS_TYPE_KEY = "params_type";
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_UPCOMING = 2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.content_ll)
    PtrClassicFrameLayout ptrLayout;
    @BindView(R.id.recycler_view)
    LoadMoreXRecyclerView recyclerView;
    LoadMoreRefreshHelper refreshHelper;
    private LiveListAdapter adapter;
    private int liveType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, whose initData needs it. A missing type closes the screen;
        // with type 0 the presenter requests nothing.
        liveType = getIntent().getIntExtra(PARAMS_TYPE_KEY, 0);
        super.onCreate(savedInstanceState);
        if (liveType == 0) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_list;
    }

    @Override
    public void initData(@android.support.annotation.Nullable Bundle savedInstanceState) {
        // Any type other than TYPE_RECOMMEND gets the upcoming title.
        if (liveType == TYPE_RECOMMEND) {
            tv_title.setText("推荐");
        }
        else {
            tv_title.setText("即将开播");
        }
        // The presenter reads this type to choose which request object it builds and sends.
        presenter.setListType(liveType);
        initPullRefresh();
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter summed milliseconds and call counts while creating and binding rows. They
        // are logged here with integer averages, and each average is guarded so that a zero count
        // never divides. For example, 120 ms over 40 creations logs an average of 3.
        long createViewHolderTimes = adapter.createTimeTotal, bindViewHolderTimes = adapter.bindTimeTotal, delegateCreateViewHolderTimes = adapter.delegateCreateTotal;
        int createViewHolderCount = adapter.createCount, bindViewHolderCount = adapter.bindCount, delegateCreateViewHolderCount = adapter.delegateCreateCount;

        Log.i("AllLiveListActivity", "createViewHolderTimes:" + createViewHolderTimes);
        Log.i("AllLiveListActivity", "createViewHolderCount:" + createViewHolderCount);
        if (createViewHolderCount > 0) {
            Log.i("AllLiveListActivity", "createViewHolderAvg:" + createViewHolderTimes / createViewHolderCount);
        }
        Log.i("AllLiveListActivity", "bindViewHolderTimes:" + bindViewHolderTimes);
        Log.i("AllLiveListActivity", "bindViewHolderCount:" + bindViewHolderCount);
        if (bindViewHolderCount > 0) {
            Log.i("AllLiveListActivity", "bindViewHolderAvg:" + bindViewHolderTimes / bindViewHolderCount);
        }
        Log.i("AllLiveListActivity", "delegateCreateViewHolderTimes:" + delegateCreateViewHolderTimes);
        Log.i("AllLiveListActivity", "delegateCreateViewHolderCount:" + delegateCreateViewHolderCount);
        if (delegateCreateViewHolderCount > 0) {
            Log.i("AllLiveListActivity", "delegateCreateViewHolderAvg:" + delegateCreateViewHolderTimes / delegateCreateViewHolderCount);
        }
    }

    private void initPullRefresh() {
        ptrLayout.disableWhenHorizontalMove(true);

        // This helper only loads more: requestRefresh starts no request and canRefresh is false.
        new LoadMoreRefreshHelper().bind(ptrLayout, recyclerView, new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {
            @Override
            public Disposable requestRefresh() {
                return null;
            }

            @Override
            public Disposable requestLoadMore() {
                return presenter.loadMore();
            }

            @Override
            public boolean canRefresh() {
                return false;
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new LiveListAdapter(getContext(), itemClickListener));
        // The helper kept in refreshHelper is bound to the same views with refresh allowed.
        // Pulling down goes to presenter.refresh, and reaching the bottom goes to
        // presenter.loadMore.
        refreshHelper = new LoadMoreRefreshHelper();
        refreshHelper.bind(ptrLayout, recyclerView, new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {
            @Override
            public Disposable requestRefresh() {
                return presenter.refresh();
            }

            @Override
            public Disposable requestLoadMore() {
                return presenter.loadMore();
            }

            @Override
            public boolean canRefresh() {
                return true;
            }
        });
    }

    @Override
    public void showLoading() {
        showLoadingState();
    }

    @Override
    public void onDataLoaded() {
        // Both the refresh header and the load-more footer are stopped, since either gesture could
        // have started the request.
        showContentState();
        ptrLayout.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadEmpty() {
        // Reached when the first page comes back empty; the screen switches to its empty state.
        showEmptyState();
        ptrLayout.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onNetworkError() {
        // Only shows a toast; the presenter follows it with onDataLoaded, which stops the
        // spinners.
        showNoNetToast();
    }

    @Override
    public void onLoadError() {
        // Only first-load failures reach here; later failures end with onDataLoaded instead.
        showNetErrorState();
        ptrLayout.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onNoMore() {
        // Makes the footer show the end of the list; showList and the append methods clear it
        // again.
        recyclerView.setNoMore(true);
    }

    @Override
    public void refreshNoNet() {
        // Retry from the no-network state: shows loading and restarts from the first page.
        showLoading();
        presenter.refresh();
    }

    @Override
    public void showList(List<LiveInfo> liveList) {
        // Passing an empty replay list keeps the adapter to live rows only, so no title row
        // appears.
        adapter.setData(liveList, new ArrayList<LiveInfo>());
        recyclerView.setNoMore(false);
    }

    @Override
    public void appendList(List<LiveInfo> liveInfos) {
        adapter.addLiveList(liveInfos);
        recyclerView.setNoMore(false);
    }

    @Override
    public void appendReplayList(List<LiveInfo> liveInfos) {
        adapter.addReplayList(liveInfos);
        recyclerView.setNoMore(false);
    }

    private final LiveListAdapter.OnLiveClickListener itemClickListener = new LiveListAdapter.OnLiveClickListener() {
        @Override
        public void onLiveClick(int position, LiveInfo liveInfo) {
            // Opens the tapped lesson's course page and reports a lesson-detail statistic.
            LessonInfo lessonInfo = liveInfo.getTLessonInfo();
            ActivityNavigator.openCourseForLesson(getContext(), lessonInfo);
            StatisticsEvent.LESSON_DETAIL.report();
        }
    };

    /**
     * Also bound to the back button, so a tap there closes the screen.
     */
    @Override
    @OnClick(R.id.btn_back)
    public void finish() {
        super.finish();
    }

    @OnClick(R.id.btn_search)
    public void onClick() {
        ActivityNavigator.openSearch(this);
    }

    /**
     * Lint annotation listing the two allowed list type values.
     */
    @IntDef({TYPE_RECOMMEND, TYPE_UPCOMING})
    public @interface LiveListMarker {
    }
}
