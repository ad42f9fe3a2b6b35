/*
 * Runs a full-screen landscape camera broadcast. On create it turns intent extras into a
 * LiveConfig, attaches the camera fragment, then sends StartLiving and JoinLiveRoom through
 * ArkUtils; deinit sends the matching StopLiving and ExitLiveRoom. Results come back as @IASlot
 * callbacks for start success or failure, stop success and heartbeat error, and these drive the
 * countdown, the dialogs and the jump to the end or setting screen. mLiveConfig is the shared
 * state that the tool buttons and setting-board events change before they send switch events.
 * mExitAtStopLive and mStopArg decide whether the stop callback or a dialog click does the final
 * exit, whichever comes second.
 */
package tv.master.living;

import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.ui.ArkToast;
import com.duowan.ark.util.L;

import dalritro.tv.yystreampusher.livetube.LivingParams;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.biz.MasterTv;
import tv.master.common.base.BaseActivity;
import tv.master.living.event.LivingRoomEvent;
import tv.master.living.live.LiveCallback;
import tv.master.living.living.LivingLogicCallback;
import tv.master.living.living.LivingLogicInterface;
import tv.master.living.living.helper.LiveConfig;
import tv.master.living.living.helper.LiveDefine;
import tv.master.living.living.helper.LivingData;
import tv.master.living.living.helper.LivingOptions;
import tv.master.living.living.helper.LivingUtils;
import tv.master.living.ui.AnchorInfoLandContainer;
import tv.master.living.ui.LivingChatContentor;
import tv.master.module.room.LiveRoomInterface;
import tv.master.ui.dialog.NiftyDialogBuilder;
import tv.master.user.share.ShareDialog;
import tv.master.user.share.ThirdUtil.ShareUtil;

public class LivingLandActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "LivingLandActivity";
    /**
     * Set true once the user has chosen to leave: by confirming the end-live dialog, or by
     * acknowledging the heartbeat dialog before a stop result has arrived. A successful stop with
     * an empty message opens the end screen only while this is true.
     */
    private boolean mExitAtStopLive = false;
    private LiveConfig mLiveConfig;
    /**
     * Last stop result received. The heartbeat dialog checks it to see whether the stop already
     * finished, so that it can go straight to the end screen.
     */
    private LivingLogicCallback.StopLiveSuccess mStopArg;
    private CameraLiveFragment mBaseCameraFragment;
    private LivingSettingBoardFragment mSettingBoardDialogFragment;
    private LivingChatContentor mChatFragment;
    private ShareDialog shareDialog;
    private TextView mTvTimeoutAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no Title, no Notification
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen and no-title flags are set before super.onCreate and setContentView, because
        // a window feature must be requested before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_land);
        init();
    }

    private void init() {
        // Order matters: StartLiving needs both mLiveConfig and the camera fragment's upload
        // stream id, so the config and fragment must exist before the send below.
        parseAndSetLiveConfig();
        initCameraLiveFragment();
        initUIListener();

        ArkUtils.send(new LivingLogicInterface.StartLiving(mLiveConfig, mBaseCameraFragment.getHardcodeUploadStreamId()));
        //用户UID进入房间
        ArkUtils.send(new LiveRoomInterface.JoinLiveRoom(mLiveConfig.getRoomId(), MasterTv.getMyUid()));

    }

    private void deinit() {
        ArkUtils.send(new LivingLogicInterface.StopLiving());
        //退出直播
        ArkUtils.send(new LiveRoomInterface.ExitLiveRoom(mLiveConfig.getRoomId(), MasterTv.getMyUid()));
    }

    protected void initCameraLiveFragment() {
        FragmentManager fm = getFragmentManager();
        String tag = CameraLiveFragment.class.getSimpleName();
        // After a recreation the fragment manager may still hold the earlier instance under this
        // tag; reusing it avoids a second camera fragment.
        mBaseCameraFragment = (CameraLiveFragment) fm.findFragmentByTag(tag);

        if (mBaseCameraFragment == null) {
            mBaseCameraFragment = new CameraLiveFragment();
        }
        // Allows the commit even after state saving, so attaching the fragment cannot throw if the
        // activity's state was already saved.
        fm.beginTransaction().replace(R.id.camera_live_container, mBaseCameraFragment, tag).commitAllowingStateLoss();
    }

    private void parseAndSetLiveConfig() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            L.error(TAG, "bundle is null");
        } else {
            // Hardware encoding comes from the extras but is forced off when
            // LivingUtils.isLowerJelly() reports an older platform.
            boolean enableHardware = bundle.getBoolean("live_enable_hardware");
            bundle.getBoolean("live_enable_face_activity");
            if (LivingUtils.isLowerJelly()) {
                enableHardware = false;
            }
            LiveConfig config = new LiveConfig();
            config.setTopic(bundle.getString("live_name"));
            config.setRoomId(bundle.getLong("room_id"));
            config.setGameId(bundle.getInt("live_gameid"));

            // Encoder parameters are picked from the definition stored in LivingData, which
            // onChangeRate updates. If none are found, the config carries no LivingParams.
            LivingParams lp = LivingOptions.getLivingParamsByDef(LivingData.getInstance().getDefinition(), enableHardware);
            if (lp != null) {
                lp.setCameraType(LiveDefine.DEFAULT_CAMERA_TYPE);
                // Missing extras fall back to the defaults given here. For example, with no
                // "beauty_intensity" extra the intensity is 0.5 and the SDK stays enabled.
                lp.setEnableSDK(bundle.getBoolean("live_enable_sdk", true));
                lp.setEnableHardware(enableHardware);
                boolean isLandscape = bundle.getBoolean("live_landscape");
                lp.setLandscape(isLandscape);
                lp.setIntensity(bundle.getFloat("beauty_intensity", 0.5f));
                lp.setSkinCb(bundle.getFloat("beauty_skincb", 0.4f));
                lp.setSkinCr(bundle.getFloat("beauty_skincr", 0.574f));
                lp.setMaxSkinVal(bundle.getFloat("beauty_maxskin", 0.183f));
                lp.setWhiteVal(bundle.getFloat("beauty_white", 0.2f));
                config.setLivingParams(lp);
            }
            mLiveConfig = config;
        }
    }

    private void initUIListener() {
        mTvTimeoutAnimation = (TextView) findViewById(R.id.tv_timeout_animation);
        findViewById(R.id.btn_tool_switch_camera).setOnClickListener(this);
        findViewById(R.id.btn_tool_share).setOnClickListener(this);
        findViewById(R.id.btn_tool_more).setOnClickListener(this);
        findViewById(R.id.stop).setOnClickListener(this);
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }

    @Override
    public void onBackPressed() {
        checkEndLiveTip();
    }

    /**
     * Shows a non-cancelable dialog, so the user must press a button. The negative button,
     * labelled with the confirm string, ends the broadcast; the positive one, labelled cancel,
     * only closes the dialog.
     */
    private void checkEndLiveTip() {
        final NiftyDialogBuilder niftyDialog = NiftyDialogBuilder.getInstance(this);
        niftyDialog.withMessage(BaseApp.gContext.getString(R.string.la_stop_living_tip)).withButtonNegetiveText(BaseApp.gContext.getString(R.string.lsa_alert_suer)).setButtonNegetiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                niftyDialog.dismiss();
                mExitAtStopLive = true;
                // Only sends the stop events. The activity closes later, in onStopLiveSuccessed,
                // once the stop result arrives with mExitAtStopLive set.
                deinit();
            }
        }).withButtonPostiveText(BaseApp.gContext.getString(R.string.lsa_alert_cancel)).isCancelable(false).isCancelableOnTouchOutside(false).setButtonPostiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                niftyDialog.dismiss();
            }
        }).show();
    }

    @IASlot(executorID = 1)
    public void onStopLiveSuccessed(LivingLogicCallback.StopLiveSuccess arg) {
        mStopArg = arg;
        // An empty message is a normal stop, and the end screen opens only if the user asked to
        // leave. A non-empty message closes the page at once and returns to the setting screen
        // with that message.
        if (TextUtils.isEmpty(arg.msg)) {
            //需要结束页面了
            if (mExitAtStopLive) {
                finish();
                // finish() only schedules destruction, so the anchor container view can still be
                // read here for the avatar URL.
                AnchorInfoLandContainer anchorInfoContainer = (AnchorInfoLandContainer) findViewById(R.id.anchor_info_container);
                String avatarUrl = anchorInfoContainer.getAvatarUrl();
                StartActivity.goLivingEndActivity(this, avatarUrl, arg.livingTime, arg.attendee);
            }
        } else {
            finish();
            StartActivity.goLivingSettingActivity(this, arg.msg);
        }
    }

    @IASlot(executorID = 1)
    public void onStartLiveSuccess(LivingLogicCallback.StartLiveSuccess arg) {
        //开始动画
        startTimeoutAnimation();
    }

    @IASlot(executorID = 1)
    public void onStartLiveFail(LivingLogicCallback.StartLiveFail arg) {
        // Builds text such as "message(code)" from the failure code for the dialog.
        String msg = String.format("%s(%d)", arg.code.getMsg(), arg.code.getCode());
        final NiftyDialogBuilder niftyDialog = NiftyDialogBuilder.getInstance(this);
        niftyDialog.withMessage(msg).withButtonPostiveText(getString(R.string.la_start_fail_check_quit))
                .isCancelable(false)
                .isCancelableOnTouchOutside(false)
                .setButtonPostiveClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        niftyDialog.dismiss();
                        // Quit stops the broadcast, leaves the room and goes back to the setting
                        // screen. Retry only resends StartLiving with the same config and stream
                        // id.
                        deinit();
                        finish();
                        StartActivity.goLivingSettingActivity(LivingLandActivity.this);
                    }
                }).withButtonNegetiveText(getString(R.string.la_start_fail_check_retry)).setButtonNegetiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                niftyDialog.dismiss();
                ArkUtils.send(new LivingLogicInterface.StartLiving(mLiveConfig, mBaseCameraFragment.getHardcodeUploadStreamId()));
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stop:
                checkEndLiveTip();
                break;
            case R.id.btn_tool_switch_camera:
                // Toggles between front and back. Switching to the front camera first turns a lit
                // flashlight off and sends SwitchFlashlight, then stores the new type in
                // mLiveConfig before SwitchCamera is issued.
                boolean isFront = (mLiveConfig.getCamaraType() == LivingParams.CameraType.FACING_FRONT);
                LivingParams.CameraType cameraType;
                if (isFront) {
                    //转到后置摄像头
                    cameraType = LivingParams.CameraType.FACING_BACK;

                } else {
                    cameraType = LivingParams.CameraType.FACING_FRONT;
                    if (mLiveConfig.isFlashlightOn()) {
                        //切到前置的时候强制关闭手电筒
                        mLiveConfig.setIsFlashlightOn(false);
                        ArkUtils.send(new LivingLogicInterface.SwitchFlashlight(mLiveConfig.isFlashlightOn()));
                    }
                }
                mLiveConfig.setCameraType(cameraType);
                ArkUtils.call(new LivingLogicInterface.SwitchCamera());
                break;
            case R.id.btn_tool_share:
                shareDialog = new ShareDialog(this, mLiveConfig.getRoomId(), mLiveConfig.getTopic(), "");
                shareDialog.showDialog();
                break;
            case R.id.btn_tool_more:
                // The setting board is created once and reused, and it gets the current config on
                // every open so that it shows the latest toggles.
                if (mSettingBoardDialogFragment == null)
                    mSettingBoardDialogFragment = LivingSettingBoardFragment.getInstance(getFragmentManager());
                mSettingBoardDialogFragment.setLiveConfig(mLiveConfig);
                mSettingBoardDialogFragment.show(getFragmentManager());
                break;
            default:
                break;
        }
    }

    @IASlot
    public void onSwitchBeauty(LivingRoomEvent.SwitchBeauty arg) {
        // Flips the stored beauty state and sends the new value rather than a bare toggle, so the
        // logic layer and mLiveConfig stay in step.
        mLiveConfig.setIsBeautyOn(!mLiveConfig.isBeautyOn());
        ArkUtils.send(new LivingLogicInterface.SwitchBeauty(mLiveConfig.isBeautyOn()));
    }

    @IASlot
    public void onSwitchFlashlight(LivingRoomEvent.SwitchFlashlight arg) {
        // The flashlight toggle is refused with a toast while the front camera is active;
        // otherwise the flipped state is stored and sent.
        if (mLiveConfig.getCamaraType() == LivingParams.CameraType.FACING_FRONT) {
            ArkToast.show("前置摄像头不能开启手电筒");
        } else {
            boolean flashlightOn = !mLiveConfig.isFlashlightOn();
            mLiveConfig.setIsFlashlightOn(flashlightOn);
            ArkUtils.send(new LivingLogicInterface.SwitchFlashlight(flashlightOn));
        }
    }

    @IASlot
    public void onChangeRate(LivingRoomEvent.ChangeRate arg) {
        // Acts only when the requested definition differs. It updates the live params in place and
        // saves the definition to LivingData, where parseAndSetLiveConfig reads it the next time a
        // broadcast starts.
        if (mLiveConfig.getLivingParams().getDefinition() != arg.definition) {
            LivingOptions.changeDefinition(mLiveConfig.getLivingParams(), arg.definition);
            LivingParams lp = mLiveConfig.getLivingParams();
            LivingData.getInstance().setDefinition(lp.getDefinition());
            ArkUtils.send(new LivingLogicInterface.ChangeRate(arg.definition));
        }
    }

    @IASlot(executorID = 1)
    public void onHeartBeatError(LiveCallback.HeartBeatError arg) {
        // Stops the stream right away. If mStopArg is already set when the user acknowledges, the
        // end screen opens; if not, mExitAtStopLive is set so that the coming stop result opens
        // it.
        deinit();
        final NiftyDialogBuilder niftyDialog = NiftyDialogBuilder.getInstance(this);
        niftyDialog.withMessage("连接已断开").withButtonNegetiveText(BaseApp.gContext.getString(R.string.lsa_alert_suer)).setButtonNegetiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                niftyDialog.dismiss();
                if (mStopArg != null) {
                    finish();
                    AnchorInfoLandContainer anchorInfoContainer = (AnchorInfoLandContainer) findViewById(R.id.anchor_info_container);
                    String avatarUrl = anchorInfoContainer.getAvatarUrl();
                    StartActivity.goLivingEndActivity(LivingLandActivity.this, avatarUrl, mStopArg.livingTime, mStopArg.attendee);
                } else {
                    mExitAtStopLive = true;
                }
            }
        }).show();
    }

    @Override
    protected void onResume() {
        // The screen is kept on only while the activity is resumed; onPause clears the flag.
        // Landscape is re-requested on every resume.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
        // If the setting board exists and isShow() reports false, hide() is called on resume.
        if (getFragmentManager() != null && mSettingBoardDialogFragment != null) {
            if (!mSettingBoardDialogFragment.isShow()) {
                mSettingBoardDialogFragment.hide();
            }
        }
    }

    @Override
    protected void onPause() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    private void startTimeoutAnimation() {
        mTvTimeoutAnimation.setVisibility(View.VISIBLE);
        // Counts down 3, 2, 1: each digit plays the animation, and its end starts the step with
        // timeout - 1. Traced: 3 → 2 → 1 → 0, and at 0 the label is hidden.
        startTimeoutAnimationImpl(3);
    }

    private void startTimeoutAnimationImpl(final int timeout) {
        if (timeout <= 0) {
            mTvTimeoutAnimation.setVisibility(View.GONE);
        } else {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.live_start_timeout);
            mTvTimeoutAnimation.setText(String.valueOf(timeout));
            mTvTimeoutAnimation.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The next step is posted through runOnUiThread, so the new animation starts
                    // after the current listener callback returns.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startTimeoutAnimationImpl(timeout - 1);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to ShareUtil so that share flows begun from the share dialog get
        // their results.
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets ShareUtil release its share-related work for this activity when the activity is
        // destroyed.
        ShareUtil.onDestroy(this);
    }
}
