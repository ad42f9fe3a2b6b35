package tv.master.training.tf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import io.reactivex.Observable;

/**
 * Builds the picture shared after an action check: the checked photo scaled to the share width
 * (wider for a landscape photo), with a white band below it that carries the action's name.
 */
public class DetectShareBitmapBuilder {
    static final int PORTRAIT_WIDTH = 720;
    static final int LANDSCAPE_WIDTH = 1280;

    private final Context context;
    private Bitmap bitmap;
    private boolean landscape;
    private String text;

    public DetectShareBitmapBuilder(Context context) {
        this.context = context;
    }

    public DetectShareBitmapBuilder setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public DetectShareBitmapBuilder setLandscape(boolean landscape) {
        this.landscape = landscape;
        return this;
    }

    public DetectShareBitmapBuilder setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * Emits the share picture when subscribed; fails with an IllegalStateException when no photo
     * was set.
     */
    public Observable<Bitmap> createShareBitmap() {
        return Observable.fromCallable(this::build);
    }

    Bitmap build() {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            throw new IllegalStateException("no bitmap to share");
        }
        int width = landscape ? LANDSCAPE_WIDTH : PORTRAIT_WIDTH;
        int photoHeight = Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth()));
        int band = width / 6;
        Bitmap result = Bitmap.createBitmap(width, photoHeight + band, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, width, photoHeight), paint);
        if (!TextUtils.isEmpty(text)) {
            paint.setColor(0xFF333333);
            paint.setTextSize(band * 0.4f);
            paint.setTextAlign(Paint.Align.CENTER);
            float baseline = photoHeight + band / 2f - (paint.ascent() + paint.descent()) / 2f;
            canvas.drawText(text, width / 2f, baseline, paint);
        }
        return result;
    }
}
