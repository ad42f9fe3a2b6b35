/*
 * Shows a popup row of five circles for choosing a brush size and remembers the choice as
 * selectedSize. initViews builds the size table, then adds one clickable CircleView per entry,
 * tagged with its id. The chosen circle is coloured selectedColor and the others light grey. A
 * click stores the tapped circle's id, recolours every circle and dismisses the popup;
 * setSelectedSize and setSelectedColor recolour from code.
 */
package tv.master.painter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.ui.BasePopupWindow;
import tv.master.ui.CircleView;
import tv.master.util.DensityUtil;

public class SizePickerPopup extends BasePopupWindow implements View.OnClickListener {
    @ColorInt
    private int selectedColor;
    private final int unselectedColor = Color.parseColor("#e1e1e1");
    /**
     * Holds a sizeId, a pixel value from dp2px, not an index into sizeItems.
     */
    private int selectedSize;
    private List<SizeItem> sizeItems;
    private LinearLayout sizeContainer;

    public SizePickerPopup(Context context, boolean fullscreen) {
        super(context);
        setMargins(DensityUtil.dp2px(context, 8), fullscreen ? -DensityUtil.dp2px(context, 10) : 0);
    }

    @Override
    protected void initViews(Context context, final View view) {
        initSizes(context);
        sizeContainer = view.findViewById(R.id.layout_size_container);
        setArrowView(view.findViewById(R.id.v_arrow));

        int colorSize = DensityUtil.dp2px(context, 26);
        sizeContainer.removeAllViews();
        for (SizeItem size: sizeItems) {
            CircleView circleView = new CircleView(context);
            circleView.setTag(size.sizeId);
            circleView.setSize(size.size);
            // Each circle gets its own LayoutParams because left and right margins differ per
            // entry; all share a 26dp square box.
            LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(colorSize, colorSize);
            params.leftMargin = size.leftMargin;
            params.rightMargin = size.rightMargin;
            params.gravity = Gravity.CENTER_VERTICAL;
            circleView.setLayoutParams(params);
            if (size.sizeId == selectedSize) {
                circleView.setColor(selectedColor);
            } else {
                circleView.setColor(unselectedColor);
            }
            circleView.setOnClickListener(this);
            sizeContainer.addView(circleView);
        }
        // Measures the content view with unspecified specs so that its measured width and height
        // reflect the circles just added.
        view.measure(0, 0);
        view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                // 导航栏重新显示时恢复沉浸式全屏
                if ((i & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                    // Checked because SYSTEM_UI_FLAG_IMMERSIVE_STICKY only exists from API 19.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_popup_living_paint_choice_size;
    }

    /**
     * Each entry is (sizeId, size, leftMargin, rightMargin), given in dp and passed through dp2px.
     * Ids run from 2 to 10 dp and circle sizes from 10 to 26 dp. Each call resets selectedSize to
     * the first id.
     */
    private void initSizes(Context context) {
        sizeItems = new ArrayList<>();
        sizeItems.add(new SizeItem(DensityUtil.dp2px(context, 2), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 0), DensityUtil.dp2px(context, 0)));
        sizeItems.add(new SizeItem(DensityUtil.dp2px(context, 4), DensityUtil.dp2px(context, 14), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 0)));
        sizeItems.add(new SizeItem(DensityUtil.dp2px(context, 6), DensityUtil.dp2px(context, 18), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 0)));
        sizeItems.add(new SizeItem(DensityUtil.dp2px(context, 8), DensityUtil.dp2px(context, 22), DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 0)));
        sizeItems.add(new SizeItem(DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 26), DensityUtil.dp2px(context, 14), DensityUtil.dp2px(context, 8)));
        selectedSize = sizeItems.get(0).sizeId;
    }

    private void refreshSelection() {
        int childCount = sizeContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CircleView view = (CircleView)sizeContainer.getChildAt(i);
            // Selection is by id equality, so setSelectedSize must be given one of the dp2px ids,
            // such as dp2px(context, 4); any other value leaves every circle grey.
            if ((int) view.getTag() == selectedSize) {
                view.setColor(selectedColor);
            } else {
                view.setColor(unselectedColor);
            }
        }
    }

    public void setSelectedColor(@ColorInt int color) {
        selectedColor = color;
        refreshSelection();
    }

    public void setSelectedSize(int size) {
        selectedSize = size;
        refreshSelection();
    }

    public int getSelectedSize() {
        return selectedSize;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the boxed sizeId set in initViews.
        selectedSize = (int)view.getTag();
        refreshSelection();
        dismiss();
    }

    /**
     * The constructor takes sizeId first and size second, the reverse of the field order.
     */
    private class SizeItem {
        private int size;
        private int sizeId;
        private int leftMargin;
        private int rightMargin;

        public SizeItem(int sizeId, int size, int leftMargin, int rightMargin) {
            this.sizeId = sizeId;
            this.size = size;
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
        }
    }
}
