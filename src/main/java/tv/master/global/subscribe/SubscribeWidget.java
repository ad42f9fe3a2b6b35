/*
 * Shows a follow button as a layout with a state label and a subscriber count. initViews must be
 * called first, since every update writes to the two text views it looks up. While attached to a
 * window, the widget follows the SubscribeModule singleton's state and count streams on the main
 * thread and drops both subscriptions on detach. When the user is already subscribed,
 * showSubscribeDialog offers a shortcut to notification settings.
 */
package tv.master.global.subscribe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.logging.core.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.live.dialog.CommonDialog;
import tv.master.utils.ClickUtils;

public class SubscribeWidget extends LinearLayout {
    private TextView stateText;
    private TextView countText;
    /**
     * A new container is made on each attach because a disposed CompositeDisposable at once
     * disposes anything later added to it.
     */
    private CompositeDisposable disposables;
    /**
     * Holds the last state given to updateFollowState, which showSubscribeDialog checks.
     */
    private boolean subscribed;

    public SubscribeWidget(Context context) {
        super(context);
    }

    public SubscribeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubscribeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_subscribe, this);
        stateText = (TextView) findViewById(R.id.subscribe_state);
        countText = (TextView) findViewById(R.id.subscribe_count);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        disposables = new CompositeDisposable();
        // Emissions move to the main thread because both handlers touch views, and errors go to
        // Logger.e instead of RxJava's default error handler.
        disposables.add(SubscribeModule.getInstance().subscribeStateSubject().observeOn(AndroidSchedulers.mainThread()).subscribe((subscribed) -> {
            updateFollowState(subscribed);
        }, Logger::e));
        disposables.add(SubscribeModule.getInstance().subscribeCountSubject().observeOn(AndroidSchedulers.mainThread()).subscribe((count) -> {
            countText.setText(String.valueOf(count));
        }, Logger::e));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Guards against a detach that was never preceded by an attach.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Gives the same result as a count emission, so a count of 12 shows as "12".
     */
    public void updateCount(long count) {
        countText.setText(count + "");
    }

    public void updateFollowState(boolean subscribed) {
        // Selection lets state-aware backgrounds in the inflated layout follow the subscription.
        setSelected(subscribed);
        this.subscribed = subscribed;
        if (subscribed) {
            stateText.setCompoundDrawables(null, null, null, null);
            stateText.setText("已关注");
        } else {
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set
            // from its intrinsic minimum size before it is attached.
            Drawable drawable = getResources().getDrawable(R.drawable.liveroom_follow_no);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//原始宽高
            stateText.setCompoundDrawables(drawable, null, null, null);
            stateText.setText("关注");
        }
    }

    public void showSubscribeDialog() {
        // Does nothing on a rapid repeat click or while not subscribed.
        if (!ClickUtils.isFastClick() && subscribed) {
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
            builder.setMessage(getContext().getString(R.string.subscribe_success))
                    .setNegativeText(getContext().getString(R.string.timed_out_cancel))
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            builder.getDialog().dismiss();
                        }
                    })
                    .setPositiveText(getContext().getString(R.string.personal_setting))
                    .setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            builder.getDialog().dismiss();
                            // The dialog is closed before navigating, so it is not left open
                            // behind the settings screen.
                            ActivityNavigator.openNewsPromptSetting(getContext());
                        }
                    });
            builder.create().show();
        }
    }

}
