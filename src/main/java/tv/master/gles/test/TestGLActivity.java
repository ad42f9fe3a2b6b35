/*
 * Test screen that shows a painted overlay on top of a bitmap through OpenGL. onCreate wires the
 * toolbar buttons to the PainterView and decodes a background resource into a BitmapTexture. It
 * then builds a FilterGroup whose second layer, a BlendBitmapFilter, pulls its bitmap from
 * painterView.getNotifyBitmap() whenever asked. Both layers and the painter's content take the
 * image's pixel size. The group goes to the surface view, whose renderer installs it on the GL
 * thread.
 */
package tv.master.gles.test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import tv.master.R;
import tv.master.gles.BitmapTexture;
import tv.master.gles.BlendBitmapFilter;
import tv.master.gles.FilterGroup;
import tv.master.gles.IDrawable;
import tv.master.painter.ColorPickerPopup;
import tv.master.painter.PainterView;
import tv.master.painter.SizePickerPopup;
import tv.master.ui.TipsWindow;

public class TestGLActivity extends AppCompatActivity
{

    TestGlSurfaceView surfaceView;
    PainterView painterView;
    BitmapTexture drawableA;
    BlendBitmapFilter eraseDrawable;
    FilterGroup drawableGroup;

    private ColorPickerPopup painterHelper;
    private SizePickerPopup brushSizePopup;
    private SparseIntArray colorResourceMap;
    private ImageView colorButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_opengl);
        surfaceView = (TestGlSurfaceView) findViewById(R.id.surfaceview);
        painterView = (PainterView) findViewById(R.id.painterview);

        // Keys are packed ARGB ints from Color.parseColor, so the brush color must equal one of
        // these exactly to find its button image.
        colorResourceMap = new SparseIntArray();
        colorResourceMap.put(Color.parseColor("#333333"), R.drawable.drawable_btn_living_paint_portrait_color_333333);
        colorResourceMap.put(Color.parseColor("#ffffff"), R.drawable.drawable_btn_living_paint_portrait_color_ffffff);
        colorResourceMap.put(Color.parseColor("#ffdd33"), R.drawable.drawable_btn_living_paint_portrait_color_ffdd33);
        colorResourceMap.put(Color.parseColor("#5b79fc"), R.drawable.drawable_btn_living_paint_portrait_color_5b79fc);
        colorResourceMap.put(Color.parseColor("#fd5a5a"), R.drawable.drawable_btn_living_paint_portrait_color_fd5a5a);

        findViewById(R.id.iv_paint_erase).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Drops only the texture of the paint layer; the painter's own strokes are not
                // touched here.
                eraseDrawable.deleteTexture();
            }
        });

        findViewById(R.id.iv_paint_undo).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                painterView.undo();
            }
        });

        colorButton = (ImageView) findViewById(R.id.iv_paint_color);
        colorButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A new TipsWindow is built on every click rather than kept.
                TipsWindow tipsWindow = new TipsWindow(TestGLActivity.this);
                tipsWindow.setTipText("学员们的提问在这里");
                tipsWindow.showAbove(view);
            }
        });
        // SparseIntArray.get returns 0 for a color not in the map, and setBackgroundResource(0)
        // removes the background instead of failing.
        colorButton.setBackgroundResource(colorResourceMap.get(painterView.getBrushColor()));

        findViewById(R.id.iv_paint_size).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Created on first click and reused after that. The dismiss listener copies the
                // chosen size back to the painter, so a new size applies only once the popup
                // closes.
                if (brushSizePopup == null)
                {
                    brushSizePopup = new SizePickerPopup(TestGLActivity.this, false);
                    brushSizePopup.setOnDismissListener(new PopupWindow.OnDismissListener()
                    {
                        @Override
                        public void onDismiss()
                        {
                            painterView.setBrushSize(brushSizePopup.getSelectedSize());
                        }
                    });
                }

                // Each show is preloaded with the painter's current color and size, so the popup
                // reflects changes made since it was last open.
                brushSizePopup.setSelectedColor(painterView.getBrushColor());
                brushSizePopup.setSelectedSize(painterView.getBrushSize());
                brushSizePopup.showAbove(view);
            }
        });

        drawableA = new BitmapTexture();
        eraseDrawable = new BlendBitmapFilter();

        Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.training_result_card_bg);
        final int width = image.getWidth();
        final int height = image.getHeight();
        // The layer's output size is the bitmap's own pixel size, and CENTER_INSIDE fits it into
        // the view.
        drawableA.setOutputSize(width, height);
        drawableA.loadBitmap(image);
        drawableA.setScaleType(IDrawable.ScaleType.CENTER_INSIDE);
        drawableA.setAlpha(1f);

        eraseDrawable.setOutputSize(width, height);
        eraseDrawable.setScaleType(IDrawable.ScaleType.CENTER_INSIDE);
        // Called by the filter whenever it needs pixels, so the overlay follows the painter's
        // current bitmap rather than a snapshot.
        eraseDrawable.setBitmapProvider(new BlendBitmapFilter.BlendBitmapProvider()
        {
            @Override
            public Bitmap getBitmap()
            {
                return painterView.getNotifyBitmap();
            }
        });

        drawableGroup = new FilterGroup();
        // Added in this order: the background texture, then the paint layer.
        drawableGroup.addDrawable(drawableA);
        drawableGroup.addDrawable(eraseDrawable);

        // The renderer queues this and installs the group at the start of its next frame.
        surfaceView.setDrawable(drawableGroup);

        // Same width and height as both GL layers.
        painterView.setContentSize(width, height);
        painterView.startDrawing();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
