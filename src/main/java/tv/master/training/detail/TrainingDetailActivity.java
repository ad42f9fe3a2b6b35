/*
 * Shows a training's cover, action list and start button, and downloads the training's media
 * before playback. A TrainingDetailViewModel supplies the detail through a subject that emits
 * again on every onResume reload. The first element of each pair becomes trainingDetail, which the
 * click handlers, the share dialog and openPlayer read. Starting needs login, then follows the
 * view model's download progress until onStop, showing a progress bar in place of the start
 * button. When progress reports finished, the player for the detail's display value opens. onStop
 * cancels the download and onStart restores the start button.
 */
package tv.master.training.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.ExtendTopImageActivity;
import tv.master.dialog.MessageDialog;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetTrainingDetailRsp;
import tv.master.jce.YaoGuo.Tag;
import tv.master.jce.YaoGuo.Training;
import tv.master.prefs.PrefsUtil;
import tv.master.prefs.ServerUrls;
import tv.master.banner.ActivityMeta;
import tv.master.banner.BannerManager;
import tv.master.banner.IntentExtra;
import tv.master.training.TrainingPlayerActivity;
import tv.master.training.TrainingPlayerActivityLand;
import tv.master.training.TrainingPlayerActivityPort;
import tv.master.ui.GlideImageLoader;
import tv.master.user.share.ShareDialog;
import tv.master.user.share2.ShareHelper;
import tv.master.utils.report.StatisticsEvent;

/**
 * 训练动作列表界面
 */
@ActivityMeta(value = 1)
public class TrainingDetailActivity extends ExtendTopImageActivity {

    /**
     * Intent key for the training id read in onCreate; if the extra is absent the id is 1.
     */
    public static final String TRAINING_ID_EXTRA_KEY = "EXTRA_TRAINING_ID";

    private AppBarLayout appBarLayout;

    private ImageView coverImage;

    private RecyclerView recyclerView;

    private TextView startTrainingText;

    private TextView progressText;

    private ProgressBar downloadProgress;

    private View downloadInfoContainer;

    private TrainingDetailAdapter adapter;

    private TrainingDetailViewModel viewModel;

    @IntentExtra(value = "trainingId")
    private int trainingId;

    /**
     * Null until the detail subject first emits; the start button ignores taps until then.
     */
    private GetTrainingDetailRsp trainingDetail;

    /**
     * Kept so that a repeated prompt replaces the previous one and onStop can close it.
     */
    private MessageDialog mobileDataDialog;
    private ShareDialog shareHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_detail);

        // The id also serves as the report parameter, the view model's target and the key of the
        // guide preference.
        trainingId = getIntent().getIntExtra(TRAINING_ID_EXTRA_KEY, 1);
        BannerManager.getInstance().inject(this);
        StatisticsEvent.TRAINING_DETAIL.report("trainingId", String.valueOf(trainingId));

        viewModel = new TrainingDetailViewModel();
        viewModel.setTrainingId(trainingId);

        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        coverImage = (ImageView) findViewById(R.id.img_cover);

        startTrainingText = (TextView) findViewById(R.id.txt_start_training);
        downloadInfoContainer = findViewById(R.id.download_info_container);
        progressText = (TextView) findViewById(R.id.txt_progress);
        downloadProgress = (ProgressBar) findViewById(R.id.download_progress);
        downloadInfoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the progress area pauses a running download; otherwise it restarts
                // through startTraining with action index -1.
                if (viewModel.isDownloading()) {
                    viewModel.pauseDownload();
                } else {
                    startTraining(-1);
                }
            }
        });
        startTrainingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 详情尚未加载完成
                if (trainingDetail == null) {
                    return;
                }
                // Index -1 is passed when the detail has a start video, 0 when it has none; for
                // example, an empty start URL begins at index 0.
                int startActionIndex = TextUtils.isEmpty(trainingDetail.getStartVideoUrl()) ? 0 : -1;
                StatisticsEvent.START_TRAINING.report();
                startTraining(startActionIndex);
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.img_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.rv_actions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The guide flag defaults to true and is then written false, so the adapter is told to
        // show the guide only the first time each training id is opened.
        boolean showGuide = PrefsUtil.getBoolean(this, String.valueOf(trainingId), true);
        if (showGuide) {
            PrefsUtil.putBoolean(this, String.valueOf(trainingId), false);
        }
        adapter = new TrainingDetailAdapter(this, showGuide);
        adapter.setListener(new TrainingDetailAdapter.Listener() {
            @Override
            public void onActionClick(int actionIndex) {
                // Converts an adapter position to a player action index: subtract 3 when the
                // detail has no tool text, else 2. For example, position 4 gives 1 without a tool
                // and 2 with one.
                if (TextUtils.isEmpty(trainingDetail.getTool())) {
                    startTraining(actionIndex - 3);
                } else {
                    startTraining(actionIndex - 2);
                }
            }

            @Override
            public void onHeaderClick() {
                ActivityNavigator.openTrainingIntroDetail(getContext(), trainingDetail);
            }

            @Override
            public void onTagClick(Tag tag) {
                ActivityNavigator.openSearchTrainByTag(getContext(), tag);
                StatisticsEvent.TRAINING_DETAIL_TAG_CLICK.report();
            }
        });
        recyclerView.setAdapter(adapter);

        bindViews();
        showLoadingState();

        // Bound until DESTROY, so every reload keeps refreshing the cover, list and button text
        // while the screen exists.
        viewModel.getDetailSubject().compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Pair<GetTrainingDetailRsp, ArrayList<Training>>>() {
            @Override
            public void accept(Pair<GetTrainingDetailRsp, ArrayList<Training>> trainingDetailRspArrayListPair) throws Exception {
                Logger.info(trainingDetailRspArrayListPair.first);
                Logger.info(trainingDetailRspArrayListPair.second);
                trainingDetail = trainingDetailRspArrayListPair.first;
                GlideImageLoader.displayImageCropped(trainingDetail.getCover(), coverImage);
                adapter.setData(trainingDetailRspArrayListPair.first, trainingDetailRspArrayListPair.second);
                hideLoading();
                updateStartButtonText(trainingDetail.times);
            }
        });
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start returns to the idle look, since onStop cancels the download and the progress
        // subscription ends at STOP.
        downloadInfoContainer.setVisibility(View.INVISIBLE);
        startTrainingText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the subject emits again and the button text picks up a new
        // times value.
        viewModel.reload();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.cancelDownload();
        dismissMobileDataDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareHelper.release(this);
    }

    private void updateStartButtonText(int times) {
        if (UserHelper.isLoggedIn()) {
            // Logged-in users see the next session number, times + 1; for example, times 2 shows
            // session 3.
            startTrainingText.setText("开始第" + (times + 1) + "次练习");
        } else {
            startTrainingText.setText("开始练习");
        }
    }

    private void startTraining(int actionIndex) {
        startTrainingWithDownload(actionIndex, true);
    }

    /**
     * networkCheck is true for taps and false only on the retry from the mobile-data prompt.
     */
    private void startTrainingWithDownload(final int actionIndex, boolean networkCheck) {
        // Without login info the login screen opens and nothing downloads; a second start while a
        // download runs only shows a toast.
        if (TvProperties.LOGIN_INFO.get() == null) {
            ActivityNavigator.openLogin(this);
            return;
        } else if (viewModel.isDownloading()) {
            ToastUtils.showMessage("正在下载训练，请稍候");
            return;
        }
        // The subscription lasts until STOP, matching the cancelDownload call in onStop.
        viewModel.startDownload(networkCheck)
                .compose(this.bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Consumer<TrainingDetailViewModel.Progress>() {
                    @Override
                    public void accept(TrainingDetailViewModel.Progress progress) throws Exception {
                        downloadInfoContainer.setVisibility(View.VISIBLE);
                        startTrainingText.setVisibility(View.INVISIBLE);
                        // Byte counts are shown in MB with one decimal; for example, 1048576 bytes
                        // prints as 1.0MB.
                        progressText.setText(String.format("正在下载 %.1fMB / %.1fMB",
                                progress.soFar / 1024f / 1024f, progress.total / 1024f / 1024f));
                        downloadProgress.setVisibility(View.VISIBLE);
                        // A zero total keeps the bar at 0 instead of dividing by zero; otherwise
                        // soFar 512 and total 2048 give 25.
                        if (progress.total == 0) {
                            downloadProgress.setProgress(0);
                        } else {
                            downloadProgress.setProgress((int) (100 * progress.soFar / progress.total));
                        }
                        // completed only changes the text; the player opens when finished arrives,
                        // and then the idle look returns.
                        if (progress.completed) {
                            progressText.setText("即将进入训练");
                        }
                        if (progress.finished) {
                            openPlayer(actionIndex);
                            downloadInfoContainer.setVisibility(View.INVISIBLE);
                            startTrainingText.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A pause arrives as an error carrying the byte counts; the container
                        // stays visible with the paused amount and no bar, so a tap can start
                        // again.
                        if (throwable instanceof TrainingDetailViewModel.PauseError) {
                            TrainingDetailViewModel.PauseError error = (TrainingDetailViewModel.PauseError) throwable;
                            progressText.setText(String.format("已暂停 %.1fMB / %.1fMB",
                                    error.soFar / 1024f / 1024f, error.total / 1024f / 1024f));
                            downloadProgress.setVisibility(View.GONE);
                        } else if (throwable instanceof TrainingDetailViewModel.MobileNetworkException) {
                            TrainingDetailViewModel.MobileNetworkException error = (TrainingDetailViewModel.MobileNetworkException) throwable;
                            // With no connection only a toast shows; on a non-WiFi connection the
                            // prompt offers a retry with the same action index and networkCheck
                            // false.
                            if (!error.available) {
                                ToastUtils.showMessage("下载失败：当前无网络连接");
                            } else if (!error.isWifi) {
                                showMobileDataDialog(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startTrainingWithDownload(actionIndex, false);
                                    }
                                });
                            }
                        } else {
                            // Any other failure shows its message and returns to the idle look.
                            ToastUtils.showMessage("下载失败：" + throwable.getMessage());
                            downloadInfoContainer.setVisibility(View.INVISIBLE);
                            startTrainingText.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void openPlayer(int actionIndex) {
        // Display 1 picks the landscape player, 2 the portrait one, and any other value the
        // default player; the whole detail and the start index travel as extras.
        int display = trainingDetail.getDisplay();
        Class playerActivityClz = display == 1 ? TrainingPlayerActivityLand.class
                : (display == 2 ? TrainingPlayerActivityPort.class : TrainingPlayerActivity.class);

        Intent intent = new Intent(this, playerActivityClz);
        intent.putExtra("EXTRA_TRAINING_DETAIL", trainingDetail);
        intent.putExtra("EXTRA_TRAINING_START_ACTION_INDEX", actionIndex);
        startActivity(intent);
    }

    private void showMobileDataDialog(final View.OnClickListener listener) {
        if (mobileDataDialog != null) {
            mobileDataDialog.dismiss();
        }
        // The positive button is labelled cancel and only dismisses; the negative one continues
        // the download through the listener, then dismisses. Back presses and outside taps cannot
        // close it.
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this);
        builder.setMessage("当前非WiFi环境，下载训练会产生流量费用，是否继续下载？")
                .setPositiveText("取消")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mobileDataDialog.dismiss();
                    }
                }).setNegativeText("继续下载")
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(v);
                        }
                        mobileDataDialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
        mobileDataDialog = builder.create();
        mobileDataDialog.show();
    }

    private void dismissMobileDataDialog() {
        if (mobileDataDialog != null) {
            mobileDataDialog.dismiss();
        }
    }



    private void showShareDialog() {
        if (trainingDetail != null) {
            // The share URL is the web host followed by /training/ and the id; nothing happens
            // before the detail has loaded.
            String mShareUrl = String.format("%s/training/%d", ServerUrls.webHost, trainingDetail.getTrainingId());

            shareHelper = new ShareDialog(this, trainingDetail.getTrainingName(), trainingDetail.brief, trainingDetail.getCover(), mShareUrl);

            shareHelper.setShareUrl(mShareUrl);
            shareHelper.show();
        }
    }


}
