/*
 * Screen that lists trainings of one of four kinds and lets the user page through them with
 * pull-to-refresh and load-more. initData reads the list type, the category id and the title from
 * the intent, sets the title, and hands the chosen ListType and category to the presenter before
 * it wires up the refresh helper and the adapter. The helper calls into the presenter to fetch
 * pages, and the presenter's consumers call back into the view methods here, which push rows into
 * TrainingListAdapter and end the refresh and load-more indicators. Deletes go from an item click
 * to the presenter and return through onDeleteResult.
 */
package tv.master.training.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.application.MasterTVApplication;
import tv.master.basemvp.activity.MVPAppCompatActivity;
import tv.master.common.ToastUtils;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.banner.ActivityMeta;
import tv.master.banner.BannerManager;
import tv.master.banner.IntentExtra;
import tv.master.jce.YaoGuo.Training;
import tv.master.jce.YaoGuo.UserTraining;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.utils.report.StatisticsEvent;

/**
 * 培训更多课程（所有、推荐、我的）列表
 */
@ActivityMeta(6)
public class TrainingListActivity extends MVPAppCompatActivity<TrainingListPresenterImpl>
        implements TrainingListContract.TrainingListView {

    @BindView(R.id.recycler_view)
    LoadMoreXRecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.content_ll)
    PtrClassicFrameLayout ptrLayout;

    private TrainingListAdapter adapter;

    private LoadMoreRefreshHelper ptrHelper;

    /**
     * Starts as ALL and is replaced in initData. The load-more analytics, the item-click analytics
     * and canRefresh all branch on this value.
     */
    private TrainingListContract.ListType currentListType = TrainingListContract.ListType.ALL;

    /**
     * initData assigns these three fields again, straight from the intent extras listType,
     * categoryId and categoryName; both ints default to 0.
     */
    @IntentExtra("listType")
    public int listType;
    @IntentExtra("categoryId")
    public int categoryId;
    @IntentExtra("title")
    public String categoryName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_training_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bindViews();
        listType = getIntent().getIntExtra("listType", 0);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        categoryName = getIntent().getStringExtra("categoryName");
        BannerManager.getInstance().inject(this);
        // listType: 1 推荐, 2 我的, 3 分类, 其他为所有
        if(listType != 3 || TextUtils.isEmpty(categoryName)) {
            tvTitle.setText(listType == 1 ? R.string.train_list_recommend : listType == 2 ? R.string.train_list_my : R.string.train_list_all);
        }else {
            tvTitle.setText(categoryName);
        }
        // Maps 1, 2 and 3 to RECOMMEND, MY and CATEGORY; any other value, including the default 0,
        // becomes ALL.
        currentListType = listType == 1 ? TrainingListContract.ListType.RECOMMEND : listType == 2 ? TrainingListContract.ListType.MY : listType == 3 ? TrainingListContract.ListType.CATEGORY : TrainingListContract.ListType.ALL;
        // The presenter must receive the type and the category before any load, because loadPage
        // chooses its request from them.
        presenter.setListType(currentListType);

        presenter.setCategoryId(categoryId);


        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainingListActivity.this.finish();
            }
        });

        ptrHelper = new LoadMoreRefreshHelper();

        // Each callback returns the Disposable of the request it started. When offline, it returns
        // null and closes the indicators itself first, so the spinner does not stay on screen.
        ptrHelper.bind(ptrLayout, recyclerView, new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {
            @Override
            public Disposable requestRefresh() {
                if (!NetworkUtil.isNetworkAvailable(BaseApp.app)) {
                    showNoNetToast();
                    ptrLayout.refreshComplete();
                    return null;
                }
                return presenter.loadFirstPage();
            }

            @Override
            public Disposable requestLoadMore() {
                if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.app)) {
                    showNoNetToast();
                    ptrLayout.refreshComplete();
                    recyclerView.loadMoreComplete();
                    return null;
                }
                // Each load-more in a category list reports two analytics events.
                if (currentListType == TrainingListContract.ListType.CATEGORY) {
                    StatisticsEvent.CLICK_TUTOR_YOGA_RUMEN_DETAIL_MORE.report();
                    StatisticsEvent.CLICK_TUTOR_YOGA_HOT_DETAIL_MORE.report();
                }
                return presenter.loadNextPage();
            }

            @Override
            public boolean canRefresh() {
                // Pull-to-refresh is turned off only for the MY list; the other three list types
                // allow it.
                return currentListType != TrainingListContract.ListType.MY;
            }

        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TrainingListAdapter();
        adapter.setShowAction(true);
        // The Training and UserTraining overloads behave alike: they open the detail page, then
        // report a click event only for RECOMMEND or MY lists. ALL and CATEGORY lists report
        // nothing.
        adapter.setItemListener(new TrainingListAdapter.ItemListener() {
            @Override
            public void onItemClick(Training data, int position) {
                openTrainingDetail(data.getTrainingId());
                if(currentListType == TrainingListContract.ListType.RECOMMEND){
                    StatisticsEvent.TRAINING_YOU_MAY_LIKE_MORE_DETAIL_CLICK.report();
                }
                else if(currentListType == TrainingListContract.ListType.MY){
                    StatisticsEvent.TRAINING_MY_MORE_DETAIL_CLICK.report();
                }
            }

            @Override
            public void onItemClick(UserTraining data, int position) {
                openTrainingDetail(data.getTrainingId());
                if(currentListType == TrainingListContract.ListType.RECOMMEND){
                    StatisticsEvent.TRAINING_YOU_MAY_LIKE_MORE_DETAIL_CLICK.report();
                }
                else if(currentListType == TrainingListContract.ListType.MY){
                    StatisticsEvent.TRAINING_MY_MORE_DETAIL_CLICK.report();
                }
            }

            @Override
            public void onDeleteClick(Training data, int position) {
                // A null item is ignored. Otherwise the presenter deletes the training by id, and
                // the outcome comes back through onDeleteResult.
                if (data != null) {
                    presenter.deleteTraining(data.getTrainingId());
                }
            }

            @Override
            public void onDeleteClick(UserTraining data, int position) {
                if (data != null) {
                    presenter.deleteTraining(data.getTrainingId());
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Draws a horizontal divider between rows, using the drawable resource set on the
        // decoration.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycle_view_divider_hor));
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void showEmptyView() {
        // Also ends the pull-to-refresh spinner, because an empty first page can be the result of
        // a refresh.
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
    public void showNoNetworkView() {
        showNoNetToast();
    }

    @Override
    public void refreshNoNet() {
        // Shows the loading state and reloads page 1. The Disposable that loadFirstPage returns is
        // not kept here.
        showLoadingView();
        presenter.loadFirstPage();
    }

    @Override
    public void showUserTrainings(List<UserTraining> trainings, boolean isFirstPage, boolean hasMore) {
        // When isFirstPage is true the adapter rows are replaced; otherwise the new rows are
        // appended. Both indicators are then closed, and a false hasMore flags the list as having
        // no more pages.
        adapter.setUserTrainings(trainings, isFirstPage);
        ptrLayout.refreshComplete();
        recyclerView.loadMoreComplete();
        if (hasMore) {
            recyclerView.setNoMore(false);
        } else {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void showTrainings(List<Training> trainings, boolean isFirstPage, boolean hasMore) {
        // Same flow as showUserTrainings, but for Training rows.
        adapter.setTrainings(trainings, isFirstPage);
        ptrLayout.refreshComplete();
        recyclerView.loadMoreComplete();
        if (hasMore) {
            recyclerView.setNoMore(false);
        } else {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void showLoadFailed() {
        // Keeps the rows already shown, refreshes the adapter, ends both indicators and shows the
        // no-network toast after a later page fails.
        adapter.notifyDataSetChanged();
        ptrLayout.refreshComplete();
        recyclerView.loadMoreComplete();
        showNoNetToast();
    }

    @Override
    public void onDeleteResult(int trainingId, boolean success) {
        // On success the row is removed locally without a reload. For example, if one row is left
        // and its delete succeeds, getItemCount drops to 0 and showEmptyView runs.
        if (success) {
            adapter.removeTraining(trainingId);
            if (adapter.getItemCount() == 0) {
                showEmptyView();
            }
        } else {
            ToastUtils.showResourceShort(R.string.train_list_item_delete_failure);
        }
    }

    private void openTrainingDetail(int trainId) {
        ActivityNavigator.openTrainingDetail(this, trainId);
    }
}
