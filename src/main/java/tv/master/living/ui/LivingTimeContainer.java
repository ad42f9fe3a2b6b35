/*
 * Shows the live session's elapsed time. While attached, the view is registered with ArkUtils, and
 * each LivingTime event sets the text to liveTime formatted by TimeUtil.parseTimeHMSWithGMT. The
 * layout living_time_container supplies the TextView, which init finds once before any event can
 * arrive.
 */
package tv.master.living.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.ark.util.TimeUtil;

import tv.master.R;
import tv.master.living.event.LivingRoomEvent;

public class LivingTimeContainer extends FrameLayout {
    private TextView mTvLivingTime;

    public LivingTimeContainer(Context context) {
        this(context, null);
    }

    public LivingTimeContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingTimeContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while the view is attached, so the time text stops updating once
        // the view is removed.
        ArkUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(this);
    }

    private void init() {
        UIUtils.inflate(getContext(), R.layout.living_time_container, this, true);
        mTvLivingTime = (TextView) findViewById(R.id.living_time);
    }

    @IASlot(executorID = 1)
    public void onLivingTime(LivingRoomEvent.LivingTime livingTime) {
        mTvLivingTime.setText(TimeUtil.parseTimeHMSWithGMT(livingTime.liveTime));
    }
}
