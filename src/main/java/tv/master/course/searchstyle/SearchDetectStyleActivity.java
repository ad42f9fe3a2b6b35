/*
 * Screen for choosing up to ten training actions. The search box drives SearchPresenterImpl,
 * results fill a paged list, and chosen actions appear in a horizontal strip above it. Taps in the
 * list and close taps in the strip both go to presenter.toggleAction. The presenter calls back
 * onActionSelected or onActionDeselected and showSelectedCount, which update both adapters and the
 * confirm button. Each strip change arms a one-shot layout listener that resizes the strip and
 * scrolls it to its end.
 */
package tv.master.course.searchstyle;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.logging.core.Logger;

import java.util.List;

import tv.master.R;
import tv.master.basemvp.activity.MVPAppCompatActivity;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.util.DensityUtil;

public class SearchDetectStyleActivity extends MVPAppCompatActivity<SearchPresenterImpl> implements SearchStyleContract.SearchView {

    /**
     * The same key carries the preselected actions in (read by presenter.handleIntent) and the
     * chosen actions back out as the result.
     */
    public static final String EXTRA_SELECTED = "selected";
    /**
     * The strip may grow to this fraction of the screen width. MARGIN_RATIO is the fraction of
     * that width left as slack before the strip switches to a fixed width.
     */
    private static final float WIDTH_RATIO = 0.71733f;
    private static final float MARGIN_RATIO = 0.15f;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.rv_selected)
    public RecyclerView rv_selected;
    @BindView(R.id.iv_search)
    public ImageView iv_search;
    @BindView(R.id.edit_search)
    public EditText et_search;
    @BindView(R.id.rv_list)
    public LoadMoreXRecyclerView rv_list;

    private SelectedActionAdapter selectedAdapter;
    private SearchStyleAdapter listAdapter;
    private int maxSelectedWidth;
    private int selectedMargin;

    /**
     * Enter hides the keyboard, clears the no-more flag and restarts the search from page one with
     * the typed text. It returns false, so the event is not consumed.
     */
    private final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                DensityUtil.hideKeyboard(v);
                rv_list.setNoMore(false);
                presenter.search(et_search.getText().toString());
            }
            return false;
        }
    };

    /**
     * Runs after the next layout pass, when the strip's children have real widths, and then
     * unregisters itself so it resizes only once per change.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            adjustSelectedWidth();
            removeLayoutObserver();
        }
    };

    private final SelectedActionAdapter.SelectedActionListener selectedListener = new SelectedActionAdapter.SelectedActionListener() {
        @Override
        public void onItemRemove(int position, TrainingAction item) {
            presenter.toggleAction(item);
        }
    };

    private final SearchStyleAdapter.OnItemClickListener listListener = new SearchStyleAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, TrainingAction item) {
            presenter.toggleAction(item);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_detect_style;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setmTitle("\u9009\u62e9\u4f53\u5f0f");

        setDividerVisibility(View.GONE);
        // Example: on a 1080 px wide screen, maxSelectedWidth = (int)(1080 × 0.71733) = 774 and
        // selectedMargin = (int)(774 × 0.15) = 116.
        maxSelectedWidth = (int) (DensityUtil.getScreenWidth(this) * WIDTH_RATIO);
        selectedMargin = (int) (maxSelectedWidth * MARGIN_RATIO);

        et_search.setOnKeyListener(keyListener);

        initSelectedList();
        initList();

        // This must come after initSelectedList and initList, because each preselected action is
        // toggled through the presenter, which calls back into both adapters.
        presenter.handleIntent(getIntent());

    }

    private void initSelectedList() {
        rv_selected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_selected.setAdapter(selectedAdapter = new SelectedActionAdapter(this));
        selectedAdapter.setListener(selectedListener);
    }

    private void initList() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(listAdapter = new SearchStyleAdapter(this));
        // Loading more continues with the keyword of the last request.
        rv_list.setLoadingListener(new LoadMoreXRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        listAdapter.setOnItemClickListener(listListener);
    }

    @OnClick(R.id.tv_cancel)
    public void cancelClick() {
        // If the text still equals this fixed label, the count label from showSelectedCount was
        // never written, so the screen closes as cancelled. Any other text returns the current
        // selection.
        if (tv_cancel.getText().equals("\u53d6\u6d88")) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            // Passes the presenter's own selection list as a Serializable extra.
            data.putExtra(EXTRA_SELECTED, presenter.getSelectedActions());
            setResult(Activity.RESULT_OK, data);
        }

        finish();
    }

    /**
     * The 500 ms removal ensures the listener is not left attached if no layout pass follows the
     * change.
     */
    private void observeLayout() {
        rv_selected.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        rv_selected.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeLayoutObserver();
            }
        }, 500L);
    }

    /**
     * Can run from the delayed callback after the views were unbound, so a null view is skipped
     * and any exception is only printed. API 16 renamed the removal method, which is why the older
     * name is used below that level.
     */
    private void removeLayoutObserver() {
        if (rv_selected == null) {
            return;
        }
        try {
            ViewTreeObserver vto = rv_selected.getViewTreeObserver();
            if (vto == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vto.removeOnGlobalLayoutListener(layoutListener);
            } else {
                //noinspection deprecation
                vto.removeGlobalOnLayoutListener(layoutListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调整已选列表的宽度，并滚动到最后一项
     */
    private void adjustSelectedWidth() {
        if (rv_selected == null) {
            return;
        }

        RecyclerView.LayoutManager lm = rv_selected.getLayoutManager();
        if (lm == null) {
            return;
        }

        // getChildCount counts only the attached children, so the sum is the width of the items
        // currently laid out.
        int count = lm.getChildCount();
        int width = 0;
        for (int i = 0; i < count; i++) {
            width += lm.getChildAt(i).getWidth();
        }
        Logger.info(maxSelectedWidth - width);
        Logger.info(selectedMargin);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rv_selected.getLayoutParams();
        // If the free space is at most the margin, the strip is fixed at the maximum width and
        // scrolls; otherwise it wraps its content. With max 774 and margin 116: children totalling
        // 680 leave 94, so the width becomes 774; children totalling 500 leave 274, so it wraps.
        lp.width = maxSelectedWidth - width <= selectedMargin ? maxSelectedWidth : ViewGroup.MarginLayoutParams.WRAP_CONTENT;
        rv_selected.setLayoutParams(lp);
        rv_selected.scrollToPosition(selectedAdapter.getItemCount() - 1);

    }

    @Override
    public void showLoadingView() {
        showLoadingState();
    }

    @Override
    public void showMessage(String msg) {
        // The presenter uses this only for an empty first page, shown as an empty page with the
        // message.
        showEmptyPage(msg);
    }

    @Override
    public void hideLoadingView() {
        showContentState();
    }

    @Override
    public void showLoadError() {
        showNetErrorState();
    }

    @Override
    public void onActionSelected(TrainingAction action) {
        // The layout listener is registered before the adapter changes, so it sees the layout pass
        // that the change causes.
        observeLayout();
        selectedAdapter.addItem(action);
        listAdapter.selectItem(action);
    }

    @Override
    public void onActionDeselected(TrainingAction action) {
        observeLayout();
        selectedAdapter.removeItem(action);
        listAdapter.deselectItem(action);
    }

    @Override
    public void showSearchResult(List<TrainingAction> actions) {
        rv_list.setNoMore(false);
        listAdapter.setData(actions);
    }

    @Override
    public void showMoreResults(List<TrainingAction> actions) {
        rv_list.setNoMore(false);
        listAdapter.addData(actions);
    }

    @Override
    public void onNoMoreData() {
        // The load-more path calls hideLoadingView only on data, so the content state is restored
        // here.
        rv_list.setNoMore(true);
        this.showContentState();
    }

    @Override
    public void showSelectedCount(int count) {
        // A count of 0 hides the button. A positive count shows a label with the count in
        // parentheses, e.g. 3 gives a suffix "(3)".
        if (count > 0) {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText("\u786e\u5b9a(" + count + ")");
        } else {
            tv_cancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshNoNet() {
        // Retrying after a network error repeats the search from page one with the current text.
        presenter.search(et_search.getText().toString());
    }
}
