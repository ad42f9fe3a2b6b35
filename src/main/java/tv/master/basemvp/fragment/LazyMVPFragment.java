/*
 * Base fragment that builds its view and presenter once, caches the root view across onCreateView
 * calls, and turns ViewPager visibility hints into lazyLoad, onVisible and onInvisible callbacks.
 * Three flags drive this. isFirstLoad makes lazyLoad fire once. isViewInited lets onViewCreated
 * deliver a visibility that was already true before the view existed. isVisibleNotified makes each
 * onInvisible follow an earlier onVisible. resetState sets these flags and drops the cached view,
 * both in onCreate and in onDestroy.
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

/**
 * Fragment懒加载基类<br>
 * 对于被缓存起来的页面，并没有被销毁，是否需要加载数据，由子类自行处理<br/>
 * <p>
 * 生命周期：<br/>
 * 1、正常情况下执行的生命周期 : onAttach-->onCreate-->onCreateView-->onViewCreated-->onActivityCreated-->onStart-->onResume<br/>
 * 2、对用户不可见-》可见（或可见-》不可见）的生命周期：<br/>
 * a、初始状态，均未初始化<br/>
 * b、初始fragment创建，初始isFirstLoad = true;<br/>
 * <p>
 * c、切换到当前fragment，onViewCreated调用后，首次可见时isFirstLoad = false并调用lazyLoad，之后调用onVisible;<br/>
 * <p>
 * d、非初始状态的切换，走完整的可见不可见周期<br/>
 */
public abstract class LazyMVPFragment<P extends BasePresenter> extends BaseFragment {

    public P presenter;
    private boolean isViewInited;//视图是否已经初始化标志
    private boolean isFirstLoad;//是否第一次加载
    private boolean isVisibleNotified;//是否回调过Visible
    private View rootView;//缓存Fragment view
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts each created instance with isFirstLoad true and no cached view, so lazyLoad will
        // fire again for it.
        resetState();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call after onCreate builds the view; later calls return the cached
        // rootView, so presenter setup and initData run once per onCreate/onDestroy cycle.
        if (rootView == null) {
            int layoutId = bindLayout();
            View view = getCustomView();
            if (view != null) {
                rootView = view;
            } else {
                rootView = inflater.inflate(layoutId, container, false);
            }
            unbinder = ButterKnife.bind(this, rootView);
            presenter = TypeUtils.createTypeArgInstance(this, 0);
            if (presenter != null) {
                presenter.attachView(this);
            }
            initData(savedInstanceState);
            if (presenter != null) {
                presenter.initialize();
            }
            // Marks a freshly built view, so that onViewCreated may report visibility for it.
            isViewInited = true;
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Covers a hint that was already true when setUserVisibleHint returned early for lack of a
        // view; isViewInited is cleared afterwards, so this runs at most once per built view.
        if (isViewInited && getUserVisibleHint()) {
            if (isFirstLoad) {
                isFirstLoad = false;
                lazyLoad();
            }
            onVisible();
            isVisibleNotified = true;
            isViewInited = false;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view is built are ignored here and picked up in
        // onViewCreated instead.
        if (rootView == null) return;

        if (isFirstLoad && isVisibleToUser) {
            lazyLoad();//先于onVisible()执行
            isFirstLoad = false;
        }

        if (isVisibleToUser) { //ViewPager滑到当前Fragment调用
            onVisible();
            isVisibleNotified = true;
        } else if (isVisibleNotified) { //ViewPager从当前Fragment滑走时调用
            isVisibleNotified = false;
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // resetState clears rootView, so a later onCreateView on this instance inflates a new
        // view.
        resetState();
        if (presenter != null) {
            presenter.destroy();
            presenter.detachView();
        }
        // unbinder stays null when onCreateView never ran for this instance.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    private void resetState() {
        isViewInited = false;
        isFirstLoad = true;
        isVisibleNotified = false;
        rootView = null;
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

    /**
     * 数据懒加载
     */
    public abstract void lazyLoad();

    /**
     * 可见状态通知
     */
    public abstract void onVisible();

    /**
     * 不可见状态通知
     */
    public abstract void onInvisible();
}
