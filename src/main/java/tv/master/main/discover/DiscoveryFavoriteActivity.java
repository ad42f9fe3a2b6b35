/*
 * Lists the user's favorited discoveries page by page and lets them select and delete favorites.
 * The presenter delivers pages through renderList into the discoveries list, which the inner
 * adapter reads directly. Pull-to-refresh and load-more go through LoadMoreRefreshHelper to the
 * presenter, and every pull-to-refresh first leaves edit mode. Selection is shared between
 * editMode, allSelected and selectedPositions. Row taps toggle single positions, select-all marks
 * every loaded position, and deletion either removes all favorites or sends the ids of the
 * selected loaded rows. Successful removal makes the presenter reload from the start.
 */
package tv.master.main.discover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.basemvp.activity.MVPAppCompatActivity;
import tv.master.common.ToastUtils;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.course.ui.CourseEventListener;
import tv.master.course.ui.NoOpCourseEventListener;
import tv.master.dialog.MessageDialog;
import tv.master.jce.YaoGuo.Discovery;
import tv.master.main.discover.page.DiscoverPresenter;
import tv.master.main.discover.page.view.FavoriteView;
import tv.master.ui.GlideImageLoader;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.util.DateUtil;
import tv.master.utils.report.StatisticsEvent;

public class DiscoveryFavoriteActivity extends MVPAppCompatActivity<DiscoverPresenter>
        implements View.OnClickListener, FavoriteView {


    /**
     * Loaded items in display order. Adapter positions and the keys of selectedPositions index
     * straight into this list; a refresh replaces it, later pages append to it.
     */
    private ArrayList<Discovery> discoveries = new ArrayList<>();

    @BindView(R.id.edit_btn)
    public TextView mBtnEdit;
    @BindView(R.id.rl_select)
    public View rlSelectLayout;
    @BindView(R.id.tv_all_select)
    public TextView mBtnAllSelect;
    @BindView(R.id.tv_delete)
    public TextView mBtnDelete;
    @BindView(R.id.content_ll)
    public PtrClassicFrameLayout ptrLayout;
    @BindView(R.id.favorite_list_recycler_view)
    public LoadMoreXRecyclerView mRecyclerView;

    /**
     * 编辑状态
     */
    private boolean editMode;

    private FavoriteAdapter adapter;

    private LoadMoreRefreshHelper pullLayoutHelper;
    /**
     * 全选(只针对本地数据 - selectedPositions)
     */
    private boolean allSelected;

    /**
     * Used as a set of selected adapter positions: each key maps to itself and only the keys are
     * read.
     */
    private SparseIntArray selectedPositions = new SparseIntArray();

    /**
     * Passed to notifyItemChanged so a tap rebinds only the selection icon instead of the whole
     * row; bindPayload matches it with equals.
     */
    private final Integer selectPayload = 99;

    /**
     * Count reported by the presenter, which may exceed the loaded list; select-all shows it on
     * the delete button.
     */
    private int totalCount;

    private MessageDialog deleteDialog;

    /**
     * While more pages remain, tapping every loaded row one by one never switches on select-all,
     * because unloaded favorites exist.
     */
    private boolean hasMore;

    /**
     * Rows report taps through onEmpty with their current position, which is routed to
     * onItemClick.
     */
    private CourseEventListener itemClickListener = new NoOpCourseEventListener() {
        @Override
        public void onEmpty(Object data, int position) {
            onItemClick(position);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_discovery_favorite;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setmTitle("");

        mBtnEdit.setOnClickListener(this);
        mBtnAllSelect.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.recycle_view_divider_hor_left10dp));
        mRecyclerView.addItemDecoration(divider);

        adapter = new FavoriteAdapter(itemClickListener);
        mRecyclerView.setAdapter(adapter);
        pullLayoutHelper = new LoadMoreRefreshHelper();
        pullLayoutHelper.bind(this.ptrLayout, this.mRecyclerView, new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {
            @Override
            public Disposable requestRefresh() {
                // Positions selected in the old list would not match the reloaded one, so a
                // refresh drops edit mode before anything else.
                exitEditMode();
                // Offline, no request is sent: both indicators are stopped and null is returned in
                // place of a Disposable.
                if (!NetworkUtil.isNetworkAvailable(BaseApp.app)) {
                    hideLoading();
                    ptrLayout.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                    return null;
                } else {
                    return presenter.refresh();
                }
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
    }

    @Override
    public void showLoading() {
        showLoadingState();
    }

    @Override
    public void showNoNetwork() {
        showNetErrorState();
    }

    @Override
    public void showEmptyView() {
        showEmptyState();
    }

    @Override
    public void showContent() {
        hideLoading();
    }

    @Override
    public void showEmptyTip() {
        showEmptyTip("\u6682\u65e0\u6536\u85cf\u5185\u5bb9");
    }

    @Override
    public void renderList(List<Discovery> list, boolean isRefresh, boolean hasMore) {
        // Only a refresh decides the edit button. An empty first page hides it and leaves edit
        // mode, while an empty later page changes nothing.
        if (isRefresh) {
            if (list == null || list.isEmpty()) {
                mBtnEdit.setVisibility(View.GONE);
                exitEditMode();
            } else {
                mBtnEdit.setVisibility(View.VISIBLE);
            }
        }

        if (isRefresh) {
            // Appending on later pages keeps existing positions, so the current selection still
            // points at the same rows.
            discoveries.clear();
        }
        if (list != null && !list.isEmpty()) {
            discoveries.addAll(list);
        }
        adapter.notifyDataSetChanged();

        if (isRefresh) {
            this.mRecyclerView.scrollToPosition(0);
        }
        this.hasMore = hasMore;

        ptrLayout.refreshComplete();
        mRecyclerView.loadMoreComplete();
        if (!this.hasMore) {
            mRecyclerView.setNoMore(true);
        } else {
            mRecyclerView.setNoMore(false);
        }
        // With select-all on, positions from a newly appended page are marked too, so they appear
        // selected like the rest.
        if (allSelected) {
            selectAllPositions();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setTotalCount(int count) {
        this.totalCount = count;
    }

    @Override
    public void onLoadFinished() {
        ptrLayout.refreshComplete();
        mRecyclerView.loadMoreComplete();
        showContent();
    }

    @Override
    public void refreshNoNet() {
        // Shows the no-network state but still asks the presenter to refresh.
        showNoNetwork();
        presenter.refresh();
    }

    @Override
    public void onFavoritesRemoved() {
        ToastUtils.showMessageShort("");
        presenter.refresh();
    }

    @Override
    public void onDeleteError() {
        ToastUtils.showMessageShort("");
    }

    @Override
    public void onDataCleared() {
        ToastUtils.showMessageShort("");
        // Clearing locally empties the list at once without another request.
        discoveries.clear();
        adapter.notifyDataSetChanged();
        showEmptyTip();
    }

    @Override
    public void onCancelError() {
        ToastUtils.showMessageShort("");
    }

    @Override
    public void exitEditMode() {
        // Resets every selection field, the button labels and the select bar. It runs on
        // pull-to-refresh, on an empty first page and on back press.
        editMode = false;
        this.mBtnEdit.setText(R.string.download_edit);
        selectedPositions.clear();
        adapter.notifyDataSetChanged();
        allSelected = false;
        updateSelectAllText(allSelected);
        updateDeleteCount(0);
        rlSelectLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // View does not override equals, so each branch matches only its own bound button.
        if (v.equals(mBtnEdit)) {
            toggleEditMode();
        } else if (v.equals(mBtnAllSelect)) {
            toggleSelectAll();
        } else if (v.equals(mBtnDelete)) {
            onDeleteClick();
        }
    }

    private void toggleEditMode() {
        // Leaving clears the selection. Entering does not, but every way out of edit mode has
        // already cleared it.
        if (editMode) {
            mBtnEdit.setText(R.string.download_edit);
            selectedPositions.clear();
            rlSelectLayout.setVisibility(View.GONE);
        } else {
            mBtnEdit.setText(R.string.cancel);
            rlSelectLayout.setVisibility(View.VISIBLE);
        }
        editMode = !editMode;

        // Both directions start with select-all off and a zero count.
        allSelected = false;
        updateSelectAllText(allSelected);
        updateDeleteCount(0);
        adapter.notifyDataSetChanged();
    }

    private void toggleSelectAll() {
        // Select-all has no effect outside edit mode.
        if (!editMode) {
            return;
        }

        if (!allSelected) {
            // Shows totalCount rather than the loaded size, because this choice deletes every
            // favorite through removeAllFavorites. With 25 favorites and 10 loaded, the label
            // reads 25 while only positions 0 to 9 are marked.
            updateDeleteCount(totalCount);
            selectAllPositions();
        } else {
            updateDeleteCount(0);
            selectedPositions.clear();
        }

        allSelected = !allSelected;

        updateSelectAllText(allSelected);
        adapter.notifyDataSetChanged();
    }

    /**
     * 选择全部可选中的数据（本地数据，只选中已加载数据的位置）
     */
    private void selectAllPositions() {
        // Marks positions 0 to size-1 only; rows on pages not yet loaded have no position.
        int size = discoveries.size();
        for (int i = 0; i < size; i++) {
            selectedPositions.put(i, i);
        }
    }

    private void onDeleteClick() {
        // With nothing selected the tap does nothing.
        if (selectedPositions.size() > 0) {
            showDeleteDialog();
        }
    }

    /**
     * Zero or a negative size resets the label instead of showing a count.
     */
    public void updateDeleteCount(int size) {
        if (size > 0) {
            mBtnDelete.setText("" + size + ")");
        } else {
            mBtnDelete.setText("");
        }
    }

    public void updateSelectAllText(boolean select) {
        if (select) {
            mBtnAllSelect.setText("");
        } else {
            mBtnAllSelect.setText("");
        }
    }

    private void onItemClick(int clickedPosition) {
        if (editMode) {
            // Any tap in edit mode turns select-all off, so a later delete falls back to the
            // explicit positions that stay selected.
            if (allSelected) {
                allSelected = !allSelected;
                updateSelectAllText(allSelected);
            }
            int existIndex = this.selectedPositions.indexOfKey(clickedPosition);
            if (existIndex >= 0) {
                selectedPositions.delete(clickedPosition);
            } else {
                selectedPositions.put(clickedPosition, clickedPosition);
                // With no further pages, selecting the last unselected loaded row turns select-all
                // on. For example, with 4 rows loaded and 3 selected, the fourth tap sets
                // allSelected and the delete then removes all favorites.
                if (!hasMore) {
                    if (selectedPositions.size() == discoveries.size()) {
                        allSelected = true;
                        updateSelectAllText(allSelected);
                    }
                }
            }
            // Only the tapped row is rebound, with the selection payload.
            adapter.notifyItemChanged(clickedPosition, selectPayload);
            // The label here counts the explicit selection, not totalCount.
            updateDeleteCount(selectedPositions.size());
        } else {
            // Outside edit mode the tap opens the detail page with the row's title and URL and
            // records a click statistic.
            Discovery discovery = discoveries.get(clickedPosition);
            ActivityNavigator.openDiscoveryDetail(this, "", discovery.title, discovery.url);

            StatisticsEvent.DISCOVERY_ITEM_CLICK.report();
        }
    }

    private void showDeleteDialog() {
        // The dialog is built once and reused; later calls only show it if it is hidden.
        if (deleteDialog == null) {
            MessageDialog.MessageDialogBuilder builder =
                    new MessageDialog.MessageDialogBuilder(this);
            builder.setMessage("\u786e\u8ba4\u5220\u9664\u9009\u4e2d\u7684\u6536\u85cf\uff1f")
                    .setPositiveText(getString(R.string.sure)).setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then deletes. deleteDialog is already assigned by the time
                    // any button can be tapped.
                    deleteDialog.dismiss();
                    deleteSelected();
                }
            }).setNegativeText(getString(R.string.cancel)).setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();
                }
            }).setCanceledOnTouchOutside(true).setCancelable(true);
            deleteDialog = builder.create();
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    private void deleteSelected() {
        if (allSelected) {
            // This also removes favorites on pages that were never loaded.
            presenter.removeAllFavorites();
        } else {
            HashMap<Integer, Integer> data = new HashMap<>();
            int size = selectedPositions.size();
            for (int i = 0; i < size; i++) {
                int key = selectedPositions.keyAt(i);
                // Keys outside the current list are skipped, so a position left over from a longer
                // list cannot throw.
                if (key >= 0 && key < discoveries.size()) {
                    Discovery discovery = discoveries.get(key);
                    // Keyed by discoveryId with tp as value, so two selected rows with the same id
                    // collapse into one entry.
                    data.put(discovery.discoveryId, discovery.tp);
                }
            }
            presenter.removeFavorites(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Keeps the dialog from outliving the activity's window.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only the next press closes the screen.
        if (editMode) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    private class FavoriteAdapter extends RecyclerView.Adapter {

        private CourseEventListener clickListener;

        public FavoriteAdapter(CourseEventListener listener) {
            super();

            this.clickListener = listener;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public void bindPayload(final FavoriteViewHolder holder, final int position, List<Object> payload) {
            // No payload gives a full bind. A selectPayload payload updates only the icon's
            // selected state, and any other payload leaves the row as it is.
            if (payload == null || payload.isEmpty()) {
                bindItem(holder, position);
            } else {
                Object data = payload.get(0);
                if (data instanceof Integer) {
                    Integer payPosition = (Integer) data;
                    if (selectPayload.equals(payPosition)) {
                        int existIndex = selectedPositions.indexOfKey(position);
                        if (existIndex >= 0) {
                            holder.selectIcon.setSelected(true);
                        } else {
                            holder.selectIcon.setSelected(false);
                        }
                    }
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int position, List payloads) {
            bindPayload((FavoriteViewHolder) h, position, payloads);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
            bindItem((FavoriteViewHolder) h, position);
        }

        public void bindItem(final FavoriteViewHolder holder, final int position) {
            Discovery discovery = discoveries.get(position);
            holder.titleView.setText(discovery.title);
            String publishTime = DateUtil.formatTime(discovery.publishTime, "yyyy.MM.dd");
            holder.dateView.setText(publishTime);
            GlideImageLoader.displayImageCropped(discovery.cover, holder.coverImage);

            // In edit mode, select-all marks every row whatever selectedPositions holds; otherwise
            // the row's own position decides.
            if (editMode) {
                holder.selectIcon.setVisibility(View.VISIBLE);
                if (!allSelected) {
                    int existIndex = selectedPositions.indexOfKey(position);
                    if (existIndex >= 0) {
                        holder.selectIcon.setSelected(true);
                    } else {
                        holder.selectIcon.setSelected(false);
                    }
                } else {
                    holder.selectIcon.setSelected(true);
                }
            } else {
                holder.selectIcon.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // getLayoutPosition is read when the tap happens, so the position reflects
                        // the row's current place rather than where it was bound.
                        clickListener.onEmpty(null, holder.getLayoutPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count reads discoveries directly, so each change to that list needs a matching
            // notify call.
            return discoveries.size();
        }

        public FavoriteViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_discovery_favorite, parent, false);
            return new FavoriteViewHolder(itemView);
        }

    }

    private class FavoriteViewHolder extends RecyclerView.ViewHolder {

        private ImageView selectIcon, coverImage;
        private TextView titleView;
        private TextView dateView;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
            coverImage = (ImageView) itemView.findViewById(R.id.iv_cover);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            dateView = (TextView) itemView.findViewById(R.id.txt_date);
        }
    }
}
