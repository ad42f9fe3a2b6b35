/*
 * Shows one category's TrainingAction entries as a paged list that loads 20 items per request
 * through the presenter. Pull-to-refresh and load-more from LoadMoreRefreshHelper call
 * requestFirstPage and requestNextPage. Those methods mark the page in requestedPages before
 * calling the presenter, so a page already in flight is not requested twice. The presenter answers
 * through showActionList or showError, which clear the mark and advance currentPage only on
 * success. The first load starts from initData or setUserVisibleHint, whichever runs while the
 * fragment is visible with an empty list, and tapping a row opens the action's detail screen with
 * its name, guide url and cover.
 */
package tv.master.main.tutor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.basemvp.fragment.MVPFragment;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.main.tutor.mvp.ActionContract;
import tv.master.main.tutor.mvp.ActionListPresenterImpl;
import tv.master.ui.GlideImageLoader;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.util.Logger;

public class TrainingActionListFragment extends MVPFragment<ActionListPresenterImpl> implements ActionContract.ActionListView {

  private final String categoryIdTag = "category_id_tag";

  private int categoryId;
  private ArrayList<TrainingAction> trainingActionList = new ArrayList<>();
  /**
   * Keys are page numbers with a request outstanding, and each value repeats its key. A page is
   * added before the presenter call and removed by showActionList or showError.
   */
  private SparseIntArray requestedPages = new SparseIntArray();

  private final int firstPage = 1;
  private final int pageSize = 20;
  /**
   * The next page to request, starting at 1. It advances only after a page's items are appended,
   * so it is 2 once the first page has arrived.
   */
  private int currentPage = firstPage;

  private PtrClassicFrameLayout refreshLayout;
  private LoadMoreXRecyclerView recyclerView;
  private TrainingActionAdapter adapter;

  private LoadMoreRefreshHelper pageLoader;

  /**
   * The refresh helper calls these to page. A null Disposable means the requested page was already
   * pending and no new request was made.
   */
  private LoadMoreRefreshHelper.LoadMoreRefreshCallback loadMoreCallback = new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {
    @Override
    public Disposable requestRefresh() {
      return requestFirstPage();
    }

    @Override
    public Disposable requestLoadMore() {
      return requestNextPage();
    }

    @Override
    public boolean canRefresh() {
      return true;
    }
  };

  @Override
  public int bindLayout() {
    return R.layout.fragment_movement_list;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // After recreation the fields are reset, so the id that setCategoryId saved in the arguments
    // is read back before the presenter needs it.
    if (savedInstanceState != null) {
      restoreCategoryId();
    }

    recyclerView = findView(R.id.recycler_list);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    refreshLayout = findView(R.id.content_ll);

    initRecycler();

    // The category must reach the presenter before any load, since loadActions is given only page
    // and size.
    presenter.setCategoryId(categoryId);
    // The first load happens here only if the fragment is already visible. Otherwise
    // setUserVisibleHint triggers it when the fragment becomes visible.
    if (getUserVisibleHint()) {
      if (!refreshLayout.isRefreshing() && trainingActionList.isEmpty()) {
        refreshData();
      }
    }
  }

  private void restoreCategoryId() {
    // A value of 0 is treated as not set, so an id already held in the field is not overwritten.
    if (categoryId == 0) {
      Bundle bundle = getArguments();
      if (bundle != null) {
        categoryId = bundle.getInt(categoryIdTag);
      }
    }
  }

  /**
   * The id is also put into the arguments Bundle so it survives the fragment being recreated.
   */
  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
    Bundle bundle = getArguments();
    if (bundle == null) {
      bundle = new Bundle();
    }
    bundle.putInt(categoryIdTag, categoryId);
    this.setArguments(bundle);
  }

  private void initRecycler() {
    pageLoader = new LoadMoreRefreshHelper();
    pageLoader.bind(refreshLayout, recyclerView, loadMoreCallback);
    adapter = new TrainingActionAdapter();
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // refreshLayout is non-null only after initData has run. The presenter check makes sure a view
    // is attached to receive results before loading.
    if(isVisibleToUser && refreshLayout != null && !refreshLayout.isRefreshing() && trainingActionList.isEmpty()){
      if(presenter != null && presenter.view != null){
        refreshData();
      }
    }
  }

  private void refreshData() {
    showLoadingState();
    requestFirstPage();
  }

  private Disposable requestFirstPage() {
    Disposable disposable = null;
    // If page 1 is already in flight, the call does nothing and returns null. Otherwise the
    // current rows are dropped immediately so the fresh first page replaces them.
    if (requestedPages.indexOfKey(firstPage) < 0) {
      trainingActionList.clear();
      adapter.notifyDataSetChanged();
      requestedPages.put(firstPage, firstPage);
      // Resetting to page 1 lets showActionList apply its first-page empty check to the answer.
      currentPage = firstPage;
      disposable = presenter.loadActions(currentPage, pageSize);
    }
    return disposable;
  }

  private Disposable requestNextPage() {
    Disposable disposable = null;
    // The guard is keyed on currentPage. For example, with page 2 pending, a repeated load-more
    // call returns null without a second request.
    if (requestedPages.indexOfKey(currentPage) < 0) {
      requestedPages.put(currentPage, currentPage);
      disposable = presenter.loadActions(currentPage, pageSize);
    }
    return disposable;
  }

  @Override
  public void showActionList(List<TrainingAction> list) {
    // Clears the mark of the page just answered. currentPage still names that page because it only
    // advances further down.
    requestedPages.delete(currentPage);
    refreshLayout.refreshComplete();
    recyclerView.loadMoreComplete();
    // An empty result shows the empty state only for page 1. An empty later page appends nothing
    // and sets no-more in the else branch.
    if (currentPage == firstPage && (list == null || list.isEmpty())) {
      showEmptyState();
    } else {
      showContentPage();
      currentPage++;
      trainingActionList.addAll(list);
      adapter.notifyDataSetChanged();
      // Fewer items than the page size means there is no further page. For example, 7 items stops
      // load-more, while 20 keeps it enabled.
      if (list.size() < pageSize) {
        recyclerView.setNoMore(true);
      } else {
        recyclerView.setNoMore(false);
      }
    }
  }

  @Override
  public void showError() {
    requestedPages.delete(currentPage);
    refreshLayout.refreshComplete();
    recyclerView.loadMoreComplete();
    // A failure on page 1 shows the full network error state. On later pages only the toast
    // appears and the list is kept, and currentPage is unchanged so the same page is retried.
    if (currentPage == firstPage) {
      showNetErrorState();
    }
    showNoNetToast();
  }

  @Override
  public void onRetry() {
    refreshData();
  }

  /**
   * Binds straight from trainingActionList, so each change to that list is followed by
   * notifyDataSetChanged.
   */
  private class TrainingActionAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.yoga_training_action_item, viewGroup, false);
      return new TrainingActionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      TrainingActionViewHolder trainingActionViewHolder = (TrainingActionViewHolder) holder;
      TrainingAction trainingAction = trainingActionList.get(position);
      trainingActionViewHolder.nameView.setText(trainingAction.name);
      // The second text line shows the action's category name.
      trainingActionViewHolder.descView.setText(trainingAction.categoryName);
      GlideImageLoader.displayImageCropped(trainingAction.cover, trainingActionViewHolder.coverView);
      // The item is stored on the row view so onClick can recover it without a position lookup.
      trainingActionViewHolder.rootLayout.setTag(trainingAction);
    }

    @Override
    public int getItemCount() {
      return trainingActionList.size();
    }
  }

  private class TrainingActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
    private View rootLayout;
    private ImageView coverView;
    private TextView nameView;
    private TextView descView;

    public TrainingActionViewHolder(View itemView) {
      super(itemView);
      rootLayout = itemView.findViewById(R.id.root_layout);
      coverView = itemView.findViewById(R.id.training_action_cover);
      nameView = itemView.findViewById(R.id.training_action_name);
      descView = itemView.findViewById(R.id.training_action_desc);
      rootLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      Object object = v.getTag();
      if (object instanceof TrainingAction) {
        TrainingAction trainingAction = (TrainingAction) object;
        // The third argument is passed as an empty string and the fourth is the action's guideUrl.
        ActivityNavigator.openMovementDetail(
            getActivity(),
            trainingAction.name,
            "",
            trainingAction.guideUrl,
            trainingAction.cover);
      } else {
        Logger.failUnreachable();
      }
    }
  }
}
