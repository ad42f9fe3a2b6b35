/*
 * Shows a popup row of five colour swatches and remembers the chosen colour. initViews fills the
 * colour list, then builds one clickable View per entry; each View is tagged with its colour int
 * and marked selected when it matches selectedColor. A click copies the tapped swatch's tag into
 * selectedColor, updates every swatch's selected state and dismisses the popup. setSelectedColor
 * does the same update from code, and callers read the result through getSelectedColor.
 */
package tv.master.painter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.ui.BasePopupWindow;
import tv.master.util.DensityUtil;

public class ColorPickerPopup extends BasePopupWindow implements View.OnClickListener {
    @ColorInt
    private int selectedColor;
    private List<ColorItem> colors;
    private LinearLayout colorContainer;

    public ColorPickerPopup(Context context, boolean fullscreen) {
        super(context);
        // Passes 8dp to the base class's setMargins, together with -10dp in fullscreen mode or 0
        // otherwise.
        setMargins(DensityUtil.dp2px(context, 8), fullscreen ? -DensityUtil.dp2px(context, 10) : 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_popup_living_paint_choice_color;
    }

    @Override
    protected void initViews(final Context context, final View view) {
        initColors();
        colorContainer = view.findViewById(R.id.layout_color_container);
        setArrowView(view.findViewById(R.id.v_arrow));

        // One LayoutParams object is shared by every swatch, so each is a 32dp square with 8dp on
        // both sides.
        int colorSize = DensityUtil.dp2px(context, 32);
        int colorMargin = DensityUtil.dp2px(context, 8);
        LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(colorSize, colorSize);
        params.rightMargin = colorMargin;
        params.leftMargin = colorMargin;

        colorContainer.removeAllViews();
        for (ColorItem color : colors) {
            View colorItem = new View(context);
            // The tag carries the colour as a boxed Integer; refreshSelection and onClick unbox it
            // to compare and store.
            colorItem.setTag(color.color);
            colorItem.setLayoutParams(params);
            colorItem.setBackgroundResource(color.drawableRes);
            colorItem.setOnClickListener(this);
            if (color.color == selectedColor) {
                colorItem.setSelected(true);
            } else {
                colorItem.setSelected(false);
            }
            colorContainer.addView(colorItem);
        }

        view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                // 导航栏重新显示时恢复沉浸式全屏
                if ((i & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                    // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from API 19 (KitKat), so older
                    // devices skip the reset.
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

    /**
     * Rebuilds the list on each call and resets selectedColor to the first entry, opaque #333333,
     * replacing any colour set before initViews ran.
     */
    private void initColors() {
        colors = new ArrayList<>();
        colors.add(new ColorItem(R.drawable.drawable_living_paint_choice_color_333333, Color.parseColor("#333333")));
        colors.add(new ColorItem(R.drawable.drawable_living_paint_choice_color_ffffff, Color.parseColor("#ffffff")));
        colors.add(new ColorItem(R.drawable.drawable_living_paint_choice_color_ffdd33, Color.parseColor("#ffdd33")));
        colors.add(new ColorItem(R.drawable.drawable_living_paint_choice_color_5b79fc, Color.parseColor("#5b79fc")));
        colors.add(new ColorItem(R.drawable.drawable_living_paint_choice_color_fd5a5a, Color.parseColor("#fd5a5a")));
        selectedColor = colors.get(0).color;
    }

    private void refreshSelection() {
        int childCount = colorContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = colorContainer.getChildAt(i);
            // Matching is by colour value, so the swatch whose tag equals selectedColor is
            // selected and all others are cleared; a colour not in the list leaves none selected.
            if ((int) view.getTag() == selectedColor) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    public void setSelectedColor(@ColorInt int color) {
        selectedColor = color;
        refreshSelection();
    }

    @ColorInt
    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    public void onClick(View view) {
        selectedColor = (int)view.getTag();
        refreshSelection();
        dismiss();
    }

    /**
     * Pairs a swatch background drawable with the colour it stands for; the no-argument
     * constructor leaves both at 0.
     */
    public class ColorItem {
        @DrawableRes
        private int drawableRes;
        @ColorInt
        private int color;

        public ColorItem() {

        }

        public ColorItem(@DrawableRes int drawableRes, @ColorInt int color) {
            this.drawableRes = drawableRes;
            this.color = color;
        }
    }
}
