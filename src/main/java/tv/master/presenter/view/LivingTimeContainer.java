/*
 * Shows how long a live session has run, ticking once a second while a bus event reports that the
 * session is live. A Handler posts a delayed message that increments a counter, writes the
 * formatted time and posts the next message; a not-living event removes the pending message, which
 * stops the chain. The counter is static, so every instance shares it, and detaching resets it to
 * 0 and drops the handler.
 */
package tv.master.presenter.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.EventBus;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.ui.view.ViewUtils;
import com.duowan.ark.util.TimeUtils;

import java.lang.ref.WeakReference;

import tv.master.R;
import tv.master.presenter.data.LongHolders;

public class LivingTimeContainer extends FrameLayout {
    private static final int WHAT_UPDATE_TIME = 99;
    private static final int TICK_INTERVAL_MS = 1000;
    private TextView timeView;
    private TimeHandler timeHandler;
    /**
     * Static, so it is shared by every instance and keeps counting across views until some
     * instance detaches.
     */
    private static int elapsedSeconds;

    public LivingTimeContainer(Context context) {
        this(context, null);
    }

    public LivingTimeContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingTimeContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreated when an earlier detach set it to null, so a reattached view can tick again.
        if (timeHandler == null) {
            timeHandler = new TimeHandler(this);
        }
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);

        if (timeHandler != null) {
            timeHandler.removeMessages(WHAT_UPDATE_TIME);
            timeHandler.removeCallbacksAndMessages(null);
        }
        // Resets the shared count, so the next display starts from zero.
        elapsedSeconds = 0;
        timeHandler = null;
    }

    private void initView() {
        ViewUtils.inflate(getContext(), R.layout.living_time_container, this, true);
        timeView = (TextView) findViewById(R.id.living_time);
        timeHandler = new TimeHandler(this);
    }


    @Subscribe(executorId = 1)
    public void onLivingStateChanged(LongHolders.BooleanCount isLiving) {
        if (timeHandler != null) {
            // Enabling schedules the first tick one interval ahead, and handleMessage keeps the
            // chain going from there. Disabling removes the pending tick, which stops the chain
            // while keeping the count.
            if (isLiving.enabled) {
                timeHandler.sendEmptyMessageDelayed(WHAT_UPDATE_TIME, TICK_INTERVAL_MS);
            } else {
                timeHandler.removeMessages(WHAT_UPDATE_TIME);
            }
        }
    }

    private static class TimeHandler extends Handler {
        /**
         * Held weakly so that a pending message does not keep a detached view alive. Once the view
         * is collected, the chain stops because nothing reschedules it.
         */
        private WeakReference<LivingTimeContainer> containerRef;

        public TimeHandler(LivingTimeContainer container) {
            containerRef = new WeakReference<LivingTimeContainer>(container);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_UPDATE_TIME) {
                LivingTimeContainer container = containerRef.get();
                if (container != null) {
                    elapsedSeconds++;
                    // The count is in seconds and is converted to milliseconds for formatting; for
                    // example, 65 ticks give 65000 ms.
                    container.timeView.setText(TimeUtils.formatElapsedTime(elapsedSeconds * 1000l));
                    sendEmptyMessageDelayed(WHAT_UPDATE_TIME, TICK_INTERVAL_MS);
                }
            }
        }
    }
}
