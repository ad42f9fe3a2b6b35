/*
 * Draws a vertical text picker from an AbstractWheelTextAdapter and turns drags into item changes.
 * Touch moves add up in scrollOffset; whenever it passes half a row, it is pulled back by one row
 * and setCurrentItem steps the index, notifying listeners. onDraw paints the rows around
 * currentItem shifted by that offset, and every size comes from itemHeight, so the adapter's text
 * size sets the whole geometry.
 */
package tv.master.course.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tv.master.course.view.wheelview.adapters.AbstractWheelTextAdapter;

/**
 * A vertical wheel of texts: five rows show, the middle one is the current item. Dragging moves
 * the items, and lifting the finger settles on the nearest one. A cyclic wheel wraps around at
 * both ends.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    /**
     * Y of the previous touch event, so each move adds only the distance since the last one.
     */
    private float lastY;
    /**
     * Drag distance in pixels from the rest positions, positive downward.
     */
    private float scrollOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index; out of range it wraps on a cyclic wheel and is ignored otherwise. The
     * changing listeners hear of a real change.
     */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count <= 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // The double modulo also maps negative indices: with 10 items, -1 becomes 9 and 12
            // becomes 2.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private float itemHeight() {
        int textSize = adapter == null ? AbstractWheelTextAdapter.DEFAULT_TEXT_SIZE : adapter.getTextSize();
        // Row height is twice the text size in pixels: 24 sp at a scaled density of 1.5 gives 36
        // px text and 72 px rows.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()) * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows, 360 px in that example.
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setTextSize(h / 2f);
        // i runs from -3 to 3: the five visible rows plus one past each edge, so a row is already
        // drawn while it is dragged in.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                // A non-cyclic wheel leaves rows past its ends blank; a cyclic one wraps them as
                // setCurrentItem does.
                if (!cyclic) {
                    continue;
                }
                index = ((index % count) + count) % count;
            }
            float y = centerY + i * h + scrollOffset;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Subtracting half of ascent plus descent moves the baseline so the glyphs are
            // centered on y.
            canvas.drawText(adapter.getItem(index), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2f, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || !isEnabled()) {
            return false;
        }
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking the gesture away once a drag starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Once the rows are dragged more than half a row down, the previous item reaches
                // the center: with 72 px rows, an offset of 100 becomes 28 and currentItem drops
                // by one. A non-cyclic wheel stops stepping at item 0, so the offset keeps growing
                // there.
                while (scrollOffset > h / 2f && (cyclic || currentItem > 0)) {
                    scrollOffset -= h;
                    setCurrentItem(currentItem - 1);
                }
                // The mirror case for dragging up, stepping forward until the last item.
                while (scrollOffset < -h / 2f && (cyclic || currentItem < adapter.getItemsCount() - 1)) {
                    scrollOffset += h;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the leftover offset snaps the rows onto the item now in the middle.
                scrollOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
