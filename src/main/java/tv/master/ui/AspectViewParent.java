/*
 * Centres a single child inside this view group and sizes it as large as it can be while fitting
 * the group's own measured box. The child keeps a width divided by height equal to the aspect
 * value, which comes from the aspect styleable attribute (default 1) or from setAspect. onMeasure
 * sizes the child exactly and onLayout centres it. With zero or several children, neither step
 * touches any child.
 */
package tv.master.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import tv.master.common.R;

public class AspectViewParent extends ViewGroup
{
    /**
     * Width-to-height ratio for the child: 1 gives a square, and 2 gives a child twice as wide as
     * it is tall.
     */
    private float aspect = 1;

    public AspectViewParent(Context context)
    {
        super(context);
    }

    public AspectViewParent(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AspectViewParent(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AspectViewParent,
                0, 0);
        final float aspect = attributes.getFloat(R.styleable.AspectViewParent_aspect, 1);
        attributes.recycle();

        setAspect(aspect);
    }

    public void setAspect(float aspect)
    {
        // Stores the ratio and requests a new layout so that onMeasure and onLayout recompute the
        // child's box.
        this.aspect = aspect;

        this.requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        final int childCount = getChildCount();
        if (childCount == 1)
        {
            View child = this.getChildAt(0);
            // Centres the child using the sizes from onMeasure: a 400 x 300 parent with a 400 x
            // 225 child gives x = 0 and y = 37.
            final int x = (getMeasuredWidth() - child.getMeasuredWidth()) / 2;
            final int y = (getMeasuredHeight() - child.getMeasuredHeight()) / 2;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Sets this group's own size from the specs first, so parentW and parentH are known before
        // the child is fitted.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int parentW = this.getMeasuredWidth();
        final int parentH = this.getMeasuredHeight();
        if (getChildCount() == 1)
        {
            final View child = getChildAt(0);
            // Width is capped by the parent's width or by the width the full height allows. With
            // 400 x 300 and aspect 16/9, min(400, 533.3) + 0.5 truncates to 400, and the height is
            // then min(300, 225) + 0.5, which truncates to 225.
            final int childW = (int) (Math.min(parentW, parentH * aspect) + 0.5f);
            final int childH = (int) (Math.min(parentH, childW / aspect) + 0.5f);
            child.measure(View.MeasureSpec.makeMeasureSpec(childW, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(childH, View.MeasureSpec.EXACTLY));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
