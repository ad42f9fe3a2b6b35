/*
 * Gives screens that extend it a shared base. It logs lifecycle steps with the time since the
 * instance was created, reports page starts and ends to Umeng and Hiido, and holds Rx
 * subscriptions that are disposed in onDestroy. After each setContentView, onContentChanged looks
 * up the optional title, back button, loading, content, empty, network-error and divider views;
 * the show* methods then switch which of loading, content, empty and error is visible,
 * null-checking each view so a layout may omit any of them. The activity is on the EventBus from
 * onCreate to onDestroy, posts a ContextHolder on each resume and finishes on a kick-out record.
 * Subclasses override refreshNoNet for retry taps and finishOnKickOut for kick-out handling.
 */
package tv.master.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.ArkLogger;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.ark.util.UiThreadHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.yy.hiidostatis.api.HiidoSDK;

import tv.master.biz.LoginStatus;
import tv.master.common.R;
import tv.master.common.ToastUtils;
import tv.master.common.ui.widget.LoadingDialog;

public class BaseActivity extends RxAppCompatActivity {
    /**
     * Event object sent on the EventBus. onResume sends one built with the no-argument
     * constructor, so its context is null and its code is 0.
     */
    static public class ContextHolder {
        Context context;
        int code;

        public Context getContext() {
            return context;
        }

        public ContextHolder(Context context) {
            this.context = context;
        }

        public ContextHolder(Context context, int code) {
            this.context = context;
            this.code = code;
        }

        public ContextHolder() {
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Set when the instance is constructed. Lifecycle logs print elapsedRealtime minus this, which
     * is milliseconds since construction: onResume running 350 ms after construction logs 350.
     */
    protected long startTime = SystemClock.elapsedRealtime();
    /*
    * 是否处于resume状态
    * */
    private boolean resumed = true;

    /**
     * Created lazily by addDisposable and disposed in onDestroy. It stays null if nothing was ever
     * added.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private View backButton;
    private TextView titleView;
    private View loadingView;
    private TextView loadingTipView;
    private View contentView;
    private TextView emptyView;
    private View netErrorView;
    private TextView netErrorTips;
    private View dividerView;

    private LoadingDialog progressDialog;

    private String title = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        Logger.debug("ou.Master" + getClass().getSimpleName() + ".attachBaseContext() " + this);
        super.attachBaseContext(newBase);
        Logger.debug("ou.Master.language " + getClass().getSimpleName() + "app-resource-" + getResources().getConfiguration().locale.toString());
        Logger.debug("ou.Master.language" + getClass().getSimpleName() + "app-mastertv-");
    }

    /**
     * Null disposables are ignored. Added ones are disposed in onDestroy; one added after
     * onDestroy goes into the already disposed container, which disposes it at once.
     */
    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("ou.Master" + getClass().getSimpleName() + ".onCreate() " + (SystemClock.elapsedRealtime() - startTime));
        // Registration lasts until onDestroy unregisters it. The kick-out subscriber below relies
        // on it.
        EventBus.register(this);
        super.onCreate(savedInstanceState);
        if (ArkModuleLocator.isEnabled()) com.a.a.a.a.a(this).a(this);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The framework calls this after each setContentView, so the cached views are looked up
        // again whenever the layout changes.
        bindViews();
    }


    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        UiThreadHelper.runAsync(new Runnable() {
            @Override
            public void run() {
                HiidoSDK.instance().onPause(BaseActivity.this.getClass().getSimpleName(), HiidoSDK.PageActionReportOption.REPORT_ON_FUTURE_RESUME);
            }
        });
        // The Umeng page name is the text after the last '.': tv.master.home.HomeActivity gives
        // HomeActivity. A nested class keeps its Outer$Inner form, unlike the getSimpleName used
        // for Hiido. With no '.', lastIndexOf gives -1, so the whole name is used.
        String className = getClass().getName();
        MobclickAgent.onPageEnd(className.substring(className.lastIndexOf('.') + 1));
        MobclickAgent.onPause(this);
    }

    /**
     * 表示Activity处于活跃状态
     *
     * @return boolean
     */
    public boolean isActivityResume() {
        // Starts true, so this reports true before the first onResume. It is cleared on pause,
        // back press, back-button tap and destroy.
        return resumed;
    }

    @Override
    protected void onResume() {
        Logger.debug("ou.Master" + getClass().getSimpleName() + ".onResume() " + (SystemClock.elapsedRealtime() - startTime));
        super.onResume();
        resumed = true;
        UiThreadHelper.runAsync(new Runnable() {
            @Override
            public void run() {
                // Shows the network-error state when offline. The boolean result is ignored here.
                ensureNetwork();
                HiidoSDK.instance().onResume(LoginStatus.getLoggedInUid(), BaseActivity.this.getClass().getSimpleName());
            }
        });
        // Uses the same page name as onPause, so each onPageStart pairs with the onPageEnd for
        // this screen.
        String className = getClass().getName();
        MobclickAgent.onPageStart(className.substring(className.lastIndexOf('.') + 1));
        MobclickAgent.onResume(this);
        // Sends a ContextHolder with a null context and code 0 to EventBus subscribers on every
        // resume.
        EventBus.send(new ContextHolder());
        if (ArkModuleLocator.isEnabled()) com.a.a.a.a.a(this).c(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug("ou.Master" + getClass().getSimpleName() + ".onNewIntent() " + (SystemClock.elapsedRealtime() - startTime));
    }

    @Override
    protected void onDestroy() {
        Logger.debug("ou.Master" + getClass().getSimpleName() + ".onDestroy() " + (SystemClock.elapsedRealtime() - startTime));
        super.onDestroy();
        // Matches the register in onCreate. Without it the destroyed activity could stay
        // registered on the bus.
        EventBus.unregister(this);
        resumed = false;

        // Disposes every Rx subscription added through addDisposable.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (ArkModuleLocator.isEnabled()) com.a.a.a.a.a(this).b(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.debug("ou.Master" + getClass().getSimpleName() + ".onConfigurationChanged() " + (SystemClock.elapsedRealtime() - startTime));
        super.onConfigurationChanged(newConfig);
    }

    protected Context getContext() {
        return this;
    }

    protected FragmentActivity getFragmentActivity() {
        return this;
    }

    protected void bindViews() {
        // Each lookup yields null when the layout lacks that id. Every later use of these fields
        // checks for null.
        backButton = findViewById(R.id.comm_live_back_btn);
        titleView = findViewById(R.id.comm_live_title);
        if (titleView != null) {
            // Applies a title that was set before the content view existed.
            titleView.setText(title);
        }
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routed through onBackButtonClick so subclasses can change what the back
                    // button does.
                    onBackButtonClick(v);
                }
            });
        }
        loadingView = findViewById(R.id.loading);
        loadingTipView = findViewById(R.id.loading_tip_tv);
        contentView = findViewById(R.id.content_ll);
        emptyView = findViewById(R.id.empty);
        netErrorTips = findViewById(R.id.net_error_tips);
        netErrorView = findViewById(R.id.net_error);
        dividerView = findViewById(R.id.comm_v_divider);

        // Runs after the empty and error views are found. A view the layout lacks gets no
        // listener.
        bindRetryListeners();
    }

    protected void setDividerVisibility(int visibility) {
        if (dividerView != null) {
            dividerView.setVisibility(visibility);
        }
    }

    private void bindRetryListeners() {
        if (emptyView != null) {
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the empty or network-error view calls the refreshNoNet hook, which
                    // does nothing unless a subclass overrides it.
                    refreshNoNet();
                }
            });
        }
        if (netErrorView != null) {
            netErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshNoNet();
                }
            });
        }
    }

    public void setmTitle(String s) {
        // Stored so that bindViews can apply it if the title view is not bound yet.
        title = s;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setmTitle(int resId) {
        // Resolved to a string now, so a later bindViews shows the same text.
        this.title = getString(resId);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected void setTitleBarVisible(boolean visible) {
        // Looked up on each call and not cached. This local hides the titleView field.
        View titleView = findViewById(R.id.comm_title_ll);
        if (titleView != null) {
            titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void finishWithSlide(boolean hasSlide) {
        finish();
        // An enter animation of 0 means none; the finishing activity slides out to the right.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        resumed = false;
        finishWithSlide(isSwipeBackEnable());
    }

    protected void showLoadingState() {
        // Leaves the network-error view as it is. The other state switches set all four views.
        runOnUiThread(new Runnable() {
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

    public void showLoading(final String text) {
        runOnUiThread(new Runnable() {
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
                if (loadingTipView != null) {
                    // The tip text is set only here, so showLoadingState keeps whatever tip was
                    // last shown.
                    loadingTipView.setText(text);
                }
            }
        });
    }

    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same result as showContentState: content shown, and loading, empty and error
                // hidden.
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

    protected void showEmptyTip(String emptyTip) {
        if (emptyView != null) {
            // Null or empty text falls back to R.string.comm_empty. The text is set on the calling
            // thread, before the visibility change is posted.
            if (TextUtils.isEmpty(emptyTip)) {
                emptyView.setText(R.string.comm_empty);
            } else {
                emptyView.setText(emptyTip);
            }
        }
        showEmptyState();
    }

    protected void showEmptyPage(String emptyTip) {
        if (emptyView != null) {
            if (TextUtils.isEmpty(emptyTip)) {
                emptyView.setText(R.string.comm_empty);
            } else {
                emptyView.setText(emptyTip);
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (emptyView != null) {
                    // Clears any drawable beside the empty text. showEmptyTip leaves such a
                    // drawable in place.
                    emptyView.setCompoundDrawables(null, null, null, null);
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


    protected void showEmptyState() {
        runOnUiThread(new Runnable() {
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

    protected void showContentState() {
        runOnUiThread(new Runnable() {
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

    protected void showNetError(String netErrorTip) {
        // An empty tip keeps the previous error text instead of clearing it.
        if (netErrorTips != null && !TextUtils.isEmpty(netErrorTip)) {
            netErrorTips.setText(netErrorTip);
        }
        showNetErrorState();
    }

    protected void showNetErrorState() {
        runOnUiThread(new Runnable() {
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


    /** The older screens' forms of the network check, showNetError and the empty state. */
    protected boolean checkoutNetWork() {
        return ensureNetwork();
    }

    protected void showNetError() {
        showNetErrorState();
    }

    protected void showEmpty() {
        showEmptyTip(null);
    }

    protected void showEmpty(String emptyTip) {
        showEmptyTip(emptyTip);
    }

    protected boolean ensureNetwork() {
        // Checks connectivity through the application context. When offline it switches to the
        // network-error state and returns false; otherwise it leaves the views alone and returns
        // true.
        if (!NetworkUtil.isNetworkAvailable(BaseApp.app)) {
            showNetErrorState();
            return false;
        } else {
            return true;
        }
    }

    protected void showNoNetToast() {
        ToastUtils.showMessage(BaseApp.app.getString(R.string.refresh_no_network_toast));
    }

    /**
     * Retry hook for taps on the empty and error views. It is empty here so that subclasses can
     * override it.
     */
    public void refreshNoNet() {

    }

    protected TextView getTitleView() {
        return titleView;
    }

    /**
     * 滑动返回是否可用
     */
    public boolean isSwipeBackEnable() {
        // True unless set off. The value is passed to finishWithSlide on back and back-button taps.
        return swipeBackEnable;
    }

    /**
     * Defaults to true. It is read when the activity finishes on back press or on a back-button
     * tap.
     */
    private boolean swipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /**
     * show loading
     */
    public void showProgress() {
        try {
            // The dialog is created once and then reused, and a finishing activity gets no new
            // one. Any exception from creating or showing the dialog, including when none exists,
            // is logged instead of thrown.
            if (progressDialog == null && !isFinishing()) {
                progressDialog = new LoadingDialog(this);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        } catch (Exception e) {
            ArkLogger.error("", e);
        }
    }

    public void showProgress(String title, boolean cancelable) {
        try {
            if (progressDialog == null && !isFinishing()) {
                progressDialog = new LoadingDialog(this);
                // Cancelable is applied only when the dialog is first created. Later calls with
                // another value do not change it.
                progressDialog.setCancelable(cancelable);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(title);
            progressDialog.show();
        } catch (Exception e) {
            ArkLogger.error("", e);
        }
    }

    public void showProgress(String title) {
        try {
            if (progressDialog == null && !isFinishing()) {
                progressDialog = new LoadingDialog(this);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(title);
            progressDialog.show();
        } catch (Exception e) {
            ArkLogger.error("", e);
        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            // The dialog is kept so the next showProgress can reuse it.
            progressDialog.dismiss();
        }
    }

    protected void onBackButtonClick(View v) {
        // Cleared first so isActivityResume is already false while the activity finishes.
        resumed = false;
        finishWithSlide(isSwipeBackEnable());
    }

    /**
     * 开放他人账号登陆
     */
    @Subscribe(executorId = 1)
    public void onKickOutEvent(BaseRecords.TimedRecord event) {
        // Null events are ignored. Otherwise the timestamp is logged and finishOnKickOut handles
        // the event.
        if (event != null) {
            Logger.debug("loginonKickOutEvent--" + event.timestamp);
            finishOnKickOut(event);
        }
    }

    protected void finishOnKickOut(BaseRecords.TimedRecord event) {
        // By default this only finishes. Subclasses may override it to act before finishing or
        // instead of it.
        finish();
    }

}
