/*
 * Shows one category's Knowledge entries as a paged list that loads 20 items per request through
 * the presenter. Pull-to-refresh and load-more from LoadMoreRefreshHelper call requestFirstPage
 * and requestNextPage. Those methods record the page in requestedPages before asking the
 * presenter, so a page already in flight is not requested again. The presenter answers through
 * showKnowledgeList or showError, which clear that record and move currentPage forward only on
 * success. The first load starts from initData or setUserVisibleHint, whichever runs while the
 * fragment is visible with an empty list, and tapping a row opens the entry's url as a web page.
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
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.basemvp.fragment.MVPFragment;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.jce.YaoGuo.Knowledge;
import tv.master.main.tutor.mvp.KnowledgeContract;
import tv.master.main.tutor.mvp.KnowledgeListPresenterImpl;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.util.Logger;

public class KnowledgeListFragment extends MVPFragment<KnowledgeListPresenterImpl> implements KnowledgeContract.KnowledgeListView {

  private final String categoryIdTag = "category_id_tag";

  private int categoryId;
  private ArrayList<Knowledge> knowledgeList = new ArrayList<>();
  /**
   * Keys are page numbers with a request still outstanding, and each value just repeats its key. A
   * page is added before the presenter call and removed by showKnowledgeList or showError.
   */
  private SparseIntArray requestedPages = new SparseIntArray();

  private final int firstPage = 1;
  private final int pageSize = 20;
  /**
   * The next page to request, starting at 1. It is incremented only after a page's results are
   * appended, so after a successful first page it is 2.
   */
  private int currentPage = firstPage;

  private PtrClassicFrameLayout refreshLayout;
  private LoadMoreXRecyclerView recyclerView;
  private KnowledgeAdapter adapter;

  private LoadMoreRefreshHelper pageLoader;

  /**
   * The refresh helper drives paging through these calls. A null Disposable is returned when the
   * page is already being requested.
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
    // On recreation the fields start fresh, so the id written into the arguments by setCategoryId
    // is read back before the presenter is given it.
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

    // The presenter gets the category before any load is issued, because every load call passes
    // only page and size.
    presenter.setCategoryId(categoryId);
    // The initial load runs only if the fragment is already visible. Otherwise setUserVisibleHint
    // starts it once the fragment becomes visible.
    if (getUserVisibleHint()) {
      if (!refreshLayout.isRefreshing() && knowledgeList.isEmpty()) {
        refreshData();
      }
    }
  }

  private void restoreCategoryId() {
    // An id of 0 counts as unset, so a nonzero id already in the field is kept.
    if (categoryId == 0) {
      Bundle bundle = getArguments();
      if (bundle != null) {
        categoryId = bundle.getInt(categoryIdTag);
      }
    }
  }

  /**
   * Also written into the arguments Bundle so restoreCategoryId can recover it after the fragment
   * is recreated.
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
    adapter = new KnowledgeAdapter();
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // A non-null refreshLayout shows initData has already built the views. The presenter check
    // makes sure a view is attached to receive the results.
    if(isVisibleToUser && refreshLayout != null && !refreshLayout.isRefreshing() && knowledgeList.isEmpty()){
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
    // If page 1 is already pending, nothing happens and null is returned. Otherwise the old rows
    // are cleared at once so the new first page replaces them.
    if (requestedPages.indexOfKey(firstPage) < 0) {
      knowledgeList.clear();
      adapter.notifyDataSetChanged();
      requestedPages.put(firstPage, firstPage);
      // Resetting to page 1 makes showKnowledgeList treat the answer as a first page, including
      // its empty-state check.
      currentPage = firstPage;
      disposable = presenter.loadKnowledge(currentPage, pageSize);
    }
    return disposable;
  }

  private Disposable requestNextPage() {
    Disposable disposable = null;
    // The guard uses currentPage. For example, after page 1 succeeds currentPage is 2, and a
    // second load-more while page 2 is pending returns null.
    if (requestedPages.indexOfKey(currentPage) < 0) {
      requestedPages.put(currentPage, currentPage);
      disposable = presenter.loadKnowledge(currentPage, pageSize);
    }
    return disposable;
  }

  @Override
  public void showKnowledgeList(List<Knowledge> list) {
    // This clears the mark for the page just answered, which is still currentPage because
    // currentPage only advances below.
    requestedPages.delete(currentPage);
    refreshLayout.refreshComplete();
    recyclerView.loadMoreComplete();
    // Only an empty first page shows the empty state. An empty later page still takes the else
    // branch, where it appends nothing and sets no-more.
    if (currentPage == firstPage && (list == null || list.isEmpty())) {
      showEmptyState();
    } else {
      showContentPage();
      currentPage++;
      knowledgeList.addAll(list);
      adapter.notifyDataSetChanged();
      // A short page ends paging. For example, 13 items against a page size of 20 turns load-more
      // off, while exactly 20 keeps it on.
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
    // An error on page 1 replaces the list with the network error state. On later pages only the
    // toast appears, and currentPage stays put so the next load-more retries the same page.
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
   * Reads knowledgeList directly, so every change to that list is followed by
   * notifyDataSetChanged.
   */
  private class KnowledgeAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.yoga_basic_knowledge_item, viewGroup, false);
      return new KnowledgeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      KnowledgeViewHolder knowledgeViewHolder = (KnowledgeViewHolder) holder;
      Knowledge knowledge = knowledgeList.get(position);
      knowledgeViewHolder.nameView.setText(knowledge.name);
      knowledgeViewHolder.descView.setText(knowledge.summary);
      // The bound item is stored on the row view so the click handler gets it without looking up a
      // position.
      knowledgeViewHolder.rootLayout.setTag(knowledge);
    }

    @Override
    public int getItemCount() {
      return knowledgeList.size();
    }
  }

  private class KnowledgeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private View rootLayout;
    private TextView nameView;
    private TextView descView;

    public KnowledgeViewHolder(View itemView) {
      super(itemView);
      rootLayout = itemView.findViewById(R.id.root_layout);
      nameView = itemView.findViewById(R.id.basic_knowledge_name);
      descView = itemView.findViewById(R.id.basic_knowledge_desc);
      rootLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      Object tag = v.getTag();
      if (tag instanceof Knowledge) {
        Knowledge knowledge = (Knowledge) tag;
        ActivityNavigator.openWebPageWithCookie(getActivity(), knowledge.name, knowledge.url);
      } else {
        Logger.failUnreachable();
      }
    }
  }
}
