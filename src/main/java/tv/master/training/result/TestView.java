/*
 * Renders a share image as a view. The constructor loads an asset image, rotates it a quarter turn
 * and feeds it, with a fixed caption, into a landscape share-bitmap builder, then subscribes to
 * the builder's bitmap creation. Drawing and measuring both defer to that builder: onDraw lets it
 * paint the canvas, and onMeasure takes its screen width and scaled height.
 */
package tv.master.training.result;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.logging.core.Logger;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import tv.master.api.RxUtil;
import tv.master.training.tf.DetectShareBitmapBuilder;
import tv.master.util.BitmapUtils;

public class TestView extends View {

    private DetectShareBitmapBuilder bitmapBuilder;

    public TestView(Context context) {
        this(context, null);
    }

    public TestView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CheckResult")
    public TestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        AssetManager manager = context.getAssets();
        // If opening the asset throws, the stack trace is printed and null is passed to setBitmap.
        Bitmap bmp = null;
        try {
            bmp = BitmapUtils.decodeStream(manager.open("test.png"));
            bmp = BitmapUtils.rotate(bmp, 90, bmp.getWidth() / 2.0f, bmp.getHeight() / 2.0f);
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmapBuilder = new DetectShareBitmapBuilder(context)
                .setLandscape(true)
                .setText("花环幻椅山式")
                .setBitmap(bmp);

        // The success callback ignores the emitted bitmap; errors are only logged.
        bitmapBuilder.createShareBitmap()
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bitmapBuilder.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once the builder exists, the incoming measure specs are ignored, so parent constraints
        // don't limit the size.
        if (bitmapBuilder != null)
            setMeasuredDimension(bitmapBuilder.getScreenWidth(), bitmapBuilder.getScaledHeight());
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
