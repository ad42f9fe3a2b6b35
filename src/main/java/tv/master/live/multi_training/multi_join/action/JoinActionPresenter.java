/*
 * Drives the action screen of a joined multi-person training session. initialize subscribes to the
 * shared MultTrainingManager subjects and a static CDN URL subject, and turns their changes into
 * view calls; every subscription is bound to the fragment's DESTROY_VIEW event. Playback prefers
 * the accelerated CDN URL and falls back to the first CDN line. Captured frames are cropped,
 * scaled, uploaded and submitted with their action index on an IO thread. The progress timer and
 * the delayed tip are held in disposable fields so each can be replaced or cancelled, and destroy
 * cancels both.
 */
package tv.master.live.multi_training.multi_join.action;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;
import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.javatuples.Unit;

import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.MultTrainingAction;
import tv.master.jce.YaoGuo.MultTrainingJoinUserUpdateNotice;
import tv.master.jce.YaoGuo.SubmitMultTrainingVideoReq;
import tv.master.live.LiveActivity;
import tv.master.live.multi_training.multi_join.JoinMultiTrainingPresenterImpl;
import tv.master.live.multi_training.multi_join.session.MultTrainingManager;
import tv.master.util.BitmapUtils;
import tv.master.util.OssUploader;

public class JoinActionPresenter extends ActionContract.ActionPresenterBase {

    /**
     * Shared session singleton; its state, stage and quit-countdown subjects and its current
     * action drive everything this presenter shows.
     */
    private MultTrainingManager joinModel = MultTrainingManager.getInstance();
    /**
     * Last accelerated CDN URL; null until accelerateUrlSubject emits, and until then loadVideo
     * uses the fallback line.
     */
    private String videoUrl;
    @Nullable
    private Disposable timerDisposable;
    @Nullable
    private Disposable delayDisposable;
    /**
     * Size limit for a landscape capture; a portrait capture uses the same numbers swapped, 720
     * wide by 960 high.
     */
    private final float maxWidth = 960;
    private final float maxHeight = 720;
    private final String ossBaseUrl = "https://uploads.example/";

    @Override
    @SuppressLint("CheckResult")
    public void initialize() {

        // 监听cdn链接
        JoinMultiTrainingPresenterImpl.accelerateUrlSubject.compose(view.<Unit<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<Unit<String>>() {
            @Override
            public void accept(Unit<String> cdnUrl) throws Exception {
                videoUrl = cdnUrl.getValue0();
                loadVideo();
            }
        });

        // 监听状态, 关联动作状态
        Observable.combineLatest(joinModel.getStateSubject(), joinModel.getStageSubject(), new BiFunction<Integer, Integer, Pair<Integer,
            Integer>>() {
            @Override
            public Pair<Integer, Integer> apply(Integer state, Integer stage) throws Exception {
                return Pair.create(state, stage);
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(view.<Pair<Integer, Integer>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(new Consumer<Pair<Integer, Integer>>() {
                @Override
                public void accept(Pair<Integer, Integer> pair) throws Exception {
                    int state = pair.first;
                    int stage = pair.second;
                    // Only the three listed states cause a view call, and inside STATE_DOING only
                    // stages 0 to 3; any other value is ignored.
                    switch (state) {
                        case MultTrainingManager.STATE_DOING:
                            MultTrainingAction action = joinModel.getCurrentAction();
                            switch (stage) {
                                case 0: // 显示动作和动作图
                                    stopPolling();
                                    // Stage 0 passes the action's image URL as the tips argument
                                    // of showAction.
                                    view.showAction(action.name, action.actionImgUrl);
                                    break;
                                case 1: // 定时刷新动作进度
                                    startPolling();
                                    break;
                                case 2: // 显示动作示意图
                                    view.showDiagram(action.diagramImgUrl);
                                    break;
                                case 3: // 显示倒计时
                                    // Stage 3 passes -1, unlike the quit-countdown stream below,
                                    // which passes the computed seconds.
                                    view.showCountDown(-1);
                                    stopPolling();
                                    break;
                            }
                            break;
                        case MultTrainingManager.STATE_REST:
                            stopPolling();
                            view.showTrainingEnd();
                            break;
                        case MultTrainingManager.STATE_PAUSE:
                            stopPolling();
                            view.showTrainingStart();
                            break;
                    }
                }
            });

        // 加入用户列表
        joinModel.getTrainingSession().observeUpdates()
            .filter(new Predicate<Object>() {
                @Override
                public boolean test(Object obj) throws Exception {
                    MultTrainingJoinUserUpdateNotice notice = (MultTrainingJoinUserUpdateNotice) obj;
                    // Only op 1 notices for this presenter's room reach the view; the cast assumes
                    // the session stream carries MultTrainingJoinUserUpdateNotice objects.
                    return notice.roomId == joinModel.getRoomId() && notice.op == 1;
                }
            })
            .compose(view.<Object>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    view.showJoinUser((MultTrainingJoinUserUpdateNotice) o);
                }
            });

        // 倒计时到 5s 时显示倒计时
        Observable.combineLatest(joinModel.getStageSubject(), joinModel.getQuitCountdownSubject(), new BiFunction<Integer, Integer, Pair<Integer,
            Integer>>() {
            @Override
            public Pair<Integer, Integer> apply(Integer stage, Integer countdown) throws Exception {
                return Pair.create(stage, toSeconds(countdown));
            }

            // Treats the countdown as milliseconds, subtracts 3500 and rounds up to whole seconds:
            // 8500 gives 5, 8400 gives 4.9 rounded to 5, and 7500 gives 4, so any value above 7500
            // up to 8500 maps to 5.
            private int toSeconds(int countdown) {
                float c = (countdown - 3500) * 0.001f;
                return (int) Math.ceil(c);
            }
        }).distinctUntilChanged().filter(new Predicate<Pair<Integer, Integer>>() {
            @Override
            public boolean test(Pair<Integer, Integer> pair) throws Exception {
                return pair.first == 2 && pair.second == 5;
            }
        })
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.<Pair<Integer, Integer>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(new Consumer<Pair<Integer, Integer>>() {
                @Override
                public void accept(Pair<Integer, Integer> countdown) throws Exception {
                    view.showCountDown(countdown.second);
                }
            });
    }

    @Override
    public void destroy() {
        stopPolling();
        cancelDelayed();
    }

    @Override
    void onPlayerStart() {
        loadVideo();
    }

    @Override
    void onPlayerStop() {
        view.resetView();
    }

    /**
     * Uses the accelerated URL once one has arrived. Otherwise it plays the first CDN line's FLV
     * URL without acceleration, and does nothing when the line list is empty. The fallback reads
     * LiveActivity.currentInstance, so that instance must be set.
     */
    private void loadVideo() {
        if (!TextUtils.isEmpty(videoUrl)) {
            view.playVideo(videoUrl, true);
        } else {
            ArrayList<CdnLineInfo> cdnLineInfos = LiveActivity.currentInstance.getCdnLineProvider().getCdnLines();
            if (!cdnLineInfos.isEmpty()) {
                view.playVideo(cdnLineInfos.get(0).sFlvUrl, false);
            }
        }
    }

    /**
     * Crops to a 3:4 width-to-height frame. A frame wider than that keeps its full height and is
     * centred horizontally: 1920x1080 gives 810x1080 at x 555. Otherwise the full width is kept
     * and the crop starts three quarters of the spare height down: 1080x1920 gives 1080x1440 at y
     * 360.
     */
    private Bitmap cropBitmap(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int x = 0, y = 0;

        int w, h;
        if (width * 4 > height * 3) {
            w = height * 3 / 4;
            h = height;
            x = (width - w) / 2;
        } else {
            h = width * 4 / 3;
            w = width;
            y = (height - h) * 3 / 4;
        }

        return BitmapUtils.crop(source, x, y, w, h);
    }

    @SuppressLint("CheckResult")
    @Override
    void onCapture(Bitmap bitmap, Object tag) {
        // A null tag means there is no action index, so the frame is not submitted; a non-Integer
        // tag would fail the cast below.
        if (bitmap == null || bitmap.isRecycled() || tag == null) {
            return;
        }
        final int actionIndex = (int) tag;
        Observable.just(bitmap)
            .map(new Function<Bitmap, Bitmap>() {
                @Override
                public Bitmap apply(Bitmap bitmap) throws Exception {
                    // After cropping, an image larger than the limit in both dimensions is scaled
                    // to exactly 960x720 or 720x960 by orientation. A 1080x1440 crop becomes
                    // 720x960, while one that fits in either dimension keeps its size.
                    Bitmap source = cropBitmap(bitmap);
                    int width = source.getWidth();
                    int height = source.getHeight();
                    int targetW = width, targetH = height;
                    if (width > height) {
                        if (width > maxWidth && height > maxHeight) {
                            targetW = (int) maxWidth;
                            targetH = (int) maxHeight;
                        }
                    } else {
                        if (height > maxWidth && width > maxHeight) {
                            targetW = (int) maxHeight;
                            targetH = (int) maxWidth;
                        }
                    }

                    // Debuggable builds draw the current time in red on a mutable copy, so the
                    // uploaded image shows when it was captured.
                    if (ArkModuleLocator.isDebuggable()) {
                        source = source.copy(source.getConfig(), true);
                        Canvas canvas = new Canvas(source);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setColor(Color.RED);
                        paint.setTextSize(100);
                        canvas.drawText(new SimpleDateFormat("HH:mm:ss").format(new Date()), width / 2 - 50, height / 2, paint);
                    }

                    return BitmapUtils.scale(source, targetW, targetH, true);
                }
            })
            .map(new Function<Bitmap, String>() {
                @Override
                public String apply(Bitmap bitmap) throws Exception {
                    Date date = new Date();
                    SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
                    // The object key groups uploads by capture date and uses a random UUID as the
                    // file name; the returned string is the base URL plus that key.
                    String ossKey = OssUploader.uploadBitmap(BaseApp.app, bitmap, true, String.format("%s/%s/%s" +
                        ".jpg", "multi_training_android", formatDate.format(date), UUID.randomUUID().toString()));
                    Logger.debug((Object) ossKey);
                    return ossBaseUrl + ossKey;
                }
            })
            .flatMap(new Function<String, ObservableSource<Result<CommonRsp>>>() {
                @Override
                public ObservableSource<Result<CommonRsp>> apply(String ossKey) throws Exception {
                    // The parameter holds the full image URL from the previous step; it is sent
                    // with the user id, the room id and the action index read from the tag.
                    SubmitMultTrainingVideoReq request = new SubmitMultTrainingVideoReq(LoginHelper.buildUserId(), joinModel
                        .getRoomId(),
                        ossKey, actionIndex);
                    return ApiFactory.create(YaoGuoService.class).submitMultTrainingVideo(request);
                }
            })
            .compose(view.<Result<CommonRsp>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))

            .subscribeOn(Schedulers.io())
            .subscribe(
                new Consumer<Result<CommonRsp>>() {
                    @Override
                    public void accept(Result<CommonRsp> commonRspResult) throws Exception {
                        Logger.info(commonRspResult);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void startPolling() {
        // Disposing any earlier timer first keeps at most one timer running.
        stopPolling();

        // The first tick comes after 500 ms, then one every 5 s; each shows the manager's current
        // action index on the main thread.
        timerDisposable = Observable.interval(500, 5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.<Long>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    view.showProgress(joinModel.getActionIndex());
                }
            });
    }

    private void stopPolling() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Replaces any pending tip, then after 5 seconds passes the tip string to showDiagram.
     */
    private void onDelayedTip(String tip) {
        cancelDelayed();

        delayDisposable = Observable.just(tip)
            .delay(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.<String>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String tip) throws Exception {
                    view.showDiagram(tip);
                }
            });
    }

    private void cancelDelayed() {
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
        }
    }
}
