/*
 * Custom view that draws one dot per pager page and fills the dot of the current page. It
 * registers itself as the ViewPager's page change listener, tracks the selected page, and forwards
 * every callback to an optional outer listener. The page count comes from an explicit count set by
 * bindViewPager, or from the pager adapter while count is -1. onMeasure and onDraw use the same
 * spacing: dots of radius r placed 4r apart.
 */
package tv.master.live.chat.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under the emoji pager, one a page, the current page's dot filled. The page count
 * is the adapter's, unless {@link #bindViewPager(ViewPager, int)} gives one.
 */
public class CirclePageIndicator extends View implements EmojiPageListener {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * -1 means "use the adapter's count"; only bindViewPager stores a count of 0 or more.
     */
    private int count = -1;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3dp converted to pixels, for example 6px at density 2.
        radius = 3 * context.getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.DKGRAY);
        pagePaint.setColor(Color.LTGRAY);
    }

    @Override
    public void bindViewPager(ViewPager viewPager, int count) {
        // setViewPager resets count to -1, so the explicit count has to be stored after that call.
        setViewPager(viewPager);
        this.count = count;
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        // Re-binding the same pager returns early and leaves both the count and the current page
        // untouched.
        if (this.viewPager == viewPager) {
            return;
        }
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.count = -1;
        // The pager must be non-null here; to detach a pager, use clearPager.
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        // The dot moves even with no pager bound, so the indicator can be driven by hand.
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        listener = onPageChangeListener;
    }

    @Override
    public void clearPager() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager = null;
        }
        count = -1;
        currentPage = 0;
        invalidate();
    }

    private int pageCount() {
        if (count >= 0) {
            return count;
        }
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pages = pageCount();
        // Width is one diameter per page plus a 2r gap between pages: with 5 pages and r=6px that
        // is 60+48=108px plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + pages * 2 * radius + Math.max(0, pages - 1) * radius * 2);
        // The extra pixel makes up for truncating a fractional diameter.
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius) + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pages = pageCount();
        // Zero or one page draws nothing, although onMeasure still reserves space.
        if (pages <= 1) {
            return;
        }
        // The step of 4r is one diameter plus one gap, the same spacing onMeasure assumes.
        float step = 4 * radius;
        float total = (pages - 1) * step;
        // The dot row is centred in whatever width the view actually received, not the measured
        // width.
        float startX = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < pages; i++) {
            canvas.drawCircle(startX + i * step, cy, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Selection updates the filled dot before the outer listener is told.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
