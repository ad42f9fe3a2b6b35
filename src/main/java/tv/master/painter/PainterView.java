/*
 * Records freehand touch strokes and renders them off-screen into a half-resolution bitmap that
 * callers pull with getNotifyBitmap; onDraw draws nothing. After startDrawing, touches build
 * PainterStroke paths on the strokes stack, and each move, lift, undo, redo or clear adds a dirty
 * mark while drawing is on. Each getNotifyBitmap call uses up one mark and runs renderFrame, which
 * flattens the oldest strokes beyond maxCacheCount into cacheBitmap and redraws the rest on top.
 * reset turns drawing off, frees both bitmaps and restores the brush defaults.
 */
package tv.master.painter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import tv.master.util.DensityUtil;

public class PainterView extends View {

    // 传照标准宽、高
    private int referenceWidth;
    private int referenceHeight;

    private int contentWidth, contentHeight, measuredWidth, measuredHeight;

    private float startX, startY, touchX, touchY, lastX, lastY;
    private final int defaultColor = Color.parseColor("#fd5a5a");
    private final int defaultCacheCount = 5;
    private Bitmap bitmap, cacheBitmap;
    private Canvas canvas, cacheCanvas;

    private int[] location = new int[2];
    /**
     * Converts view pixels into bitmap pixels: touch points, bitmap sizes and brush width are all
     * taken at half the view's resolution.
     */
    private int scale = 2;
    private int brushColor, brushSize, defaultBrushSize;
    private BrushType brushType;
    /**
     * How many strokes stay undoable; older ones are burned into cacheBitmap by renderFrame.
     */
    private int maxCacheCount;
    private Paint paint;
    private final AtomicBoolean enabled;
    private PainterStroke currentStroke;
    private final AtomicLong dirtyCount;
    //绘画前进栈
    private final List<PainterStroke> strokes;
    //绘画后退栈
    private final List<PainterStroke> undoneStrokes;

    public PainterView(Context context) {
        this(context, null);
    }

    public PainterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PainterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        brushColor = defaultColor;
        brushSize = 0;
        brushType = BrushType.DRAW;
        maxCacheCount = defaultCacheCount;
        enabled = new AtomicBoolean();
        dirtyCount = new AtomicLong(0);
        strokes = new ArrayList<>();
        undoneStrokes = new ArrayList<>();
        initPaint();

    }

    private void initPaint() {
        // The screen size is captured once here; getDensityBrushSize scales brush width against
        // referenceWidth.
        referenceWidth = DensityUtil.getScreenWidth(getContext());
        referenceHeight = DensityUtil.getScreenHeight(getContext());
        defaultBrushSize = DensityUtil.dp2px(getContext(), 4);
        brushSize = defaultBrushSize;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        //如果设置了内容的宽高
        if (contentWidth != 0 && contentHeight != 0) {
            float contentRatio = (float) contentWidth / (float) contentHeight; // 内容宽高比
            float desiredRatio = (float) measuredWidth / (float) measuredHeight; //View宽高比

            // Example: specs of 1080x1080 with 1920x1080 content give ratios 1.78 and 1.0, so the
            // else branch scales height by 0.5625 to 607, with the compound assignment truncating
            // to int. Content of 1080x1920 instead scales width to 607.
            if (contentRatio < desiredRatio) {
                //宽度匹配
                measuredWidth *= contentRatio / desiredRatio;
            } else {
                //高度匹配
                measuredHeight *= desiredRatio / contentRatio;
            }
            Logger.info((Object) (measuredWidth + "," + measuredHeight));
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While drawing is off, touches fall through to View's default handling and no stroke is
        // recorded.
        if (!enabled.get()) {
            return super.onTouchEvent(event);
        }
        getLocationInWindow(location);
        // The raw screen position minus the view's window location, divided by scale, gives bitmap
        // coordinates; for example, 400 pixels in gives 200.
        touchX = (event.getRawX() - location[0]) / scale;
        touchY = (event.getRawY() - location[1]) / scale;
        // getAction is not masked, so pointer and cancel actions hit the default branch and only
        // update lastX and lastY.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                markDirty();
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                markDirty();
                break;
            default:
                break;
        }

        // Saved after dispatch so that onTouchMove sees the previous event's point as lastX and
        // lastY.
        lastX = touchX;
        lastY = touchY;
        return true;
    }

    private synchronized void onTouchDown(MotionEvent event) {
        startX = touchX;
        startY = touchY;
        paint.setStrokeWidth(getDensityBrushSize());
        // The eraser uses CLEAR mode, so its path wipes pixels to transparent instead of painting
        // colour.
        if (brushType == BrushType.ERASER) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setColor(Color.TRANSPARENT);
        } else {
            paint.setXfermode(null);
            paint.setColor(brushColor);
        }
        currentStroke = new PainterStroke();
        currentStroke.path = new Path();
        // The stroke gets a copy of the shared paint, so later colour, size or mode changes leave
        // it as drawn.
        currentStroke.paint = new Paint(paint);
        currentStroke.path.moveTo(startX, startY);
        // Starting a new stroke discards the redo history.
        undoneStrokes.clear();
        strokes.add(currentStroke);
    }

    private synchronized void onTouchMove(MotionEvent event) {
        // Uses the previous point as the control point and the midpoint to the current point as
        // the end, which smooths the line between touch samples.
        currentStroke.path.quadTo(lastX, lastY, (touchX + lastX) / 2, (touchY + lastY) / 2);
    }

    private void onTouchUp(MotionEvent event) {
    }

    private void markDirty() {
        if (enabled.get()) {
            dirtyCount.incrementAndGet();
        }
    }

    private void renderFrame() {
        // Both bitmaps are created lazily at the first render, sized to the view at that moment
        // divided by scale, and kept until reset.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(getWidth() / scale, getHeight() / scale, Bitmap.Config.ARGB_4444);
            canvas = new Canvas(bitmap);
        }
        if (cacheBitmap == null) {
            cacheBitmap = Bitmap.createBitmap(getWidth() / scale, getHeight() / scale, Bitmap.Config.ARGB_4444);
            cacheCanvas = new Canvas(cacheBitmap);
        }
        // Example: with maxCacheCount 5 and 7 strokes, the two oldest are drawn onto cacheBitmap
        // and dropped, so they can no longer be undone.
        while (strokes.size() > maxCacheCount) {
            PainterStroke stroke = strokes.get(0);
            cacheCanvas.drawPath(stroke.path, stroke.paint);
            strokes.remove(0);
        }
        // Each frame starts from a cleared bitmap, copies the flattened history 1:1, then draws
        // the remaining strokes in order, so eraser strokes also clear pixels from earlier
        // strokes.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(
                cacheBitmap,
                new Rect(0, 0, cacheBitmap.getWidth(), cacheBitmap.getHeight()),
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        for (PainterStroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    public synchronized void undo() {
        if (strokes.size() > 0) {
            // Only strokes still in the list can be undone, so after a render at most
            // maxCacheCount undos remain.
            undoneStrokes.add(strokes.remove(strokes.size() - 1));
            markDirty();
        }
    }

    public synchronized void redo() {
        if (undoneStrokes.size() > 0) {
            strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
            markDirty();
        }
    }

    public synchronized void clear() {
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        if (cacheCanvas != null) {
            cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        strokes.clear();
        undoneStrokes.clear();
        markDirty();
    }

    public void setBrushColor(@ColorInt int color) {
        this.brushColor = color;
    }

    @ColorInt
    public int getBrushColor() {
        return brushColor;
    }

    public void setBrushSize(int size) {
        this.brushSize = size;
    }

    public int getBrushSize() {
        return brushSize;
    }

    private int getDensityBrushSize() {
        // Example: a 12-pixel brush with a 1080-pixel-wide screen and view gives 12 / 1080 * 540 =
        // 6 bitmap pixels; the result is truncated to int.
        return (int) (((float)brushSize / referenceWidth) * (getWidth() / scale));
    }

    public void setBrushType(BrushType brushType) {
        this.brushType = brushType;
    }

    public void setContentSize(int width, int height) {
        this.contentWidth = width;
        this.contentHeight = height;
        requestLayout();
    }

    public void setMaxCacheCount(int maxCacheCount) {
        this.maxCacheCount = maxCacheCount;
    }

    public void startDrawing() {
        enabled.getAndSet(true);
    }

    public void reset() {
        // Cleared before the lock is taken, so a concurrent getNotifyBitmap that rechecks enabled
        // inside its lock returns null instead of rendering into freed bitmaps.
        enabled.getAndSet(false);
        synchronized (this) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
            canvas = null;

            if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                cacheBitmap.recycle();
            }
            cacheBitmap = null;
            cacheCanvas = null;
            strokes.clear();
            undoneStrokes.clear();
            currentStroke = null;
            brushColor = defaultColor;
            // dirtyCount and maxCacheCount are not reset, so marks left over from before still
            // trigger renders after the next startDrawing.
            brushSize = defaultBrushSize;
            brushType = BrushType.DRAW;
        }
    }

    public Bitmap getNotifyBitmap(){
        Bitmap bitmap = null;
        // Returns null while drawing is off or no marks are pending. Otherwise it removes one
        // mark, renders and returns the view's own bitmap, the same object each time until reset
        // recycles it. Example: three marks give three rendered results, then null.
        if (enabled.get()) {
            synchronized (this) {
                if (dirtyCount.get() > 0) {
                    dirtyCount.decrementAndGet();
                    if (enabled.get()) {
                        renderFrame();
                        bitmap = this.bitmap;
                    }
                }
            }
        }
        return bitmap;
    }

    public void release() {
        reset();
    }

    public enum BrushType {
        DRAW, ERASER
    }
}
