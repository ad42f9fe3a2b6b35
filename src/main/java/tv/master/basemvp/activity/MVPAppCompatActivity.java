/*
 * Base activity that sets the content view and binds ButterKnife views. It then creates a
 * presenter of the class's first type argument, attaches the activity as its view, runs initData
 * and only then initializes the presenter. On destroy the presenter is destroyed and detached
 * before the view bindings are released.
 */
package tv.master.basemvp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import tv.master.basemvp.BasePresenter;
import tv.master.common.base.BaseThemeActivity;
import tv.master.util.TypeUtils;

public abstract class MVPAppCompatActivity<P extends BasePresenter> extends BaseThemeActivity {
    public P presenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId returns the layout id, which is used only when getCustomView()
        // returns null.
        int layoutId = getLayoutId();

        View root = getCustomView();
        if (root != null) {
            setContentView(root);
        } else {
            setContentView(layoutId);
        }
        unbinder = ButterKnife.bind(this);
        // Index 0 selects the first type argument; when this returns null, every presenter call in
        // this class is skipped.
        presenter = TypeUtils.createTypeArgInstance(this, 0);
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Runs after attachView and before initialize, so anything set up in initData is ready
        // when the presenter starts.
        initData(savedInstanceState);
        if (presenter != null) {
            presenter.initialize();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter.detachView();
        }
        // unbinder was set in onCreate and is released only after the presenter has been torn
        // down.
        unbinder.unbind();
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
