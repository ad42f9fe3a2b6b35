/*
 * Top overlay bar showing a back button, a title with a date, and a free-watch countdown label.
 * Clicks on the back button and on the countdown label go to the parent MediaWidget. The bar
 * slides up out of view and back down with 300 ms animations.
 */
package tv.master.video.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.master.R;
import tv.master.util.DateUtil2;
import tv.master.util.DensityUtil;
import tv.master.util.TimeFormatUtil;
import tv.master.video.freewatch.FreeWatchHelper;

public class MediaTopController extends RelativeLayout implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleView;
    private TextView timeView;
    private TextView freeWatchView;
    /**
     * Screen width, read once at construction, for subclasses.
     */
    protected int screenWidth;

    public MediaTopController(Context context) {
        super(context);
        readScreenWidth();
    }

    public MediaTopController(Context context, AttributeSet attrs) {
        super(context, attrs);
        readScreenWidth();
    }

    public MediaTopController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readScreenWidth();
    }

    private void readScreenWidth() {
        screenWidth = DensityUtil.getScreenWidth(getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        timeView = (TextView) findViewById(R.id.time);
        freeWatchView = (TextView) findViewById(R.id.free_watch_text);
        // Tapping the countdown label forwards a share click to the parent.
        freeWatchView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == backButton) {
            ((MediaWidget) getParent()).notifyBackClicked();
        } else if (v == freeWatchView) {
            ((MediaWidget) getParent()).notifyShareClicked();
        }
    }

    public void setTitleAndTime(String title, long startTime) {
        titleView.setText(title);
        // startTime is in seconds and is scaled to milliseconds for formatting; 0 leaves the
        // previous date text in place.
        if (0L != startTime) {
            timeView.setText(DateUtil2.formatDate("yyyy-MM-dd", startTime * 1000L));
        }
    }

    public void slideOut() {
        // Moves up by its own height, the opposite direction to the bottom controller.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0, -getHeight());
        animator.setDuration(300);
        animator.start();
    }

    public void slideIn() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", -getHeight(), 0);
        animator.setDuration(300);
        animator.start();
    }

    public void setPosition(int position) {
        // Negative positions are ignored, and so are calls made before inflation.
        if (position < 0 || freeWatchView == null) {
            return;
        }
        // Shows LIMIT_SECONDS minus the position, formatted and placed into the string resource.
        String timerStr = TimeFormatUtil.formatTime(FreeWatchHelper.LIMIT_SECONDS - position);
        freeWatchView.setText(getContext().getString(R.string.video_detail_living_free_time_text, timerStr));
    }


}
