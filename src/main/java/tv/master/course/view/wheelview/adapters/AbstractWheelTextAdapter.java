package tv.master.course.view.wheelview.adapters;

import android.content.Context;

import tv.master.course.view.wheelview.WheelAdapter;

/**
 * A wheel adapter whose items are texts, drawn by the wheel at the adapter's text size (sp).
 */
public abstract class AbstractWheelTextAdapter implements WheelAdapter {
    public static final int DEFAULT_TEXT_SIZE = 24;

    protected final Context context;
    private int textSize = DEFAULT_TEXT_SIZE;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * The text of the item at index.
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public String getItem(int index) {
        CharSequence text = index >= 0 && index < getItemsCount() ? getItemText(index) : null;
        return text == null ? "" : text.toString();
    }

    @Override
    public int getMaximumLength() {
        return -1;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
