/*
 * Base dialog fragment that inflates the layout, or takes a custom view, and binds ButterKnife in
 * onCreateView. In onViewCreated it creates the presenter from the first type argument, attaches
 * this fragment, runs initData and initializes the presenter. onDestroyView destroys and detaches
 * the presenter and unbinds the views. The presenter therefore lives as long as one view, and a
 * re-created view gets a new presenter.
 */
package tv.master.basemvp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import tv.master.basemvp.BasePresenter;
import tv.master.util.TypeUtils;

public abstract class MVPDialogFragment<P extends BasePresenter> extends BaseMvpDialogFragment {

    public P presenter;
    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        Log.i("MVPDialogFragment", "onCreateView");
        // A non-null custom view replaces inflation, and the id from getLayoutId is then unused.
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
        // Created after super.onViewCreated; a null result skips every presenter call below.
        presenter = TypeUtils.createTypeArgInstance(this, 0);
        if (presenter != null) {
            presenter.attachView(this);
        }
        initData(savedInstanceState);
        if (presenter != null) {
            presenter.initialize();
        }
        Log.i("MVPDialogFragment", "onViewCreated");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
            presenter.detachView();

        }
        // Releases the bindings made by the matching onCreateView.
        unbinder.unbind();
        Log.i("MVPDialogFragment", "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("MVPDialogFragment", "onDestroy");
    }

    protected View getCustomView() {
        return null;
    }

    /**
     * 绑定布局ID
     */
    public abstract int getLayoutId();

    /**
     * 获取传入的数据
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);


}
