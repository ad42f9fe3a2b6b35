/*
 * Shared base for the search row adapters that adds one helper. The helper fits a string into a
 * given number of lines of a TextView, cutting it and adding "..." when it is too wide, and in
 * every case ends it with an image span of a fixed drawable. The width comes from the view once it
 * has been laid out, and from dimension resources before that. The cut point is found by measuring
 * growing substrings with the view's own paint, so the fitting matches how the view will draw the
 * text.
 */
package tv.master.main.search.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

import tv.master.R;
import tv.master.common.ui.widget.CenteredImageSpan;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.util.DensityUtil;

public abstract class TextEllipsizeAdapter<Items> extends BaseDelegateAdapter<Items> {
    // 按行数截断文字，超出时末尾加 "..."，最后附上图标
    protected void ellipsize(TextView textView, String content, final int row) {
        String text = content;
        textView.setMaxLines(row);

        Drawable right = BaseApp.app.getResources().getDrawable(R.drawable.ic_home_page_series_end);
        int logoW, logoH;

        int lineHeight;
        int availableWidth;

        TextPaint textPaint = textView.getPaint();

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Line height is taken from the font metrics plus 2 px. The icon width keeps the
        // drawable's aspect ratio at that height: a 20x40 drawable on a 30 px line gives logoW =
        // 30 * 20 / 40 = 15.
        lineHeight = (int) Math.ceil(fm.descent - fm.top) + 2;
        logoH = lineHeight;
        logoW = logoH * right.getIntrinsicWidth() / right.getIntrinsicHeight();

        // Drawing uses the intrinsic size shifted down 1 dp; logoW only reserves room while
        // fitting the text.
        right.setBounds(0, DensityUtil.dp2px(textView.getContext(), 1.0F), right.getIntrinsicWidth(), right.getIntrinsicHeight());

        // Mode 0 is UNSPECIFIED, so the view measures to its natural size.
        int w = View.MeasureSpec.makeMeasureSpec(0, 0);
        int h = View.MeasureSpec.makeMeasureSpec(0, 0);
        textView.measure(w, h);

        // A width of 0 means the view has not been laid out yet, so fixed widths stand in: twice
        // dp175 for a single line and dp160 otherwise.
        if (textView.getWidth() == 0) {
            if (row == 1) {
                availableWidth = BaseApp.app.getResources().getDimensionPixelOffset(R.dimen.dp175) * 2;
            } else {
                availableWidth = BaseApp.app.getResources().getDimensionPixelOffset(R.dimen.dp160);
            }
        } else {
            availableWidth = textView.getWidth();
        }

        // Text that fits within one line's width is left whole, and empty or null text skips the
        // loop.
        if (!TextUtils.isEmpty(text) && textPaint.measureText(text) > availableWidth) {
            boolean appended = false;
            int start = 0;
            int end = 1;
            int currentRow = 1;
            float textWidth;
            float ellipsisWidth;
            ellipsisWidth = textPaint.measureText("...");
            // Each pass measures text[start, end). On the lines before the last, end grows until
            // the line is full, and the next line starts at end-1. On the last line, end grows
            // while text plus icon plus ellipsis fit. Once they stop fitting, end steps back and
            // appended is set, and the loop cuts everything from 0 to the first end where all
            // three fit again. If end passes the length or the row count is exceeded first, the
            // text stays uncut.
            do {
                textWidth = textPaint.measureText(text.substring(start, end));
                if (textWidth < availableWidth) {
                    if (currentRow == row) {
                        if (logoW + textWidth < availableWidth) {
                            if (textWidth + logoW + ellipsisWidth < availableWidth) {
                                if (appended) {
                                    text = text.substring(0, end) + "...";
                                    break;
                                } else {
                                    end++;
                                }
                            } else {
                                end--;
                                appended = true;
                            }
                        } else {
                            end--;
                            appended = true;
                        }
                    } else {
                        end++;
                    }
                } else {
                    start = end - 1;
                    currentRow++;
                }
            } while (end <= text.length() && currentRow <= row);
        }

        // The span covers the last character, the "*" appended after a space, so the icon is drawn
        // after the text.
        CenteredImageSpan span = new CenteredImageSpan(right, 1);

        text = text + " *";
        SpannableString sp = new SpannableString(text);
        sp.setSpan(span, text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(sp);
    }
}
