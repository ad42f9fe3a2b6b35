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
 * Builds the picture shared after an action check: the checked photo scaled to the screen width
 * (the long side for a landscape photo), with a white band below it that carries the action's name.
 */
public class DetectShareBitmapBuilder {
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

    /**
     * The picture's width: the screen's long side for a landscape photo, its short side otherwise.
     */
    public int getScreenWidth() {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return landscape ? Math.max(metrics.widthPixels, metrics.heightPixels)
                : Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    private int getPhotoHeight() {
        return bitmap == null || bitmap.getWidth() <= 0 ? 0
                : Math.round(bitmap.getHeight() * (getScreenWidth() / (float) bitmap.getWidth()));
    }

    private int getBandHeight() {
        return getScreenWidth() / 6;
    }

    /**
     * The picture's height: the scaled photo and the band below it.
     */
    public int getScaledHeight() {
        return getPhotoHeight() + getBandHeight();
    }

    /**
     * Draws the picture onto canvas, from its top left corner; nothing without a photo.
     */
    public void draw(Canvas canvas) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }
        int width = getScreenWidth();
        int photoHeight = getPhotoHeight();
        int band = getBandHeight();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, photoHeight + band, paint);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, width, photoHeight), paint);
        if (!TextUtils.isEmpty(text)) {
            paint.setColor(0xFF333333);
            paint.setTextSize(band * 0.4f);
            paint.setTextAlign(Paint.Align.CENTER);
            float baseline = photoHeight + band / 2f - (paint.ascent() + paint.descent()) / 2f;
            canvas.drawText(text, width / 2f, baseline, paint);
        }
    }

    Bitmap build() {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            throw new IllegalStateException("no bitmap to share");
        }
        Bitmap result = Bitmap.createBitmap(getScreenWidth(), getScaledHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(result));
        return result;
    }
}
