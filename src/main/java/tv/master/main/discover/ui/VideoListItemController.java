/*
 * Shows a video inside a list item and switches between its states: cover with a play button,
 * loading, playing with controls, and a replay overlay after an error or completion. bindDiscovery
 * resets the overlays and starts the cover load. A start or replay click goes through
 * checkNetworkAndPlay, which may ask about mobile data, and then startPlay, which hands the URL to
 * the VideoPlayerCallback. The listener installed by registerVideoListener turns playback events
 * back into overlay changes. Full-screen switching goes to the IVideoSizeFullTracker.
 * bindDiscovery and setVideoPlayerManager must come before any click, because onClick and
 * startPlay read both without null checks.
 */
package tv.master.main.discover.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.ark.util.UiThreadHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import tv.master.R;
import tv.master.api.RxUtil;
import tv.master.common.ToastUtils;
import tv.master.dialog.MessageDialog;
import tv.master.feedback.LessonBackgroundReporter;
import tv.master.jce.YaoGuo.Discovery;
import tv.master.jce.YaoGuo.DiscoveryVideo;
import tv.master.main.discover.player.TrackingConfig;
import tv.master.main.discover.player.VideoPlayerCallback;
import tv.master.ui.GlideImageLoader;
import tv.master.util.BitmapUtils;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;
import tv.master.video.ui.MediaController;
import tv.master.video.ui.MediaWidget;
import tv.master.video.ui.VodVideoListView;

/**
 * 视频播放界面
 */

public class VideoListItemController extends FrameLayout
        implements View.OnClickListener,MediaWidget.WidgetListener {


    public VodVideoListView videoView;
    public MediaWidget mediaWidget;
    public MediaController mediaController;

    public View frontFloatView;
    public TextView totalDurationText;

    public View replayFloatView;
    public ImageView startPlayButton;
    public TextView replayButton;
    public TextView shareButton;

    public View loadingView;
    public View coverDim;
    public ImageView coverImage;
    public ImageView blurCover;

    private Discovery discovery;
    private VideoPlayerCallback videoPlayerManager;
    private Context context;
    /**
     * The cover load in flight. A rebind or detach disposes it so that a stale load cannot finish
     * later.
     */
    private Disposable disposable;
    /**
     * Static and filled lazily by whichever instance needs it first; 0 means not yet measured.
     */
    private static int screenWidth;
    /**
     * Kept so that a second Wi-Fi dialog is not stacked while one is showing.
     */
    private MessageDialog tipDialog;
    private PlayViewEventListener playViewEventListener;

    private IVideoSizeFullTracker videoSizeTracker;

    public VideoListItemController(@NonNull Context context) {
        this(context, null);
    }

    public VideoListItemController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoListItemController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // Jelly Bean and later get the main layout, and older versions get the ice variant. Both
        // must provide every id looked up below.
        if(sdkVersion >= Build.VERSION_CODES.JELLY_BEAN){
            LayoutInflater.from(context).inflate(R.layout.video_list_item_controller_layout, this);
        }else {
            LayoutInflater.from(context).inflate(R.layout.video_list_item_controller_layout_ice, this);
        }
        mediaWidget = (MediaWidget) findViewById(R.id.media_widget);
        // Seek gestures stay off in list mode. onLineClicked turns them on when entering full
        // screen and off when leaving.
        mediaWidget.setSeekGestureEnable(false);
        mediaWidget.setHideWidgetDelayTime(2000);
        mediaWidget.setWidgetListener(this);
        videoView = (VodVideoListView) findViewById(R.id.vod_videoview);
        mediaController = (MediaController) findViewById(R.id.media_controller);
        // The controller's buttons drive videoView directly.
        mediaController.setMediaPlayer(videoView);

        //video floats
        frontFloatView = findViewById(R.id.front_float_view);
        totalDurationText = (TextView) findViewById(R.id.total_duration_text);

        replayFloatView = findViewById(R.id.replay_float_view);
        startPlayButton = (ImageView) findViewById(R.id.start_play_btn);
        replayButton = (TextView) findViewById(R.id.video_replay_btn);
        shareButton = (TextView) findViewById(R.id.video_share_btn);

        loadingView = findViewById(R.id.loading_view);

        coverDim = findViewById(R.id.cover_dim);
        coverImage = (ImageView) findViewById(R.id.cover);
        blurCover = (ImageView) findViewById(R.id.blur_cover);

        startPlayButton.setOnClickListener(this);
        replayButton.setOnClickListener(this);
    }

    public void setVideoSizeFullTrack(IVideoSizeFullTracker videoSizeFullTracker) {
        this.videoSizeTracker = videoSizeFullTracker;
    }

    public void setVideoPlayerManager(VideoPlayerCallback videoPlayerManager) {
        this.videoPlayerManager = videoPlayerManager;
    }

    public void bindDiscovery(Discovery discovery) {
        this.discovery = discovery;
        // Views are reused across list positions, so every overlay is forced back to the
        // not-yet-played state before the new cover loads.
        coverDim.setVisibility(VISIBLE);
        coverImage.setVisibility(VISIBLE);

        frontFloatView.setVisibility(VISIBLE);
        replayFloatView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        startPlayButton.setVisibility(VISIBLE);

        if(mediaController instanceof VideoListBottomMediaController) {
            ((VideoListBottomMediaController) mediaController).hideToolBar();
        }
        mediaWidget.hideControls();

        // The tags record which cover URL these views currently expect. loadCovers compares them
        // when it finishes, so a late result from an earlier bind is not painted onto a recycled
        // view.
        blurCover.setTag(this.discovery.cover);
        coverImage.setTag(this.discovery.cover);

        // With no video info, neither cover is loaded and the overlays keep the state set above.
        if(this.discovery.getVideoInfo() != null){
            DiscoveryVideo videoInfo = this.discovery.getVideoInfo();
            // Orientation 1 with a known size gets a blurred backdrop plus a cover sized to the
            // video's ratio. Orientation 1 with an unknown size, or orientation 0, gets a
            // full-width cover only. Any other value leaves the images untouched.
            if(videoInfo.orientation == 1){
                //竖屏
                blurCover.setVisibility(VISIBLE);
                // The placeholder shows until the asynchronous load replaces it.
                coverImage.setImageResource(R.drawable.live_loading_large);
                if(videoInfo.width > 0 && videoInfo.height > 0){
                    loadCovers(blurCover, coverImage, this.discovery.cover, videoInfo.width, videoInfo.height);
                } else {
                    //fallback
                    blurCover.setVisibility(GONE);
                    setCoverFullWidth(coverImage);
                    GlideImageLoader.displayImageFull(this.discovery.cover
                            ,R.drawable.live_loading_large
                            ,R.drawable.live_loading_large
                            ,coverImage
                            ,0
                            ,3);
                }
            } else if(videoInfo.orientation == 0){
                //横屏
                blurCover.setVisibility(GONE);
                setCoverFullWidth(coverImage);
                GlideImageLoader.displayImageFull(this.discovery.cover
                        ,R.drawable.live_loading_large
                        ,R.drawable.live_loading_large
                        ,coverImage
                        ,0
                        ,3);
            }
        }
    }

    private void showLoading() {
        loadingView.setVisibility(VISIBLE);
        startPlayButton.setVisibility(GONE);
    }

    /**
     * Called once frames are showing, so every cover and overlay is removed and the media controls
     * appear.
     */
    private void hideAllViews(){
        coverDim.setVisibility(GONE);
        coverImage.setVisibility(GONE);
        blurCover.setVisibility(GONE);
        frontFloatView.setVisibility(GONE);
        replayFloatView.setVisibility(GONE);
        mediaWidget.showControls(true);
    }

    private void clearPlayingState(){

    }

    /**
     * Shared by the error and completion callbacks. It brings back the cover and the replay
     * overlay and hides the start overlay.
     */
    private void showError() {
        coverDim.setVisibility(VISIBLE);
        coverImage.setVisibility(VISIBLE);
        blurCover.setVisibility(VISIBLE);

        frontFloatView.setVisibility(GONE);

        replayFloatView.setVisibility(VISIBLE);
    }

    /**
     * Loads the blurred backdrop and the scaled cover together; zip emits only when both have
     * produced a bitmap, and an error from either goes to the error consumer. Any earlier load is
     * disposed first, so only the latest bind can deliver.
     */
    private void loadCovers(final ImageView blurView, final ImageView coverView, final String url, final int width, final int height) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = Observable.zip(loadBitmap(url), loadScaledBitmap(url, width, height), new BiFunction<Bitmap, Bitmap, Pair<Bitmap, Bitmap>>() {
            @Override
            public Pair<Bitmap, Bitmap> apply(Bitmap bitmap, Bitmap bitmap2) throws Exception {
                return Pair.create(bitmap, bitmap2);
            }
        }).compose(RxUtil.<Pair<Bitmap, Bitmap>>observable_io2main()).subscribe(
                new Consumer<Pair<Bitmap, Bitmap>>(){
                    @Override
                    public void accept(Pair<Bitmap, Bitmap> bitmapBitmapPair) throws Exception {
                        Bitmap blurBitmap = bitmapBitmapPair.first;
                        Bitmap coverBitmap = bitmapBitmapPair.second;
                        // When both views still expect this URL, both are painted. When only the
                        // cover still matches, the cover falls back to a full-width crop. When
                        // neither matches, the result is dropped.
                        if (isTagMatch(blurView, url) && isTagMatch(coverView, url)) {
                            // A missing or recycled scaled bitmap falls back to a full-width Glide
                            // crop, so the cover is never left blank.
                            if (coverBitmap != null && !coverBitmap.isRecycled()) {
                                setCoverAspectLayout(coverView, width, height);
                                coverView.setImageBitmap(coverBitmap);
                            } else {
                                setCoverFullWidth(coverView);
                                GlideImageLoader.displayImageCropped(url, coverView);
                            }

                            if (blurBitmap != null && !blurBitmap.isRecycled()) {
                                blurView.setImageBitmap(blurBitmap);
                            } else {
                                blurView.setVisibility(GONE);
                            }
                        } else if (isTagMatch(coverView, url)) {
                            setCoverFullWidth(coverView);
                            GlideImageLoader.displayImageCropped(url, coverView);
                        }
                    }
                },
                new Consumer<Throwable>(){
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Each view is touched only if it still expects this URL, so a failure
                        // from an old bind leaves a newer binding alone.
                        if (isTagMatch(blurView, url)) {
                            blurView.setVisibility(GONE);
                        }
                        if (isTagMatch(coverView, url)) {
                            setCoverFullWidth(coverView);
                            GlideImageLoader.displayImageCropped(url, coverView);
                        }
                    }
                }
        );
    }

    /**
     * A missing or non-String tag counts as a mismatch. The instanceof test already rejects null.
     */
    private boolean isTagMatch(ImageView view, String imageUrl) {
        return view.getTag() != null
                && view.getTag() instanceof String
                && imageUrl.equals((String)view.getTag());
    }

    /**
     * The height is fixed at 16:9 of the screen width, and the width follows the video's own
     * ratio. For example, a 1080px screen gives a height of 1080*9/16 = 607, and a 720x1280 video
     * then gives a width of 607*720/1280 = 341, centred. FIT_XY is used because loadScaledBitmap
     * decodes to exactly this size.
     */
    private void setCoverAspectLayout(ImageView coverView, int width, int height){
        if(screenWidth <= 0){
            screenWidth = DensityUtil.getScreenWidth(BaseApp.app);
        }
        int coverHeight = screenWidth * 9 /16;
        int coverWidth = coverHeight * width / height;
        LayoutParams lp = new LayoutParams(coverWidth, coverHeight);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        coverView.setLayoutParams(lp);
        coverView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    private void setCoverFullWidth(ImageView coverView) {
        // The layout params are read from the coverImage field whatever view is passed, then
        // edited in place and applied to coverView. Every shown caller passes coverImage.
        LayoutParams lp = (LayoutParams) coverImage.getLayoutParams();
        if(lp == null){
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        if(screenWidth <= 0){
            screenWidth = DensityUtil.getScreenWidth(BaseApp.app);
        }
        lp.width = screenWidth;
        // For example, a 1080px screen gives a cover of 1080x607.
        lp.height = screenWidth * 9 / 16;
        coverView.setLayoutParams(lp);
        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private Observable<Bitmap> loadBitmap(final String imageUrl) {

        return Observable.just(imageUrl).map(new Function<String, Bitmap>() {

            @Override
            public Bitmap apply(String imageUrl) throws Exception {

                // Glide decodes a 90x160 centre crop and blocks until it is ready; the override
                // sets the size, and Integer.MIN_VALUE in into() is Glide's original-size marker.
                // The small size keeps the blur cheap because the backdrop is only shown blurred.
                Bitmap originBitmap = Glide.with(BaseApp.app).load(imageUrl).asBitmap().centerCrop().override(90, 160).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();

                Bitmap blurBitmap = null;
                if (originBitmap != null && !originBitmap.isRecycled()) {
                    boolean isMutable = originBitmap.isMutable();
                    blurBitmap = BitmapUtils.blur(getContext(), originBitmap, 1f, 8, true);
                    // The source is recycled after blurring only when it was immutable and still
                    // alive.
                    if (!isMutable && !originBitmap.isRecycled()) {
                        originBitmap.recycle();
                    }
                }
                // When the source bitmap is missing, this returns null. RxJava 2 treats a null
                // from map as a NullPointerException, so the error consumer runs: the backdrop is
                // hidden and the cover falls back to a full-width crop.
                return blurBitmap;
            }
        });
    }

    private Observable<Bitmap> loadScaledBitmap(final String imageUrl, int width, int height) {

        if(screenWidth <= 0){
            screenWidth = DensityUtil.getScreenWidth(BaseApp.app);
        }

        // Uses the same arithmetic as setCoverAspectLayout, so the decoded bitmap matches the view
        // exactly. A height of 0 would divide by zero, but bindDiscovery only calls loadCovers
        // when width and height are both positive.
        final int coverHeight = screenWidth * 9 / 16;
        final int coverWidth = coverHeight * width / height;
        return Observable.just(imageUrl).map(new Function<String, Bitmap>() {

            @Override
            public Bitmap apply(String imageUrl) throws Exception {

                return Glide.with(BaseApp.app).load(imageUrl).asBitmap().centerCrop().override(coverWidth, coverHeight).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing here stops a pending load from setting bitmaps on a view that has left the
        // window.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void setMediaControllerFullButtonRes(int full_button_res_id){
        // A resource id of 0 means leave the button unchanged. Only a
        // VideoListBottomMediaController takes the icon.
        if(full_button_res_id != 0 && mediaController instanceof VideoListBottomMediaController){
            ((VideoListBottomMediaController) mediaController).setFullButtonResId(full_button_res_id);
        }
    }

    public void setPlayPauseIcons(int playingIcon, int pausedIcon){
        // Both ids must be non-zero for the icons to change.
        if(playingIcon != 0 && pausedIcon !=0){
            ((VideoListBottomMediaController) mediaController).setPlayPauseResIds(playingIcon, pausedIcon);
        }

    }

    @Override
    public void onClick(View view) {
        if(view.equals(startPlayButton)) {
            // A click is ignored unless the video has a non-empty URL. The report and statistics
            // event that follow fire on every accepted click, even when checkNetworkAndPlay then
            // declines to play.
            if(discovery.getVideoInfo() != null && !TextUtils.isEmpty(discovery.getVideoInfo().videoUrl)) {
                checkNetworkAndPlay();

                LessonBackgroundReporter.startDiscoveryReport(context, discovery.discoveryId, discovery.tp, 1);
                tv.master.utils.report.StatisticsEvent.DISCOVERY_VIDEO_ITEM_CLICK.report("discoveryid", String.valueOf(discovery.discoveryId));
            }

        } else if(view.equals(replayButton)) {
            if(discovery.getVideoInfo() != null && !TextUtils.isEmpty(discovery.getVideoInfo().videoUrl)) {
                // Replay swaps the replay overlay back to the start overlay before trying again.
                replayFloatView.setVisibility(GONE);
                frontFloatView.setVisibility(VISIBLE);
                checkNetworkAndPlay();

                LessonBackgroundReporter.startDiscoveryReport(context, discovery.discoveryId, discovery.tp, 1);
                tv.master.utils.report.StatisticsEvent.DISCOVERY_VIDEO_ITEM_CLICK.report("discoveryid", String.valueOf(discovery.discoveryId));
            }
        }
    }

    private void checkNetworkAndPlay(){
        // No network gives a toast only. Mobile data with TrackingConfig.enabled false asks
        // through the dialog. Mobile data with the flag true gives a toast and plays. Wi-Fi plays
        // directly. The flag is static, so one dialog answer applies to every later item.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showResourceCentered(R.string.no_network,true);
        } else {
            if (!NetworkUtil.isWifi(context)) {
                if (!TrackingConfig.enabled) {
                    showWifiDialog();
                } else {
                    ToastUtils.showResourceCentered(R.string.liveroom_no_wifi_continue_play,true);
                    startPlay();
                }
            } else {
                startPlay();
            }
        }
    }

    private void startPlay(){
        // The listener hears of the request before the player starts, and the loading view covers
        // the gap until onBufferingEnd.
        showLoading();
        if(playViewEventListener != null){
            playViewEventListener.onPlayRequested();
        }
        videoPlayerManager.play(videoView, discovery.getVideoInfo().videoUrl);
    }

    /**
     * Overlay changes only follow playback after this listener is installed on videoView.
     */
    public void registerVideoListener(){
        videoView.setPlaybackListener(new VodVideoListView.PlaybackListener() {
            @Override
            public void onStarted() {
                showLoading();
            }

            @Override
            public void onBufferingEnd() {
                hideAllViews();
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onReleased() {
            }

            @Override
            public void onError(int what, int extra) {
                showError();
                final int finalWhat = what;
                final int finalExtra = extra;
                // The failure toast is posted to the main thread through UiThreadHelper, while
                // showError above runs on whichever thread delivers the callback.
                UiThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMessageCentered("播放失败!详细信息:" + "what=" + finalWhat + " extra=" + finalExtra,true);
                    }
                });
            }

            @Override
            public void onCompleted() {
                // Completion reuses the error overlay so the replay button appears, then releases
                // the player.
                showError();
                if(videoSizeTracker != null){
                    if(videoSizeTracker.canEnterFullScreen()
                            && videoSizeTracker.isFullScreen()){
                        //退出全屏，但是什么都不用做
                    }
                }

                videoPlayerManager.release();
            }

            @Override
            public void onResumed() {
                hideAllViews();
            }
        });
    }

    @Override
    public void onBackClicked() {

    }

    @Override
    public void onLineClicked() {

        // Portrait videos (orientation 1) stay portrait in full screen, and all others ask for
        // landscape.
        boolean isVertical = discovery != null
                && discovery.getVideoInfo() != null
                && discovery.getVideoInfo().orientation == 1;

        if(videoSizeTracker != null){
            // In normal mode the tracker enters full screen. In full mode, the tracker's
            // isFullScreen() performs the exit and restores the list layout, so its return value
            // is not needed here.
            if(videoSizeTracker.isFullScreenSupported()) {
                videoSizeTracker.setFullScreen(!isVertical);
                mediaWidget.setSeekGestureEnable(true);
            } else if(videoSizeTracker.canEnterFullScreen()) {
                videoSizeTracker.isFullScreen();
                mediaWidget.setSeekGestureEnable(false);
            }
        }
    }

    @Override
    public void onFullscreenClicked() {

    }

    @Override
    public void onPreviousClicked() {

    }

    @Override
    public void onNextClicked() {

    }

    @Override
    public void onShareClicked() {

    }

    @Override
    public void onLockStateChanged(boolean b) {

    }

    @Override
    public void onControlsShownChanged(boolean b) {

    }

    private void showWifiDialog() {
        // A new dialog is built only when none is showing. The positive button carries the cancel
        // text and turns the mobile-data flag off, while the negative button keeps playing and
        // turns the flag on.
        if (tipDialog == null || !tipDialog.isShowing()) {

            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context);

            builder.setMessage(context.getString(R.string.liveroom_no_wifi_tips))
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setPositiveText(context.getString(R.string.cancel))
                    .setPositiveListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissWifiDialog();
                            TrackingConfig.enabled = false;
                        }
                    })
                    .setNegativeText(context.getString(R.string.liveroom_no_wifi_tips_keep))
                    .setNegativeListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissWifiDialog();
                            TrackingConfig.enabled = true;
                            ToastUtils.showResourceCentered(R.string.liveroom_no_wifi_continue_play,true);
                            startPlay();
                        }
                    });
            tipDialog = builder.create();
            tipDialog.show();

        }
    }

    private void dismissWifiDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * The listener is told through onPlayRequested just before each play starts.
     */
    public void setPlayViewEventLister(PlayViewEventListener listener){
        this.playViewEventListener = listener;
    }

    public interface PlayViewEventListener{
        void onPlayRequested();
    }
}
