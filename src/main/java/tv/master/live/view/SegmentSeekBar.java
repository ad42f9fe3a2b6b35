/*
 * A seek bar that snaps to evenly spaced segments and draws a marker bitmap at each segment
 * boundary. It registers its own change listener with the base class and relays to the one given
 * through setOnSeekBarChangeListener. Raw progress is translated into a segment index, and only
 * changes of that index are forwarded. setProgress takes a segment index and scales it to raw
 * progress, and releasing the thumb sets the index back through that path, so the thumb lands on a
 * boundary. With a segment count of 0, each raw step is its own segment.
 */
package tv.master.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.SeekBar;

import tv.master.R;

/**
 * 按分段吸附进度的SeekBar，并在每个分段处绘制标记图
 */
public class SegmentSeekBar extends android.support.v7.widget.AppCompatSeekBar {

    private Bitmap segmentBitmap;
    private Paint paint;
    /**
     * Last segment index reported; it starts at 0, so a first move that stays on index 0 is not
     * forwarded.
     */
    private int currentProgress;

    private int segmentCount;//分段数，0表示每个刻度为一段

    public SegmentSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public SegmentSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public SegmentSeekBar(Context context) {
        super(context);
        initView(context,null,0);
    }

    private void initView(Context context, AttributeSet attrs,int defStyleAttr){
        paint = new Paint();
        loadAttributes(attrs);
        // The base method is called directly because the override below only stores the outer
        // listener.
        super.setOnSeekBarChangeListener(internalListener);
    }

    private void loadAttributes(AttributeSet attributeSet){
        if(attributeSet != null) {
            TypedArray a = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.SegmentSeekBar);
            // Index 1 is the marker drawable and must be a BitmapDrawable for this cast; index 0
            // is the segment count, with 0 as default.
            BitmapDrawable seekPoint = (BitmapDrawable) a.getDrawable(1);
            if(seekPoint != null) {
                segmentBitmap = seekPoint.getBitmap();
            }
            segmentCount = a.getInteger(0,0);
            a.recycle();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        //给canvas加入分段的进度条
        drawSegments(canvas);
        // Markers are drawn first, so the track and thumb paint over them.
        super.onDraw(canvas);
    }

    /**
     * 给canvas加入分段的进度条
     */
    protected void drawSegments(Canvas canvas) {
        if(segmentBitmap != null){
            int max = getMax();
            int progress = getSegmentProgress();
            int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int height = getHeight();
            for(int currentSegment = 0;currentSegment <= getSegmentCount();currentSegment++) {
                // For segment k this is max / k, so left below works out to availableWidth * k *
                // countPerSegment / max; k = 0 gives infinity and a left of 0.
                float segmentWith = (float) max / (float) currentSegment ;
                // With max 100, 4 segments and width 400, k = 2 gives 400 / 50 * 25 = 200 px, the
                // middle of the bar.
                int left = (int) ((float) availableWidth / segmentWith * getCountPerSegment());
                int bitmapWidth = segmentBitmap.getWidth();
                int bitmapHeight = segmentBitmap.getHeight();
                int top = (height - bitmapHeight) / 2;
                // The marker is centered on the boundary horizontally and on the view's height
                // vertically.
                canvas.drawBitmap(segmentBitmap, left + getPaddingLeft() - bitmapWidth / 2, top, paint);
            }
        }
    }

    /**
     * 外部设置的监听器
     */
    private SeekBar.OnSeekBarChangeListener externalListener;
    /**
     * 自定义监听器对seekbar的父监听器进行中转
     */
    private SeekBar.OnSeekBarChangeListener internalListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            int magneticProgress = progress;
            if (segmentCount != 0) {
                // snapToSegment returns a segment index, not raw progress, so the outer listener
                // sees values from 0 to the segment count.
                magneticProgress = snapToSegment(progress);
            }
            if (currentProgress != magneticProgress){
                currentProgress = magneticProgress;
                if (externalListener != null) {
                    externalListener.onProgressChanged(seekBar, magneticProgress, fromUser);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (externalListener != null) {
                externalListener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Goes through the overridden setProgress, which scales the index back up, so the
            // thumb snaps to its boundary on release.
            seekBar.setProgress(currentProgress);
            if (externalListener != null) {
                externalListener.onStopTrackingTouch(seekBar);
            }
        }
    };

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        externalListener = l;
    }

    /**
     * 获取当前的进度
     */
    public int getSegmentProgress(){
        return currentProgress;
    }


    private int snapToSegment(int progress) {
        int countPerSegment = getCountPerSegment();
        int block = progress / countPerSegment;
        int remainder = progress % countPerSegment;
        // Rounds to the nearest segment, with an exact half going down. Max 100 with 4 segments
        // gives 25 per segment, so 38 becomes 2 and 37 becomes 1.
        if (remainder > countPerSegment / 2) {
            block++;
        }
        return block;
    }

    private int getCountPerSegment(){
        // Integer division: max 10 with 3 segments gives 3 per segment, so raw progress 10 still
        // maps to index 3 and its marker sits at 9.
        return  getMax() / getSegmentCount();
    }


    /**
     * 设置分段数，0表示使用getMax()
     * @param layerMax
     */
    public void setSegmentCount(int layerMax) {
        segmentCount = layerMax;
    }


    /**
     * 获取分段数，未设置时返回getMax()
     * @return
     */
    private int getSegmentCount() {
        return segmentCount == 0 ? getMax() : segmentCount;
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Takes a segment index: with 25 per segment, setProgress(2) sets raw progress 50.
        super.setProgress(progress * getCountPerSegment());
    }

}
