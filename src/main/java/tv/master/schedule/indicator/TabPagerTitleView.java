package tv.master.schedule.indicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tab of two lines, a title above a subtitle. Idle, they take the text colors; selected, the
 * title takes the selected color and the subtitle is drawn in the selected text color on a round
 * mark of the selected color.
 */
public class TabPagerTitleView extends LinearLayout implements IPagerTitleView {
    private final TextView titleView;
    private final TextView subtitleView;
    private final GradientDrawable mark = new GradientDrawable();
    private int titleColor;
    private int subtitleColor;
    private int selectedColor;
    private int selectedTextColor;

    public TabPagerTitleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // its own width is 55 dp, the least a tab of the strip takes, so that the dates stand apart
        setMinimumWidth((int) (55 * context.getResources().getDisplayMetrics().density));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setGravity(Gravity.CENTER);
        subtitleView = new TextView(context);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subtitleView.setGravity(Gravity.CENTER);
        int markSize = (int) (28 * context.getResources().getDisplayMetrics().density);
        subtitleView.setMinWidth(markSize);
        subtitleView.setMinHeight(markSize);
        mark.setShape(GradientDrawable.OVAL);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(subtitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitles(String title, String subtitle) {
        titleView.setText(title);
        subtitleView.setText(subtitle);
    }

    public void setTextColors(int titleColor, int subtitleColor) {
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        showIdle();
    }

    public void setSelectedColors(int selectedColor, int selectedTextColor) {
        this.selectedColor = selectedColor;
        this.selectedTextColor = selectedTextColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleView.setTextColor(selectedColor);
        subtitleView.setTextColor(selectedTextColor);
        mark.setColor(selectedColor);
        subtitleView.setBackground(mark);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        showIdle();
    }

    private void showIdle() {
        titleView.setTextColor(titleColor);
        subtitleView.setTextColor(subtitleColor);
        subtitleView.setBackground(null);
    }
}
