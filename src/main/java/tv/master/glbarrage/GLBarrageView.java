/*
 * Shows chat messages as scrolling barrage text, drawn with OpenGL ES 2.0 on a translucent surface
 * above other views. Setup reads the display mode, position and on/off state from BarrageConfig
 * and hands a BarrageRender to the GLSurfaceView, which runs it on its own GL thread. While the
 * view is attached, event slots receive chat pushes and setting changes. Chat text is offered to
 * the renderer as GunPowder shells directly from the slot. Alpha, size, position, cease-fire and
 * fire requests go through queueEvent so they run on the GL thread.
 */
package tv.master.glbarrage;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;

import java.util.concurrent.atomic.AtomicInteger;

import tv.master.biz.MasterTv;
import tv.master.glbarrage.barrage.BarrageConfig;
import tv.master.glbarrage.barrage.BarrageRender;
import tv.master.glbarrage.barrage.barrage.GLBarrage;
import tv.master.glbarrage.shell.GunPowder;
import tv.master.jce.MessageNotice;
import tv.master.live.glbarrage.BarrageStyleRegistry;
import tv.master.module.room.player.PlayerInterface;
import tv.master.module.room.tab.chat.ChatInterface;
import tv.master.module.room.tab.chat.emoji.EmojiUtil;

/***
 * 弹幕
 *
 */
public class GLBarrageView extends GLSurfaceView {

    private static final int KMaxTextLength = 30;

    private static final String TAG = "GLBarrageView";

    public static final int ModelClose = 0;
    public static final int ModelLuxury = 1;
    public static final int ModelSimplify = 2;

    private BarrageRender mRender;

    /**
     * Display mode (ModelClose, ModelLuxury or ModelSimplify) read once from BarrageConfig.
     * Nothing in this class changes it after setup.
     */
    private AtomicInteger mModel;

    /**
     * Counts fireIfNeed calls so that the state log prints once every 51 messages.
     */
    private int mCount = 0;

    public static final int PosTop = 0;
    public static final int PosHalf = 1;
    public static final int PosFull = 2;

    /**
     * Mirrors whether the view is shown. setGLBarrageViewWorking compares against it, so repeated
     * open or close events do nothing.
     */
    private boolean mIsWorking = false;

    public GLBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGLBarrageView(context);
    }

    public GLBarrageView(Context context) {
        super(context);
        initGLBarrageView(context);
    }

    private void initGLBarrageView(Context context) {
        // Requests an ES 2.0 context with 8-bit RGBA and a 16-bit depth buffer on a translucent
        // surface kept on top. These must come before setRenderer, which rejects later
        // configuration changes.
        setEGLContextClientVersion(2);
        setZOrderOnTop(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mModel = new AtomicInteger(BarrageConfig.getBarrageModel());
        // The renderer type comes from modelToType. The flag is true only in ModelLuxury.
        mRender = new BarrageRender(modelToType(mModel.get()), ModelLuxury == mModel.get());
        // Landscape is only the starting value; surfaceChanged later replaces it with the real
        // orientation.
        mRender.setOrientation(Configuration.ORIENTATION_LANDSCAPE);
        mRender.GLSetBarragePos(BarrageConfig.getBarragePos());
        setRenderer(mRender); // 设置渲染器，此方法会开启线程
        // Must follow setRenderer, which creates the GL thread that this mode is applied to.
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY); // 绘制模式
        // mIsWorking is set opposite to the stored setting so the call below always applies it.
        mIsWorking = !BarrageConfig.getBarrageIsOpen();
        setGLBarrageViewWorking(BarrageConfig.getBarrageIsOpen());
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the IASlot methods from receiving events while the view is
        // off screen.
        ArkUtils.unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ArkUtils.register(this);
    }

    private void setGLBarrageViewWorking(boolean isWorking) {
        if (mIsWorking != isWorking) {
            if (isWorking) {
                setVisibility(View.VISIBLE);
                // Showing the view also queues GLCeaseFire on the GL thread; hiding queues
                // nothing.
                ceaseFire();
            } else {
                setVisibility(View.GONE);
            }
            mIsWorking = isWorking;
        }
    }

    @IASlot(executorID = 1)
    public void onOpenBarrage(PlayerInterface.OpenBarrage openBarrage) {
        setGLBarrageViewWorking(openBarrage.isOpen);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // The orientation comes from the app configuration before the resize is passed on. This
        // call is not queued, so it runs on the thread that delivers the surface callback.
        mRender.setOrientation((BaseApp.gContext.getResources().getConfiguration().orientation));
        L.info(TAG, "surfaceChanged orientation " + BaseApp.gContext.getResources().getConfiguration().orientation);
        super.surfaceChanged(holder, format, w, h);
    }

    @IASlot
    public void onMessageNotice(ChatInterface.MessagePushEvent event) {
        MessageNotice messageNotice = event.getMessageNotice();
        if (messageNotice != null && messageNotice.tUserInfo != null) {
            int fromSource;
            // Only messages with a positive sender uid are shown, and text left empty by
            // cleanEmoji is dropped.
            if (messageNotice.tUserInfo != null && messageNotice.tUserInfo.lUid > 0) {
                String tmpStr = EmojiUtil.cleanEmoji(BaseApp.gContext, messageNotice.getSContent());
                if (!tmpStr.isEmpty()) {
                    int customizeColor = -2894893; // chat 文字默认颜色
                    // Source 2 marks the viewer's own messages and 1 marks everyone else's.
                    fromSource = (messageNotice.tUserInfo.lUid == MasterTv.getMyUid()) ? 2 : 1;
                    // The int literal 0 selects the speedMode overload, not the String cmd
                    // overload.
                    offerShell(tmpStr, fromSource, customizeColor, 0);
                    fireIfNeed();
                }
            }
        }
    }

    private void offerShell(final String content, final int fromSource, final int customizeColor, final String cmd) {
        GunPowder shell;
        // A null or empty cmd sends a plain horizontal shell. Otherwise parseStyleFlags is given
        // horizontal type, the color and slow duration, and returns the type, color and duration
        // to use.
        if (cmd == null || cmd.isEmpty()) {
            shell = new GunPowder(content, fromSource, customizeColor);
            mRender.offerShell(shell, GLBarrage.TYPE_HORIZONTAL);

        } else {
            int[] tmpRes = BarrageStyleRegistry.getInstance().parseStyleFlags(cmd, GLBarrage.TYPE_HORIZONTAL, customizeColor, BarrageStyleRegistry.DURATION_SLOW);
            // A flash barrage still at the slow duration is switched to the flash duration.
            if (GLBarrage.TYPE_FLASH == tmpRes[0] && BarrageStyleRegistry.DURATION_SLOW == tmpRes[2]) {
                tmpRes[2] = BarrageStyleRegistry.DURATION_FLASH;
            }
            //[0]:弹幕模式
            //[1]:颜色值
            //[2]:播放时长
            shell = new GunPowder(content, fromSource, tmpRes[1], (GLBarrage.TYPE_VERTICAL != tmpRes[0]) ? GunPowder.DIRECTION_LTR : GunPowder.DIRECTION_TTB, tmpRes[2]);
            // The shell built above scrolls top to bottom only for the vertical type and left to
            // right otherwise. It is offered under the parsed type.
            mRender.offerShell(shell, tmpRes[0]);
        }
    }

    private void offerShell(final String content, final int fromSource, final int customizeColor, final int speedMode) {
        GunPowder shell;
        // The speed mode is turned into a duration by the registry, and the shell always scrolls
        // horizontally.
        shell = new GunPowder(content, fromSource, customizeColor, GunPowder.DIRECTION_LTR, BarrageStyleRegistry.getInstance().getDurationFor(speedMode));
        mRender.offerShell(shell, GLBarrage.TYPE_HORIZONTAL);
    }

    @IASlot
    public void onBarrageAlphaChanged(PlayerInterface.BarrageAlphaChanged alphaChanged) {
        final Float a = alphaChanged.alpha;
        // The value is captured first, then applied on the GL thread, where the renderer's
        // GL-prefixed methods run.
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                mRender.GLSetBarrageAlpha(a);
            }
        });
    }

    @IASlot
    public void onBarrageSizeChanged(PlayerInterface.BarrageSizeChanged sizeChanged) {
        final int s = sizeChanged.size;
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                mRender.GLSetBarrageSize(s);
            }
        });
    }

    @IASlot
    public void BarragePosChanged(PlayerInterface.BarragePosChanged posChanged) {
        final int p = posChanged.pos;
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                mRender.GLSetBarragePos(p);
            }
        });
    }


    public void ceaseFire() {
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (null != mRender) {
                    mRender.GLCeaseFire();
                }
            }
        });
    }

    /**
     * ModelClose maps to TYPE_NULL and ModelSimplify to horizontal only. ModelLuxury and any other
     * value map to 273.
     */
    private int modelToType(int model) {
        int type = 0;
        switch (model) {
            case ModelClose: {
                type = GLBarrage.TYPE_NULL;
            }
            break;
            case ModelSimplify: {
                type = GLBarrage.TYPE_HORIZONTAL;
            }
            break;
            default: {
                type = 273;
            }
        }
        return type;
    }

    private void fireIfNeed() {
        mCount++;
        if (mCount > 50) {
            mCount = 0;
            L.info(TAG, "Model = %d , isBarrageOn = %b", mModel.get(), mRender.isBarrageOn());
        }
        // Fires only when the mode is not closed and the renderer reports barrage as on. The fire
        // itself runs on the GL thread.
        if (ModelClose != mModel.get() && mRender.isBarrageOn()) {
            this.queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRender.GLFireReal();
                }
            });
        }
    }

}
