/*
 * A free-gift button made of an icon, a red dot and a countdown label, whose look depends on two
 * bits in stateFlags: available and ready. setAvailable and setReady flip their bit and refresh
 * the icon alpha, the red dot and the label. setCountDown only writes the label text.
 */
package tv.master.live.gift.free;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.master.R;
import tv.master.ui.LifecycleImageLoader;

final class FreeGiftView extends LinearLayout {

    private static final float FULL_ALPHA = 1.0f;
    private static final float DISABLED_ALPHA = 0.48f;
    private static final float DIM_ALPHA = 0.48f;

    /**
     * With no bits set, the first call to either setter always refreshes, even when the requested
     * value equals the current bit.
     */
    private static final byte STATE_EMPTY = 0x0;
    private static final byte STATE_AVAILABLE = 0x1;
    private static final byte STATE_READY = 0x2;

    private ImageView iconView;
    private TextView countDownView;
    private TextView redDotView;
    private byte stateFlags = STATE_EMPTY;

    public FreeGiftView(Context context) {
        this(context, null);
    }

    public FreeGiftView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeGiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_gift_free, this);
        bindViews();
    }

    private void bindViews() {
        redDotView = (TextView) findViewById(R.id.tv_reddot);
        countDownView = (TextView) findViewById(R.id.tv_count_down);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        // The icon starts dimmed until a state arrives.
        iconView.setAlpha(DISABLED_ALPHA);
    }

    public void loadIcon(int iconId, String url) {
        LifecycleImageLoader.displayTransformedImage(getContext(), url, iconView, 0, 3);
    }

    /**
     * Formats as m:ss with only seconds padded; for example, 125 gives 2:05 and 605 gives 10:05.
     */
    public void setCountDown(Long seconds) {
        long min1 = seconds / 60;
        int sec1 = (int) (seconds % 60L);
        countDownView.setText(min1 + ":" + (sec1 < 10 ? "0" + sec1 : sec1));
    }

    public void setReady(boolean ready) {
        if (stateFlags == STATE_EMPTY || isReady() != ready) {
            if (ready) {
                stateFlags |= STATE_READY;
            } else {
                stateFlags &= ~STATE_READY;
            }
            updateIcon();
            updateCountText();
        }
    }

    public void setAvailable(boolean available) {
        if (stateFlags == STATE_EMPTY || isAvailable() != available) {
            if (available) {
                stateFlags |= STATE_AVAILABLE;
            } else {
                stateFlags &= ~STATE_AVAILABLE;
            }
            updateIcon();
            updateCountText();
        }
    }

    public boolean isReady() {
        return (stateFlags & STATE_READY) == STATE_READY;
    }

    public boolean isAvailable() {
        return (stateFlags & STATE_AVAILABLE) == STATE_AVAILABLE;
    }

    /**
     * Full opacity and the red dot appear only when the gift is both available and ready.
     */
    private void updateIcon() {
        if (!isAvailable()) {
            iconView.setAlpha(DIM_ALPHA);
            redDotView.setVisibility(GONE);
        } else {
            iconView.setAlpha(isReady() ? FULL_ALPHA : DIM_ALPHA);
            redDotView.setVisibility(isReady() ? VISIBLE : GONE);
        }
    }

    /**
     * In the countdown state only the background and text colour change; the text itself comes
     * from setCountDown.
     */
    private void updateCountText() {
        if (!isAvailable()) {
            countDownView.setBackgroundResource(R.drawable.drawable_bg_gift_free_finish);
            countDownView.setTextColor(Color.parseColor("#999999"));
            countDownView.setText("已领完");
        } else if (isReady()) {
            countDownView.setBackgroundResource(R.drawable.drawable_bg_gift_free_gain);
            countDownView.setTextColor(Color.parseColor("#333333"));
            countDownView.setText("领取");
        } else {
            countDownView.setBackgroundResource(R.drawable.drawable_bg_gift_free_countdown);
            countDownView.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
