/*
 * Lists the integers from minValue to maxValue as wheel texts, with index 0 being minValue.
 */
package tv.master.course.view.wheelview.adapters;

import android.content.Context;

/**
 * The numbers from minValue to maxValue, each formatted with format (String.format) when one is
 * given, followed by the label.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // With minValue 5 and format %02d, index 3 gives "08" followed by the label.
        int value = minValue + index;
        return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
    }

    @Override
    public int getItemsCount() {
        // Both ends count: 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        // The last item's text serves as the length; with a count of 0 or less, getItem gets a
        // negative index and returns an empty string, giving 0.
        return getItem(getItemsCount() - 1).length();
    }
}
