/*
 * Shows the video discovery feed in a pull-to-refresh, load-more list and plays its items inline.
 * initData sets the presenter to the video discovery type, builds the list and binds a refresh
 * helper whose callbacks call the presenter's first-page and next-page loads. The presenter
 * answers through the view methods, and showDiscoverList either swaps in a new adapter or appends
 * to the current one. Playback state is shared between playbackHelper, which the adapter receives,
 * and playerManager, which scroll events drive to track the visible item. Visibility changes,
 * pause, view teardown and a mobile-network subscription pause or stop playback, and a dialog lets
 * the user keep playing on mobile data by setting TrackingConfig.enabled.
 */
package tv.master.main.discover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.NetworkUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import tv.master.R;
import tv.master.application.MasterTVApplication;
import tv.master.basemvp.fragment.MVPFragment;
import tv.master.common.ToastUtils;
import tv.master.common.base.StateListener;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.course.ui.CourseEventListener;
import tv.master.course.ui.NoOpCourseEventListener;
import tv.master.dialog.MessageDialog;
import tv.master.feedback.LessonBackgroundReporter;
import tv.master.jce.YaoGuo.Discovery;
import tv.master.jce.YaoGuo.DiscoveryType;
import tv.master.jce.YaoGuo.GetBannerListByTypeRsp;
import tv.master.main.discover.adapter.VideoDiscoverItem;
import tv.master.main.discover.adapter.VideoListAdapter;
import tv.master.main.discover.adapter.VideoViewHolder;
import tv.master.main.discover.player.AbstractVisibleTracker;
import tv.master.main.discover.player.DiscoverTypes;
import tv.master.main.discover.player.TrackingConfig;
import tv.master.main.discover.player.VideoPlayerCallback;
import tv.master.main.discover.player.VideoPlayerController;
import tv.master.main.discover.player.touch.ActionDispatcher;
import tv.master.main.discover.player.touch.ItemVisibilityTracker;
import tv.master.main.discover.player.touch.VisibleViewCallback;
import tv.master.main.discover.player.visibility.VisibleItemHolder;
import tv.master.network.ConnectivityType;
import tv.master.network.NetworkStateMonitor;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.user.share.ShareDialog;
import tv.master.utils.report.StatisticsEvent;

public class DiscoveryVideoListFragment extends MVPFragment<DiscoverPresenterImpl> implements StateListener,
    DiscoverContract.View {

    @BindView(R.id.content_ll)
    public PtrClassicFrameLayout ptrLayout;

    @BindView(R.id.video_list_recycler_view)
    public LoadMoreXRecyclerView mRecyclerView;

    private LoadMoreRefreshHelper refreshHelper;

    private VideoPlayerCallback playbackHelper;

    private VideoListAdapter adapter;

    /**
     * Set to true once a page has been shown, and cleared on each pull-to-refresh. The first load
     * is only started while it is false, so becoming visible again after a successful load does
     * not reload.
     */
    private boolean dataLoaded;

    /**
     * Set and cleared by the two bus events below. While it is true, canRefresh returns false, so
     * pull-to-refresh is refused.
     */
    private boolean autoPlayBlocked;

    private MessageDialog wifiDialog;

    /**
     * Latest RecyclerView scroll state, passed to playerManager on every onScrolled call.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    private ShareDialog shareDialog;

    /**
     * Shared by the adapter, stopInlinePlayback and the Wi-Fi dialog, which read its
     * VisibleItemHolder to find the view now being tracked.
     */
    private final ActionDispatcher playerManager = new ItemVisibilityTracker(new VisibleViewCallback());

    /**
     * Only onDetach is overridden from the no-op base. It casts the holder and routes it to
     * onAttach, which opens the share dialog only when the item is a VideoDiscoverItem; other
     * holder types are ignored.
     */
    private CourseEventListener<AbstractVisibleTracker> itemClickListener = new NoOpCourseEventListener() {
        @Override
        public void onDetach(Object itemHolder, int index) {
            onAttach((AbstractVisibleTracker) itemHolder, index);
        }

        public void onAttach(AbstractVisibleTracker itemHolder, int index) {
            if (itemHolder instanceof VideoDiscoverItem) {
                VideoDiscoverItem discoverItem = (VideoDiscoverItem) itemHolder;
                shareDiscovery(discoverItem);
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.fragment_dicovery_video_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before setupRecyclerView because the adapter built there takes this controller.
        playbackHelper = new VideoPlayerController();
        presenter.setDiscoveryType(DiscoveryType._VIDEO);
        setupRecyclerView();
        refreshHelper = new LoadMoreRefreshHelper();
        refreshHelper.bind(ptrLayout, mRecyclerView, new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {
            @Override
            public Disposable requestRefresh() {
                // Without a network, both the refresh and load-more indicators are ended at once,
                // and null is returned in place of a request's Disposable.
                if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.app)) {
                    showNoNetToast();
                    ptrLayout.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                    return null;
                }
                // Reset so the refresh counts as a fresh load, and stop any playing video before
                // the list is replaced.
                dataLoaded = false;
                autoPlayBlocked = false;
                playbackHelper.stop();
                return presenter.loadFirstPage();
            }

            @Override
            public Disposable requestLoadMore() {
                return presenter.loadNextPage();
            }

            @Override
            public boolean canRefresh() {
                return !autoPlayBlocked;
            }
        });
        // 需要手动判断是否加载数据
        if (getUserVisibleHint() && !ptrLayout.isRefreshing() && !dataLoaded) {
            // Covers a fragment that is already visible when initData runs; setUserVisibleHint
            // repeats the same check for later visibility changes.
            onRetry();
        }
    }

    @Subscribe(executorId = 1)
    public void onAutoPlayBlocked(DiscoverTypes.EmptyTag tag) {
        // Blocks pull-to-refresh until onAutoPlayAllowed arrives.
        autoPlayBlocked = true;
    }

    @Subscribe(executorId = 1)
    public void onAutoPlayAllowed(DiscoverTypes.ItemTag tag) {
        autoPlayBlocked = false;
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycle_view_divider_hor_height10dp));
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new VideoListAdapter(getActivity(), playbackHelper, playerManager);
        adapter.setClickListener(itemClickListener);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Stored rather than acted on, so onScrolled can pass the most recent state along
                // with each movement.
                scrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll events on an empty list are not forwarded, so the tracker is only driven
                // when there are items to track.
                if (adapter.getItemCount() > 0) {
                    playerManager.dispatchAction(scrollState);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        showContentPage();
    }

    @Override
    public void showEmptyView() {
        showEmptyState();
    }

    @Override
    public void showLoading() {
        showLoadingState();
    }

    @Override
    public void showNetworkError() {
        showNetErrorState();
    }

    @Override
    public void showNoNetwork() {
        showNoNetToast();
    }

    @Override
    public void showDiscoverList(List<Discovery> discoveries, boolean refresh, boolean hasMore) {
        if (refresh) {
            // A refresh builds a fresh adapter with the same controller and tracker instead of
            // clearing the old one. A later page is appended to whichever adapter is current.
            adapter = new VideoListAdapter(getActivity(), playbackHelper, playerManager);
            adapter.setItems(discoveries);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.appendItems(discoveries);
        }
        dataLoaded = true;
        ptrLayout.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // When hasMore is false, the no-more flag stops further page requests; when it is true,
        // the flag is cleared again after a refresh.
        if (hasMore) {
            mRecyclerView.setNoMore(false);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * 加载第更多错误
     */
    @Override
    public void showLoadMoreError() {
        // Ends both indicators so the user can pull again, then shows the no-network toast.
        ptrLayout.refreshComplete();
        mRecyclerView.loadMoreComplete();
        showNoNetwork();
    }

    /**
     * This list shows no banners, so the presenter's banner result is dropped.
     */
    @Override
    public void showBanners(GetBannerListByTypeRsp result) {
    }

    @Override
    public void onRetry() {
        // When presenter is still null, nothing is shown or loaded.
        if (presenter != null) {
            showLoading();
            presenter.loadFirstPage();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed in onStart and disposed at STOP by bindUntilEvent, so connectivity changes
        // are only handled while the fragment is started.
        NetworkStateMonitor.getInstance().getNetworkTypeSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .subscribe(new Consumer<ConnectivityType.Type>() {
                @Override
                public void accept(ConnectivityType.Type type) throws Exception {
                    // Only a switch to mobile data while a video plays, and before the user has
                    // chosen to keep playing on mobile, pauses the video and asks through the
                    // dialog.
                    if (type == ConnectivityType.Type.MOBILE && !TrackingConfig.enabled
                        && playbackHelper != null && playbackHelper.isPlaying()) {
                        playbackHelper.pause();
                        showWifiDialog();
                    }
                }
            });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When hidden, playback pauses and the screen may sleep. When shown, the screen is kept on
        // and the first load starts if none has completed.
        if (!isVisibleToUser) {
            pauseAutoPlay();
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } else {
            if (getActivity() != null) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager
                    .LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            // Each view and presenter reference is checked because this can be called before the
            // views are bound or the presenter is attached.
            if (ptrLayout != null && !ptrLayout.isRefreshing() && !dataLoaded && presenter != null && presenter
                .view != null) {
                onRetry();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a playing video and closes an open share dialog, so neither outlives the view.
        stopPlayback();
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    private void pauseAutoPlay() {
        // Guarded by isPlaying, so nothing is sent to an idle or missing controller; stopPlayback
        // below uses the same guard.
        if (playbackHelper != null && playbackHelper.isPlaying()) {
            playbackHelper.pause();
        }
    }

    private void stopPlayback() {
        if (playbackHelper != null && playbackHelper.isPlaying()) {
            playbackHelper.stop();
        }
    }

    @Override
    public boolean bindRetryListeners() {
        // Returns stopInlinePlayback's result, which is true only when the tracked item's view can
        // enter full screen.
        return stopInlinePlayback();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Only a change to visible pauses playback; a change to hidden does nothing here.
        if (isVisible) {
            pauseAutoPlay();
        }
    }

    private boolean stopInlinePlayback() {
        // Walks from playerManager's holder to the tracked view, its tag and that tag's
        // trackerView. It returns true only when every step exists, the tag is a VideoViewHolder
        // and canEnterFullScreen is true; otherwise it returns false.
        if (playerManager.getHolder() != null) {
            VisibleItemHolder itemHolder = playerManager.getHolder();
            if (itemHolder.isSet()) {
                View trackingView = itemHolder.getView();
                Object tag = trackingView.getTag();
                if (tag != null && tag instanceof VideoViewHolder) {
                    VideoViewHolder viewHolder = (VideoViewHolder) tag;
                    if (viewHolder.trackerView.canEnterFullScreen()) {
                        viewHolder.trackerView.isFullScreen();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void showWifiDialog() {
        // A second call while the dialog is already showing does nothing, so repeated network
        // events do not stack dialogs.
        if (wifiDialog != null && wifiDialog.isShowing()) {
            return;
        }
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getActivity());
        // Neither back nor an outside touch closes the dialog, so the user must choose keep or
        // cancel.
        builder.setMessage(getActivity().getString(R.string.liveroom_no_wifi_tips))
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setPositiveText(getString(R.string.liveroom_no_wifi_tips_keep))
            .setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissWifiDialog();
                    // Keep: setting the static TrackingConfig.enabled to true stops the
                    // mobile-network subscription from pausing again, then playback resumes with a
                    // toast.
                    TrackingConfig.enabled = true;
                    if (playbackHelper != null) {
                        playbackHelper.resume();
                        ToastUtils.showResourceCentered(R.string.liveroom_no_wifi_continue_play, true);
                    }
                }
            })
            .setNegativeText(getString(R.string.cancel))
            .setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissWifiDialog();
                    // Cancel: stops the video, then detaches the tracked view through its listener
                    // and clears the holder, so the tracker no longer points at that item.
                    TrackingConfig.enabled = false;
                    if (playbackHelper != null && playbackHelper.isPlaying()) {
                        playbackHelper.stop();
                        stopInlinePlayback();
                        if (playerManager.getHolder() != null) {
                            VisibleItemHolder itemHolder = playerManager
                                .getHolder();
                            if (itemHolder.isSet()) {
                                itemHolder.getListener().onDetach(itemHolder.getView());
                            }
                            itemHolder.clear();
                        }
                    }
                }
            });
        wifiDialog = builder.create();
        wifiDialog.show();
    }

    private void dismissWifiDialog() {
        if (wifiDialog != null && wifiDialog.isShowing()) {
            wifiDialog.dismiss();
        }
    }

    /**
     * 分享
     */
    private void shareDiscovery(VideoDiscoverItem item) {
        final Discovery discovery = item.discovery;
        // The share link is the item's URL with a share flag appended, and the same string is
        // given both to the constructor and to setShareUrl.
        String url = discovery.getUrl() + "&flag=share";

        shareDialog = new ShareDialog(getActivity(), "", discovery.title, discovery.cover, url);
        shareDialog.setShareUrl(url);
        shareDialog.toggle();
        // Reports the share with the discovery id and type, then logs the share click event keyed
        // by discovery id.
        LessonBackgroundReporter
            .startDiscoveryReport(getActivity(), discovery.discoveryId, discovery.tp, 2);
        StatisticsEvent.DISCOVERY_VIDEO_SHARE_CLICK.report("discoveryid", String.valueOf(discovery.discoveryId));
    }

}
