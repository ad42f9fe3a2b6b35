/*
 * Shows an integer as a row of digit images after an "x" image, with one ImageView child per
 * character. setNumber turns the value into the string "x" plus its decimal digits, grows or
 * shrinks the child list to that length, then hands each child its character. setDigit uses the
 * view's tag to skip reloading a drawable that is already showing.
 */
package tv.master.live.gift;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tv.master.R;
import tv.master.util.DensityUtil;

/**
 * 连击数字布局
 */
public class ComboNumberLayout extends LinearLayout {
    /**
     * 赠送礼物数
     */
    private int number;

    /**
     * imageview布局参数
     */
    private LinearLayout.LayoutParams itemLayoutParams;

    public ComboNumberLayout(Context context) {
        this(context, null);
    }

    public ComboNumberLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComboNumberLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every digit view shares this one params object: the width wraps the image and the height
        // is fixed at 36dp. adjustViewBounds in createDigitView lets the width follow the
        // drawable's aspect ratio.
        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                DensityUtil.dpToPx(context, 36));
    }

    private ImageView createDigitView() {
        ImageView imgView = new ImageView(getContext());
        imgView.setAdjustViewBounds(true);
        imgView.setLayoutParams(itemLayoutParams);
        return imgView;
    }

    private void setDigit(ImageView imgView, char digit) {
        // 'a' marks a view that has never been given a character. It is not a mapped character, so
        // the first call always loads a drawable; after that the image is reloaded only when the
        // stored char differs.
        char old = 'a';
        if (imgView.getTag() != null) {
            old = (char) imgView.getTag();
        }
        if (old == 'a' || old != digit) {
            imgView.setImageResource(getDigitResId(digit));
            imgView.setTag(digit);
        }

    }

    private int getDigitResId(char digit) {
        // Characters other than '0'–'9' and 'x', such as the '-' of a negative number, fall
        // through the switch and return 0.
        int resId = 0;
        switch (digit) {
            case '0': {
                resId = R.drawable.ic_number_0;
                break;
            }
            case '1': {
                resId = R.drawable.ic_number_1;
                break;
            }
            case '2': {
                resId = R.drawable.ic_number_2;
                break;
            }
            case '3': {
                resId = R.drawable.ic_number_3;
                break;
            }
            case '4': {
                resId = R.drawable.ic_number_4;
                break;
            }
            case '5': {
                resId = R.drawable.ic_number_5;
                break;
            }
            case '6': {
                resId = R.drawable.ic_number_6;
                break;
            }
            case '7': {
                resId = R.drawable.ic_number_7;
                break;
            }
            case '8': {
                resId = R.drawable.ic_number_8;
                break;
            }
            case '9': {
                resId = R.drawable.ic_number_9;
                break;
            }
            case 'x': {
                resId = R.drawable.ic_number_x;
                break;
            }
        }
        return resId;
    }

    public void setNumber(int n) {
        this.number = n;

        // Example: n = 12 gives "x12", so three children are needed; a later call with n = 5 gives
        // "x5" and one child is removed.
        String strNumber = "x" + n;
        int newSize = strNumber.length();
        int oldSize = getChildCount();
        if (newSize > oldSize) {
            for (int i = 0; i < newSize - oldSize; i++) {
                addView(createDigitView());
            }
        } else if (newSize < oldSize) {
            // Extra views are removed from the front. The loop below rebinds every remaining
            // child, so which views are dropped only affects whether their cached tags still
            // match.
            removeViews(0, oldSize - newSize);
        }

        for (int i = 0; i < getChildCount(); i++) {
            ImageView child = (ImageView) getChildAt(i);
            setDigit(child, strNumber.charAt(i));
        }
    }

    public int getNumber() {
        return number;
    }

}
