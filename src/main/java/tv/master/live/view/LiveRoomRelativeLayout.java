/*
 * A live-room root layout that reports size changes and, outside landscape, lets a listener decide
 * whether to intercept each ACTION_DOWN. It also hosts full-size overlays found by string tags.
 * These are a countdown notice built from TimedOutModule's remaining time, a countdown settings
 * overlay, and a gift panel that other code adds. updateCountdown refreshes whichever countdown
 * views are attached, and removeTopOverlay removes the first tagged overlay it finds.
 */
package tv.master.live.view;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ModuleCenter;
import com.duowan.ark.app.BaseApp;

import java.util.concurrent.atomic.AtomicLong;

import tv.master.R;
import tv.master.live.module.TimedOutModule;

public class LiveRoomRelativeLayout extends RelativeLayout {
    private OnInterceptTouchListener interceptTouchListener;
    /**
     * Gets every size change after the superclass has handled it.
     */
    private OnSizeChangedListener sizeChangedListener;

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public interface OnInterceptTouchListener {
        boolean onInterceptTouch(MotionEvent event);
    }

    public LiveRoomRelativeLayout(Context context) {
        super(context);
    }

    public LiveRoomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener listener) {
        this.interceptTouchListener = listener;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.sizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The default result is computed first and returned for any case the listener does not
        // decide.
        boolean intercept = super.onInterceptTouchEvent(ev);
        //只有竖屏模式才响应
        if (BaseApp.appContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE
                && ev.getAction() == MotionEvent.ACTION_DOWN && interceptTouchListener != null) {
            return interceptTouchListener.onInterceptTouch(ev);
        } else {
            return intercept;
        }
    }

    /**
     * 显示倒计时浮层
     */
    public void showCountdown() {
        // Inflated without a parent; the MATCH_PARENT params given to addView make it cover the
        // layout, and adding it last draws it above other children.
        final View countdownView = LayoutInflater.from(getContext()).inflate(R.layout.live_room_countdown, null);
        // removeTopOverlay looks for this tag.
        countdownView.setTag("VIEW_COUNTDOWN");
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(countdownView, lp);
        //点击半透明区域关闭
        countdownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that no child consumes closes the overlay.
                removeView(countdownView);
            }
        });
        //更新倒计时时间
        TextView textCountDown = countdownView.findViewById(R.id.text_timeout_content);
        TimedOutModule timeoutModule = ModuleCenter.getModule(TimedOutModule.class);
        AtomicLong seconds = timeoutModule.getMillisUntilFinished();
        // A null or zero value shows 0; otherwise ms are cut to whole seconds, for example 90500
        // becomes 90.
        textCountDown.setText(buildCountdownText(seconds == null || 0 == seconds.get() ? 0 : seconds.get() / 1000L));

        TextView btnCancel = countdownView.findViewById(R.id.btn_cancel);
        //关闭浮层
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(countdownView);
            }
        });

        TextView btnSetting = countdownView.findViewById(R.id.btn_setting);
        //显示倒计时设置窗口
        btnSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown overlay is removed before the settings overlay is added, so only
                // one of them is shown.
                removeView(countdownView);
                showCountdownSetting();
            }
        });
    }

    /**
     * 更新倒计时浮层
     */
    public void updateCountdown(long millsUntilFinished, String remaining) {
        // A zero value leaves both texts as they are.
        if (0 == millsUntilFinished) {
            return;
        }
        // findViewById searches the children, so it returns null and the step is skipped when no
        // countdown overlay is attached.
        TextView textCountDown = findViewById(R.id.text_timeout_content);
        if (textCountDown != null) {
            textCountDown.setText(buildCountdownText(millsUntilFinished / 1000L));
        }
        // Present only while the settings overlay is attached.
        TimedOutSettingView settingView = findViewById(R.id.text_timeout_setting);
        if (settingView != null) {
            settingView.setRemaining(remaining);
        }
    }

    public CharSequence buildCountdownText(long seconds) {
        // The seconds value is formatted into the alert text, then the first occurrence of its
        // digits is colored. Example: 45 colors the first "45" in the string.
        String countdown = BaseApp.appContext.getString(R.string.timed_out_alert_text, seconds);
        SpannableString ss = new SpannableString(countdown);
        String sNum = String.valueOf(seconds);
        ss.setSpan(new ForegroundColorSpan(BaseApp.appContext.getResources()
                .getColor(R.color.search_text_highlight)), countdown.indexOf(sNum), countdown.indexOf(sNum) + sNum
                .length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * 显示倒计时设置浮层
     */
    public void showCountdownSetting() {
        final View settingView = LayoutInflater.from(getContext()).inflate(R.layout.live_room_countdown_setting, null);
        settingView.setTag("VIEW_COUNTDOWN_SETTING");
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(settingView, lp);
        //关闭浮层
        settingView.findViewById(R.id.view_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(settingView);
            }
        });
    }

    /**
     * 移除最上层的浮层View
     */
    public boolean removeTopOverlay() {
        // The check order sets priority: gift panel, then countdown, then settings. Each call
        // removes at most one overlay, and false means none was attached.
        if (findViewWithTag("GIFT_PANEL") != null) {
            removeView(findViewWithTag("GIFT_PANEL"));
            return true;
        } else if (findViewWithTag("VIEW_COUNTDOWN") != null) {
            removeView(findViewWithTag("VIEW_COUNTDOWN"));
            return true;
        } else if (findViewWithTag("VIEW_COUNTDOWN_SETTING") != null) {
            removeView(findViewWithTag("VIEW_COUNTDOWN_SETTING"));
            return true;
        }
        return false;
    }

}
