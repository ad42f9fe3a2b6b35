/*
 * A TextView that shows a live-stream status as a pill-shaped TagDrawable on its right side. The
 * initial status comes from the status XML attribute. Each setter stores the status and optional
 * custom text, then rebuilds the drawable through refreshTag. The time and elapsed variants turn a
 * timestamp in seconds into the custom text. Non-positive timestamps show the status's default
 * label.
 */
package tv.master.common.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Locale;

import tv.master.common.R;
import tv.master.util.DateUtil2;
import tv.master.util.DensityUtil;

public class LivingStatusTag extends AppCompatTextView {

    private LivingStatus status = LivingStatus.ADVANCE;
    private String customText;

    public LivingStatusTag(Context context) {
        this(context, null);
    }

    public LivingStatusTag(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingStatusTag(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.LivingStatusTag, 0, 0);
        // A missing attribute reads as 0, which is ADVANCE. Unknown codes also end up as ADVANCE
        // through the null check below.
        int code = ta.getInt(R.styleable.LivingStatusTag_status, 0);
        ta.recycle();
        status = LivingStatus.fromCode(code);
        if (status == null) {
            status = LivingStatus.ADVANCE;
        }
        refreshTag();
    }

    /**
     * 刷新状态标签
     */
    private void refreshTag() {
        BitmapDrawable icon = null;
        if (status.icon > 0) {
            icon = (BitmapDrawable) getResources().getDrawable(status.icon);
        }
        int padding;
        // PAUSE and MERGING get 10dp side padding; the other states get 6dp.
        if (status == LivingStatus.PAUSE || status == LivingStatus.MERGING) {
            padding = DensityUtil.dip2px(getContext(), 10);
        } else {
            padding = DensityUtil.dip2px(getContext(), 6);
        }
        TagDrawable d = new TagDrawable(
                TextUtils.isEmpty(customText) ? status.text : customText,
                status.color,
                icon, padding);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set first from the
        // measured width and the fixed height.
        d.setBounds(0, 0, d.measureWidth(), d.measureHeight());
        setCompoundDrawables(null, null, d, null);

    }

    public void setStatus(LivingStatus status) {
        setStatusWithText(status, null);
    }

    /**
     * 设置状态和自定义文字
     *
     * @param text   如果传null则使用status默认的文字
     */
    public void setStatusWithText(LivingStatus status, String text) {
        this.status = status;
        this.customText = text;
        refreshTag();
    }

    /**
     * 设置状态和时间
     */
    public void setStatusWithTime(LivingStatus status, long timestampSec) {
        if (timestampSec > 0) {
            if (DateUtil2.isSameDay(timestampSec * 1000)) {
                setStatusWithText(status, String.format(getResources().getString(R.string.today_format), formatTime("HH:mm", timestampSec * 1000)));
            } else {
                setStatusWithText(status, formatTime("M-dd HH:mm", timestampSec * 1000));
            }
        } else {
            setStatus(status);
        }
    }

    /**
     * 设置状态和已过去的时间
     */
    public void setStatusWithElapsed(LivingStatus status, long timestampSec) {
        if (timestampSec > 0) {
            // The elapsed milliseconds are the current time minus the timestamp times 1000, and
            // DateUtil2 turns them into the label text.
            setStatusWithText(status, DateUtil2.formatElapsed(DateUtil2.currentMillis() - timestampSec * 1000));
        } else {
            setStatus(status);
        }
    }

    private static String formatTime(String pattern, long timeMs) {
        // SimpleDateFormat.format accepts the long as a Number of epoch milliseconds. A new
        // formatter is made on each call.
        return new SimpleDateFormat(pattern, Locale.CHINESE).format(timeMs);
    }

}
