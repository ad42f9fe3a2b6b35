/*
 * Shows the user's followed broadcasters as a paged list with pull-to-refresh and load-more, an
 * edit mode for unfollowing, and a per-row toggle for live notifications. LoadMoreRefreshHelper
 * routes refresh and load-more gestures to the presenter. The presenter fetches pages and calls
 * back into the view methods here. showSubscribeList merges each page into both the adapter and
 * subscribeList and publishes the accumulated list to TvProperties.FOLLOW_BROADCASTERS. Row taps
 * arrive from SubscribeAdapter through OnSubscribeItemListener and start network calls that are
 * bound until the activity is destroyed. A tip row linking to notification settings is added or
 * removed on each resume.
 */
package tv.master.main.mine.follow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.taf.jce.JceStruct;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.application.MasterTVApplication;
import tv.master.basemvp.activity.MVPAppCompatActivity;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.common.SubscribeManager;
import tv.master.common.ToastUtils;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.dialog.MessageDialog;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.NewSubscribeInfo;
import tv.master.jce.YaoGuo.SetPushFlagReq;
import tv.master.jce.YaoGuo.SubscribeTopicKey;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.utils.NoticeSettings;
import tv.master.utils.report.StatisticsEvent;

public class FollowingActivity extends
        MVPAppCompatActivity<SubscribeListPresenter>
        implements View.OnClickListener, SubscribeContract.SubscribeView, OnSubscribeItemListener {


    /**
     * Public so FollowingActivity_ViewBinding can assign these views; they are null again after
     * unbind.
     */
    @BindView(R.id.recycler_list)
    public LoadMoreXRecyclerView mRecyclerView;
    @BindView(R.id.content_ll)
    public PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.btn_following_setting)
    public ImageView btnFollowingSetting;
    @BindView(R.id.llayout_container)
    public LinearLayout llayoutView;

    /**
     * Created in initData and given this activity as its row listener.
     */
    private SubscribeAdapter adapter;

    /**
     * Mirror of the rows shown, kept so the whole accumulated list can be published to
     * TvProperties after each load-more page; unfollows remove from it too.
     */
    private ArrayList<NewSubscribeInfo> subscribeList = new ArrayList<>();
    private LoadMoreRefreshHelper listHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_following;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Wires both gestures to the presenter; each callback returns the Disposable of the
        // started request, or null when nothing was started.
        listHelper = new LoadMoreRefreshHelper();
        listHelper.bind(ptrClassicFrameLayout, mRecyclerView, new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {

            @Override
            public Disposable requestRefresh() {
                Disposable ret = null;
                // Offline, no request is made: a toast is shown and both the refresh and load-more
                // indicators are stopped so the list does not stay spinning.
                if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.app)) {
                    showNoNetToast();
                    ptrClassicFrameLayout.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                } else {
                    // Any exception while starting the request is printed and swallowed, so the
                    // callback returns null instead of crashing the gesture.
                    try {
                        ret = presenter.loadFirstPage();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return ret;
            }

            @Override
            public Disposable requestLoadMore() {
                // Load-more has no network check of its own; a failed later page comes back
                // through the presenter's error path as showContent plus showRefreshFailed.
                Disposable ret = null;
                try {
                    ret = presenter.loadNextPage();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return ret;
            }

            @Override
            public boolean canRefresh() {
                return true;
            }
        });

        // The adapter gets this activity as its listener before it is attached, so row taps reach
        // onPushFlagClick and onDeleteClick.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SubscribeAdapter(this);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        btnFollowingSetting.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume so that returning from the notification settings screen adds
        // or removes the tip row.
        updateSettingTip();
    }

    @Override
    public void showContent() {
        showContentState();
    }

    @Override
    public void showEmpty() {
        // Returns the settings button to its unedited tag and icon without touching its
        // visibility, since isShown is true.
        resetSettingButton(true);
        showEmptyState();
    }

    @Override
    public void showLoading() {
        // Puts the screen in the loading state; the presenter calls it before a first-page
        // request.
        showLoadingState();
    }

    @Override
    public void showLoadFailed() {
        showNetErrorState();
    }

    @Override
    public void showNoNetwork() {
        showNoNetToast();
    }

    @Override
    public void showSubscribeList(ArrayList<NewSubscribeInfo> data, boolean isRefresh, boolean hasMore) {

        if (isRefresh) {
            if (data != null && !data.isEmpty()) {
                adapter.setItems(data);
                subscribeList.clear();
                subscribeList.addAll(data);
                btnFollowingSetting.setVisibility(View.VISIBLE);
                // 我关注的人variable
                TvProperties.FOLLOW_BROADCASTERS.set(data);
            } else {
                btnFollowingSetting.setVisibility(View.GONE);
            }

        } else {
            // appendItems ignores empty input, so an empty later page adds nothing but still
            // republishes the unchanged list.
            adapter.appendItems(data);
            subscribeList.addAll(data);
            TvProperties.FOLLOW_BROADCASTERS.set(subscribeList);
        }
        ptrClassicFrameLayout.refreshComplete();
        mRecyclerView.loadMoreComplete();
        if (hasMore) {
            mRecyclerView.setNoMore(false);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void showRefreshFailed() {
        // Handles a failed later page: both indicators are stopped and the failure is reported
        // through the no-network toast.
        ptrClassicFrameLayout.refreshComplete();
        mRecyclerView.loadMoreComplete();
        showNoNetwork();
    }

    @Override
    public void refreshNoNet() {
        // Does nothing when no presenter is attached; otherwise it shows the loading state and
        // reloads from page 0.
        if (presenter != null) {
            showLoading();
            presenter.loadFirstPage();
        }
    }

    @Override
    public void onClick(View v) {
        // The button's tag holds the mode. From "Unedited" it switches to edit mode, but only when
        // the adapter has rows. Any other tag, including none, resets the button to "Unedited" and
        // turns edit mode off.
        if (v == btnFollowingSetting) {
            if ("Unedited".equals((String) btnFollowingSetting.getTag())) {
                if (adapter != null && adapter.getItemCount() > 0) {
                    btnFollowingSetting.setTag("Edited");
                    btnFollowingSetting.setImageResource(R.drawable.following_setting_edit_selector);
                    adapter.setEditMode(true);
                }
            } else {
                resetSettingButton(true);
                adapter.setEditMode(false);
            }
        }
    }

    @Override
    public void onPushFlagClick(Object item, int position) {
        // The adapter's listener is a raw OnSubscribeItemListener, so items arrive as Object and
        // are cast back here.
        togglePushFlag((NewSubscribeInfo) item, position);
    }

    @Override
    public void onDeleteClick(Object item, int position) {
        showDeleteDialog((NewSubscribeInfo) item, position);
    }

    /**
     * 删除关注对话框
     *
     * @param info
     */
    public void showDeleteDialog(final NewSubscribeInfo info, int position) {
        // Asks for confirmation before unfollowing. The positive button, labelled with btn_no,
        // only dismisses the dialog; the negative button, labelled btn_yes, dismisses it and sends
        // the unsubscribe for this row's room and broadcaster ids.
        final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this);
        builder.setMessage(getString(R.string.subscribe_cancel))
                .setPositiveText(getString(R.string.btn_no))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.getDialog().dismiss();
                    }
                }).setNegativeText(BaseApp.app.getString(R.string.btn_yes))
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onClick(View v) {
                        builder.getDialog().dismiss();

                        // Bound until activity destroy, so a result that arrives after the screen
                        // is gone is dropped.
                        SubscribeManager.unsubscribe(info.lRoomId, info.lPid)
                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        // On success the row is removed from the adapter by lPid
                                        // and from subscribeList. The delete statistic is reported
                                        // only when the adapter exists.
                                        if (adapter != null) {
                                            adapter.removeItem(info);
                                            StatisticsEvent.MY_FOCUS_DELETE.report();
                                        }
                                        subscribeList.remove(info);
                                        // If that removal left a logged-in user with no rows, the
                                        // settings button is hidden and the empty state is shown.
                                        if (UserHelper.isLoggedIn() && adapter != null && adapter.getItemCount() <= 0)
                                            {

                                                btnFollowingSetting.setVisibility(View.GONE);
                                                showEmpty();

                                        }
                                    }
                                }, new Consumer() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        // Unfollow failures are only printed; the row stays in
                                        // place.
                                        handleError((Throwable) o);
                                    }

                                    public void handleError(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
                    }
                });

        builder.create().show();
    }

    /**
     * 修改直播提醒状态
     */
    public void togglePushFlag(final NewSubscribeInfo info, final int position) {
        // Sends the opposite of the row's current flag: 0 requests 1 and reports MY_FOCUS_OPEN,
        // while 1 requests 0 and reports MY_FOCUS_CANCEL. The local flag is not changed until the
        // server answers.
        SetPushFlagReq req = new SetPushFlagReq();
        req.tId = LoginHelper.buildUserId();
        if (info.iPushFlag == 0) {
            req.iPushFlag = 1;
            StatisticsEvent.MY_FOCUS_OPEN.report();
        }
        else if (info.iPushFlag == 1) {
                req.iPushFlag = 0;
                StatisticsEvent.MY_FOCUS_CANCEL.report();
            }
        req.lPid = info.lPid;

        // The topic key carries the room id as a decimal string, so room 123 becomes "123", with
        // iType set to 3.
        SubscribeTopicKey key = new SubscribeTopicKey();
        key.iType = 3;
        key.sKey = "" + info.lRoomId;
        req.tTopicKey = key;

        ApiFactory.create(YaoGuoService.class)
                .setPushFlag(req)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((Result) o);
                    }

                    public void handleResult(Result<JceStruct> result) throws Exception {
                        Logger.info(result);
                        // After success, the local flag is flipped the same way as the request and
                        // a toast confirms the change. Only this row is then rebound, so just its
                        // notice icon updates.
                        if (info.iPushFlag == 0) {
                            info.iPushFlag = 1;
                            ToastUtils.showResourceShort(R.string.following_notification_open);
                        }
                         else if (info.iPushFlag == 1) {
                                info.iPushFlag = 0;
                                ToastUtils.showResourceShort(R.string.following_notification_close);
                            }

                        adapter.notifyItemChanged(position);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        // Failures are only logged; the flag and its icon keep their old state.
                        Logger.error(throwable);
                    }
                });

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returns the button to the unedited tag and icon. It hides the button only when isShown is
     * false; otherwise visibility is left as it was.
     */
    private void resetSettingButton(boolean isShown) {
        btnFollowingSetting.setTag("Unedited");
        btnFollowingSetting.setImageResource(R.drawable.following_setting_selector);
        if (!isShown)
            btnFollowingSetting.setVisibility(View.GONE);
    }

    private void addSettingTip() {
        // Looked up by tag, so repeated resumes never add a second tip row.
        View prompt = llayoutView.findViewWithTag("SETTING_VIEW");
        if (prompt == null) {
            RelativeLayout settingView = new RelativeLayout(this);
            settingView.setTag("SETTING_VIEW");
            settingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openNewsPromptSetting(FollowingActivity.this);
                }
            });

            TextView textView = new TextView(this);
            textView.setText(BaseApp.app.getString(R.string.following_notification_tip));
            textView.setTextColor(BaseApp.app.getResources().getColor(R.color.color_999999));
            textView.setTextSize(13);
            textView.setGravity(Gravity.CENTER);
            Drawable rightDrawable = BaseApp.app.getResources().getDrawable(R.drawable.icon_homepage_more_normal);
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size first or nothing would be drawn.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, rightDrawable, null);
            textView.setCompoundDrawablePadding((int) BaseApp.app.getResources().getDimension(R.dimen.dp2));
            textView.setBackgroundResource(R.color.color_f4f4f4);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            settingView.addView(textView, params);

            LinearLayout.LayoutParams settingParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) BaseApp.app.getResources().getDimension(R.dimen.dp35));
            // Inserted at index 1 of the container, just below its first child, full width with a
            // fixed dp35 height.
            llayoutView.addView(settingView, 1, settingParams);
        }
    }

    private void updateSettingTip() {
        // Logged-out users never see the tip. Logged-in users see it only while NoticeSettings
        // reports the notice as not shown.
        if (!UserHelper.isLoggedIn()) {
            removeSettingTip();
            return;
        }
        if (NoticeSettings.isNoticeShown()) {
            removeSettingTip();
        } else {
            addSettingTip();
        }
    }

    private void removeSettingTip() {
        View prompt = llayoutView.findViewWithTag("SETTING_VIEW");
        if (prompt != null) {
            llayoutView.removeView(prompt);
        }
    }
}
