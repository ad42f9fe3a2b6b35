package tv.master.presenter;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.duowan.ark.signal.Subscribe;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import org.javatuples.Quartet;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseActivity;
import tv.master.jce.YaoGuo.GetLessonInfoByIdReq;
import tv.master.jce.YaoGuo.GetLessonInfoByIdRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.presenter.beauty.BeautyConfig;
import tv.master.presenter.beauty.BeautyDialogFragment;
import tv.master.presenter.beauty.LivingShareFragment;
import tv.master.presenter.data.LongHolders;
import tv.master.presenter.live.LivePushPresenter;
import tv.master.presenter.utils.helper.AnchorLiveSettings;
import tv.master.presenter.utils.helper.LessonState;

/**
 * The anchor's broadcast screen: the camera preview under the lesson's share panel
 * (LivingShareFragment), which starts the live from this phone (startLive) or from a PC
 * (startPcLive) and picks the definition. LivingLandActivity and LivingPortActivity hold it in
 * landscape and in portrait. Leaving a running live stops the push and opens the end screen.
 */
public abstract class LivingActivity extends BaseActivity implements BeautyDialogFragment.BeautyListener {

    /** True while a broadcast screen exists; lesson notices are not shown meanwhile. */
    public static boolean isAlive = false;

    private static final String TAG_SHARE = "LivingShareFragment";
    private static final String TAG_BEAUTY = "BeautyDialogFragment";

    protected final LessonState lessonState = new LessonState();
    protected LivePushPresenter pushPresenter;
    private TXCloudVideoView previewView;
    private boolean pcLive;
    private int beautyStyle;
    private int beautyLevel;
    private int whiteningLevel;
    private int ruddyLevel;

    /** true for the landscape screen. */
    protected abstract boolean isLandscape();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(isLandscape()
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        isAlive = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        boolean whole = readLesson(getIntent().getExtras());

        FrameLayout root = new FrameLayout(this);
        previewView = new TXCloudVideoView(this);
        root.addView(previewView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout panel = new FrameLayout(this);
        panel.setId(R.id.camera_live_container);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        pushPresenter = new LivePushPresenter(this, isLandscape());
        pushPresenter.setLiveInfo(lessonState);
        pushPresenter.startPreview(previewView);
        if (savedInstanceState == null) {
            if (whole) {
                showSharePanel();
            } else {
                loadLesson(lessonState.getLessonId());
            }
        }
    }

    private void showSharePanel() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.camera_live_container, LivingShareFragment.newInstance(lessonState.getLessonInfo()), TAG_SHARE)
                .commitAllowingStateLoss();
    }

    /** Only the lesson's id came: the share panel shows the lesson that the server holds. */
    private void loadLesson(int lessonId) {
        GetLessonInfoByIdReq req = new GetLessonInfoByIdReq();
        req.setTId(LoginHelper.buildUserId());
        req.setILessonId(lessonId);
        ApiFactory.create(YaoGuoService.class).getLessonInfoById(req)
                .compose(RxUtil.<GetLessonInfoByIdRsp>observable_io2main())
                .compose(this.<GetLessonInfoByIdRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetLessonInfoByIdRsp>() {
                    @Override
                    public void accept(GetLessonInfoByIdRsp rsp) throws Exception {
                        useLesson(rsp.getTInfo(), getIntent().getExtras());
                        showSharePanel();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showResource(R.string.no_network);
                        finish();
                    }
                });
    }

    /**
     * The lesson comes whole ("lesson") from the setting screen, or as its id ("lesson_id") with
     * name, game and room when a live is resumed from a notice or a list. True when it came whole.
     */
    private boolean readLesson(Bundle extras) {
        LessonInfo lesson = null;
        if (extras != null && extras.getSerializable("lesson") instanceof LessonInfo) {
            lesson = (LessonInfo) extras.getSerializable("lesson");
        }
        boolean whole = lesson != null;
        if (lesson == null) {
            lesson = new LessonInfo();
            if (extras != null) {
                lesson.setILessonId(extras.getInt("lesson_id"));
                lesson.setSLessonName(extras.getString("live_name"));
                lesson.setIGameId(extras.getInt("live_gameid"));
                lesson.setLRoomId(extras.getLong("room_id"));
            }
        }
        useLesson(lesson, extras);
        return whole;
    }

    private void useLesson(LessonInfo lesson, Bundle extras) {
        lessonState.setLessonInfo(lesson);
        lessonState.setLessonId(lesson.getILessonId());
        lessonState.setLessonName(lesson.getSLessonName());
        lessonState.setLiveTitle(extras != null && extras.getString("live_name") != null
                ? extras.getString("live_name") : lesson.getSLessonName());
        lessonState.setGameId(extras != null && extras.containsKey("live_gameid")
                ? extras.getInt("live_gameid") : lesson.getIGameId());
        lessonState.setRoomId(extras != null && extras.containsKey("room_id")
                ? extras.getLong("room_id") : lesson.getLRoomId());
    }

    /** Starts the live pushed from this phone's camera. */
    public void startLive() {
        pcLive = false;
        removeSharePanel();
        pushPresenter.refreshVideoQuality();
        pushPresenter.startPush();
    }

    /** The live is pushed from a PC: the phone leaves its camera and keeps the room. */
    public void startPcLive() {
        pcLive = true;
        removeSharePanel();
        pushPresenter.stopPreview();
    }

    /** 0 highest, 1 high, 2 smooth; kept for the next lives too. */
    public void setDefinition(int definition) {
        AnchorLiveSettings.getInstance().setDefinition(definition);
        pushPresenter.setVideoQuality(definition);
    }

    public boolean isPcLive() {
        return pcLive;
    }

    private void removeSharePanel() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment share = fm.findFragmentByTag(TAG_SHARE);
        if (share != null) {
            fm.beginTransaction().remove(share).commitAllowingStateLoss();
        }
    }

    /** The setting board's clarity choice (BaseActivity registers this screen on the EventBus). */
    @Subscribe(executorId = 1)
    public void onClarityChanged(LongHolders.IntValue clarity) {
        setDefinition(clarity.value);
    }

    @Subscribe(executorId = 1)
    public void onShowBeautyPanel(LongHolders.ShowBeautyPanel event) {
        FragmentManager fm = getSupportFragmentManager();
        BeautyDialogFragment fragment = BeautyDialogFragment.findOrCreate(fm);
        fragment.setListener(this);
        if (!fragment.isAdded()) {
            fragment.show(fm, TAG_BEAUTY);
        }
    }

    @Override
    public void onStyleChanged(int style) {
        beautyStyle = style;
        applyBeauty();
    }

    @Override
    public void onWhiteningChanged(int level) {
        whiteningLevel = level;
        applyBeauty();
    }

    @Override
    public void onBeautyChanged(int level) {
        beautyLevel = level;
        applyBeauty();
    }

    @Override
    public void onRuddyChanged(int level) {
        ruddyLevel = level;
        applyBeauty();
    }

    @Override
    public void onFilterSelected(BeautyConfig.FilterItem item) {
        pushPresenter.setFilterById(item.filterRes);
    }

    private void applyBeauty() {
        pushPresenter.setBeautyFilter(Quartet.with(beautyStyle, beautyLevel, whiteningLevel, ruddyLevel));
    }

    /** A running live is stopped and the end screen opens; else the screen just closes. */
    @Override
    public void onBackPressed() {
        if (pushPresenter.isPushing()) {
            pushPresenter.stopPush();
            ActivityNavigator.openLivingEnd(this, null, lessonState.getLessonInfo(),
                    lessonState.getRoomId(), lessonState.getLiveId(), 0);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (pushPresenter != null) {
            pushPresenter.stopPreview();
            pushPresenter.release();
        }
        isAlive = false;
        super.onDestroy();
    }
}
