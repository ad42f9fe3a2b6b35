/*
 * A translucent OpenGL ES 2 surface drawn above other views that hands barrage text to a
 * BarrageRenderer. Setup reads the model, duration and on/off state from BarrageConfig. While
 * attached to a window, the view receives chat notices and setting changes through SignalCenter.
 * Setting changes, clearing and refreshing go through queueEvent so that they run on the GL
 * thread. New barrages are passed to the renderer on the caller's thread.
 */
package tv.master.live.glbarrage;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;

import com.logging.core.Logger;
import com.duowan.ark.SignalCenter;
import com.duowan.ark.app.BaseApp;

import java.util.concurrent.atomic.AtomicInteger;

import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.live.chat.ChatEvents;
import tv.master.live.chat.emoji.EmojiParser;
import tv.master.live.event.BarrageSettingEvents;
import tv.master.live.glbarrage.shell.BarrageParams;
import tv.master.live.glbarrage.config.BarrageConfig;
import tv.master.live.glbarrage.config.BarrageRenderer;
import tv.master.live.glbarrage.scroll.ScrollManager;
import tv.master.live.glbarrage.shell.ShellBuilder;

public class GLBarrageView extends GLSurfaceView {

    public static final int BARRAGE_TYPE_NORMAL_AUDIENCE = 0;
    public static final int BARRAGE_TYPE_SELF = 1;
    public static final int BARRAGE_TYPE_HOST = 2;

    public static final int MODEL_LANDSCAPE = 0;
    public static final int MODEL_PORTRAIT = 1;
    public static final int MODEL_FULL_PORTRAIT = 2;

    private final static int DEFAULT_FPS = 30;
    /**
     * The BarrageConfig model, read once in init; it picks the renderer mode and decides whether
     * afterBarrageAdded queues a refresh.
     */
    private AtomicInteger model = null;

    private BarrageRenderer renderer = null;
    private boolean working = true;
    /**
     * Remembered so that surfaceChanged can apply it again.
     */
    private int orientation = MODEL_FULL_PORTRAIT;

    /**
     * Counts additions so that the state log is written only now and then.
     */
    private int addCount = 0;

    public GLBarrageView(Context context){
        super(context);
        init(context);
    }

    public GLBarrageView(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // An 8-bit RGBA config, a translucent holder format and setZOrderOnTop together let
        // barrages draw over the window with a transparent background.
        setEGLContextClientVersion(2);
        setZOrderOnTop(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        model = new AtomicInteger(BarrageConfig.getModel());
        // The second argument is true only in MODEL_PORTRAIT.
        renderer = new BarrageRenderer(newMode(model.get()), MODEL_PORTRAIT == model.get());
        renderer.setOrientation(BARRAGE_TYPE_HOST);
        renderer.setDuration(BarrageConfig.getDuration());
        setRenderer(renderer);
        setRenderMode(RENDERMODE_CONTINUOUSLY);

        // working starts true, so only a disabled config changes anything here.
        setGLBarrageViewWorking(BarrageConfig.isOpen());
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Subscription lasts only while attached, so the @Subscribe methods stop receiving events
        // after detach.
        SignalCenter.unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SignalCenter.register(this);
    }

    public void setGLBarrageViewWorking(boolean enabled) {
        // Repeating the current state does nothing. Enabling also queues a clear so that old
        // barrages do not reappear.
        if (working != enabled) {// 状态已改变
            if (enabled) {
                setVisibility(View.VISIBLE);
                clearBarrages();
            } else {
                setVisibility(View.GONE);
            }
            working = enabled;
        }
    }

    // 先重新应用当前方向，再交给父类处理
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // The stored orientation is set before GLSurfaceView passes the new size on to the
        // renderer.
        renderer.setOrientation(orientation);
        super.surfaceChanged(holder, format, w, h);
    }

    public void setOrientation(int newOrientation) {
        renderer.setOrientation(newOrientation);
        orientation = newOrientation;
    }

    @com.duowan.ark.signal.Subscribe
    public void onMessageNoticeEvent(ChatEvents.MessageNoticeEvent event) {
        MessageNotice notice = event.getNotice();
        showMessageNotice(notice);
    }

    // 添加别人和自己的弹幕
    public void showMessageNotice(MessageNotice notice) {
        // Notices are dropped while the view is not visible (for example when disabled), or when
        // the notice, its user info or a positive uid is missing.
        if (getVisibility() != VISIBLE || notice == null || notice.tUserInfo == null || notice.tUserInfo.lUid <= 0) {
            return;
        }

        String emojiContent = EmojiParser.stripEmojis(BaseApp.context, notice.getSContent());
        // Content that is empty after emoji stripping is skipped.
        if (!emojiContent.isEmpty()) {
            // A notice from the current user gets BARRAGE_TYPE_HOST and all others get
            // BARRAGE_TYPE_SELF. Speed index 0 gives 7000 ms.
            addBarrageWithSpeed(emojiContent, (notice.tUserInfo.lUid == UserHelper.getUserId() ? BARRAGE_TYPE_HOST : BARRAGE_TYPE_SELF), ShellBuilder.COLOR_DEFAULT, 0);
            afterBarrageAdded();
        }
    }

    public void addBarrage(String content) {
        // Enables the view first, so a user's own barrage shows even when barrages were switched
        // off.
        setGLBarrageViewWorking(true);
        addBarrageWithSpeed(content, BARRAGE_TYPE_SELF, ShellBuilder.COLOR_DEFAULT, 0);
        afterBarrageAdded();
    }

    private void addStyledBarrage(String content, int type, int color, String orgMode) {
        if (orgMode == null || orgMode.isEmpty()) {
            renderer.addBarrage(new BarrageParams(content, type, color), BarrageStyleRegistry.MODE_ALT);
        } else {
            int[] modeCS = BarrageStyleRegistry.getInstance().parseStyleFlags(orgMode, BarrageStyleRegistry.MODE_ALT, color, BarrageStyleRegistry.DURATION_SLOW);
            if (ScrollManager.TYPE_RANDOM == modeCS[0] && BarrageStyleRegistry.DURATION_SLOW == modeCS[2]) { // 闪烁模式弹幕时长改为900毫秒
                modeCS[2] = BarrageStyleRegistry.DURATION_FLASH;
            }
            final BarrageParams barrageConfig = new BarrageParams(content, type, modeCS[1], (ScrollManager.TYPE_FLOAT == modeCS[0] ? 1 : 0), modeCS[2]);
            renderer.addBarrage(barrageConfig, modeCS[0]);
        }
    }

    private void addBarrageWithSpeed(String content, int type, int color, int duration) {
        // The duration argument is a speed index that is turned into milliseconds: 0 gives 7000
        // and 1 gives 2000.
        final BarrageParams barrageConfig = new BarrageParams(content, type, color, 0, BarrageStyleRegistry.getInstance().getDurationFor(duration));
        renderer.addBarrage(barrageConfig, BarrageStyleRegistry.MODE_ALT);
    }

    @com.duowan.ark.signal.Subscribe
    public void onAlphaChanged(BarrageSettingEvents.AlphaChanged event) {
        final Float alpha = event.alpha;
        // queueEvent runs the change on the GL render thread, between frames.
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                renderer.setAlpha(alpha);
            }
        });
    }

    @com.duowan.ark.signal.Subscribe
    public void onIndexChanged(BarrageSettingEvents.IndexChanged event) {
        final int index = event.index;
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                renderer.setIndex(index);
            }
        });
    }

    @com.duowan.ark.signal.Subscribe
    public void onDurationChanged(BarrageSettingEvents.DurationChanged event) {
        final int duration = event.duration;
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                renderer.setDuration(duration);
            }
        });
    }

    public void clearBarrages() {
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (null == renderer) {
                    return;
                }
                renderer.clear();
            }
        });
    }


    /**
     * Landscape maps to MODE_DEFAULT and full portrait to MODE_ALT; MODEL_PORTRAIT and any other
     * value fall to the default branch.
     */
    private int newMode(int model) {
        int mode;
        switch (model) {
            case MODEL_LANDSCAPE:
                mode = BarrageStyleRegistry.MODE_DEFAULT;
                break;
            case MODEL_FULL_PORTRAIT:
                mode = BarrageStyleRegistry.MODE_ALT;
                break;
            default:
                mode = 273;
                break;
        }
        return mode;
    }


    private void afterBarrageAdded() {
        addCount++;
        // The counter reaches 51 before resetting, so Logger.info runs once every 51 additions.
        if (addCount > 50) {
            addCount = 0;
            Logger.info("Model = %d , isBarrageOn = %b", model.get(), renderer.isBarrageOn());
        }
        // A refresh is queued only outside landscape and only while the renderer reports barrages
        // on.
        if (MODEL_LANDSCAPE != model.get() && renderer.isBarrageOn()) {
            this.queueEvent(new Runnable() {
                @Override
                public void run() {
                    renderer.refresh();
                }
            });
        }
    }
}
