/*
 * Shows the masked result photo from a pose-training session and lets the user submit or share it.
 * Submitting uploads the masked image to the recognition folder. Under the same UUID, it also
 * uploads the original image and the key-point JSON to a dated origin folder. After zip has waited
 * for both uploads, it posts the masked image URL, score, action sequence and anonymous flag to
 * the business server. A progress dialog covers the whole submit, and dismissing it disposes the
 * chain. On success, submit and cancel fade out while share and back fade in. Sharing renders a
 * composite bitmap once and reuses it afterwards.
 */
package tv.master.training.tf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.SubmitLivingTrainingResultReq;
import tv.master.live.dialog.TemplateDialog;
import tv.master.live.module.LessonRecommendManager;
import tv.master.user.share.ShareDialog;
import tv.master.util.OssUploader;
import tv.master.utils.report.StatisticsEvent;

public class ActionSubmitActivity extends BaseThemeActivity implements LessonRecommendManager.RecommendExcluded {
    private static final String EXTRA_ACTION_SEQ_KEY = "EXTRA_ACTION_SEQ";
    private static final String EXTRA_SCORE_KEY = "EXTRA_SCORE";
    private static final String EXTRA_FILE_KEY = "EXTRA_FILE";
    private static final String EXTRA_FILE_MASKED_KEY = "EXTRA_FILE_MASKED";
    private static final String EXTRA_KEY_POINT_KEY = "EXTRA_KEY_POINT";
    private static final String EXTRA_LANDSCAPE_KEY = "EXTRA_LANDSCAPE";
    private static final String EXTRA_TITLE_KEY = "EXTRA_TITLE";
    private static final String EXTRA_LESSON_TITLE_KEY = "EXTRA_LESSON_TITLE";
    /**
     * Remote folder for the masked image, whose upload result is the URL sent to the business
     * server.
     */
    private static final String ANDROID_RECOGNITION_PATH = "android_recognition";
    /**
     * Remote folder for the unmasked image and the key-point JSON, split into a yyyy-MM-dd
     * subfolder per day.
     */
    private static final String ORIGIN_ANDROID_PATH = "origin_android";
    private static final String EMPTY_TEXT = "";
    /**
     * Assigned when submitResult subscribes and disposed by the loading dialog's dismiss listener,
     * so cancelling the dialog also stops an upload that is still running.
     */
    private Disposable uploadDisposable;
    private String title;
    private String lessonTitle;
    /**
     * Built by the first share from the masked file and reused by every later share.
     */
    private Bitmap shareBitmap;

    /**
     * Every submission input travels as an extra. The two File objects are Serializable and are
     * read back with getSerializableExtra, so the activity rebuilds all its state from its intent.
     */
    public static void start(Context context, int actionSeq, float score, File file
            , File fileMasked, String keyPoint, boolean isLandscape, String title, String lessonTitle) {
        Intent intent = new Intent(context, ActionSubmitActivity.class);
        intent.putExtra(EXTRA_ACTION_SEQ_KEY, actionSeq);
        intent.putExtra(EXTRA_SCORE_KEY, score);
        intent.putExtra(EXTRA_FILE_KEY, file);
        intent.putExtra(EXTRA_FILE_MASKED_KEY, fileMasked);
        intent.putExtra(EXTRA_KEY_POINT_KEY, keyPoint);
        intent.putExtra(EXTRA_LANDSCAPE_KEY, isLandscape);
        intent.putExtra(EXTRA_TITLE_KEY, title);
        intent.putExtra(EXTRA_LESSON_TITLE_KEY, lessonTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_action_submit);
        // The two titles are used only by shareResult, for the share text and the composite
        // bitmap.
        title = getIntent().getStringExtra(EXTRA_TITLE_KEY);
        lessonTitle = getIntent().getStringExtra(EXTRA_LESSON_TITLE_KEY);
        ImageView imageView = (ImageView) findViewById(R.id.img_result);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // The image view's aspect ratio follows the capture orientation: 4:3 for landscape and 3:4
        // otherwise.
        boolean isLandscape = getIntent().getBooleanExtra(EXTRA_LANDSCAPE_KEY, false);
        if (isLandscape) {
            lp.dimensionRatio = "4:3";
        } else {
            lp.dimensionRatio = "3:4";
        }
        imageView.setLayoutParams(lp);

        final File fileMasked = (File) getIntent().getSerializableExtra(EXTRA_FILE_MASKED_KEY);

        // Memory and disk caching are both skipped, so Glide always decodes the file itself and
        // never an older cached copy from the same path.
        Glide.with(this)
                .load(Uri.fromFile(fileMasked).toString())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitResult();
            }
        });

        // Cancel and close both finish the screen but report different events; back finishes
        // without reporting anything.
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                StatisticsEvent.LIVE_BONE_TRAINING_USER_SUBMIT_GIVEUP.report();
            }
        });

        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                StatisticsEvent.LIVE_BONE_TRAINING_USER_QUIT.report();
            }
        });

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareResult(StatisticsEvent.LIVE_BONE_SHARE2);
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads every input from the intent at click time. A missing key point or original file throws
     * inside the origin upload, which onErrorReturnItem turns into false, so the submit still goes
     * ahead with the masked image alone.
     */
    private void submitResult() {
        // -1 is sent when no sequence was passed.
        final int actionSeq = getIntent().getIntExtra(EXTRA_ACTION_SEQ_KEY, -1);
        final float score = getIntent().getFloatExtra(EXTRA_SCORE_KEY, 0.F);
        final File file = (File) getIntent().getSerializableExtra(EXTRA_FILE_KEY);
        final File fileMasked = (File) getIntent().getSerializableExtra(EXTRA_FILE_MASKED_KEY);
        final String keyPoint = getIntent().getStringExtra(EXTRA_KEY_POINT_KEY);
        // The checkbox state is captured once here, so changing it during the upload has no effect
        // on this request.
        final boolean isAnonymous = ((CheckBox) findViewById(R.id.cb_anonymous)).isChecked();

        StatisticsEvent.LIVE_BONE_TRAINING_USER_SUBMIT.report();
        if (isAnonymous) StatisticsEvent.LIVE_BONE_TRAINING_USER_SUBMIT_ANNOYS.report();

        // 弹出loading状态
        final ProgressDialog loadingDialog = new ProgressDialog(this);
        // Outside touches are ignored, but the dialog can still be cancelled with back. Cancelling
        // shows a toast and, through the dismiss listener, disposes the upload.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage(EMPTY_TEXT);
        loadingDialog.show();
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                ToastUtils.showMessageShort("提交结果已取消");
            }
        });
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (uploadDisposable != null) uploadDisposable.dispose();
            }
        });

        // One UUID names the masked image, the original image and the JSON, so the three remote
        // files can be matched to each other.
        final String uuid = UUID.randomUUID().toString();

        // 上传
        // 上传到资源服务器
        final Observable<Boolean> uploadObservable = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Both origin files go under origin_android/<date>/<uuid>, and the date is
                // computed once so that both share it. Their upload results are only logged.
                Date current = new Date();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                com.logging.core.Logger.info("upload img: %s, json: %s",
                        OssUploader.uploadFile(ActionSubmitActivity.this, file.getAbsolutePath(), String.format("%s/%s/%s.jpg", ORIGIN_ANDROID_PATH, format.format(current), uuid), true),
                        OssUploader.uploadBytes(ActionSubmitActivity.this, keyPoint.getBytes(), "application/json", String.format("%s/%s/%s.json", ORIGIN_ANDROID_PATH, format.format(current), uuid), true));
                // Any exception in this callable becomes false through onErrorReturnItem, so this
                // side never fails the submit, and zip ignores its value.
                return true;
            }
        }).onErrorReturnItem(false);
        // 真正的上传逻辑
        // 1. 上传图片到资源服务端
        // 2. 上传JSON到资源服务端
        // 3. 上传信息到业务服务端
        uploadDisposable =
                Observable.fromCallable(new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        // Upload of the masked image. Its result, turned into a String, becomes
                        // the URL sent to the server. An exception here fails the whole chain and
                        // ends in the error toast.
                        return "" + OssUploader.uploadFile(ActionSubmitActivity.this, fileMasked.getAbsolutePath(),
                                String.format("%s/%s.jpg", ANDROID_RECOGNITION_PATH, uuid));
                    }
                })
                        .zipWith(uploadObservable, new BiFunction<String, Boolean, String>() {
                            // zip waits until both uploads have emitted, then keeps only the
                            // masked image's URL.
                            @Override
                            public String apply(String s, Boolean aBoolean) throws Exception {
                                return s;
                            }
                        })
                        .flatMap(new Function<String, ObservableSource<Result<CommonRsp>>>() {
                            @Override
                            public ObservableSource<Result<CommonRsp>> apply(String url) throws Exception {
                                com.logging.core.Logger.info("upload mask: %s", url);
                                // The anonymous flag is sent as 1 when checked and 0 otherwise.
                                return ApiFactory.create(YaoGuoService.class).submitLivingTrainingResult(
                                        new SubmitLivingTrainingResultReq(
                                                LoginHelper.buildUserId(),
                                                actionSeq,
                                                url,
                                                score,
                                                isAnonymous ? 1 : 0
                                        ));
                            }
                        })
                        .compose(RxUtil.<Result<CommonRsp>>observable_io2main())
                        .compose(this.<Result<CommonRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Consumer<Result<CommonRsp>>() {
                            @Override
                            public void accept(Result<CommonRsp> rsp) throws Exception {
                                // An iRetCode of 0 counts as success and switches to the result
                                // state. Any other code shows the server message as a toast and
                                // leaves the submit buttons in place, so the user can try again.
                                if (rsp.getData().iRetCode == 0) {
                                    loadingDialog.dismiss();
                                    showResultState();
                                } else {
                                    loadingDialog.dismiss();

                                    ToastUtils.showMessageShort(rsp.getData().getSMsg() + "");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Dismissing also disposes the chain through the dismiss listener
                                // registered earlier.
                                loadingDialog.dismiss();

                                ToastUtils.showMessageShort(throwable.getMessage() + "");
                            }
                        });
    }

    /**
     * Clears the title and hides the anonymous box and the hint, then fades submit and cancel out
     * over 250 ms. Only when that fade ends are they hidden, and share and back are made visible
     * and faded in over another 250 ms.
     */
    private void showResultState() {
        ((TextView) findViewById(R.id.txt_title)).setText(EMPTY_TEXT);
        findViewById(R.id.cb_anonymous).setVisibility(View.INVISIBLE);
        findViewById(R.id.txt_hint).setVisibility(View.INVISIBLE);
        final View btnShare = findViewById(R.id.btn_share);
        final View btnBack = findViewById(R.id.btn_back);
        final View btnSubmit = findViewById(R.id.btn_submit);
        final View btnCancel = findViewById(R.id.btn_cancel);
        AnimatorSet set1 = new AnimatorSet();
        set1.playTogether(
                ObjectAnimator.ofFloat(btnSubmit, "alpha", 1.F, 0.F).setDuration(250),
                ObjectAnimator.ofFloat(btnCancel, "alpha", 1.F, 0.F).setDuration(250)
        );
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE rather than GONE keeps the layout unchanged, and the hidden buttons no
                // longer take clicks.
                btnSubmit.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);

                btnShare.setVisibility(View.VISIBLE);
                btnBack.setVisibility(View.VISIBLE);

                AnimatorSet set2 = new AnimatorSet();
                set2.playTogether(
                        ObjectAnimator.ofFloat(btnShare, "alpha", 0.F, 1.F).setDuration(250),
                        ObjectAnimator.ofFloat(btnBack, "alpha", 0.F, 1.F).setDuration(250)
                );
                set2.start();
            }
        });
        set1.start();
    }

    /**
     * Builds a prompt that cannot be cancelled, whose positive button shares with the
     * LIVE_BONE_SHARE event. Whenever the prompt is dismissed, the dismiss runnable finishes the
     * activity.
     */
    private void showShareDialog() {
        final TemplateDialog.TemplateDialogBuilder builder = new TemplateDialog.TemplateDialogBuilder(this);
        builder.setTitle(EMPTY_TEXT)
                .setMessage("您刚刚的练习结果非常棒～\n快来分享您的练习结果吧")
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveButton(EMPTY_TEXT, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareResult(StatisticsEvent.LIVE_BONE_SHARE);
                        builder.getDialog().dismiss();
                    }
                })
                .setDismissListener(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Formats the share text from the lesson and action titles. The first call decodes the masked
     * file, composes a bitmap with DetectShareBitmapBuilder, caches it and opens ShareDialog
     * without the event argument. Later calls reuse the cached bitmap and pass the event.
     */
    private void shareResult(StatisticsEvent event) {
        final String text = String.format("快来看我在青禾健身《%s》课上做的“%s”", lessonTitle, title);
        if (shareBitmap == null) {
            File fileMasked = (File) getIntent().getSerializableExtra(EXTRA_FILE_MASKED_KEY);
            new DetectShareBitmapBuilder(this)
                    .setBitmap(BitmapFactory.decodeFile(fileMasked.getAbsolutePath()))
                    .setLandscape(getIntent().getBooleanExtra(EXTRA_LANDSCAPE_KEY, false))
                    .setText(title)
                    .createShareBitmap()
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            shareBitmap = bitmap;
                            new ShareDialog(ActionSubmitActivity.this, text, shareBitmap).show();
                        }
                    });
        } else {
            new ShareDialog(this, text, shareBitmap, event).show();
        }

    }

}
