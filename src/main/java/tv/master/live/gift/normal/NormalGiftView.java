/*
 * Plays one gift banner through a state cycle. showGift fills in sender, avatar and count and
 * loads the gift's small SVGA animation; once parsing completes, the banner slides in while the
 * count pops up. When the count animation ends, the state becomes exit and a slide-out is
 * scheduled after a hold delay. A combo merge during that wait replaces the packet, pulses the
 * count and reschedules the slide-out. The end of the slide-out returns the view to idle and
 * reports to the listener, which the controller uses to free the slot, while release cancels every
 * animator and blocks later callbacks.
 */
package tv.master.live.gift.normal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import tv.master.R;
import tv.master.jce.YaoGuo.GiftItem;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.live.gift.ComboNumberLayout;
import tv.master.live.gift.GiftManager;
import tv.master.ui.LifecycleImageLoader;
import tv.master.util.DensityUtil;

/**
 * 功能：独立的礼物展示View
 */

final class NormalGiftView extends LinearLayout {

    private final static int NORMAL_BG_RES = R.drawable.drawable_bg_gift_normal;
    private final static int NORMAL_BG_STYLE2_RES = R.drawable.drawable_bg_gift_normal_style2;
    /**
     * How long the banner stays before sliding out: the short delay applies to normal-category
     * gifts, the long one to all others.
     */
    private final static int SHORT_DELAY_MS = 5000;
    private final static int LONG_DELAY_MS = 30000;
    /**
     * IDLE means the slot can take a new gift; ENTER covers the slide-in and count pop; HOLD is
     * set while a combo pulse runs; EXIT covers both the wait before the slide-out and the
     * slide-out itself.
     */
    private final static int STATE_IDLE = 0;
    private final static int STATE_ENTER = 1;
    private final static int STATE_HOLD = 2;
    private final static int STATE_EXIT = 3;
    private final static int COLOR_NORMAL = Color.parseColor("#EA3C00");
    private final static int COLOR_STYLE2 = Color.parseColor("#facd00");

    private int containerWidth;
    private int containerHeight;
    private View rootLayout;
    private View contentLayout;
    private ImageView avatarView;
    private TextView usernameView;
    private TextView descView;
    private SVGAImageView svgaView;
    private ComboNumberLayout comboNumberLayout;

    private volatile int state = STATE_IDLE;
    /**
     * The packet currently shown; merges replace it so the count follows the latest combo.
     */
    private volatile SendGiftBroadcastPacket giftPacket;
    private SVGAParser svgaParser;

    private Animator slideInAnimator;
    private Animator slideOutAnimator;
    private Animator comboAnimator;
    private Animator numberAnimator;
    /**
     * Once true, showGift and tryMerge refuse and most animator callbacks return at once, so a
     * released view does not report back.
     */
    private final AtomicBoolean released = new AtomicBoolean(false);
    private final Interpolator slideInInterpolator = new DecelerateInterpolator();
    private final Interpolator numberInterpolator = new LinearInterpolator();
    private final Interpolator comboInterpolator = new DecelerateInterpolator();
    private final Interpolator slideOutInterpolator = new AccelerateInterpolator();
    private GiftAnimationListener listener;

    public NormalGiftView(Context context) {
        this(context, null);
    }

    public NormalGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalGiftView(Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_gift_normal, this);
        initViews();
    }

    private void initViews() {
        rootLayout = findViewById(R.id.layout_root);
        contentLayout = findViewById(R.id.layout_content);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        usernameView = (TextView) findViewById(R.id.tv_username);
        descView = (TextView) findViewById(R.id.tv_desc);
        svgaView = (SVGAImageView) findViewById(R.id.iv_svga);
        comboNumberLayout = (ComboNumberLayout) findViewById(R.id.layout_combo_number);
        svgaParser = new SVGAParser(getContext());
    }

    public void setContainerSize(int width, int height) {
        containerWidth = width;
        containerHeight = height;
    }

    public void setAnimationListener(GiftAnimationListener animationListener) {
        listener = animationListener;
    }

    public void showGift(SendGiftBroadcastPacket gift) {
        if (released.get()) {
            return;
        }
        // ENTER is set immediately so the controller sees the slot as busy while the animation
        // file is parsed; each failure path below sets it back to IDLE.
        state = STATE_ENTER;
        giftPacket = gift;
        // Kept invisible until the slide-in starts, where enterListener restores the alpha.
        setAlpha(0);
        LifecycleImageLoader.displayImageWithSize(getContext(), giftPacket.iSenderIcon, R.drawable.user_avatar_normal, avatarView);
        usernameView.setText(giftPacket.sSenderNick);
        descView.setText("送出" + giftPacket.sGiftName);
        // The count shown is combo times the per-send count; for example, combo 3 of a 10-piece
        // gift shows 30.
        comboNumberLayout.setNumber(giftPacket.iCombo * giftPacket.iGitCount);

        final GiftItem item = GiftManager.getInstance().getGiftItemById(giftPacket.iGiftId);
        String path = GiftManager.getInstance().getGiftSmallAnimPath(giftPacket.iGiftId);
        // The banner animates only when both the gift item and an existing local animation file
        // are found.
        if (item != null && !TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                InputStream fis = null;
                try {
                    fis = new FileInputStream(file);
                    svgaParser.parse(fis, item.animationSmall, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            svgaView.setVideoItem(videoItem);
                            svgaView.setClearsAfterStop(true);
                            svgaView.setCallback(new SVGACallback() {
                                @Override
                                public void onPause() {
                                }

                                @Override
                                public void onFinished() {
                                }

                                @Override
                                public void onRepeat() {
                                }

                                @Override
                                public void onStep(int frame, double percentage) {
                                }
                            });
                            // Slide-in and count pop start together; the count animator's own 233
                            // ms start delay makes the pop begin while the 333 ms slide is still
                            // running.
                            svgaView.startAnimation();
                            slideInAnimator = createSlideInAnimator(NormalGiftView.this);
                            slideInAnimator.addListener(enterListener);
                            slideInAnimator.start();

                            numberAnimator = createNumberAnimator(comboNumberLayout);
                            numberAnimator.start();
                        }

                        @Override
                        public void onError() {
                            // A parse failure reverts to idle so the slot can take another gift.
                            state = STATE_IDLE;
                        }
                    });
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    state = STATE_IDLE;
                }
            } else {
                state = STATE_IDLE;
            }
        } else {
            state = STATE_IDLE;
        }
    }

    /**
     * Matches the same gift, category, sender and gift count, and also requires the new combo to
     * be strictly higher, so a repeated or older packet is never merged.
     */
    public boolean isSameGift(SendGiftBroadcastPacket giftPacket) {
        return giftPacket.iGiftId == this.giftPacket.iGiftId
                && giftPacket.iCategory == this.giftPacket.iCategory
                && giftPacket.lSenderUid == this.giftPacket.lSenderUid
                && giftPacket.iGitCount == this.giftPacket.iGitCount
                && giftPacket.iCombo > this.giftPacket.iCombo;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean tryMerge(SendGiftBroadcastPacket giftPacket) {
        if (released.get()) {
            return false;
        }
        // During the slide-in only the number changes, since the running count pop will show it.
        if (state == STATE_ENTER) {
            this.giftPacket = giftPacket;
            comboNumberLayout.setNumber(this.giftPacket.iCombo * this.giftPacket.iGitCount);
        } else if (state == STATE_HOLD) {
            // During a combo pulse the new packet restarts the pulse.
            this.giftPacket = giftPacket;
            playComboAnimation();
        } else if (state == STATE_EXIT) {
            // In EXIT the merge is accepted only while the slide-out is still in its start delay,
            // when an Animator reports not running. It is cancelled without listeners so
            // exitListener does not fire, and the combo pulse's end schedules a fresh slide-out.
            // Once the banner is sliding, the merge is refused.
            if (slideOutAnimator != null && !slideOutAnimator.isRunning()) {
                slideOutAnimator.removeAllListeners();
                slideOutAnimator.cancel();
                slideOutAnimator = null;
                this.giftPacket = giftPacket;
                playComboAnimation();
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Listeners are removed before each cancel because cancel also fires onAnimationEnd, which
     * would otherwise start a slide-out or report the exit.
     */
    public void release() {
        released.getAndSet(true);
        if (slideInAnimator != null) {
            slideInAnimator.removeAllListeners();
            slideInAnimator.cancel();
            slideInAnimator = null;
        }
        if (numberAnimator != null) {
            numberAnimator.removeAllListeners();
            numberAnimator.cancel();
            numberAnimator = null;
        }
        if (comboAnimator != null) {
            comboAnimator.removeAllListeners();
            comboAnimator.cancel();
            comboAnimator = null;
        }
        if (slideOutAnimator != null) {
            slideOutAnimator.removeAllListeners();
            slideOutAnimator.cancel();
            slideOutAnimator = null;
        }
        listener = null;
    }

    private void playComboAnimation() {
        // A running pulse is cancelled with its listeners removed, so its end does not schedule a
        // second slide-out.
        if (comboAnimator != null) {
            comboAnimator.removeAllListeners();
            comboAnimator.cancel();
            comboAnimator = null;
        }
        comboNumberLayout.setNumber(giftPacket.iCombo * giftPacket.iGitCount);
        comboAnimator = createComboAnimator(comboNumberLayout);
        comboAnimator.addListener(comboListener);
        comboAnimator.start();
    }

    private final Animator.AnimatorListener enterListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (released.get()) {
                return;
            }
            state = STATE_ENTER;
            // Background and description colour depend on the category: normal gifts get the first
            // style, all others the second.
            rootLayout.setBackgroundResource(GiftManager.isNormalGift(giftPacket.iCategory) ? NORMAL_BG_RES : NORMAL_BG_STYLE2_RES);
            descView.setTextColor(GiftManager.isNormalGift(giftPacket.iCategory) ? COLOR_NORMAL : COLOR_STYLE2);
            setAlpha(1);
            // The count starts at scale 0 so the number animator can grow it.
            comboNumberLayout.setScaleX(0);
            comboNumberLayout.setScaleY(0);
            if (listener != null) {
                listener.onEnterStart(animation);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (released.get()) {
                return;
            }
            if (slideInAnimator != null) {
                slideInAnimator.removeAllListeners();
                slideInAnimator = null;
            }
            if (listener != null) {
                listener.onEnterEnd(animation);
            }
        }
    };

    private final Animator.AnimatorListener holdListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (listener != null) {
                listener.onHoldStart(animation);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (released.get()) {
                return;
            }
            // The count pop has finished, so the banner goes straight to EXIT and its slide-out is
            // scheduled; update listeners are cleared so the finished animator no longer scales
            // the count.
            state = STATE_EXIT;
            if (numberAnimator != null) {
                numberAnimator.removeAllListeners();
                if (numberAnimator instanceof ValueAnimator) {
                    ((ValueAnimator) numberAnimator).removeAllUpdateListeners();
                }
                numberAnimator = null;
            }
            slideOutAnimator = createSlideOutAnimator(NormalGiftView.this);
            slideOutAnimator.addListener(exitListener);
            slideOutAnimator.start();
            if (listener != null) {
                listener.onHoldEnd(animation);
            }
        }
    };

    private final Animator.AnimatorListener comboListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            // HOLD is set only here, by a combo pulse; the regular count pop goes from ENTER
            // straight to EXIT.
            state = STATE_HOLD;
            if (listener != null) {
                listener.onComboStart(animation);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (released.get()) {
                return;
            }
            // After the pulse the slide-out is scheduled again with the full hold delay, so each
            // merged combo extends the banner's time on screen.
            state = STATE_EXIT;
            if (comboAnimator != null) {
                comboAnimator.removeAllListeners();
                comboAnimator = null;
            }
            slideOutAnimator = createSlideOutAnimator(NormalGiftView.this);
            slideOutAnimator.addListener(exitListener);
            slideOutAnimator.start();
            if (listener != null) {
                listener.onComboEnd(animation);
            }
        }
    };

    private final Animator.AnimatorListener exitListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (released.get()) {
                return;
            }
            state = STATE_EXIT;
            // The SVGA animation stops when the slide-out actually begins, not during its start
            // delay.
            svgaView.stopAnimation();
            if (listener != null) {
                listener.onExitStart(animation);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (released.get()) {
                return;
            }
            // Back to idle with the translation reset to rest, then the controller is told so it
            // can free the slot.
            state = STATE_IDLE;
            if (slideOutAnimator != null) {
                slideOutAnimator.removeAllListeners();
                slideOutAnimator = null;
            }
            setTranslationX(0);
            if (listener != null) {
                listener.onExitEnd(animation);
            }
        }
    };


    private Animator createSlideInAnimator(View view) {
        // Slides from half the container width off to the left to 10 dp right of rest; for
        // example, with width 1080 it starts at -540 px. The integer division truncates odd
        // widths.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(view, "translationX", -containerWidth / 2, DensityUtil.dpToPx(getContext(), 10f));
        slideIn.setDuration(333);
        slideIn.setInterpolator(slideInInterpolator);
        return slideIn;
    }

    private Animator createNumberAnimator(final View view) {
        // The animated int runs linearly from 0 to 500 over 500 ms, so each value is about the
        // elapsed milliseconds; it drives the scale, not the number text.
        ValueAnimator numberAnimator = ValueAnimator.ofInt(0, 500);
        numberAnimator.setDuration(500);
        numberAnimator.setStartDelay(233);
        numberAnimator.setInterpolator(numberInterpolator);
        numberAnimator.addListener(holdListener);
        numberAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final int number = (int) animation.getAnimatedValue();
                float value = 0f;
                // grow from 0 to 1.1, then settle back to 1
                if (number < 333) {
                    // For example, 300 gives 0.99 and 332 gives about 1.096.
                    value = 0.0033f * number;
                } else if (number == 333) {
                    value = 1.1f;
                } else if (number == 500) {
                    value = 1f;
                } else {
                    // From 333 the scale falls 0.00059 per step, reaching about 1.002 at 499,
                    // while 500 is pinned to exactly 1 above.
                    value = 1.1f - 0.00059f * (number - 333);
                }
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });
        return numberAnimator;
    }

    private Animator createComboAnimator(View view) {
        // Despite the variable name, both axes are animated: 1, 1.1, 0.9, then back to 1 over 450
        // ms.
        ObjectAnimator scaleX = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f, 0.9f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f, 0.9f, 1f)
        );
        scaleX.setDuration(450);
        scaleX.setInterpolator(comboInterpolator);
        return scaleX;
    }

    private Animator createSlideOutAnimator(View view) {
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(view, "translationX", DensityUtil.dpToPx(getContext(), 10.0f), -containerWidth / 2);
        slideOut.setDuration(333);
        slideOut.setInterpolator(slideOutInterpolator);
        // The start delay is the hold time, 5 s for normal gifts and 30 s for the rest; while it
        // runs, tryMerge can still cancel this animator and reuse the banner.
        slideOut.setStartDelay(GiftManager.isNormalGift(giftPacket.iCategory) ? SHORT_DELAY_MS : LONG_DELAY_MS);
        return slideOut;
    }

}
