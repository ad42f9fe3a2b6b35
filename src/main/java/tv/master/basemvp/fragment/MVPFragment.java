/*
 * Base fragment that inflates the layout, or takes a custom view, and binds ButterKnife in
 * onCreateView. In onViewCreated it creates a presenter of the first type argument, attaches this
 * fragment, runs initData and then initializes the presenter. onDestroyView destroys and detaches
 * that presenter and unbinds the views, so each new view gets a new presenter.
 */
package tv.master.basemvp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import tv.master.basemvp.BasePresenter;
import tv.master.common.base.BaseFragment;
import tv.master.util.TypeUtils;

public abstract class MVPFragment<P extends BasePresenter> extends BaseFragment {

    public P presenter;
    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = bindLayout();

        // A non-null custom view replaces inflation, and the id from bindLayout is then unused.
        View view = getCustomView();
        if (view == null) {
            view = inflater.inflate(layoutId, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Index 0 selects the first type argument; when this returns null, the attach and
        // initialize steps are skipped.
        presenter = TypeUtils.createTypeArgInstance(this, 0);
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Runs between attachView and initialize, so state set here is visible to the presenter
        // when it starts.
        initData(savedInstanceState);
        if (presenter != null) {
            presenter.initialize();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
            presenter.detachView();

        }
        // Releases the bindings made in onCreateView, after the presenter has been torn down.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected View getCustomView() {
        return null;
    }

    /**
     * 绑定布局ID
     */
    public abstract int bindLayout();

    /**
     * 获取传入的数据
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);


}
