/*
 * Draws a status tag: a rounded outline in the tag color around an optional left icon and a line
 * of text at 10dp. The text is measured once in the constructor, so it must be non-null. Callers
 * size the tag with measureWidth and measureHeight and set the bounds before drawing, as
 * LivingStatusTag does. Alpha and color filters are ignored.
 */
package tv.master.common.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.duowan.ark.app.BaseApp;

import tv.master.util.DensityUtil;

/**
 * 状态标签
 */
public class TagDrawable extends Drawable {
    final Paint paint;
    final Rect textBounds;

    private String text;
    private int color;
    private BitmapDrawable icon;
    private int padding;
    private int strokeWidth;
    private int iconGap;

    public TagDrawable(String text, int color, BitmapDrawable icon, int padding) {
        this.text = text;
        this.color = color;
        this.icon = icon;
        this.padding = padding;
        strokeWidth = DensityUtil.dip2px(BaseApp.app, 0.5f);
        // The 3dp gap between icon and text exists only when there is an icon.
        iconGap = icon != null ? DensityUtil.dip2px(BaseApp.app, 3) : 0;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);

        paint.setTextSize(DensityUtil.dip2px(BaseApp.app, 10));
        paint.setTextAlign(Paint.Align.LEFT);
        textBounds = new Rect();
        paint.getTextBounds(this.text, 0, this.text.length(), textBounds);

    }

    /**
     * The width is both paddings plus both strokes, plus the icon and gap, plus the text width.
     * Example in px: padding 12, stroke 1, gap 6, icon 20, text 40 gives 24+2+6+20+40 = 92.
     */
    public int measureWidth() {
        return (padding * 2 + strokeWidth * 2 + iconGap + (icon != null ? icon.getIntrinsicWidth() : 0)
                + textBounds.width());
    }

    /**
     * The height is fixed at 15dp, whatever the text or icon size.
     */
    public int measureHeight() {
        return DensityUtil.dip2px(BaseApp.app, 15);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final float halfWidth = strokeWidth / 2f;
        RectF rectF = new RectF();
        Rect bounds = getBounds();
        rectF.set(bounds);
        // Insetting by half the stroke keeps the whole outline inside the bounds. A corner radius
        // of half the height turns the ends into semicircles.
        rectF.left += halfWidth;
        rectF.top += halfWidth;
        rectF.right -= halfWidth;
        rectF.bottom -= halfWidth;

        canvas.save();
        //HOLLOW:
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rectF, rectF.height() / 2, rectF.height() / 2, paint);
        //FILL:
        paint.setStyle(Paint.Style.FILL);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

        int base;
        if (icon != null) {
            // This baseline centers the font's top-to-bottom span in the height. Example: height
            // 30, top -25, bottom 7 gives (30-7-25)/2 + 25 = 24. The baseline and the icon's y are
            // measured from 0, not bounds.top, so the bounds are expected to start at top 0.
            base = (bounds.height() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            canvas.drawBitmap(icon.getBitmap(), bounds.left + strokeWidth + padding,
                    (bounds.height() - icon.getIntrinsicHeight()) / 2, null);
            canvas.drawText(text,
                    bounds.left + strokeWidth + padding + icon.getIntrinsicWidth() + iconGap, base, paint);
        } else {
            base = (bounds.height() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            // Without an icon the text is centered horizontally; with one it is placed directly
            // after the icon and gap.
            canvas.drawText(text, bounds.left + (bounds.width() - textBounds.width()) / 2, base, paint);
        }

        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
