/*
 * Lets a logged-in presenter prepare a lesson's live broadcast: its title, screen orientation,
 * stream clarity and an optional share platform. The lesson comes either from the intent or from a
 * server call by id, and that in turn loads the game list. In parallel, the room info is fetched
 * on creation. Starting is a chain run only after both async loads have filled liveRoomInfo and
 * selectedGame: presenter status, a rapid-click guard, a non-empty title, a server bad-word check,
 * runtime permissions, then either a share or the live screen itself. After a share,
 * onActivityResult and onResume use the sharePending and shareResultReceived flags to resume the
 * launch when the user returns.
 */
package tv.master.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.AppUtils;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.dialog.MessageDialog;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GameInfo;
import tv.master.jce.YaoGuo.GetLessonInfoByIdReq;
import tv.master.jce.YaoGuo.GetLessonInfoByIdRsp;
import tv.master.jce.YaoGuo.GetLiveRoomInfoReq;
import tv.master.jce.YaoGuo.GetLiveRoomInfoRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveRoomBaseInfo;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.QueryGameListReq;
import tv.master.jce.YaoGuo.QueryGameListRsp;
import tv.master.jce.YaoGuo.ReBadWordReq;
import tv.master.jce.YaoGuo.ReBadWordRsp;
import tv.master.presenter.data.LiveFlags;
import tv.master.presenter.data.LongHolders;
import tv.master.presenter.live.TrialLiveUtil;
import tv.master.presenter.utils.LiveCacheStore;
import tv.master.presenter.utils.helper.AnchorLiveSettings;
import tv.master.push.offlinepush.refund.PushActivityTracker;
import tv.master.user.PresenterManager;
import tv.master.user.login.LoginInterface;
import tv.master.user.share2.ShareHelper;
import tv.master.utils.permission.PermissionUtil;
import tv.master.utils.permission.PressionSettingUtil;

/**
 * 直播间设置
 */
public class LivingSettingActivity extends BaseThemeActivity implements ActivityCompat.OnRequestPermissionsResultCallback, RadioGroup.OnCheckedChangeListener, PushActivityTracker.ActivityGate {
    /**
     * Intent extra holding a message that is shown in a blocking dialog on creation; whether that
     * dialog offers quit/retry or a single confirm depends on EXTRA_RETRY_KEY.
     */
    public static final String SHOW_MESSAGE_EXTRA = "show_message";
    public static final String EXTRA_LESSON_KEY = "EXTRA_LESSON";
    public static final String EXTRA_LESSON_ID_KEY = "EXTRA_LESSON_ID";
    public static final String EXTRA_RETRY_KEY = "EXTRA_RETRY";
    /**
     * Read only when the retry flag is set; the value -1307 makes the screen play the stop sound
     * before showing the retry dialog.
     */
    public static final String EXTRA_RETRY_EVENT_CODE_KEY = "EXTRA_RETRY_EVENT_CODE";
    /**
     * Request code for the broadcast settings screen; a result for it carrying end_lesson_success
     * true closes this screen and opens the lesson list, and any other request code is treated as
     * a share result.
     */
    private static final int REQUEST_END_LESSON = 1000;

    /**
     * Null until the intent or loadLessonById supplies it; the orientation taps do nothing while
     * it is null, and startLiveRoom and the share call read its fields directly.
     */
    private LessonInfo lesson;
    private EditText titleInput;
    private TextView changeTypeText;
    private LinearLayout landscapeCourseLayout;
    private LinearLayout portraitCourseLayout;
    private CheckBox weiboShareBox;
    private CheckBox wechatShareBox;
    private CheckBox wxCircleShareBox;
    private CheckBox qqShareBox;
    private CheckBox qzoneShareBox;
    private RadioGroup clarityGroup;
    private RadioButton superClarityButton;
    private RadioButton highClarityButton;
    private RadioButton standardClarityButton;

    /**
     * Time of the last click that isRapidClick let through; zero at first, so the first click
     * always passes.
     */
    private long lastClickTime;
    /**
     * Set when a share is launched. Together with shareResultReceived, it makes onResume start the
     * live room once the user comes back from the share.
     */
    private boolean sharePending = false;
    /**
     * Filled asynchronously by loadLiveRoomInfo and null until that succeeds; isLiveReady and the
     * broadcast settings button both refuse to proceed while it is null.
     */
    private LiveRoomBaseInfo liveRoomInfo;

    private boolean shareResultReceived = false;
    /**
     * Both stay -1 until fillLessonFields copies them from a loaded lesson; they are passed as-is
     * to the broadcast settings screen.
     */
    private int gameId = -1;
    private int lessonId = -1;
    /**
     * Fetched at most once; selectedGame is the entry whose id equals gameId, and it must be
     * non-null before live can start.
     */
    private List<GameInfo> gameList;
    private GameInfo selectedGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_living_setting);
        super.onCreate(savedInstanceState);

        // A logged-out user is sent away before any view or request is set up; onResume repeats
        // this check for a logout that happens while the screen is in the background.
        if (!UserHelper.isLoggedIn()) {
            finish();
            return;
        }

        titleInput = findViewById(R.id.living_title);
        changeTypeText = findViewById(R.id.change_type);
        landscapeCourseLayout = findViewById(R.id.layout_course_model_land);
        portraitCourseLayout = findViewById(R.id.layout_course_model_portrait);
        weiboShareBox = findViewById(R.id.rb_weibo_share);
        wechatShareBox = findViewById(R.id.rb_wechat_share);
        wxCircleShareBox = findViewById(R.id.rb_wxcircle_share);
        qqShareBox = findViewById(R.id.rb_qq_share);
        qzoneShareBox = findViewById(R.id.rb_qzone_share);
        weiboShareBox.setTag(LoginInterface.ThirdloginEnum.wiebo);
        wechatShareBox.setTag(LoginInterface.ThirdloginEnum.weixin);
        wxCircleShareBox.setTag(LoginInterface.ThirdloginEnum.weixin_friend);
        qqShareBox.setTag(LoginInterface.ThirdloginEnum.qq);
        qzoneShareBox.setTag(LoginInterface.ThirdloginEnum.qzone);

        clarityGroup = findViewById(R.id.rg_clarity);
        superClarityButton = findViewById(R.id.rb_super_clarity);
        highClarityButton = findViewById(R.id.rb_high_clarity);
        standardClarityButton = findViewById(R.id.rb_stander_clarity);

        // Runs before initListeners so that checking the saved clarity button does not fire
        // onCheckedChanged and write the same value back.
        restoreClarityChoice();
        initListeners();
        // Shows the cached title first; if a lesson is then loaded, fillLessonFields overwrites it
        // with the lesson name.
        initTitle();
        // Room id 0 together with the current user id; the response only sets liveRoomInfo later,
        // so nothing here may depend on it.
        loadLiveRoomInfo(0, UserHelper.getUserId());
        loadLessonFromIntent();
        showStartMessage();
        // Reads gameId, which is already set at this point only when the lesson arrived as an
        // intent extra; a lesson fetched by id sets it after this call.
        hideShareLayoutIfRestricted();
    }

    private void initListeners() {
        // One shared listener for all five share boxes; each box's tag, set in onCreate, names its
        // platform for ShareHelper.
        View.OnClickListener platformClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareOptionClick(v);
            }
        };

        weiboShareBox.setOnClickListener(platformClick);
        wechatShareBox.setOnClickListener(platformClick);
        wxCircleShareBox.setOnClickListener(platformClick);
        qqShareBox.setOnClickListener(platformClick);
        qzoneShareBox.setOnClickListener(platformClick);
        clarityGroup.setOnCheckedChangeListener(this);

        findViewById(R.id.start_living_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 starts the chain, 4 and 5 show an account-status tip built from the
                // status and the frozen-until time, and any other status does nothing.
                if (!PresenterManager.getInstance().hasValidPresenterStatus()) {
                    ToastUtils.showMessageShort("错误: 没有主播权限");
                    return;
                }

                PresenterBaseInfo presenterInfo = PresenterManager.getInstance().getPresenterBaseInfo();
                if (presenterInfo == null) {
                    ToastUtils.showMessageShort("错误: 主播信息异常");
                } else {
                    if (presenterInfo.getIStatus() == 1) {
                        startLiving();
                    } else if (presenterInfo.getIStatus() == 4 || presenterInfo.getIStatus() == 5) {
                        String tips = UserHelper.getAccountStatusTip(presenterInfo.getIStatus(), presenterInfo.getLFrozenExpiredTime());
                        final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(LivingSettingActivity.this);
                        builder.setMessage(tips)
                                .setNegativeText(BaseApp.app.getString(R.string.la_btn_sure))
                                .setNegativeListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.getDialog().dismiss();
                                    }
                                });
                        builder.create().show();
                    }
                }
            }
        });

        // Opening broadcast settings needs presenter rights, presenter info and the loaded room
        // info; the result returns under REQUEST_END_LESSON.
        findViewById(R.id.broadcast_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PresenterManager.getInstance().hasValidPresenterStatus()) {
                    ToastUtils.showMessageShort("错误: 没有主播权限");
                    return;
                } else if (PresenterManager.getInstance().getPresenterBaseInfo() == null) {
                    ToastUtils.showMessageShort("错误: 主播信息异常");
                    return;
                } else if (liveRoomInfo == null) {
                    ToastUtils.showResource(R.string.lsa_error_not_ready);
                    return;
                }
                ActivityNavigator.openBroadcastSetting(LivingSettingActivity.this, liveRoomInfo.getLRoomId(), gameId, lessonId, REQUEST_END_LESSON);
            }
        });

        // Both orientation layouts write iScreenType on the lesson itself (1 landscape, 0
        // portrait); startLiveRoom reads it to choose which live screen to open.
        landscapeCourseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lesson != null) {
                    lesson.iScreenType = 1;
                    selectScreenType(true);
                }
            }
        });

        portraitCourseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lesson != null) {
                    lesson.iScreenType = 0;
                    selectScreenType(false);
                }
            }
        });
    }

    /**
     * A serialized lesson in the intent wins; otherwise a positive lesson id triggers a server
     * fetch; with neither, no lesson is loaded, and both ids stay at -1.
     */
    private void loadLessonFromIntent() {
        if (getIntent() != null) {
            this.lesson = (LessonInfo) getIntent().getSerializableExtra(EXTRA_LESSON_KEY);
            if (lesson != null) {
                fillLessonFields();
                loadGameList();
            } else {
                final int id = getIntent().getIntExtra(EXTRA_LESSON_ID_KEY, -1);
                if (id > 0) {
                    loadLessonById(id);
                }
            }
        }
    }

    /**
     * For a normal game, only the layout matching the lesson's screen type is shown, so the
     * orientation is fixed. For a trial game, both are shown so the presenter can switch, and the
     * current type stays selected.
     */
    private void fillLessonFields() {
        if (lesson != null) {
            titleInput.setText(lesson.sLessonName);
            gameId = lesson.iGameId;
            lessonId = lesson.iLessonId;
            boolean isLandscape = lesson.iScreenType == 1;
            if (isLandscape) {
                landscapeCourseLayout.setVisibility(View.VISIBLE);
                portraitCourseLayout.setVisibility(View.GONE);
                selectScreenType(true);
            } else {
                landscapeCourseLayout.setVisibility(View.GONE);
                portraitCourseLayout.setVisibility(View.VISIBLE);
                selectScreenType(false);
            }

            if (TrialLiveUtil.isTrialGame(gameId)) {
                landscapeCourseLayout.setVisibility(View.VISIBLE);
                portraitCourseLayout.setVisibility(View.VISIBLE);
                selectScreenType(isLandscape);
            }
        }
    }

    /**
     * Selection state only drives how the two layouts look; the real choice lives in
     * lesson.iScreenType.
     */
    private void selectScreenType(boolean isLandscape) {
        if (isLandscape) {
            landscapeCourseLayout.setSelected(true);
            portraitCourseLayout.setSelected(false);
        } else {
            landscapeCourseLayout.setSelected(false);
            portraitCourseLayout.setSelected(true);
        }
    }

    /**
     * The parameter shadows the lessonId field. A response is applied only if it carries a lesson
     * with the same id. On failure, the user gets a network toast and is sent to the lesson list
     * while this screen finishes.
     */
    private void loadLessonById(final int lessonId) {
        showProgress();
        GetLessonInfoByIdReq req = new GetLessonInfoByIdReq();
        req.setTId(LoginHelper.buildUserId());
        req.setILessonId(lessonId);
        ApiFactory.create(YaoGuoService.class).getLessonInfoById(req)
                .compose(RxUtil.<GetLessonInfoByIdRsp>observable_io2main())
                .compose(LivingSettingActivity.this.<GetLessonInfoByIdRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetLessonInfoByIdRsp>() {
                    @Override
                    public void accept(GetLessonInfoByIdRsp rsp) throws Exception {
                        dismissProgress();
                        Logger.info(rsp);
                        if (rsp.getTInfo() != null) {
                            LessonInfo lesson = rsp.getTInfo();
                            // Ignores a response for any other lesson, so a mismatched reply
                            // leaves the form unfilled instead of showing the wrong lesson.
                            if (lesson.iLessonId == lessonId) {
                                LivingSettingActivity.this.lesson = lesson;
                                fillLessonFields();
                                loadGameList();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        dismissProgress();
                        ToastUtils.showResource(R.string.no_network);
                        ActivityNavigator.openAnchorLessonList(LivingSettingActivity.this);
                        finish();
                    }
                });
    }

    private void hideShareLayoutIfRestricted() {
        // INVISIBLE rather than GONE keeps the share area's space in the layout while hiding it
        // for trial games.
        if (TrialLiveUtil.isTrialGame(gameId)) {
            findViewById(R.id.share_layout).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An empty or missing message shows nothing; both dialog variants are non-cancelable, so the
     * user must press one of the buttons.
     */
    private void showStartMessage() {
        if (getIntent() != null) {
            final String msg = getIntent().getStringExtra(SHOW_MESSAGE_EXTRA);
            boolean retry = getIntent().getBooleanExtra(EXTRA_RETRY_KEY, false);
            if (!TextUtils.isEmpty(msg)) {
                if (retry) {
                    if (getIntent().getIntExtra(EXTRA_RETRY_EVENT_CODE_KEY, -1) == -1307) {
                        playStopSound();
                    }
                    final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(LivingSettingActivity.this);
                    builder.setMessage(msg)
                            .setPositiveText(getString(R.string.la_start_fail_check_quit))
                            .setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.getDialog().dismiss();
                                    finish();
                                }
                            })
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setNegativeText(getString(R.string.la_start_fail_check_retry))
                            .setNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.getDialog().dismiss();
                                    // Retry goes straight to startLiveRoom, skipping the title,
                                    // bad-word, permission and share steps; it still shows the
                                    // not-ready toast if room info or the game has not loaded yet.
                                    startLiveRoom();
                                }
                            });
                    builder.create().show();
                } else {
                    final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(LivingSettingActivity.this);
                    builder.setMessage(msg)
                            .setPositiveText(getString(R.string.clearcache_dialog_confirm))
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.getDialog().dismiss();
                                }
                            });
                    builder.create().show();
                }
            }
        }
    }

    /**
     * Plays a bundled asset once; the player is released when playback completes, or at once if
     * opening, preparing or starting throws.
     */
    private void playStopSound() {
        MediaPlayer mp = null;
        try {
            AssetFileDescriptor afd = getResources().getAssets().openFd("music/living_stop.m4a");
            mp = new MediaPlayer();
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                }
            });
            mp.prepare();
            mp.setVolume(1.0F, 1.0F);
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (mp != null) {
                mp.release();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgress();
        // Releases the share helper's hold on this activity; pending server calls are already cut
        // off by their bindUntilEvent(DESTROY).
        ShareHelper.release(this);
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }

    /**
     * Runs at most once successfully. An empty or null list is only logged and leaves gameList
     * null, so selectedGame stays null and startLiving shows the need-type toast.
     */
    private void loadGameList() {
        if (gameList == null) {
            QueryGameListReq req = new QueryGameListReq();
            req.tId = LoginHelper.buildUserId();
            req.sLangShortName = UserHelper.getLanguage();
            ApiFactory.create(YaoGuoService.class).queryGameList(req)
                    .compose(RxUtil.<QueryGameListRsp>observable_io2main())
                    .compose(LivingSettingActivity.this.<QueryGameListRsp>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<QueryGameListRsp>() {
                        @Override
                        public void accept(QueryGameListRsp rsp) throws Exception {
                            if (rsp.getVGameInfo() == null || rsp.getVGameInfo().isEmpty()) {
                                Logger.info("empty type list");
                            } else {
                                gameList = rsp.getVGameInfo();
                                // Must run after fillLessonFields has set gameId; with gameId -1,
                                // no entry matches and no type label is shown.
                                selectedGame = findGameById(gameId);
                                if (selectedGame != null) {
                                    changeTypeText.setText(buildTypeLabel(selectedGame.getSFullName()));
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.error(throwable);
                        }
                    });
        }
    }

    private void initTitle() {
        setmTitle(getString(R.string.lsa_text_title));
        String title = LiveCacheStore.getLiveTitle();
        if (!TextUtils.isEmpty(title)) {
            titleInput.setText(title);
        }
    }

    /**
     * The share flags are checked here because onActivityResult runs before onResume on return, so
     * shareResultReceived is already set when this executes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!UserHelper.isLoggedIn()) {
            finish();
        } else if (sharePending && shareResultReceived) {
            sharePending = false;
            shareResultReceived = false;
            startLiveRoom();
        }
    }

    /**
     * A platform whose client app is missing gets a tip and keeps its state. Otherwise the boxes
     * act as a single choice using the selected state rather than the checked state. For example,
     * tapping QQ while WeChat is selected clears WeChat and selects QQ, and tapping QQ again
     * clears it.
     */
    private void onShareOptionClick(View v) {
        if (v.getId() == weiboShareBox.getId() && !AppUtils.isWeiboInstalled(this)) {
            showToast(R.string.lsa_sbi_weibo_client_tips);
            return;
        }

        if ((v.getId() == wechatShareBox.getId() || v.getId() == wxCircleShareBox.getId()) && !AppUtils.isWeixinInstalled(this)) {
            showToast(R.string.lsa_sbi_weichat_client_tips);
            return;
        }

        if ((v.getId() == qqShareBox.getId() || v.getId() == qzoneShareBox.getId()) && !AppUtils.isQqInstalled(this)) {
            showToast(R.string.lsa_sbi_qq_client_tips);
            return;
        }

        CheckBox sharePlatformView = (CheckBox) v;
        if (!sharePlatformView.isSelected()) {
            weiboShareBox.setSelected(false);
            wechatShareBox.setSelected(false);
            wxCircleShareBox.setSelected(false);
            qqShareBox.setSelected(false);
            qzoneShareBox.setSelected(false);
            sharePlatformView.setSelected(true);
        } else {
            sharePlatformView.setSelected(false);
        }
    }

    private void showToast(int stringId) {
        ToastUtils.showResource(stringId);
    }

    /**
     * Order matters: the rapid-click guard, then readiness, then a non-empty trimmed title, then a
     * game with a positive id. The title and game id are cached before the async bad-word check,
     * and startLiveRoom later reads them back from the cache.
     */
    private void startLiving() {
        if (isRapidClick()) {
            return;
        }

        if (isLiveReady()) {
            String title = titleInput.getText().toString().trim();
            if (title.isEmpty()) {
                ToastUtils.showResource(R.string.lsa_error_need_title);
            } else {
                LiveCacheStore.setLiveTitle(title);
                if (selectedGame != null && selectedGame.getIGameId() > 0) {
                    LiveCacheStore.setLiveType(selectedGame.getIGameId());
                    checkTitleBlackWord(title);
                } else {
                    ToastUtils.showResource(R.string.lsa_error_need_type);
                }
            }
        } else {
            ToastUtils.showResource(R.string.lsa_error_not_ready);
        }
    }

    /**
     * If any permission is missing, the request goes out with code 100 and the flow continues in
     * onRequestPermissionsResult instead of here.
     */
    private void checkPermissionsThenShare() {
        if (requestMissingPermissions()) {
            shareToSelectedPlatform();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only camera and audio must be granted to continue; storage and phone-state may still be
        // denied. If either of the two is refused, the start flow simply stops.
        if (requestCode == 100
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            shareToSelectedPlatform();
        }
    }

    /**
     * Returns true when nothing is missing or the SDK is below M, where permissions are granted at
     * install. Otherwise it requests the missing ones and returns false.
     */
    private boolean requestMissingPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }

    /**
     * At most one box is selected, given the single-choice rule in onShareOptionClick. A selected
     * box launches the share and defers the live start to onResume; with none selected, live
     * starts immediately.
     */
    private void shareToSelectedPlatform() {
        if (isLiveReady()) {
            boolean startLiving = true;
            List<CheckBox> list = new ArrayList<>();
            list.add(weiboShareBox);
            list.add(wechatShareBox);
            list.add(wxCircleShareBox);
            list.add(qqShareBox);
            list.add(qzoneShareBox);
            for (CheckBox item : list) {
                if (item.isSelected()) {
                    startLiving = false;
                    sharePending = true;
                    shareResultReceived = false;
                    // Passes the platform from the box tag, lesson and room details, and 0L and
                    // null for arguments whose meaning lies inside ShareHelper.
                    ShareHelper.shareLesson(this, (LoginInterface.ThirdloginEnum) item.getTag(), lesson.iLessonId, 0L, liveRoomInfo.getSRoomName(), lesson.sLessonPicUrl,
                            liveRoomInfo.getSNick(), lesson.lLiveTime, true, lesson.sIntroduction, null);
                    break;
                }
            }
            if (startLiving) {
                startLiveRoom();
            }
        } else {
            ToastUtils.showResource(R.string.lsa_error_not_ready);
        }
    }

    /**
     * Room id 0, break level 0 and an empty area are sent with the title. An empty sIllWord in the
     * reply lets the chain continue; otherwise the flagged word is shown after the error text and
     * the start stops there.
     */
    private void checkTitleBlackWord(String title) {
        ReBadWordReq req = new ReBadWordReq();
        req.setLRoomId(0L);
        req.setIBreakLv(0);
        req.setSUserArea("");
        req.setSInMsgUtf8(title);
        ApiFactory.create(YaoGuoService.class).replaceBadWord(req)
                .compose(RxUtil.<ReBadWordRsp>observable_io2main())
                .compose(LivingSettingActivity.this.<ReBadWordRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ReBadWordRsp>() {
                    @Override
                    public void accept(ReBadWordRsp rsp) throws Exception {
                        Logger.info(rsp);
                        if (TextUtils.isEmpty(rsp.getSIllWord())) {
                            checkPermissionsThenShare();
                        } else {
                            Logger.error("checkTitleBlackWord.find black word.");
                            ToastUtils.showMessage(BaseApp.app.getString(R.string.lsa_error_black_word) + ":" + rsp.getSIllWord());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        ToastUtils.showResource(R.string.no_network);
                    }
                });

    }

    @Subscribe
    public void onLoginSignal(LiveFlags.ToggleResult result) {

    }

    /**
     * Copies the cached title and game type plus the room id into the lesson before bundling it.
     * finish() only schedules closing, so the navigation call after it still runs from this
     * activity. Screen type 1 opens the landscape screen; every other value opens portrait.
     */
    private void startLiveRoom() {
        if (!isLiveReady()) {
            ToastUtils.showResource(R.string.lsa_error_not_ready);
            return;
        }

        String title = LiveCacheStore.getLiveTitle();
        int type = LiveCacheStore.getLiveType();
        long roomId = liveRoomInfo.getLRoomId();
        lesson.setSLessonName(title);
        lesson.setIGameId(type);
        lesson.setLRoomId(roomId);

        final Bundle bundle = new Bundle();
        bundle.putInt("lesson_id", lesson.getILessonId());
        bundle.putString("live_name", title);
        bundle.putInt("live_gameid", type);
        bundle.putLong("room_id", roomId);
        bundle.putSerializable("lesson", lesson);
        finish();
        if (lesson.iScreenType == 1) {
            //横屏
            ActivityNavigator.openLivingLandscape(this, bundle);
        } else {
            ActivityNavigator.openLivingPortrait(this, bundle);
        }
    }

    /**
     * Only the two async loads are checked here; title and game-id rules are enforced in
     * startLiving.
     */
    private boolean isLiveReady() {
        return liveRoomInfo != null && selectedGame != null;
    }

    /**
     * A failure is only logged, so liveRoomInfo stays null and every gated action keeps showing
     * the not-ready toast for the life of this screen.
     */
    private void loadLiveRoomInfo(long roomId, long presenterId) {
        GetLiveRoomInfoReq req = new GetLiveRoomInfoReq();
        req.tId = LoginHelper.buildUserId();
        req.lRoomId = roomId;
        req.lPid = presenterId;
        ApiFactory.create(YaoGuoService.class).getLiveRoomInfo(req)
                .compose(RxUtil.<GetLiveRoomInfoRsp>observable_io2main())
                .compose(LivingSettingActivity.this.<GetLiveRoomInfoRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetLiveRoomInfoRsp>() {
                    @Override
                    public void accept(GetLiveRoomInfoRsp rsp) throws Exception {
                        liveRoomInfo = rsp.tRoomInfo;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }

    /**
     * Every EmptyHolder event delivered to this activity opens the system permission settings.
     */
    @Subscribe(executorId = 1)
    public void onEmptySignal(LongHolders.EmptyHolder event) {
        openPermissionSetting();
    }

    /**
     * Falls back to the camera-permission alert when the settings screen cannot be opened.
     */
    private void openPermissionSetting() {
        try {
            PressionSettingUtil.openSettings(this);
        } catch (PressionSettingUtil.OpenFalseException e) {
            Logger.error(e);
            PermissionUtil.showCameraPermissionAlert(LivingSettingActivity.this);
        }
    }

    /**
     * Appends the game name to a fixed prefix; a null or empty name yields just the prefix.
     */
    private String buildTypeLabel(String typeName) {
        String prefix = getString(R.string.lsa_tip_check_type);
        return prefix + (TextUtils.isEmpty(typeName) ? "" : typeName);
    }

    @Override
    public void onBackPressed() {
        showQuitDialog();
    }

    @Override
    protected void onBackButtonClick(View v) {
        showQuitDialog();
    }

    /**
     * The buttons are swapped: the positive button carries the cancel label and only closes the
     * dialog, while the negative button carries the confirm label and leaves. It calls
     * super.onBackPressed because calling this class's override would just show the dialog again.
     */
    private void showQuitDialog() {
        final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(LivingSettingActivity.this);
        builder.setMessage(getString(R.string.lsa_tip_quit_activity))
                .setPositiveText(getString(R.string.clearcache_dialog_cancel))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.getDialog().dismiss();
                    }
                })
                .setNegativeText(getString(R.string.clearcache_dialog_confirm))
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.getDialog().dismiss();
                        LivingSettingActivity.super.onBackPressed();
                    }
                });
        builder.create().show();
    }

    /**
     * The window is measured from the last accepted click. With lastClickTime 10000, a click at
     * 10500 gives diff 500, is rapid, and leaves lastClickTime unchanged; a click at 11200 gives
     * 1200, passes, and becomes the new base. A diff of zero or less, as after a clock change,
     * counts as not rapid.
     */
    public boolean isRapidClick() {
        long current = System.currentTimeMillis();
        long diff = current - lastClickTime;
        boolean isRapid = 0 < diff && diff < 1000L;
        if (!isRapid) {
            lastClickTime = current;
        }
        return isRapid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result or a missing or false end_lesson_success flag leaves this screen open.
        if (requestCode == REQUEST_END_LESSON) {
            if (data == null) {
                return;
            }
            if (data.getBooleanExtra("end_lesson_success", false)) {
                finish();
                ActivityNavigator.openAnchorLessonList(this);
            }
        } else {
            // Any request code other than REQUEST_END_LESSON, including a cancelled one, marks the
            // share as returned; the next onResume then starts live if a share was pending.
            shareResultReceived = true;
            ShareHelper.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Answers false to every PushActivityTracker gate query.
     */
    @Override
    public boolean canShow() {
        return false;
    }

    /**
     * Returns the first entry whose id matches, or null when the list is not loaded or has no
     * match.
     */
    private GameInfo findGameById(int gameId) {
        if (gameList != null) {
            for (GameInfo info : gameList) {
                if (info.getIGameId() == gameId) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Maps the three buttons to definition values 0, 1 and 2, which AnchorLiveSettings keeps; any
     * other id is ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rb_super_clarity: {
                AnchorLiveSettings.getInstance().setDefinition(0);
                break;
            }
            case R.id.rb_high_clarity: {
                AnchorLiveSettings.getInstance().setDefinition(1);
                break;
            }
            case R.id.rb_stander_clarity: {
                AnchorLiveSettings.getInstance().setDefinition(2);
                break;
            }
        }
    }

    /**
     * Inverse of onCheckedChanged; a stored value outside 0 to 2 leaves no button checked.
     */
    private void restoreClarityChoice() {
        int definition = AnchorLiveSettings.getInstance().getDefinition();
        switch (definition) {
            case 0:
                clarityGroup.check(superClarityButton.getId());
                break;
            case 1:
                clarityGroup.check(highClarityButton.getId());
                break;
            case 2:
                clarityGroup.check(standardClarityButton.getId());
                break;
        }
    }
}
