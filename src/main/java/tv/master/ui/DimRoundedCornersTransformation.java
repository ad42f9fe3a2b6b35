/*
 * A Glide bitmap transformation that draws the source through a shader into a rounded rectangle,
 * then paints a translucent black layer over the same shape. The output keeps the source size and
 * does not use the requested outWidth and outHeight.
 */
package tv.master.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the corners of a picture (radius in pixels, inset by margin) and darkens it a little, so
 * that text laid over it stays readable.
 */
public class DimRoundedCornersTransformation extends BitmapTransformation {
    /**
     * Black at alpha 0x33, about 20 percent opacity.
     */
    private static final int DIM_COLOR = Color.argb(0x33, 0, 0, 0);
    private final int radius;
    private final int margin;

    public DimRoundedCornersTransformation(Context context, int radius, int margin) {
        super(context);
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The pool may return null when it has no suitable bitmap, which is why a fresh one is
        // created below.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For a 100 by 80 source with margin 4, the shape spans (4,4) to (96,76).
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        canvas.drawRoundRect(rect, radius, radius, paint);
        Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
        dim.setColor(DIM_COLOR);
        canvas.drawRoundRect(rect, radius, radius, dim);
        return result;
    }

    @Override
    public String getId() {
        // Glide uses this id as a cache key, so it includes both parameters; instances with other
        // values get separate cache entries.
        return "DimRoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ")";
    }
}
