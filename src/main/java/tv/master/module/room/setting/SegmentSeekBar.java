/*
 * Wraps SeekBar so the thumb snaps to a fixed number of segments, with a tick bitmap drawn at each
 * boundary. Every constructor runs init, which reads the tick bitmap and segment count from XML
 * and registers an internal adapter as the real listener. setOnSeekBarChangeListener only stores
 * the caller's listener, and the adapter forwards to it. Callers work in segment indices:
 * setProgress scales an index up to raw progress, and the adapter rounds raw progress back to the
 * nearest index.
 */
package tv.master.module.room.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import tv.master.R;

public class SegmentSeekBar extends SeekBar {
    private Bitmap mTickBmp;
    private Paint mBmpPaint;
    private int mCurrentProgress;
    private int mSegmentCount;
    private boolean mRestoringState;
    private OnSeekBarChangeListener mOnSeekBarChangeListener;
    /**
     * SeekBar also reports programmatic setProgress calls, so every raw change passes through here
     * and refreshes mCurrentProgress; the caller hears only index changes.
     */
    private OnSeekBarChangeListener mOnSeekBarChangeAdapter = new OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (0 != mSegmentCount) {
                progress = getActualPos(progress);
            }
            if (mCurrentProgress != progress) {
                mCurrentProgress = progress;
                if (null != mOnSeekBarChangeListener) {
                    mOnSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (null != mOnSeekBarChangeListener) {
                mOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Goes through this class's setProgress, which scales the index back to raw units, so
            // the thumb settles exactly on a tick after a drag.
            seekBar.setProgress(mCurrentProgress);
            if (null != mOnSeekBarChangeListener) {
                mOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
            }
        }
    };

    public SegmentSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public SegmentSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SegmentSeekBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mBmpPaint = new Paint();
        parseAttrs(attrs);

        super.setOnSeekBarChangeListener(mOnSeekBarChangeAdapter);
    }

    private void parseAttrs(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray types = getContext().obtainStyledAttributes(attrs, R.styleable.SegmentSeekBar);
            // The first styleable attribute must be a bitmap drawable for this cast to work; the
            // second gives the segment count, which is 0 when absent.
            BitmapDrawable drawable = (BitmapDrawable) types.getDrawable(0);
            if (null != drawable) {
                mTickBmp = drawable.getBitmap();
            }
            mSegmentCount = types.getInteger(1, 0);
            types.recycle();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        drawTick(canvas);
        // Ticks are painted first so the track and thumb are drawn over them.
        super.onDraw(canvas);
    }

    protected void drawTick(Canvas canvas) {
        if (null != mTickBmp) {
            int max = getMax();
            int thumbPos = getSegmentProgress();
            int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int height = getHeight();
            for (int i = 0; i <= getSegmentCount(); ++i) {
                // Equals maxWidth * i * countPerSegment / max. For i = 0, max / 0 is float
                // infinity and the offset is 0. Width 300, max 30, ten per segment and i = 2 give
                // 200.
                int offset = (int) (maxWidth / ((float) max / i) * getCountPerSegment());
                int bmpWidth = mTickBmp.getWidth();
                int bmpHeight = mTickBmp.getHeight();
                canvas.drawBitmap(mTickBmp, getPaddingLeft() + offset - bmpWidth / 2, (height - bmpHeight) / 2, mBmpPaint);
            }
        }
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        mOnSeekBarChangeListener = l;
    }

    public int getSegmentProgress() {
        return mCurrentProgress;
    }

    private int getActualPos(int progress) {
        int countPerSegment = getCountPerSegment();
        int segmentIndex = progress / countPerSegment;
        int segmentOffset = progress % countPerSegment;
        // An exact half rounds down: with ten per segment, raw 15 gives index 1 and raw 16 gives
        // index 2.
        if (segmentOffset > countPerSegment / 2) {
            ++segmentIndex;
        }
        return segmentIndex;
    }

    private int getCountPerSegment() {
        return getMax() / getSegmentCount();
    }

    public void setSegmentCount(int segmentCount) {
        this.mSegmentCount = segmentCount;
    }

    private int getSegmentCount() {
        // Zero means unset and falls back to max, which makes each raw unit its own segment.
        return 0 == mSegmentCount ? getMax() : mSegmentCount;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The base class restores the saved raw progress through setProgress.
        mRestoringState = true;
        try {
            super.onRestoreInstanceState(state);
        } finally {
            mRestoringState = false;
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The restored value is already raw, so scaling it again would misplace the thumb.
        if (mRestoringState) {
            super.setProgress(progress);
            return;
        }
        // Takes a segment index: index 2 with ten per segment sets raw progress 20.
        super.setProgress(getCountPerSegment() * progress);
    }
}
