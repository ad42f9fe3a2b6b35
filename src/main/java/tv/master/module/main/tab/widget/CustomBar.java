/*
 * Builds a row of equally wide tabs, each a title with a top icon and a tip marker, and keeps
 * exactly one tab selected. Text size and color come from the layout attributes and are applied to
 * every tab built by init. A tap on a tab or a call to selectItem marks one child selected and
 * reports the change, or a repeat tap on the current tab, to the listener. The listener is also
 * asked which tabs show their tip, both when tabs are built and on refreshShowTips.
 */
package tv.master.module.main.tab.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

import java.util.List;

import tv.master.R;

/**
 * 首页自定义导航栏
 */
public class CustomBar extends LinearLayout {

    /**
     * Read when tabs are built and on every click or selectItem, so it must be set before init for
     * the initial tip visibility to come from it.
     */
    private OnTabChangeListener mTabChangeListener;
    /**
     * Order matters: initAttrs reads index 0 as the text size and index 1 as the text color.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.textSize, android.R.attr.textColor};
    private int mTabTextSize = 12; // sp
    private ColorStateList mTabTextColor = ColorStateList.valueOf(0xff666666);
    /**
     * Index of the selected tab, or -1 before any selection; it only changes when a listener is
     * set, so getCurrentItem stays -1 without one.
     */
    private int mOldPos = -1;

    /**
     * Skips initAttrs, so mTabTextSize keeps the raw value 12 and init applies it as 12 pixels.
     */
    public CustomBar(Context context) {
        super(context);
    }

    public CustomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CustomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        DisplayMetrics dm = BaseApp.gContext.getResources().getDisplayMetrics();
        // Converts the 12sp default to pixels so it can serve as the fallback below; with a scaled
        // density of 3 it becomes 36.
        mTabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTabTextSize, dm);
        TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
        // A size given in XML wins over the converted default, and a missing color leaves the grey
        // default in place.
        mTabTextSize = a.getDimensionPixelSize(0, mTabTextSize);
        ColorStateList textColor = a.getColorStateList(1);
        if (textColor != null) {
            mTabTextColor = textColor;
        }
        a.recycle();
    }

    /**
     * Appends one child per item after any children already present; items map to child indexes in
     * list order.
     */
    public void init(List<Item> tabs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final int N = tabs.size();
        for (int i = 0; i < N; i++) {
            Item tab = tabs.get(i);

            // Inflated without a root, so the weighted params are set by hand below.
            View child = inflater.inflate(R.layout.tip_text_tab, null);

            TextView title = child.findViewById(R.id.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
            title.setTextColor(mTabTextColor);
            title.setText(tab.titleResId);
            title.setCompoundDrawablesWithIntrinsicBounds(0, tab.iconResId, 0, 0); // top

            if (mTabChangeListener != null) {
                child.findViewById(R.id.tip).setVisibility(mTabChangeListener.isShowTip(i) ? View.VISIBLE : View.INVISIBLE);
            } else {
                child.findViewById(R.id.tip).setVisibility(View.INVISIBLE);
            }

            // Zero width with weight 1 splits the bar evenly; with 4 tabs each gets a quarter.
            LinearLayout.LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            lp.weight = 1;

            child.setLayoutParams(lp);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole row is scanned so every other tab is deselected.
                    final ViewGroup parent = (ViewGroup) v.getParent();
                    int N = parent.getChildCount();
                    for (int i = 0; i < N; i++) {
                        View view = parent.getChildAt(i);
                        if (v != view) {
                            view.setSelected(false);
                        } else {
                            view.setSelected(true);
                            if (mTabChangeListener != null) {

                                // Clicking tab 2 when mOldPos is 0 calls onTabSelected(view, 2, 0)
                                // and sets mOldPos to 2; clicking it again only calls
                                // onTabClickedAfterSelected(2).
                                if(i == mOldPos){
                                    mTabChangeListener.onTabClickedAfterSelected(i);

                                }else{
                                    mTabChangeListener.onTabSelected(view, i, mOldPos);
                                    mOldPos = i;
                                }
                            }
                        }
                    }
                }
            });

            addView(child);
        }
    }

    /**
     * Asks the listener again for each child by index, so tips follow its current answers.
     */
    public void refreshShowTips() {
        int N = getChildCount();
        for (int i = 0; i < N; i++) {
            View child = getChildAt(i);
            if (mTabChangeListener != null) {
                child.findViewById(R.id.tip).setVisibility(mTabChangeListener.isShowTip(i) ? View.VISIBLE : View.INVISIBLE);
            } else {
                child.findViewById(R.id.tip).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A negative position passes the check, matches no child and deselects all tabs without a
     * callback.
     */
    public void selectItem(int position) {
        if (position < getChildCount() ) {
            // When the position is already current and a listener is set, the selected states are
            // left as they are and only the repeat callback fires.
            if(position == mOldPos  && mTabChangeListener != null){
                mTabChangeListener.onTabClickedAfterSelected(position);
            }else{
                int N = getChildCount();
                for (int i = 0; i < N; i++) {
                    View view = getChildAt(i);
                    if (!(i == position)) {
                        view.setSelected(false);
                    } else {
                        view.setSelected(true);
                        if (mTabChangeListener != null) {
                            mTabChangeListener.onTabSelected(view, i, mOldPos);
                            mOldPos = i;
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns -1 until a listener has seen a selection.
     */
    public int getCurrentItem(){
        return mOldPos;
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        mTabChangeListener = listener;
    }

    public interface OnTabChangeListener {
        boolean isShowTip(int position);

        void onTabSelected(View v, int position, int oldPos);
        void onTabClickedAfterSelected(int position);
    }

    public static class Item {
        public int titleResId;
        public int iconResId;

        public Item(int titleResId, int iconResId) {
            this.titleResId = titleResId;
            this.iconResId = iconResId;
        }
    }
}
