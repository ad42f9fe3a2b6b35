/*
 * Lets a logged-in host set a live title, pick a game category and optionally one share target,
 * then start streaming. onCreate binds the views, fetches the game list, asks for the host's room
 * info and logs in to the stream pusher. The start button runs a fixed chain: debounce, readiness
 * and input checks, a server word check on the title, a room info update, then permissions, an
 * optional share, and finally a hand-off to the living screen. Room info arrives through the
 * shared AnchorLiveRoomProperties.liveRoomInfo property, and event slots can change the title and
 * category at any time.
 */
package tv.master.living;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.asignal.notify.PropertySet;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.ui.ArkToast;
import com.duowan.ark.util.L;
import com.duowan.ark.util.ThreadUtils;

import java.util.ArrayList;

import dalritro.tv.yystreampusher.login.yyLoginInterface;
import dalritro.tv.yystreampusher.yyStreamPusher;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.biz.MasterTv;
import tv.master.biz.WupHelper;
import tv.master.common.base.BaseActivity;
import tv.master.common.ToastUtils;
import tv.master.jce.GameInfo;
import tv.master.jce.GetRoomScreenShotReq;
import tv.master.jce.GetRoomScreenShotRsp;
import tv.master.jce.LiveRoomBaseInfo;
import tv.master.jce.QueryGameListReq;
import tv.master.jce.QueryGameListRsp;
import tv.master.jce.ReBadWordReq;
import tv.master.jce.ReBadWordRsp;
import tv.master.living.event.LivingRoomEvent;
import tv.master.living.liveroom.AnchorLiveRoomCallback;
import tv.master.living.liveroom.AnchorLiveRoomInterface;
import tv.master.living.liveroom.AnchorLiveRoomProperties;
import tv.master.living.permission.AlertWindowDialogFragment;
import tv.master.living.permission.PermissionTool;
import tv.master.utils.permission.PressionSettingUtil;
import tv.master.living.uihelper.LivingTypeAdapter;
import tv.master.udb.udb.UdbConstans;
import tv.master.ui.dialog.NiftyDialogBuilder;
import tv.master.user.login.LoginInterface;
import tv.master.user.share.ThirdUtil.ShareUtil;
import tv.master.common.AppUtils;
import tv.master.wup.MasterUI;

public class LivingSettingActivity extends BaseActivity
    implements LivingTypeAdapter.onItemCheck, ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String TAG = "LivingSettingActivity";
    public static final String SHOW_MESSAGE = "show_message";

    private static final int SHARE_TOAST_TIME_DURATION = 3000;

    /**
     * Child indexes of the ViewFlipper: 0 is the settings form, 1 is the category list.
     */
    private static final int VIEW_INDEX_MAIN = 0;
    private static final int VIEW_INDEX_CHANGE_TYPE = 1;

    private LivingTypeAdapter mAdapter;

    private ViewFlipper mVfMain;
    private RecyclerView mRecyclerView;
    private EditText mTitleEdit;
    private TextView mLivingType;

    private CheckBox mShareWeibo;
    private CheckBox mShareWechat;
    private CheckBox mShareWxcircle;
    private CheckBox mShareQQ;
    private CheckBox mShareQZone;

    /**
     * Time of the last accepted start click, used by isFastDoubleClick; it starts at 0, so the
     * first click is always accepted.
     */
    private long mLastClickStartTime;
    private long mLastShareToastTime = SystemClock.uptimeMillis();
    static {
        // Runs once when the class loads, before any instance exists, so the stream pusher is
        // initialised before onCreate calls isLogin or isReady.
        yyStreamPusher.init(BaseApp.gContext);
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_living_setting);

        // Checked after setContentView so the activity closes without binding views or sending
        // requests when no one is logged in; onResume repeats the check.
        if (!MasterTv.isLogined()) {
            finish();
            return;
        }

        mVfMain = (ViewFlipper) findViewById(R.id.vf_main);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTitleEdit = (EditText) findViewById(R.id.living_title);
        mLivingType = (TextView) findViewById(R.id.change_type);

        mShareWeibo = (CheckBox) findViewById(R.id.rb_weibo_share);
        mShareWechat = (CheckBox) findViewById(R.id.rb_wechat_share);
        mShareWxcircle = (CheckBox) findViewById(R.id.rb_wxcircle_share);
        mShareQQ = (CheckBox) findViewById(R.id.rb_qq_share);
        mShareQZone = (CheckBox) findViewById(R.id.rb_qzone_share);

        // One shared listener serves all five share boxes, and onShareButtonClick tells them apart
        // by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareButtonClick(view);
            }
        };
        mShareWeibo.setOnClickListener(listener);
        mShareWechat.setOnClickListener(listener);
        mShareWxcircle.setOnClickListener(listener);
        mShareQQ.setOnClickListener(listener);
        mShareQZone.setOnClickListener(listener);

        // The tag is the target enum that shareBeforeLive later passes to ShareUtil.share for
        // whichever box is selected.
        mShareWeibo.setTag(LoginInterface.ThirdloginEnum.wiebo);
        mShareWechat.setTag(LoginInterface.ThirdloginEnum.weixin);
        mShareWxcircle.setTag(LoginInterface.ThirdloginEnum.weixin_friend);
        mShareQQ.setTag(LoginInterface.ThirdloginEnum.qq);
        mShareQZone.setTag(LoginInterface.ThirdloginEnum.qzone);

        // The list is requested again here in case the first fetch failed or came back empty, and
        // the flipper switches right away even before the list has arrived.
        findViewById(R.id.change_type).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                checkRequestLivingType();
                mVfMain.setDisplayedChild(VIEW_INDEX_CHANGE_TYPE);
            }
        });

        findViewById(R.id.cancel_select_type).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mVfMain.setDisplayedChild(VIEW_INDEX_MAIN);
            }
        });

        findViewById(R.id.start_living_btn).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onStartLivingBtnClicked();
            }
        });

        findViewById(R.id.broadcast_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Room info is filled asynchronously by the QueryLiveRoomInfo request sent below,
                // so it can still be null if the user taps quickly.
                if(AnchorLiveRoomProperties.liveRoomInfo.get() == null)
                {
                    ArkToast.show(R.string.lsa_error_not_ready);
                    return;
                }
                StartActivity.goBroadcastSettingActivity(LivingSettingActivity.this, AnchorLiveRoomProperties.liveRoomInfo.get().getLRoomId(), AnchorLiveRoomProperties.liveRoomInfo.get().getIGameId());
            }
        });

        // Category list, room info and stream pusher login are three independent async requests;
        // isLivingReady needs all of them and re-sends any that are missing.
        checkRequestLivingType();

        initUIStatus();

        ArkUtils.send(new AnchorLiveRoomInterface.QueryLiveRoomInfo(MasterTv.getMyUid()));

        loginYY();

        checkShowMessage();
    }

    /**
     * Sends the third-party login event only when the pusher is not logged in and a biz token is
     * stored; with an empty token nothing is sent.
     */
    private void loginYY() {
        if (!yyStreamPusher.isLogin()) {
            String bizid = UdbConstans.T_YYThirdLoginBizAppid;
            String token = MasterTv.getLoginBizToken(bizid);
            if (!token.isEmpty()) {
                ArkUtils.send(
                    new yyLoginInterface.ThirdPartyLogin("huya", "dashi", "Otp", token,
                        bizid));
            }
        }
    }

    /**
     * Shows the optional SHOW_MESSAGE extra in a dialog that can only be closed with its button;
     * with no extra or an empty string nothing is shown.
     */
    private void checkShowMessage() {
        if (getIntent() != null) {
            String msg = getIntent().getStringExtra(SHOW_MESSAGE);
            if (!TextUtils.isEmpty(msg)) {
                final NiftyDialogBuilder niftyDialog = NiftyDialogBuilder.getInstance(this);
                niftyDialog.withMessage(msg).withButtonPostiveText(getString(R.string.clearcache_dialog_confirm))
                    .isCancelable(false).isCancelableOnTouchOutside(false)
                    .setButtonPostiveClick(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            niftyDialog.dismiss();
                        }
                    }).show();
            }
        }
    }

    /**
     * Lets ShareUtil release whatever it holds for this activity.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        ShareUtil.onDestroy(this);
    }

    @Override public boolean isSwipeBackEnable() {
        return false;
    }

    /**
     * Fetches only while mAdapter is null. A successful non-empty list makes later calls no-ops,
     * while an empty or failed response leaves it null so the next call retries.
     */
    private void checkRequestLivingType() {
        if (mAdapter == null) {
            QueryGameListReq req = new QueryGameListReq();
            req.tId = WupHelper.getUserId();
            req.sLangShortName = MasterTv.getLanguage();

            new MasterUI.QueryGameList(req) {
                @Override public void onResponse(int code, QueryGameListRsp rsp, boolean isPreload) {
                    // The adapter is created only for a non-empty list, so a non-null mAdapter
                    // always means there are categories to choose from.
                    if (rsp.getVGameInfo() != null && !rsp.getVGameInfo().isEmpty()) {
                        mAdapter = new LivingTypeAdapter(LivingSettingActivity.this, rsp.getVGameInfo());
                        mAdapter.setOnItemCheckListener(LivingSettingActivity.this);

                        // Preselects the room's current game only if that id exists in the list;
                        // otherwise nothing is selected and the start check rejects a type of 0 or
                        // less.
                        if (AnchorLiveRoomProperties.liveRoomInfo.get() != null) {
                            GameInfo gi = mAdapter.getInfoById(AnchorLiveRoomProperties.liveRoomInfo.get().getIGameId());
                            if (gi != null) {
                                mAdapter.setLivingType(AnchorLiveRoomProperties.liveRoomInfo.get().getIGameId());
                                mLivingType.setText(getLivingTypeText(gi.getSFullName()));
                            }
                        }

                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        L.error(TAG, "empty type list");
                    }
                }
            }.execute();
        }
    }

    /**
     * Fills the title box with the last saved title so a host does not retype it each time.
     */
    private void initUIStatus() {

        setmTitle(getString(R.string.lsa_text_title));


        if (!TextUtils.isEmpty(LivingSettingConfig.getLivingTitle())) {
            mTitleEdit.setText(LivingSettingConfig.getLivingTitle());
        }
    }

    /**
     * A share opens another app, and this resume on return finishes the launch. The flag is
     * cleared first so a later resume cannot go live a second time.
     */
    @Override protected void onResume() {
        super.onResume();
        if (!MasterTv.isLogined()) {
            finish();
        } else {
            if (mDoShareBeforeLive) {
                mDoShareBeforeLive = false;
                goLivingImpl();
            }
        }
    }

    /**
     * Each box first checks that its client app is installed and shows a toast if not, leaving the
     * selection unchanged; the two boxes for one client share the same check.
     */
    private void onShareButtonClick(View view) {
        int viewid = view.getId();
        if (viewid == mShareWeibo.getId() && !AppUtils.isWeiboInstalled(this)) {
            showShareError(R.string.lsa_sbi_weibo_client_tips);
        } else if ((viewid == mShareWechat.getId() || view.getId() == mShareWxcircle.getId()) && !AppUtils
            .isWeixinInstalled(this)) {
            showShareError(R.string.lsa_sbi_weichat_client_tips);
        } else if ((viewid == mShareQQ.getId() || viewid == mShareQZone.getId()) && !AppUtils.isQqInstalled(
            this)) {
            showShareError(R.string.lsa_sbi_qq_client_tips);
        } else {
            CheckBox checkbox = (CheckBox) view;
            // Uses the selected state, not the checked state, and keeps at most one box selected.
            // For example, with QQ selected, tapping Weibo clears all five and selects Weibo, and
            // tapping Weibo again clears it.
            if (!checkbox.isSelected()) {
                mShareWeibo.setSelected(false);
                mShareWechat.setSelected(false);
                mShareWxcircle.setSelected(false);
                mShareQQ.setSelected(false);
                mShareQZone.setSelected(false);

                checkbox.setSelected(true);
            } else {
                checkbox.setSelected(false);
            }
        }
    }

    private void showShareError(int resId) {
        ArkToast.show(resId);
    }

    /**
     * Start pipeline step 1: validates and saves the inputs, then moves on to the title word
     * check.
     */
    private void onStartLivingBtnClicked() {

        // Rejects a second tap within one second, so the async chain below is not started twice.
        if (isFastDoubleClick()) {
            return;
        }

        if (!isLivingReady()) {
            ArkToast.show(R.string.lsa_error_not_ready);
            return;
        }

        String title = mTitleEdit.getText().toString();

        if (title.isEmpty()) {
            ArkToast.show(R.string.lsa_error_need_title);
            return;
        }

        // The title is saved before the category check, so it is kept even if the host is then
        // told to choose a category.
        LivingSettingConfig.saveLivingTitle(title);
        // mAdapter is non-null here because isLivingReady returned true.
        if (mAdapter.getLivingType() <= 0) {
            ArkToast.show(R.string.lsa_error_need_type);
            return;
        }

        LivingSettingConfig.saveLivingType(mAdapter.getLivingType());

        // The next step is asynchronous; the chain continues in onChangeLiveRoomInfoResult.
        checkTitleBlackWord(title);
    }

    /**
     * Skipped while finishing so no fragment transaction runs on an activity that is going away.
     */
    private void showAlertWindowPermissionFragment() {
        if (isFinishing()) {
            return;
        }
        AlertWindowDialogFragment verifyDialogFragment = AlertWindowDialogFragment.getInstance(getFragmentManager());
        verifyDialogFragment.show(getFragmentManager(), AlertWindowDialogFragment.TAG);
    }

    /**
     * Requests the audio/video and camera permissions if missing; once both are granted,
     * continues with sharing before going live.
     */
    private void tryStartLiving() {
        if (!PermissionTool.checkAVPermission()) {
            PermissionTool.getAVPermission(this);
        } else if (!PermissionTool.checkCameraPermission()) {
            // 判断相机权限
            PermissionTool.getCameraPermission(this);
        } else {
            shareBeforeLive();
        }
    }

    /**
     * Set when a share is launched; onResume reads it to go live after the user comes back.
     */
    private boolean mDoShareBeforeLive = false;

    /**
     * Shares through the first selected box, if any, and otherwise goes live at once. Sharing
     * first fetches a room screenshot to use as the share image.
     */
    private void shareBeforeLive() {
        if (isLivingReady()) {
            ArrayList<CheckBox> lst = new ArrayList<CheckBox>() {{
                add(mShareWeibo);
                add(mShareWechat);
                add(mShareWxcircle);
                add(mShareQQ);
                add(mShareQZone);
            }};
            // Only one box can be selected (see onShareButtonClick), and the loop returns after
            // handling the first selected one, so at most one request is sent.
            for (final CheckBox cb : lst) {
                if (cb.isSelected()) {
                    // Set before the request so the return trip from the share app, handled in
                    // onResume, still leads to goLivingImpl.
                    mDoShareBeforeLive = true;
                    final LiveRoomBaseInfo liveRoomInfo = AnchorLiveRoomProperties.liveRoomInfo.get();
                    new MasterUI.getRoomScreenShot(
                        new GetRoomScreenShotReq(WupHelper.getUserId(), liveRoomInfo.getLRoomId(), ""))
                    {
                        @Override public void onResponse(int code, GetRoomScreenShotRsp rsp, boolean isCache)
                        {
                            super.onResponse(code, rsp, isCache);
                            // Without a screenshot URL it skips sharing and goes live directly
                            // instead of sharing without an image.
                            if (rsp == null || TextUtils.isEmpty(rsp.getSUrl()))
                            {
                                goLivingImpl();
                            }
                            else
                            {
                                L.info("getRoomScreenShot--" + rsp.toString());
                                // Share target is the enum stored in the box tag at onCreate.
                                ShareUtil.share(LivingSettingActivity.this, (LoginInterface.ThirdloginEnum) cb.getTag(),
                                        liveRoomInfo.getLRoomId(), liveRoomInfo.getSRoomName(), rsp.getSUrl(), true);
                            }

                        }
                    }.execute();
                    return;
                }
            }

            // Reached only when no box is selected.
            goLivingImpl();
        } else {
            ArkToast.show(R.string.lsa_error_not_ready);
        }
    }

    /**
     * Sends the title to the bad-word service with room id 0, break level 0 and an empty area. A
     * response with an empty ill-word field lets the title through; a network error only shows a
     * toast.
     */
    private void checkTitleBlackWord(final String liveName) {
        ReBadWordReq req = new ReBadWordReq();
        req.setLRoomId(0L);
        req.setIBreakLv(0);
        req.setSUserArea("");
        req.setSInMsgUtf8(liveName);

        new MasterUI.replaceBadWord(req) {
            @Override public void onResponse(ReBadWordRsp rsp, boolean isCache) {
                // rsp is used without a null check.
                if (TextUtils.isEmpty(rsp.getSIllWord())) {
                    // Re-reads the title saved by onStartLivingBtnClicked; the category comes from
                    // the adapter's current choice.
                    String liveName = LivingSettingConfig.getLivingTitle();
                    ArkUtils.send(
                        new AnchorLiveRoomInterface.ChangeLiveRoomInfo(liveName, mAdapter.getLivingType()));
                } else {
                    L.error(TAG, "checkTitleBlackWord" + ".find black word.");
                    ArkToast.show(R.string.lsa_error_black_word);
                }
            }

            @Override public void onError(VolleyError error) {
                L.error(TAG, "checkTitleBlackWord" + " on error");
                ArkToast.show(R.string.no_network);
            }
        }.execute();
    }

    /**
     * Start pipeline step 3: the room info update succeeded, so go on to permissions. On failure
     * the server's message is shown only when it is non-empty.
     */
    @IASlot public void onChangeLiveRoomInfoResult(final AnchorLiveRoomCallback.ChangeLiveRoomInfoResult arg) {
        if (arg.isSuccess()) {
            tryStartLiving();
        } else {
            if (!TextUtils.isEmpty(arg.getErrorMessage())) {
                ToastUtils.showMessage(arg.getErrorMessage());
            }
        }
    }

    /**
     * Last step: checks readiness again because time may have passed since the first check, then
     * passes the saved title, category, room id, feature flags and fixed beauty values to the
     * living screen.
     */
    private void goLivingImpl() {
        if (!isLivingReady()) {
            ArkToast.show(R.string.lsa_error_not_ready);
            return;
        }

        LiveRoomBaseInfo liveRoomInfo = AnchorLiveRoomProperties.liveRoomInfo.get();

        String liveName = LivingSettingConfig.getLivingTitle();
        int liveType = LivingSettingConfig.getLivingType();

        // These keys and values are the whole hand-off to the living screen; renaming a key
        // changes what that screen receives.
        Bundle bundle = new Bundle();
        bundle.putString("live_name", liveName);
        bundle.putLong("room_id", liveRoomInfo.getLRoomId());
        bundle.putInt("live_gameid", liveType);
        bundle.putBoolean("live_enable_sdk", true);
        bundle.putBoolean("live_enable_guess", true);
        bundle.putBoolean("live_enable_face_activity", false);
        bundle.putBoolean("live_enable_hardware", true);
        bundle.putBoolean("live_landscape", true); // 横屏

        // 初始化美颜数据
        bundle.putFloat("beauty_intensity", (float) 0.5);
        bundle.putFloat("beauty_skincb", (float) 0.4);
        bundle.putFloat("beauty_skincr", (float) 0.574);
        bundle.putFloat("beauty_maxskin", (float) 0.183);
        bundle.putFloat("beauty_white", (float) 0.2);

        // The activity finishes before the living screen starts, so back from that screen does not
        // return here.
        finish();

        StartActivity.goLivingActivity(this, bundle, true);
    }

    /**
     * Ready means the pusher reports ready, room info exists with a room id above 0, and the
     * category list has loaded.
     */
    private boolean isLivingReady() {
        LiveRoomBaseInfo liveRoomInfo = AnchorLiveRoomProperties.liveRoomInfo.get();
        boolean bLiveRoomOK = liveRoomInfo != null && liveRoomInfo.getLRoomId() > 0;
        // Each missing part also re-sends its own request, so a failed check starts the recovery
        // and a later tap can succeed.
        if (!yyStreamPusher.isReady() || !bLiveRoomOK || mAdapter == null) {
            L.error(TAG,
                "yyStreamPusher " + yyStreamPusher.isReady() + " bLiveRoomOK " + bLiveRoomOK + " mAdapter " + ((mAdapter
                    == null) ? false : true));

            // Login is tried again only when the pusher is neither ready nor logged in, so a login
            // already in progress is not repeated.
            if (!yyStreamPusher.isReady() && !yyStreamPusher.isLogin()) {
                L.info(TAG, "do login");
                loginYY();
            }

            if (!bLiveRoomOK) {
                L.info(TAG, "do get live room info");
                ArkUtils.send(new AnchorLiveRoomInterface.QueryLiveRoomInfo(MasterTv.getMyUid()));
            }

            if (mAdapter == null) {
                L.info(TAG, "do checkRequestLivingType");
                checkRequestLivingType();
            }

            // The caller shows the not-ready toast; nothing here waits for the requests just sent.
            return false;
        }

        return true;
    }

    @IASlot(executorID = 1) public void onAlertWindowPermissionRequest(
        LivingRoomEvent.AlertWindowPermissionRequest arg) {
        requestAlertWindowPermission();
    }

    //如果Server下发了活动直播间信息设置 优先以Server 的为准，UI 回填
    @IASlot(executorID = 1) public void onServerLivingTitleChanged(
        LivingRoomEvent.ServerLivingInfoChanged arg) {
        // An empty server title leaves the user's text unchanged.
        if (!TextUtils.isEmpty(arg.title)) {
            mTitleEdit.setText(arg.title);
        }

        // A type is applied only once the list is loaded and contains that id; otherwise it is
        // ignored.
        if (arg.type >= 0 && mAdapter != null) {
            GameInfo gi = mAdapter.getInfoById(arg.type);
            if (gi != null) {
                mAdapter.setLivingType(arg.type);
                mLivingType.setText(String.format(getLivingTypeText(gi.getSFullName())));
            }
        }
    }

    /**
     * Opens the permission settings page; if that page cannot be opened, it requests camera
     * permission instead.
     */
    private void requestAlertWindowPermission() {
        try {
            PressionSettingUtil.openSettings(this);
        } catch (PressionSettingUtil.OpenFalseException e) {
            // 打开设置页失败时改为申请相机权限
            L.error(e.toString());
            PermissionTool.getCameraPermission(this);
        }
    }

    /**
     * Reacts to changes of the room info property, marked "AnchorliveRoomInfo".
     */
    @IASlot(executorID = 1, mark = "AnchorliveRoomInfo") public void onGetAnchorLiveRoomInfo(
        PropertySet<LiveRoomBaseInfo> arg) {
        // Fills in the category from the room only while none is chosen (type 0 or less), so a
        // room update never overwrites the host's choice.
        if (arg.newValue != null && mAdapter != null && mAdapter.getLivingType() <= 0) {
            GameInfo gi = mAdapter.getInfoById(AnchorLiveRoomProperties.liveRoomInfo.get().getIGameId());
            if (gi != null) {
                mAdapter.setLivingType(arg.newValue.getIGameId());
                mLivingType.setText(String.format(getLivingTypeText(gi.getSFullName())));
            }
        }
    }

    /**
     * Adapter callback when the host picks a category: it updates the label and flips back to the
     * form.
     */
    @Override public void onCheck(int index, final GameInfo info) {
        // Posts to the main thread, so the view updates are safe whatever thread the adapter calls
        // from.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override public void run() {
                mLivingType.setText(getLivingTypeText(info.getSFullName()));
                mVfMain.setDisplayedChild(VIEW_INDEX_MAIN);
            }
        });
    }

    /**
     * Appends the game name to a fixed prefix string; a null or empty name gives just the prefix.
     */
    private String getLivingTypeText(String typeName) {
        String text = getString(R.string.lsa_tip_check_type);
        return text + (TextUtils.isEmpty(typeName) ? "" : typeName);
    }

    @Override public void onBackPressed() {
        checkQuit();
    }

    @Override protected void onBackButtonClick(View v) {
        checkQuit();
    }

    /**
     * Both the back key and the title-bar back button end up here, so leaving always asks first.
     */
    private void checkQuit() {
        final NiftyDialogBuilder niftyDialog = NiftyDialogBuilder.getInstance(this);
        // The positive button is labelled cancel and only closes the dialog; the negative button
        // is labelled confirm and actually leaves.
        niftyDialog.withMessage(getString(R.string.lsa_tip_quit_activity))
            .withButtonPostiveText(getString(R.string.clearcache_dialog_cancel)).isCancelable(false)
            .isCancelableOnTouchOutside(false).setButtonPostiveClick(new View.OnClickListener() {
            @Override public void onClick(View v) {
                niftyDialog.dismiss();
            }
        }).withButtonNegetiveText(getString(R.string.clearcache_dialog_confirm))
            .setButtonNegetiveClick(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    niftyDialog.dismiss();
                    // Logs the stream pusher out before leaving, so the next visit logs in again
                    // through loginYY.
                    ArkUtils.send(new yyLoginInterface.LogOut());

                    LivingSettingActivity.super.onBackPressed();
                }
            }).show();
    }

    /**
     * Returns true for a click 1 to 999 ms after the last accepted one and does not record it. For
     * example, clicks at 5000, 5600 and 6100 ms: 5600 is rejected (600 ms), and 6100 is accepted
     * because it is 1100 ms after 5000.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickStartTime;
        // A gap of zero or less, as when the wall clock moves back, counts as a new click.
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        mLastClickStartTime = time;
        return false;
    }

    /**
     * Passes activity results to ShareUtil so share flows that return through
     * startActivityForResult can complete.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);
    }
}
