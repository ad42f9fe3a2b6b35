package tv.master.basemvp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import tv.master.basemvp.BasePresenter;

/**
 * An MVP fragment that names its layout (getLayoutId) and sets up its views (initView), with the
 * loading, empty and retry states of the base fragment.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends MVPFragment<P> {

    public abstract int getLayoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    @Override
    public int bindLayout() {
        return getLayoutId();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    protected void showLoadingLayout() {
        showLoadingState();
    }

    protected void hideLoadingLayout() {
        showContentView();
    }

    protected void showEmptyLayout() {
        showEmptyState();
    }

    protected void showRetryLayout() {
        showNetErrorState();
    }

    /**
     * The data could not be had: the retry state shows.
     */
    public void onDataError() {
        showRetryLayout();
    }

    /**
     * Hook for subclasses that load their page again.
     */
    public void onReload() {
    }
}
