/*
 * A TextView that scrolls its text as a marquee, even when the text is narrower than the view.
 * setPlainText, or setMarqueeText for text with a styled suffix, shows the text. When the text
 * fits or the width is not yet known, it posts a delayed runnable. Once the view has a width, that
 * runnable pads the text with spaces until it is just wider than the view, giving the marquee
 * something to scroll. The runnables set text through super.setText, because this class's setText
 * override cancels both pending runnables, as detaching from the window also does.
 */
package tv.master.global.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯效果的控件
 *
 */
public class MarqueTextView extends AppCompatTextView {
    //刷新间隔
    private int scrollDelay = 200;
    private String text; //文字
    private String suffix;//文字的后缀
    private CharacterStyle span; //后缀的样式
    /**
     * Retries every scrollDelay ms until layout gives the view a width.
     */
    private Runnable marqueeRunnable = new Runnable() {
        @Override
        public void run() {
            if (getWidth() > 0) {//宽度大于0时，才开始跑马灯效果
                scrollText();
            } else {
                postDelayed(this, scrollDelay);
            }
        }

    };

    private Runnable paddedRunnable = new Runnable() {
        @Override
        public void run() {
            if (getWidth() > 0) {//宽度大于0时，才开始跑马灯效果
                appendPadding();
            } else {
                postDelayed(marqueeRunnable, scrollDelay);
            }
        }
    };

    public MarqueTextView(Context context) {
        super(context);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * TextView runs its marquee only for a focused or selected view, so focus is always reported.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
    /**
     *  用于普通文本
     */
    public void setPlainText(String text) {
        this.text = text;
        this.suffix = "";
        if (!TextUtils.isEmpty(text)) {
            super.setText(text, TextView.BufferType.NORMAL);
            int width = getWidth();
            if(width > 0) {
               // Only text that fits needs padding; with no width yet, the check is left to
               // appendPadding.
               if(measureWidth(text) <=width) {
                   postDelayed(paddedRunnable, scrollDelay);
               }
            } else {
                postDelayed(paddedRunnable, scrollDelay);
            }

        }
    }

    /**
     * 用于跑马灯效果的文字
     *
     * @param text   文字
     * @param suffix 文字后缀
     * @param span   文字后缀的样式
     */
    public void setMarqueeText(String text, String suffix, CharacterStyle span) {
        this.text = text;
        this.suffix = suffix;
        this.span = span;
        if (!TextUtils.isEmpty(text)) {
            if (!TextUtils.isEmpty(suffix)) {
                // Indexes of the suffix in the joined string: text "abc" and suffix "de" give 3 to
                // 5.
                int startPos = text.length();
                text += suffix;
                int endPos = text.length();
                if (this.span != null) {
                    SpannableString sp = new SpannableString(text);
                    sp.setSpan(this.span, startPos, endPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // Calling super skips the override, which would cancel pending runnables.
                    super.setText(sp, TextView.BufferType.NORMAL);
                    int width = getWidth();
                    if(width > 0) {
                        if(measureWidth(text) <= width) {
                            postDelayed(marqueeRunnable, scrollDelay);
                        }
                    } else {
                        postDelayed(marqueeRunnable, scrollDelay);
                    }
                } else {  //没有后缀样式效果，作为普通文本处理
                    // With no span, the joined text is handled as plain text, so the suffix gets
                    // no style.
                    setPlainText(text);
                }
            } else { //普通文本
                setPlainText(text);
            }
        }
    }

    /**
     * 跑马灯效果滚动
     */
    private void scrollText() {
        if (!TextUtils.isEmpty(text)) {
            if (!TextUtils.isEmpty(suffix)) {
                int width = getWidth();
                if (width <= 0) {
                    postDelayed(marqueeRunnable, scrollDelay);
                    return;
                }
                // Pads only when text plus suffix fits; afterwards the text field keeps the
                // joined, padded string.
                if (measureWidth(text + suffix) <= width) {
                    int startPos = text.length();
                    text += suffix;
                    int endPos = text.length();
                    text += buildPadding(text);
                    if (span != null) {
                        SpannableString sp = new SpannableString(text);
                        sp.setSpan(span, startPos, endPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        super.setText(sp, TextView.BufferType.NORMAL);
                    } else {   //普通文本
                        setPlainText(text);
                    }
                }
            } else { //普通文本
                setPlainText(text);
            }
        }
    }

    /**
     * 普通文本动画效果
     */
    private void appendPadding() {
        if (!TextUtils.isEmpty(text)) {
            int width = getWidth();
            if (width <= 0) {
                postDelayed(paddedRunnable, scrollDelay);
                return;
            }
            if (measureWidth(text) <= width) {
                // The field now holds the padded text, so a second call measures it as wider than
                // the view and adds nothing.
                text += buildPadding(text);
                super.setText(text, TextView.BufferType.NORMAL);
            }
        }
    }

    /**
     * 设置文字显示
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Any text set from outside cancels pending padding, so a stale padded string cannot
        // overwrite it.
        super.setText(text, type);
        removeCallbacks(marqueeRunnable);
        removeCallbacks(paddedRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(marqueeRunnable);
        removeCallbacks(paddedRunnable);
    }

    /**
     * 计算填补文字所需要的空白长度
     */
    public String buildPadding(String text) {
        float width = measureWidth(text);
        int maxWidth = MarqueTextView.this.getWidth();
        String result = "";
        if (width <= maxWidth) {
            // Enough spaces to fill the gap plus two, so the result overflows the view. Example:
            // view 500, text 300 and a space 10 wide give 22 spaces, 520 px in all.
            int blankNum = (int) ((maxWidth - width) / getBlankWidth() + 2) ;  //计算需要多少个空格
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < blankNum; i++) {
                sb.append(" ");
            }
            result = sb.toString();
        }
        return result;
    }

    private float measureWidth(String str) {
        return TextUtils.isEmpty(str) ? 0 : getPaint().measureText(str);
    }

    /**
     * 空格的宽度
     */
    private float getBlankWidth() {
        // The width difference between the two strings is the width one space adds between
        // letters.
        float blankNotes = measureWidth("en en");
        float blankNull = measureWidth("enen");
        return blankNotes - blankNull;
    }
}
