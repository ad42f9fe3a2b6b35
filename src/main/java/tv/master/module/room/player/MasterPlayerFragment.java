/*
 * Hosts the live-room video player and its top and bottom control bars. It turns bus events (live
 * status, join errors, attendee counts, player states, line changes) and connectivity changes into
 * player calls and overlay swaps (loading, retry, resting and logo views) on the root
 * PlayerWidget. Widget clicks arrive through action(), and taps and scrolls through a gesture
 * detector on the root view. The fields isLive, barState, barTranslationed and orientation are
 * shared by all of these paths. A stream URL is resolved by subscribeVideo(CdnLineInfo) and then
 * played by subscribeVideo(String, boolean), which can first ask before playing on a mobile
 * network.
 */
package tv.master.module.room.player;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.ark.util.ThreadUtils;

import java.util.ArrayList;
import java.util.Map;

import tv.master.R;
import tv.master.biz.MasterTv;
import tv.master.biz.TvProperties;
import tv.master.jce.AttendeeCountNotice;
import tv.master.jce.BeginLiveNotice;
import tv.master.jce.CdnLineInfo;
import tv.master.jce.EndLiveNotice;
import tv.master.module.room.LiveRoomActivity;
import tv.master.module.room.LiveRoomInterface;
import tv.master.module.room.player.dialog.LandScapeChatFragment;
import tv.master.module.room.player.dialog.LandscapeLineSwitchFragment;
import tv.master.module.room.player.dialog.LandscapeMediaSettingFragnent;
import tv.master.module.room.player.listener.WidgetEventCallback;
import tv.master.module.room.player.listener.WidgetEventListener;
import tv.master.module.room.player.widget.PlayerBottomWidget;
import tv.master.module.room.player.widget.PlayerTopWidget;
import tv.master.module.room.player.widget.PlayerVideoView;
import tv.master.module.room.player.widget.PlayerVolumeBrightWidget;
import tv.master.module.room.player.widget.PlayerWidget;
import tv.master.ui.dialog.NiftyDialogBuilder;
import tv.master.util.DensityUtil;
import tv.master.utils.device.DeviceInformation;
import tv.master.utils.network.ConnectionBuddy;
import tv.master.utils.network.ConnectivityChangeListener;
import tv.master.utils.network.ConnectivityEvent;
import tv.master.utils.network.ConnectivityState;
import tv.master.utils.network.ConnectivityType;

public class MasterPlayerFragment extends Fragment implements WidgetEventListener {
    /**
     * Used as the delay before the bars auto-hide, not as an animation length; the bar animations
     * themselves run 300 ms.
     */
    private final int ANIMATION_DURATION = 3000;

    /**
     * Set by a cast in onAttach, so the host must be a LiveRoomActivity or attaching throws
     * ClassCastException.
     */
    private LiveRoomActivity mHostContext;
    private PlayerWidget widgetPlayer;
    private PlayerVideoView widgetVideoView;
    private PlayerTopWidget widgetTopBar;
    private PlayerBottomWidget widgetBottomBar;
    /**
     * Receives the detector's down and scroll gestures and is hidden on an unconsumed ACTION_UP.
     */
    private PlayerVolumeBrightWidget WidgetVolumeBright;
    /**
     * Read at view creation and updated in onConfigurationChanged; it selects the landscape-only
     * behaviour for system UI flags, bar offsets and the logo.
     */
    private int orientation;
    private long userCount;
    /**
     * Set only from LiveRoomIsLive events and cleared on join error, live end and onDestroyView;
     * it gates re-showing bars, double-tap full screen, id 8 and network-type reactions.
     */
    private boolean isLive;
    /**
     * True from the start of a show or hide animation until its end; single taps are ignored while
     * it is true.
     */
    private boolean barTranslationed = false;
    /**
     * True once bars are shown; the tap handler flips it before animating, and the animation end
     * sets it again.
     */
    private boolean barState = true;
    private int statusBarHeight;
    /**
     * Stays 0 unless the device runs KitKat or later and has a navigation bar.
     */
    private int navigationBarHeight = 0;
    private View mDecorView;
    private AnimatorSet animatorSetUp;
    private AnimatorSet animatorSetDown;
    private FragmentManager fragmentManager;
    /**
     * Posted on mHandler as the auto-hide; every post is preceded by removeCallbacks, so at most
     * one is pending.
     */
    private Runnable runnableBar = new Runnable() {
        @Override
        public void run() {
            hideBar();
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHostContext = (LiveRoomActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached so hideSystemUI and showSystemUI can change system UI flags without looking the
        // window up again.
        mDecorView = getActivity().getWindow().getDecorView();
        fragmentManager = getFragmentManager();
        // Writes device information on another thread after a 100 ms delay, keeping the file work
        // off the creating thread.
        ThreadUtils.runOnOtherThread(new Runnable() {
            @Override
            public void run() {
                DeviceInformation.writeDeviceInfoToFile(getActivity(), true);
            }
        }, 100L);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        widgetPlayer = (PlayerWidget) inflater.inflate(R.layout.live_room_player, null);
        // Registering the fragment makes clicks on the player widget arrive in action().
        widgetPlayer.setWidgetEventListener(this);
        return widgetPlayer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        widgetVideoView = (PlayerVideoView) view.findViewById(R.id.widget_videoview);
        widgetTopBar = (PlayerTopWidget) view.findViewById(R.id.widget_top_bar);
        widgetTopBar.setWidgetEventListener(this);
        widgetBottomBar = (PlayerBottomWidget) view.findViewById(R.id.widget_bottom_bar);
        widgetBottomBar.setWidgetEventListener(this);
        WidgetVolumeBright = (PlayerVolumeBrightWidget) view.findViewById(R.id.widget_volumebright);

        // Taken from the app-wide configuration here; later changes come in through
        // onConfigurationChanged.
        orientation = BaseApp.gContext.getResources().getConfiguration().orientation;
        // Seeds the count so the bottom bar has a value before the first AttendeeCountNotice
        // arrives.
        userCount = tv.master.biz.TvProperties.attendeeCount.get();

        initRootViewTouchListener();
        // Shown at once; it stays until a Playing, Stopped or Error state, a non-live info event
        // or a failure path removes it.
        widgetPlayer.addLoadingView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Measured here rather than in onAttach; both heights are used as landscape margins and as
        // the extra hide distance.
        statusBarHeight = DensityUtil.getStatusBarHeight(mHostContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (DensityUtil.hasNavigationBar(mHostContext)) {
                navigationBarHeight = DensityUtil.getNavigationBarHeight(mHostContext);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        // Re-applies bar margins, bar layouts and overlays for the new orientation.
        onChangedStatusBar();
    }

    @Override
    public void onStart() {
        super.onStart();
        ArkUtils.register(this);
        // Connectivity listening spans onStart to onStop. Regaining a connection only removes the
        // retry view and does not restart playback; losing it dismisses the shared dialog, stops
        // the player and replaces the overlays with the network retry view.
        ConnectionBuddy.getInstance().registerForConnectivityEvents(this, new ConnectivityChangeListener() {
            @Override
            public void onConnectionChange(ConnectivityEvent event) {
                if (ConnectivityState.CONNECTED == event.getState()) {
                    widgetPlayer.removeRetryView();
                } else if (ConnectivityState.DISCONNECTED == event.getState()) {
                    NiftyDialogBuilder niftyDialog = NiftyDialogBuilder.getInstance();
                    if (niftyDialog != null && niftyDialog.isShowing()) {
                        niftyDialog.dismiss();
                    }
                    widgetVideoView.stopPlayer();
                    widgetPlayer.removeMasterTVLogo();
                    widgetPlayer.removeResetingView();
                    widgetPlayer.removeLoadingView();
                    widgetPlayer.addRetryView(R.string.live_network_error);
                }
            }

            @Override
            public void onConnectionTypeChange(ConnectivityEvent event) {
                // Type changes matter only while live: a switch to mobile stops playback and asks
                // the user, and a switch to Wi-Fi dismisses that prompt and replays.
                if (isLive) {
                    if (event.getType() == ConnectivityType.MOBILE) {
                        showMobileNetworkAction();
                    } else if (event.getType() == ConnectivityType.WIFI) {
                        showWifiNetworkAction();
                    }
                }
            }
        }, true);
        // On return to the foreground, bars are re-shown only when live and not mid-animation;
        // showBar also reschedules the auto-hide.
        if (isLive && !barTranslationed) {
            showBar();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Bus and connectivity registrations are dropped first, so no events reach the views while
        // the player is stopped.
        ArkUtils.unregister(this);
        ConnectionBuddy.getInstance().unregisterFromConnectivityEvents(this);
        // Playback is only stopped here; the player is released in onDestroyView.
        widgetVideoView.stopPlayer();
        resetAction();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLive = false;
        // Listeners are stripped and the animators cancelled, and the pending auto-hide is
        // removed, so no callback touches the views after the player is released.
        clearAnimatorBar();
        mHandler.removeCallbacks(runnableBar);
        widgetVideoView.releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean action(int actionId, Object paramObject, WidgetEventCallback arg) {
        if (actionId == 1) {
            ArkUtils.send(new PlayerInterface.FullSceneClick(false));
        } else if (actionId == 5) {
            if (mHostContext.checkoutLogin()) {
                LandScapeChatFragment dialog = new LandScapeChatFragment();
                Bundle bundle = new Bundle();
                // String concatenation turns any object into text, so a null paramObject becomes
                // the text "null".
                bundle.putString("chat_content", paramObject + "");
                dialog.setArguments(bundle);
                // Mirrors text typed in the dialog back into the bottom bar's input.
                dialog.setOnChatTextWatcherListener(new LandScapeChatFragment.OnChatTextWatcherListener() {
                    @Override
                    public void onTextChanged(String text) {
                        widgetBottomBar.setInputContent(text);
                    }
                });
                // Shown through the child manager, so resetAction, which searches fragmentManager,
                // does not dismiss this dialog.
                dialog.show(getChildFragmentManager(), "chat_dialog");
            }

        } else if (actionId == 3) {
            // Id 3 toggles playback. If playing, it pauses and reports false; otherwise it
            // re-resolves the user-selected line, refreshes with that path and reports true.
            boolean state = widgetVideoView.isPlaying();
            if (state) {
                widgetVideoView.pause();
                arg.onCallback(false);
            } else {
                // The path is null when there is no line list or no matching line, and refresh
                // receives it unchanged.
                String path = subscribeVideo(TvProperties.userSelectLine.get());
                widgetVideoView.refresh(path);
                arg.onCallback(true);
            }
        } else if (actionId == 4) {
            // Id 4 refreshes with the user-selected line without any network-type check.
            String path = subscribeVideo(TvProperties.userSelectLine.get());
            widgetVideoView.refresh(path);
        } else if (actionId == 6) {
            // Bars are hidden before a settings or line dialog opens, so the controls do not sit
            // under it; resetAction finds both dialogs by these tags.
            hideBar();
            LandscapeMediaSettingFragnent settingFragnent = new LandscapeMediaSettingFragnent();
            settingFragnent.show(fragmentManager, "setting_dialog");
        } else if (actionId == 7) {
            hideBar();
            LandscapeLineSwitchFragment lineSwitchFragment = new LandscapeLineSwitchFragment();
            lineSwitchFragment.show(fragmentManager, "bitrate_dialog");
        } else if (actionId == 2) {
            // Id 2 reports the widget's barrageVisibility() result through the callback.
            boolean visibility = widgetPlayer.barrageVisibility();
            arg.onCallback(visibility);
        } else if (actionId == 8) {
            if (isLive) {
                ArkUtils.send(new PlayerInterface.FullSceneClick(true));
            }
        } else if (actionId == 9) {
            // The URL is cleared before rejoining, so a mobile-network event in between finds no
            // URL and does nothing.
            widgetPlayer.removeMasterTVLogo();
            widgetVideoView.clearPlayUrl();
            widgetVideoView.stopPlayer();
            ArkUtils.send(new PlayerInterface.RetryJoinRoomClick());
        }
        return false;
    }

    @IASlot(executorID = 1)
    public void onGetLiveRoomInitInfo(LiveRoomInterface.LiveRoomIsLive arg) {
        isLive = arg.isLive;
        if (isLive) {
            widgetPlayer.removeResetingView();
            widgetPlayer.removeRetryView();
            widgetTopBar.init();
            widgetBottomBar.init();
            widgetBottomBar.setUserCount(userCount);
            if (barState) {
                mHandler.removeCallbacks(runnableBar);
                mHandler.postDelayed(runnableBar, ANIMATION_DURATION);
            } else {
                showBar();
            }
        } else {
            widgetPlayer.removeLoadingView();
            widgetPlayer.removeMasterTVLogo();
            widgetPlayer.addResetingView(R.string.liveroom_anchor_resting_tip);
        }
    }

    @IASlot(executorID = 1)
    public void onJoinLiveRoomError(LiveRoomInterface.JoinLiveRoomError arg) {
        isLive = false;
        // Leaves full screen before showing the error, so the retry view appears in the normal
        // layout.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ArkUtils.send(new PlayerInterface.FullSceneClick(false));
        }
        widgetVideoView.stopPlayer();
        widgetVideoView.clearPlayUrl();
        widgetPlayer.removeLoadingView();
        widgetPlayer.removeMasterTVLogo();
        widgetPlayer.addRetryView(R.string.live_media_error_0x05);
    }

    @IASlot(executorID = 1)
    public void onUserNumNotice(AttendeeCountNotice notice) {
        // Notices for other rooms are ignored; the cached count is restored to the bar again on
        // the switch to portrait.
        if (notice.getLRoomId() == tv.master.biz.TvProperties.roomId.get()) {
            userCount = notice.getIAttendeeCount();
            widgetBottomBar.setUserCount(userCount);
        }
    }

    @IASlot(executorID = 1)
    public void onBeginLiveNotice(BeginLiveNotice event) {
        // Live start reuses the same rejoin event that id 9 sends.
        ArkUtils.send(new PlayerInterface.RetryJoinRoomClick());
    }

    @IASlot(executorID = 1)
    public void onEndLiveNotice(EndLiveNotice event) {
        // Like a join error, but it also removes any retry view and shows the end-of-live resting
        // view instead.
        isLive = false;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ArkUtils.send(new PlayerInterface.FullSceneClick(false));
        }
        widgetVideoView.stopPlayer();
        widgetVideoView.clearPlayUrl();
        widgetPlayer.removeRetryView();
        widgetPlayer.removeLoadingView();
        widgetPlayer.removeMasterTVLogo();
        widgetPlayer.addResetingView(R.string.report_live_end);
    }

    @IASlot(executorID = 1)
    public void onLivingUrlChanged(LiveRoomInterface.CdnLineListUpdateEvent evt) {
        // Line-list updates replay the user-selected line with the mobile-network check turned on.
        replayCurrLineVideo(true);
    }

    @IASlot(executorID = 1)
    public void onPlayStateChanged(PlayerInterface.PlayerStateChanged arg) {
        if (arg.state == PlayerInterface.PlayState.Playing) {
            widgetPlayer.removeLoadingView();
            widgetPlayer.removeResetingView();
            widgetPlayer.addMasterTVLogo(orientation);
            // The play button state is synced only for the landscape bottom bar.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                widgetBottomBar.setPlayButtonState(true);
            }
        } else if (arg.state == PlayerInterface.PlayState.Prepared) {
            // nothing to update until playback actually starts
        } else if (arg.state == PlayerInterface.PlayState.Stopped) {
            widgetPlayer.removeLoadingView();
            widgetPlayer.removeMasterTVLogo();
        } else if (arg.state == PlayerInterface.PlayState.Loading) {
            widgetPlayer.addLoadingView();
        } else if (arg.state == PlayerInterface.PlayState.Error) {
            widgetPlayer.removeLoadingView();
            widgetPlayer.removeMasterTVLogo();
            // The error code picks the retry text. For code 7, the retry view appears only while
            // live, and otherwise the end-of-live resting view. Any other code shows a retry only
            // when the network is connected and the room is live, so offline errors leave the
            // disconnect retry view from the connectivity listener in place.
            if (arg.arg0 == 4) {
                widgetPlayer.addRetryView(R.string.live_media_error_0x04);
            } else if (arg.arg0 == 5) {
                widgetPlayer.addRetryView(getString(R.string.live_media_error_0x05));
            } else if (arg.arg0 == 1000 || arg.arg0 == 6) {
                widgetPlayer.addRetryView(R.string.live_media_error_0x1000);
            } else if (arg.arg0 == 7) {
                if (isLive) {
                    widgetPlayer.addRetryView(R.string.live_media_error_0x07);
                } else {
                    widgetPlayer.addResetingView(R.string.report_live_end);
                }
            } else if (ConnectionBuddy.getInstance().hasNetworkConnection() && isLive) {
                widgetPlayer.addRetryView(R.string.live_media_error_0x05);
            }
        }
    }

    @IASlot(executorID = 1)
    public void onSwitchStreamBtnClick(PlayerInterface.SwitchStreamBtnClick evt) {
        // The choice is stored first, so later replays through replayCurrLineVideo and ids 3 and 4
        // resolve the same line.
        TvProperties.userSelectLine.set(evt.info);
        widgetTopBar.updateStreamBtnUI(evt.info);
        String path = subscribeVideo(evt.info);
        subscribeVideo(path, true);
    }

    @IASlot(executorID = 1)
    public void onCdnLineListUpdateFailedEvent(LiveRoomInterface.CdnLineListUpdateFailedEvent arg) {
        widgetPlayer.removeLoadingView();
        widgetPlayer.removeMasterTVLogo();
        widgetPlayer.addRetryView(R.string.live_media_error_0x05);
    }

    /**
     * Dismisses the landscape settings and line dialogs. dismissAllowingStateLoss is used because
     * this runs from onStop, when the state may already be saved and a plain dismiss would throw.
     */
    private void resetAction() {
        LandscapeMediaSettingFragnent settingFragment = (LandscapeMediaSettingFragnent) fragmentManager.findFragmentByTag("setting_dialog");
        if (settingFragment != null && settingFragment.isAdded()) {
            settingFragment.dismissAllowingStateLoss();
        }
        LandscapeLineSwitchFragment lineSwitchFragment = (LandscapeLineSwitchFragment) fragmentManager.findFragmentByTag("bitrate_dialog");
        if (lineSwitchFragment != null && lineSwitchFragment.isAdded()) {
            lineSwitchFragment.dismissAllowingStateLoss();
        }
    }

    public boolean isLive() {
        return isLive;
    }

    private void clearAnimatorBar() {
        if (animatorSetUp != null) {
            // Listeners are removed before cancel, because cancel would otherwise call
            // onAnimationEnd and overwrite barState and barTranslationed for an animation that
            // never finished.
            animatorSetUp.removeAllListeners();
            animatorSetUp.cancel();
        }
        if (animatorSetDown != null) {
            animatorSetDown.removeAllListeners();
            animatorSetDown.cancel();
        }
    }

    /**
     * Each call cancels the old set in clearAnimatorBar and builds a new one with one listener and
     * the current distances. It also schedules the auto-hide 3000 ms out.
     */
    public void showBar() {
        clearAnimatorBar();
        mHandler.removeCallbacks(runnableBar);
        mHandler.postDelayed(runnableBar, ANIMATION_DURATION);
        animatorSetUp = new AnimatorSet();
        animatorSetUp.setDuration(300);
        animatorSetUp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                barTranslationed = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                barState = true;
                barTranslationed = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Heights are read at call time; before layout they are 0, and the bars then move no
        // distance.
        int bottomTranslationY = widgetBottomBar.getHeight();
        int topTranslationY = widgetTopBar.getHeight();
        // Both bars start from fully off-screen, the top one above its own height and the bottom
        // one below, whatever their current translation.
        ObjectAnimator bar1 = ObjectAnimator.ofFloat(widgetTopBar, "translationY", -topTranslationY, 0);
        ObjectAnimator bar2 = ObjectAnimator.ofFloat(widgetBottomBar, "translationY", bottomTranslationY, 0);
        animatorSetUp.playTogether(bar1, bar2);
        animatorSetUp.start();
        // Only landscape restores the system bars; in portrait the flags are left untouched.
        showSystemUI();
    }

    /**
     * Cancels any running animation and the pending auto-hide, then slides both bars out over 300
     * ms and hides the system bars in landscape.
     */
    public void hideBar() {
        clearAnimatorBar();
        mHandler.removeCallbacks(runnableBar);
        animatorSetDown = new AnimatorSet();
        animatorSetDown.setDuration(300);
        animatorSetDown.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                barTranslationed = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                barState = false;
                barTranslationed = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        int bottomTranslationY = widgetBottomBar.getHeight();
        int topTranslationY = widgetTopBar.getHeight();
        // In landscape the top bar carries a topMargin of statusBarHeight, so the hide distance
        // adds it. For example, a height of 120 and a status bar of 60 translate the bar to -180,
        // fully off the top.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            topTranslationY = topTranslationY + statusBarHeight;
        }
        ObjectAnimator bar1 = ObjectAnimator.ofFloat(widgetTopBar, "translationY", 0, -topTranslationY);
        ObjectAnimator bar2 = ObjectAnimator.ofFloat(widgetBottomBar, "translationY", 0, bottomTranslationY);
        animatorSetDown.playTogether(bar1, bar2);
        animatorSetDown.start();
        hideSystemUI();
    }

    /**
     * Applies the orientation's layout. Landscape hides the bars, offsets them from the status and
     * navigation bars, hides the portrait-only widgets, adds the barrage view and syncs the play
     * button. Portrait zeroes those margins and restores the widgets and the count. Any other
     * orientation changes only the logo margin.
     */
    private void onChangedStatusBar() {
        widgetPlayer.resetMasterTVLogoMargin(orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideBar();
            FrameLayout.LayoutParams topBarParams = (FrameLayout.LayoutParams) widgetTopBar.getLayoutParams();
            topBarParams.topMargin = statusBarHeight;

            FrameLayout.LayoutParams bottomBarParams = (FrameLayout.LayoutParams) widgetBottomBar.getLayoutParams();
            bottomBarParams.rightMargin = navigationBarHeight;

            widgetPlayer.widgetVisibility(View.GONE);
            widgetPlayer.addBarrageView();
            widgetTopBar.initLandSpaceBar();
            widgetBottomBar.initLandSpaceBar();
            widgetBottomBar.setPlayButtonState(widgetVideoView.isPlaying());
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Despite its name, this holds the top bar's params, which are reset to undo the
            // landscape status-bar offset.
            FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) widgetTopBar.getLayoutParams();
            bottomParams.topMargin = 0;
            bottomParams.rightMargin = 0;

            FrameLayout.LayoutParams bottomBarParams = (FrameLayout.LayoutParams) widgetBottomBar.getLayoutParams();
            bottomBarParams.rightMargin = 0;

            widgetPlayer.widgetVisibility(View.VISIBLE);
            widgetPlayer.removeBarrageView();
            widgetTopBar.initPortraitBar();
            widgetBottomBar.initPortraitBar();
            widgetBottomBar.setUserCount(userCount);
        }
    }

    /**
     * Applies immersive flags only in landscape.
     */
    public void hideSystemUI() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mDecorView.setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
        }
    }

    public void showSystemUI() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mDecorView.setSystemUiVisibility(DensityUtil.getShowSystemUiFlags());
        }
    }

    /**
     * Forwards to the top bar, so it must be called only after onViewCreated has set widgetTopBar.
     */
    public void setSubscribeState(boolean subscribeState) {
        widgetTopBar.updateSubscribeBtnUI(subscribeState);
    }

    /**
     * Resolves a line to an FLV URL. Without a line list, it only records the given info as
     * lastlivingInfo and returns null. Otherwise the type and name come from info, then from
     * userSelectLine, and default to 0 and empty. The bitrate is the live info's mobile default,
     * or 0. A selected line is recorded and its URL returned; if none is selected, the result is
     * null.
     */
    private String subscribeVideo(CdnLineInfo info) {
        String path = null;
        Map<Integer, ArrayList<CdnLineInfo>> list = MasterTv.getLineInfoList();
        if (list == null) {
            if (info != null) {
                tv.master.biz.TvProperties.lastlivingInfo.set(info);
            }
        } else {
            int type = 0;
            int bitRate = 0;
            String name = "";
            if (info != null) {
                type = info.getICdnType();
                name = info.getSDisplayName();
            } else {
                CdnLineInfo lastCdnInfo = TvProperties.userSelectLine.get();
                if (lastCdnInfo != null) {
                    type = lastCdnInfo.iCdnType;
                    name = lastCdnInfo.sDisplayName;
                }
            }
            if (TvProperties.liveInfo.get() != null) {
                bitRate = TvProperties.liveInfo.get().getIMobileDefaultBitRate();
            }
            CdnLineInfo lineInfo = MasterTv.selectPlayLine(list, type, bitRate, name);
            if (lineInfo != null) {
                tv.master.biz.TvProperties.lastlivingInfo.set(lineInfo);
                path = lineInfo.getSFlvUrl();
            }
        }
        return path;
    }

    /**
     * With the check on and a 2G/3G network active, the dialog is shown instead and the path is
     * dropped; its keep button re-resolves the URL through replayCurrLineVideo(false).
     */
    private void subscribeVideo(String path, boolean isCheckNeworkType) {
        if (isCheckNeworkType) {
            if (NetworkUtil.is2GOr3GActive(mHostContext)) {
                showMobileNetworkDialog(mHostContext);
            } else {
                widgetVideoView.setVideoURI(path);
            }
        } else {
            widgetVideoView.setVideoURI(path);
        }
    }

    private void replayCurrLineVideo(boolean isCheckNeworkType) {
        String path = subscribeVideo(tv.master.biz.TvProperties.userSelectLine.get());
        subscribeVideo(path, isCheckNeworkType);
    }

    private void showMobileNetworkAction() {
        // Acts only when a URL is set, so a mobile event with nothing loaded shows no prompt.
        if (!TextUtils.isEmpty(widgetVideoView.getPlayUrl())) {
            widgetVideoView.stopPlayer();
            widgetVideoView.clearPlayUrl();
            showMobileNetworkDialog(mHostContext);
        }
    }

    private void showWifiNetworkAction() {
        // Dismisses any mobile-network prompt, since Wi-Fi makes its question moot.
        NiftyDialogBuilder niftyDialog = NiftyDialogBuilder.getInstance();
        if (niftyDialog != null && niftyDialog.isShowing()) {
            niftyDialog.dismiss();
        }
        // Replays only when not already playing, and skips the network check because the
        // connection is Wi-Fi.
        if (!widgetVideoView.isPlaying()) {
            replayCurrLineVideo(false);
        }
    }

    private void showMobileNetworkDialog(Context context) {
        // Falls back to the activity when context is null. Other code reaches the same dialog
        // through the no-argument getInstance() to dismiss it.
        final NiftyDialogBuilder niftyDialog = NiftyDialogBuilder.getInstance(context == null ? getActivity() : context);
        // The dialog cannot be cancelled, so the user must choose. Quit sends ExitLiveRoomClick;
        // keep replays with the check off, so the prompt does not reopen at once.
        niftyDialog.withMessage(BaseApp.gContext.getString(R.string.liveroom_no_wifi_tips))
                .withButtonPostiveText(BaseApp.gContext.getString(R.string.liveroom_no_wifi_tips_quit))
                .isCancelable(false)
                .isCancelableOnTouchOutside(false)
                .setButtonPostiveClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        niftyDialog.dismiss();
                        ArkUtils.send(new PlayerInterface.ExitLiveRoomClick());
                    }
                })
                .withButtonNegetiveText(BaseApp.gContext.getString(R.string.liveroom_no_wifi_tips_keep))
                .setButtonNegetiveClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        niftyDialog.dismiss();
                        replayCurrLineVideo(false);
                    }
                })
                .show();
    }

    private void initRootViewTouchListener() {
        // The detector's result decides whether the root touch listener consumes each event.
        final GestureDetectorCompat detector = new GestureDetectorCompat(getActivity(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Defers to the default, which consumes nothing, so single taps are handled in
                // onSingleTapConfirmed after a double tap has been ruled out.
                return super.onSingleTapUp(event);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps during an animation are ignored. barState is flipped before animating, so a
                // tap right after the animation ends sees the new state.
                if (!barTranslationed) {
                    if (barState) {
                        barState = false;
                        hideBar();
                    } else {
                        barState = true;
                        showBar();
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // While live, a double tap sends a full-screen request: leave in landscape, enter
                // in portrait.
                if (isLive) {
                    if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                        ArkUtils.send(new PlayerInterface.FullSceneClick(false));
                    } else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                        ArkUtils.send(new PlayerInterface.FullSceneClick(true));
                    }
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return WidgetVolumeBright.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // This result becomes the detector's answer for ACTION_DOWN, which the touch
                // listener then returns.
                return WidgetVolumeBright.onDown(e);
            }

        });
        widgetPlayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (detector.onTouchEvent(event)) {
                    return true;
                } else {
                    // The volume/brightness widget is hidden only on an ACTION_UP that the
                    // detector did not consume.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        WidgetVolumeBright.hideWidget();
                    }
                }
                return false;
            }
        });
    }

}
