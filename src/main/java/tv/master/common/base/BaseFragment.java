/*
 * Gives fragments that extend it the same loading, content, empty and network-error switching as
 * the base activity, using views found in the fragment's own root view. onViewCreated registers
 * the fragment on the EventBus, binds views and retry listeners, then checks the network, so an
 * offline start shows the error view at once; onDestroyView unregisters it. Visibility hooks fire
 * from setUserVisibleHint, onResume and onPause, with onVisibleToUser and onInVisibleToUser as the
 * overridable end points. A tap on the empty or error view runs onRetry, which calls refreshNoNet.
 */
package tv.master.common.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.ark.util.UiThreadHelper;

import tv.master.common.R;
import tv.master.common.ToastUtils;

public class BaseFragment extends com.trello.rxlifecycle2.components.support.RxFragment {
    /**
     * Lifecycle logs print the milliseconds since construction.
     */
    private long startTime = SystemClock.elapsedRealtime();
    /**
     * Starts true, so a fragment that never receives setUserVisibleHint counts as visible and gets
     * onUserVisible on every resume.
     */
    private boolean userVisible = true;
    /**
     * Created lazily and disposed in onDestroy, not onDestroyView, so subscriptions outlive a view
     * being recreated.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private View loadingView;
    private View contentView;
    private View netErrorView;
    private TextView emptyView;
    private TextView titleView;
    private String title = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.debug("ou.Master " + getClass().getSimpleName() + ".onViewCreated() " + (SystemClock.elapsedRealtime() - startTime));
        // Registration follows the view. A fragment whose view is destroyed and recreated is
        // unregistered in onDestroyView and registered again here.
        EventBus.register(this);
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        bindRetryListeners();
        // Runs after bindViews so the network-error view exists when the offline state is shown.
        ensureNetwork();
    }

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanst) {
        Logger.debug("ou.Master " + this.getClass().getSimpleName() + ".onCreateView() " + (SystemClock.elapsedRealtime() - startTime));
        return super.onCreateView(inflater, container, savedInstanst);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // Each call fires one hook, so repeating the same hint value fires that hook again. This
        // may run before the view exists; the state methods then skip the null views.
        if (isUserVisible()) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
        Logger.debug("ou.Master " + getClass().getSimpleName() + ".setUserVisibleHint() " + isUserVisible() + " ; " + (SystemClock.elapsedRealtime() - startTime));
    }


    public boolean isUserVisible() {
        return userVisible;
    }

    public void onUserVisible() {
        onVisibleToUser();
    }

    public void onUserInvisible() {
        onInVisibleToUser();
    }

    public void onResumedHidden(){}
    public void onLazyInit() {

    }

    @Override
    public void onResume() {
        Logger.debug("ou.Master " + getClass().getSimpleName() + ".onResume() " + (SystemClock.elapsedRealtime() - startTime));
        super.onResume();
        // Hidden fragments get onResumedHidden instead of onUserVisible, so visible and invisible
        // hooks pair up only for fragments shown to the user.
        if (isUserVisible()) {
            onUserVisible();
        }else {
            onResumedHidden();
        }
    }

    @Override
    public void onPause() {
        Logger.debug("ou.Master " + getClass().getSimpleName() + ".onPause() " + (SystemClock.elapsedRealtime() - startTime));
        super.onPause();
        // Visible fragments get onUserInvisible on pause, matching onUserVisible on resume.
        if (isUserVisible()) {
            onUserInvisible();
        }
    }


    @Override
    public void onDestroyView() {
        Logger.debug("ou.Master " + this.getClass().getSimpleName() + ".onDestroyView() " + (SystemClock.elapsedRealtime() - startTime));
        super.onDestroyView();
        // Matches the register in onViewCreated.
        EventBus.unregister(this);
    }

    @Override
    public void onDestroy() {
        Logger.debug("ou.Master " + this.getClass().getSimpleName() + ".onDestroy() " + (SystemClock.elapsedRealtime() - startTime));
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.debug("ou.Master " + getClass().getSimpleName() + ".onConfigurationChanged() " + (SystemClock.elapsedRealtime() - startTime));
    }

    /**
     * A missing id leaves its field null. The title is applied again because setTitle may run
     * before the view exists.
     */
    private void bindViews() {
        loadingView = findView(R.id.loading);
        contentView = findView(R.id.content_ll);
        emptyView = findView(R.id.empty);
        netErrorView = findView(R.id.net_error);
        titleView = findView(R.id.comm_live_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Kept in title so bindViews can apply it when the view is created later.
     */
    public void setTitle(String titleStr){
        this.title = titleStr;
        if (titleView != null) {
            titleView.setText(this.title);
        }
    }


    private void bindRetryListeners() {
        if (emptyView != null) {
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onRetry is public and overridable. By default it forwards to refreshNoNet.
                    onRetry();
                }
            });
        }
        if (netErrorView != null) {
            netErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetry();
                }
            });
        }
    }

    protected void showLoadingState() {
        // Leaves the network-error view unchanged, unlike the other state switches.
        UiThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }

                if (contentView != null) {
                    contentView.setVisibility(View.GONE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Same effect as showContentPage.
     */
    protected void showContentView() {
        UiThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }

                if (netErrorView != null) {
                    netErrorView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Null or empty text falls back to R.string.comm_empty. The text is set on the main thread.
     */
    protected void showEmptyWithText(final String text) {
        UiThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (emptyView != null) {
                    if (TextUtils.isEmpty(text)) {
                        emptyView.setText(R.string.comm_empty);
                    } else {
                        emptyView.setText(text);
                    }
                }
            }
        });
        showEmptyState();
    }

    protected void showEmptyState() {
        UiThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                if (contentView != null) {
                    contentView.setVisibility(View.GONE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (netErrorView != null) {
                    netErrorView.setVisibility(View.GONE);
                }
            }
        });
    }

    protected void showContentPage() {
        UiThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }

                if (netErrorView != null) {
                    netErrorView.setVisibility(View.GONE);
                }
            }
        });
    }

    protected void showNetErrorState() {
        UiThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (netErrorView != null) {
                    netErrorView.setVisibility(View.VISIBLE);
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                if (contentView != null) {
                    contentView.setVisibility(View.GONE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onRetry() {
        refreshNoNet();
    }

    /**
     * Uses the application context, not the fragment's own context. When offline it shows the
     * error state and returns false.
     */
    protected boolean ensureNetwork() {
        if (!NetworkUtil.isNetworkAvailable(BaseApp.app)) {
            showNetErrorState();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns null before the root view exists or after it is destroyed. The unchecked cast lets
     * callers assign the result to any View subtype; a wrong type fails with a ClassCastException
     * where the result is assigned.
     */
    protected <T extends View> T findView(int id) {
        View view = getView();
        return view == null ? null : (T) view.findViewById(id);
    }

    protected void showNoNetToast() {
        ToastUtils.showMessage(BaseApp.app.getString(R.string.refresh_no_network_toast));
    }

    /** The older screens' names of the hooks and state switches above. */
    public void onVisibleToUser() {
    }

    public void onInVisibleToUser() {
    }

    public void refreshNoNet() {
    }

    /**
     * Delegates to findView, so it also returns null before the view exists.
     */
    protected View findViewById(int id) {
        return findView(id);
    }
}
