/*
 * Draws a button background from XML attributes instead of drawable files: a fill colour, an
 * optional stroke and a corner radius, with pressed, disabled and selected variants of each
 * colour. The constructor reads the attributes and builds the state list at once, unless
 * full_corner is set. In that case onSizeChanged builds the list, using half the height as the
 * radius. updateBackground calls createShapeDrawable once per state and registers each non-null
 * result in a StateListDrawable.
 */
package tv.master.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.Gravity;

import tv.master.common.R;

public class YaoGuoButton extends AppCompatButton {
    private float cornerRadius;

    private boolean fullCorner;

    private int solidColor;

    private int solidColorPressed;

    private int solidColorDisable;

    private int solidColorSelected;

    private int strokeColor;

    private int strokeColorPressed;

    private int strokeColorDisable;

    private int strokeColorSelected;

    private float strokeWidth;

    public YaoGuoButton(Context context) {
        this(context, null);
    }

    public YaoGuoButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YaoGuoButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.YaoGuoButton, 0, 0);
        // The corner radius is read in whole pixels; 0 gives square corners.
        cornerRadius = a.getDimensionPixelSize(R.styleable.YaoGuoButton_corner, 0);
        fullCorner = a.getBoolean(R.styleable.YaoGuoButton_full_corner, false);
        solidColor = a.getColor(R.styleable.YaoGuoButton_solid_color, 0);
        // Each state colour falls back to the base colour, so any variant left unset looks like
        // the normal state.
        solidColorPressed = a.getColor(R.styleable.YaoGuoButton_solid_color_pressed, solidColor);
        solidColorDisable = a.getColor(R.styleable.YaoGuoButton_solid_color_disable, solidColor);
        solidColorSelected = a.getColor(R.styleable.YaoGuoButton_solid_color_selected, solidColor);
        strokeColor = a.getColor(R.styleable.YaoGuoButton_stroke_color, 0);
        strokeColorPressed = a.getColor(R.styleable.YaoGuoButton_stroke_color_pressed, strokeColor);
        strokeColorDisable = a.getColor(R.styleable.YaoGuoButton_stroke_color_disable, strokeColor);
        strokeColorSelected = a.getColor(R.styleable.YaoGuoButton_stroke_color_selected, strokeColor);
        // Left at -1 when unset, which turns off both the stroke and the measure growth, because
        // each checks for a width above 0.
        strokeWidth = a.getDimensionPixelSize(R.styleable.YaoGuoButton_stroke_width, -1);
        a.recycle();

        setGravity(Gravity.CENTER);
        // With full_corner the radius depends on the height, which is not known until layout, so
        // onSizeChanged sets the background instead.
        if (!fullCorner) {
            updateBackground(cornerRadius);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A measured 200 x 80 button with a stroke of 2 becomes 204 x 84.
        if (strokeWidth > 0) {
            // Grow by the stroke width on each side
            setMeasuredDimension((int) (getMeasuredWidth() + strokeWidth * 2), (int) (getMeasuredHeight() + strokeWidth * 2));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A height of 80 gives radius 40, a pill shape; zero sizes are skipped and keep the
        // previous background.
        if (fullCorner) {
            if (w != 0 && h != 0) {
                updateBackground(h * 0.5f);
            }
        }
    }

    /**
     * Returns null when the fill colour is 0 and there is no stroke, and updateBackground then
     * skips that state. A colour of 0 counts as absent rather than as transparent black.
     */
    private Drawable createShapeDrawable(float radius, int solidColor, int strokeColor, float strokeWidth) {
        ShapeDrawable solidDrawable = null, strokeDrawable = null;
        // Solid fill and stroke layers
        if (solidColor != 0 || (strokeColor != 0 && strokeWidth > 0)) {
            // Create shape
            RoundRectShape solidShape, strokeShape;
            if (solidColor != 0) {
                // RoundRectShape with null arrays draws a plain rectangle with square corners.
                if (radius == 0) {
                    solidShape = new RoundRectShape(null, null, null);
                } else {
                    solidShape = new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null);
                }
                solidDrawable = new ShapeDrawable(solidShape);
                solidDrawable.getPaint().setStyle(Paint.Style.FILL);
                solidDrawable.getPaint().setColor(solidColor);
            }
            if (strokeColor != 0 && strokeWidth > 0) {
                if (radius == 0) {
                    strokeShape = new RoundRectShape(null, null, null);
                } else {
                    // The inner ring is inset by the stroke width on every side, with each radius
                    // reduced by it: radius 20 and stroke 2 give inner radii of 18.
                    strokeShape = new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                            new RectF(this.strokeWidth, this.strokeWidth, this.strokeWidth, this.strokeWidth),
                            new float[]{radius - strokeWidth, radius - strokeWidth, radius - strokeWidth, radius - strokeWidth,
                                    radius - strokeWidth, radius - strokeWidth, radius - strokeWidth, radius - strokeWidth});
                }
                strokeDrawable = new ShapeDrawable(strokeShape);
                strokeDrawable.getPaint().setStyle(Paint.Style.STROKE);
                strokeDrawable.getPaint().setStrokeWidth(strokeWidth);
                strokeDrawable.getPaint().setColor(strokeColor);
            }
        }

        // When both layers exist, the stroke is drawn over the fill.
        if (solidDrawable != null) {
            if (strokeDrawable == null) {
                return solidDrawable;
            } else {
                return new LayerDrawable(new Drawable[]{solidDrawable, strokeDrawable});
            }
        }
        return strokeDrawable;
    }

    private void updateBackground(float radius) {
        // Setup drawable
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, so the order of these calls
        // sets priority: disabled beats selected, and selected beats pressed. A button that is
        // both selected and pressed therefore shows the selected look.
        Drawable sd = createShapeDrawable(radius, solidColorDisable, strokeColorDisable, strokeWidth);
        if (sd != null) {
            drawable.addState(new int[]{-android.R.attr.state_enabled}, sd);
        }

        sd = createShapeDrawable(radius, solidColorSelected, strokeColorSelected, strokeWidth);
        if (sd != null) {
            drawable.addState(new int[]{android.R.attr.state_selected}, sd);
        }

        sd = createShapeDrawable(radius, solidColorPressed, strokeColorPressed, strokeWidth);
        if (sd != null) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, sd);
        }

        sd = createShapeDrawable(radius, solidColor, strokeColor, strokeWidth);
        if (sd != null) {
            // WILD_CARD matches every state, so it must stay last or it would hide any entry added
            // after it.
            drawable.addState(StateSet.WILD_CARD, sd);
        }

        // Replaces any background set in XML; full_corner buttons replace it again on each nonzero
        // size change.
        setBackgroundDrawable(drawable);
    }
}
