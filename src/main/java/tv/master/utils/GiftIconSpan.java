package tv.master.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.widget.TextView;

/**
 * Shows a gift icon, read from the local file that the gift cache keeps, in a line of chat text,
 * at the given size. Without the file the icon's place stays empty. centered puts the icon in the
 * middle of the text line instead of on its baseline.
 */
public class GiftIconSpan extends DynamicDrawableSpan {
    private final Drawable drawable;
    private final boolean centered;

    public GiftIconSpan(Context context, String path, TextView textView, int width, int height, boolean centered) {
        super(centered ? ALIGN_BOTTOM : ALIGN_BASELINE);
        this.centered = centered;
        Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        Drawable d = bitmap == null
                ? new ColorDrawable(Color.TRANSPARENT)
                : new BitmapDrawable(context.getResources(), bitmap);
        d.setBounds(0, 0, width, height);
        this.drawable = d;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (!centered) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = (y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
