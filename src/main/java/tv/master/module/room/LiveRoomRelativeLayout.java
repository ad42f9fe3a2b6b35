/*
 * Root layout of the live room screen. It forwards size changes and portrait touch-down
 * interception to optional listeners, and it hosts full-screen overlays for the timeout countdown
 * and its settings. addCountdownView fills the countdown text from TimedOutModule's remaining
 * time, and the overlay's buttons either close it or switch to the settings overlay.
 * setCountdownText refreshes whichever of these overlays is present as the countdown ticks.
 * removeChildView closes one tagged overlay per call so the caller can tell whether anything was
 * closed.
 */
package tv.master.module.room;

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

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import java.util.concurrent.atomic.AtomicLong;

import tv.master.R;
import tv.master.module.room.setting.TimedOutModule;
import tv.master.module.room.setting.TimedOutSettingView;

public class LiveRoomRelativeLayout extends RelativeLayout {
    private OnInterceptTouchListener onInterceptTouchListener;
    private OnSizeChangedListener onSizeChangedListener;

    public LiveRoomRelativeLayout(Context context) {
        super(context);
    }

    public LiveRoomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener l) {
        this.onInterceptTouchListener = l;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener l) {
        onSizeChangedListener = l;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangedListener != null) {
            onSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Outside landscape, on ACTION_DOWN with a listener set, the listener's answer replaces
     * super's result; returning true takes the gesture away from the children. In landscape and
     * for every other action, super's answer is used.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = super.onInterceptTouchEvent(ev);
        int orientation = BaseApp.gContext.getResources().getConfiguration().orientation;
        if(orientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if(onInterceptTouchListener != null) result = onInterceptTouchListener.onInterceptTouch(ev);
            }
        }
        return result;
    }

    /**
     * 添加'倒计时'页面
     */
    public void addCountdownView() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Inflated without a parent, so its layout params come from the MATCH_PARENT params passed
        // to addView, and the overlay covers the whole layout; removeChildView finds it by its
        // tag.
        final View view = inflater.inflate(R.layout.live_room_countdown, null);
        view.setTag("VIEW_COUNTDOWN");
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(view, lp);

        // A tap on the overlay that no child handles closes it.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(view);
            }
        });

        TextView textContent = (TextView) view.findViewById(R.id.text_timeout_content);

        TimedOutModule module = ArkValue.getModule(TimedOutModule.class);
        AtomicLong atomicLong = module.getMillisUntilFinished();
        long l = 0;
        // Remaining milliseconds are truncated to whole seconds, e.g. 90500 gives 90; a null or
        // zero value shows 0.
        if (atomicLong != null && atomicLong.get()!= 0) {
            l = atomicLong.get()/1000;
        }
        textContent.setText(countDownSpannableString(l));

        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(view);
            }
        });

        TextView btnSetting = (TextView) view.findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(view);
                // The countdown overlay is removed first, so only the settings overlay stays on
                // screen.
                addCountDownSettingView();

            }
        });
    }

    public void setCountdownText(long millisUntilFinished,String string) {
        // Zero leaves the displayed text as it is.
        if (0 == millisUntilFinished) {
            return;
        }
        // Looks through the whole view tree; it finds null when the matching overlay is not
        // attached, so each update is skipped independently.
        TextView textContent = (TextView) findViewById(R.id.text_timeout_content);
        if (textContent != null) {
            textContent.setText(countDownSpannableString(millisUntilFinished/1000));
        }

        TimedOutSettingView timedOutSettingView = (TimedOutSettingView) findViewById(R.id.text_timeout_setting);
        if (timedOutSettingView != null) {
            timedOutSettingView.setRemaining(string);
        }
    }

    /**
     * The value is formatted into the alert string, and its first occurrence as text is coloured.
     * For example, with value 90 the "90" in the string is highlighted. Only that first match is
     * coloured, even if the same digits appear earlier in the text.
     */
    public CharSequence countDownSpannableString(long value) {
        String text =BaseApp.gContext.getString(R.string.timed_out_alert_text,value);
        SpannableString  spannableString = new SpannableString(text);
        String s = String.valueOf(value);
        spannableString.setSpan(new ForegroundColorSpan(BaseApp.gContext.getResources().getColor(R.color.search_text_highlight))
                ,text.indexOf(s),text.indexOf(s) + s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 添加'倒计时设置'页面
     */
    public void addCountDownSettingView() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        final View view = inflater.inflate(R.layout.live_room_countdown_setting, null);
        view.setTag("VIEW_COUNTDOWN_SETTING");
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(view, lp);

        // Only taps on view_container close this overlay; no other click handler is set on it
        // here.
        view.findViewById(R.id.view_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(view);
            }
        });

    }

    /**
     * Checked in order: a view tagged GIFT_PANEL, then the countdown overlay, then its settings
     * overlay. At most one is removed per call, and it returns false when none is attached.
     */
    public boolean removeChildView() {
        boolean check = false;
        if (findViewWithTag("GIFT_PANEL") != null) {
            removeView(findViewWithTag("GIFT_PANEL"));
            check = true;
        }else if (findViewWithTag("VIEW_COUNTDOWN") != null) {
            removeView(findViewWithTag("VIEW_COUNTDOWN"));
            check = true;
        }else if (findViewWithTag("VIEW_COUNTDOWN_SETTING") != null) {
            removeView(findViewWithTag("VIEW_COUNTDOWN_SETTING"));
            check = true;
        }
        return check;
    }


    /**
     * The return value becomes this layout's intercept decision for portrait touch-down events.
     */
    public interface OnInterceptTouchListener {
        boolean onInterceptTouch(MotionEvent me);
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

}
