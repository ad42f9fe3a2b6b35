package tv.master.dialog;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Holds view transform properties (alpha, pivot, rotation, scale, translation) as a zero-length,
 * fill-after Animation, so they are drawn through the view's animation transform. Each geometry
 * setter redraws the union of the old and new bounds in the parent.
 */
public final class ViewTransformAnimation extends Animation
{

    /**
     * Parses the SDK string; 11 is the first Honeycomb API level.
     */
    public final static boolean isPreHoneycomb = Integer.valueOf(
        Build.VERSION.SDK).intValue() < 11;

    /**
     * Keys are held weakly, so an entry goes away once its view is collected.
     */
    private final static WeakHashMap<View, ViewTransformAnimation> animatedViews =
        new WeakHashMap<View, ViewTransformAnimation>();

    private final WeakReference<View> targetView;

    private final Camera camera = new Camera();

    private float alpha = 1f;

    private float pivotX;

    private float pivotY;

    private float rotationZ;

    private float rotationX;

    private float rotationY;

    private float scaleX = 1f;

    private float scaleY = 1f;

    private float translationX;

    private float translationY;

    private boolean pivotSet;

    private final RectF previousBounds = new RectF();

    private final RectF currentBounds = new RectF();

    private final Matrix matrix = new Matrix();

    /**
     * Reuses the cached wrapper only while it is still the view's current animation. If something
     * else replaced or cleared it, a new one is attached and every property restarts at its
     * default: alpha 1, scale 1, others 0, centred pivot.
     */
    public static ViewTransformAnimation forView(final View view)
    {
        ViewTransformAnimation ret;

        ret = animatedViews.get(view);
        if (ret == null || ret != view.getAnimation())
        {
            ret = new ViewTransformAnimation(view);
            animatedViews.put(view, ret);
        }
        return ret;
    }

    private ViewTransformAnimation(final View view)
    {
        // Zero duration with fill-after makes the transform apply at once and stay after the
        // animation ends.
        this.setDuration(0);
        this.setFillAfter(true);
        view.setAnimation(this);
        // Weak, because a strong reference from this map value would keep its own WeakHashMap key
        // reachable.
        this.targetView = new WeakReference<View>(view);
    }

    /**
     * @return The opacity of the view.
     */
    public float getAlpha()
    {
        return this.alpha;
    }

    /**
     * Sets the opacity of the view.
     * 
     * @param alpha
     */
    public void setAlpha(final float alpha)
    {
        // Alpha does not move the bounds, so invalidating the view itself is enough.
        if (this.alpha != alpha)
        {
            this.alpha = alpha;
            final View view = this.targetView.get();
            if (view != null)
            {
                view.invalidate();
            }
        }
    }

    public float getPivotX()
    {
        return this.pivotX;
    }

    public void setPivotX(final float pivotX)
    {
        // The first call takes effect even for an equal value, because it switches away from the
        // centred default. Setting either pivot also makes the other axis use its stored value, 0
        // unless set, instead of the centre.
        if (!this.pivotSet || this.pivotX != pivotX)
        {
            // Old bounds must be captured before the field changes, so the union in
            // invalidateUnion covers where the view was last drawn. The other setters follow the
            // same order.
            this.saveOldBounds();
            this.pivotSet = true;
            this.pivotX = pivotX;
            this.invalidateUnion();
        }
    }

    public float getPivotY()
    {
        return this.pivotY;
    }

    public void setPivotY(final float pivotY)
    {
        if (!this.pivotSet || this.pivotY != pivotY)
        {
            this.saveOldBounds();
            this.pivotSet = true;
            this.pivotY = pivotY;
            this.invalidateUnion();
        }
    }

    /**
     * @return The degrees that the view is rotated around the pivot point.
     */
    public float getRotationZ()
    {
        return this.rotationZ;
    }

    /**
     * Sets the degrees that the view is rotated around the pivot point.
     * 
     * @param rotationZ
     */
    public void setRotationZ(final float rotationZ)
    {
        if (this.rotationZ != rotationZ)
        {
            this.saveOldBounds();
            this.rotationZ = rotationZ;
            this.invalidateUnion();
        }
    }

    /**
     * @return The degrees that the view is rotated around the horizontal axis,
     *         through the pivot point.
     */
    public float getRotationX()
    {
        return this.rotationX;
    }

    /**
     * Sets the degrees that the view is rotated around the horizontal axis
     * through the pivot point.
     * 
     * @param rotationX
     */
    public void setRotationX(final float rotationX)
    {
        if (this.rotationX != rotationX)
        {
            this.saveOldBounds();
            this.rotationX = rotationX;
            this.invalidateUnion();
        }
    }

    /**
     * @return The degrees that the view is rotated around the vertical axis,
     *         through the pivot point.
     */
    public float getRotationY()
    {
        return this.rotationY;
    }

    /**
     * Sets the degrees that the view is rotated around the vertical axis
     * through the pivot point.
     * 
     * @param rotationY
     */
    public void setRotationY(final float rotationY)
    {
        if (this.rotationY != rotationY)
        {
            this.saveOldBounds();
            this.rotationY = rotationY;
            this.invalidateUnion();
        }
    }

    /**
     * @return The amount that the view is scaled in x around the pivot point,
     *         as a proportion of the view's unscaled width. A value of 1, the
     *         default, means that no scaling is applied.
     */
    public float getScaleX()
    {
        return this.scaleX;
    }

    /**
     * Sets the scale in x of the view. If the provided value is the same as the
     * current scale, nothing happens.
     * 
     * @param scaleX
     *            The scale in x, as a proportion of the view's unscaled width.
     *            A value of 1, the default, means that no scaling is applied.
     */
    public void setScaleX(final float scaleX)
    {
        if (this.scaleX != scaleX)
        {
            this.saveOldBounds();
            this.scaleX = scaleX;
            this.invalidateUnion();
        }
    }

    /**
     * @return The amount that the view is scaled in y around the pivot point,
     *         as a proportion of the view's unscaled height. A value of 1, the
     *         default, means that no scaling is applied.
     */
    public float getScaleY()
    {
        return this.scaleY;
    }

    /**
     * Sets the scale in y of the view. If the provided value is the same as the
     * current scale, nothing happens.
     * 
     * @param scaleY
     *            The scale in y, as a proportion of the view's unscaled height.
     *            A value of 1, the default, means that no scaling is applied.
     */
    public void setScaleY(final float scaleY)
    {
        if (this.scaleY != scaleY)
        {
            this.saveOldBounds();
            this.scaleY = scaleY;
            this.invalidateUnion();
        }
    }

    /**
     * Scroll is the view's real scroll, not part of the transform; it reads 0 once the view is
     * gone.
     */
    public int getScrollX()
    {
        int ret;

        final View view = this.targetView.get();
        if (view == null)
        {
            ret = 0;
        } else
        {
            ret = view.getScrollX();
        }
        return ret;
    }

    public void setScrollX(final int scrollX)
    {
        final View view = this.targetView.get();
        if (view != null)
        {
            view.scrollTo(scrollX, view.getScrollY());
        }
    }

    public int getScrollY()
    {
        int ret;

        final View view = this.targetView.get();
        if (view == null)
        {
            ret = 0;
        } else
        {
            ret = view.getScrollY();
        }
        return ret;
    }

    public void setScrollY(final int scrollY)
    {
        final View view = this.targetView.get();
        if (view != null)
        {
            view.scrollTo(view.getScrollX(), scrollY);
        }
    }

    /**
     * @return The horizontal offset of the view relative to its left position,
     *         applied after rotation and scale.
     */
    public float getTranslationX()
    {
        return this.translationX;
    }

    /**
     * Sets the horizontal offset of the view relative to its left position,
     * applied after rotation and scale. If the provided value is the same as
     * the current offset, nothing happens.
     * 
     * @param translationX
     *            The horizontal offset in pixels.
     */
    public void setTranslationX(final float translationX)
    {
        if (this.translationX != translationX)
        {
            this.saveOldBounds();
            this.translationX = translationX;
            this.invalidateUnion();
        }
    }

    /**
     * @return The vertical offset of the view relative to its top position,
     *         applied after rotation and scale.
     */
    public float getTranslationY()
    {
        return this.translationY;
    }

    /**
     * Sets the vertical offset of the view relative to its top position,
     * applied after rotation and scale. If the provided value is the same as
     * the current offset, nothing happens.
     * 
     * @param translationY
     *            The vertical offset in pixels.
     */
    public void setTranslationY(final float translationY)
    {
        if (this.translationY != translationY)
        {
            this.saveOldBounds();
            this.translationY = translationY;
            this.invalidateUnion();
        }
    }

    /**
     * @return The visual x position of the view: its left position plus the
     *         horizontal offset.
     */
    public float getX()
    {
        float ret;

        final View view = this.targetView.get();
        if (view == null)
        {
            ret = 0;
        } else
        {
            ret = view.getLeft() + this.translationX;
        }
        return ret;
    }

    /**
     * Sets the visual x position of the view by adjusting the horizontal
     * offset relative to its left position.
     * 
     * @param x
     *            The visual x position in pixels.
     */
    public void setX(final float x)
    {
        final View view = this.targetView.get();
        if (view != null)
        {
            // Example: left 100 and x 130 give translationX 30.
            this.setTranslationX(x - view.getLeft());
        }
    }

    /**
     * @return The visual y position of the view: its top position plus the
     *         vertical offset.
     */
    public float getY()
    {
        float ret;

        final View view = this.targetView.get();
        if (view == null)
        {
            ret = 0;
        } else
        {
            ret = view.getTop() + this.translationY;
        }
        return ret;
    }

    /**
     * Sets the visual y position of the view by adjusting the vertical offset
     * relative to its top position.
     * 
     * @param y
     *            The visual y position in pixels.
     */
    public void setY(final float y)
    {
        final View view = this.targetView.get();
        if (view != null)
        {
            this.setTranslationY(y - view.getTop());
        }
    }

    private void saveOldBounds()
    {
        final View view = this.targetView.get();
        if (view != null)
        {
            this.computeBounds(this.previousBounds, view);
        }
    }

    private void invalidateUnion()
    {
        final View view = this.targetView.get();
        // Without a parent nothing is invalidated; the new value still applies on the next draw.
        if (view != null && view.getParent() != null)
        {
            final RectF bounds = this.currentBounds;
            this.computeBounds(bounds, view);
            // The union covers both the old and the new position. Floor and ceil round outward, so
            // partly covered pixels are redrawn too.
            bounds.union(this.previousBounds);
            ((View)view.getParent()).invalidate((int)Math.floor(bounds.left),
                (int)Math.floor(bounds.top), (int)Math.ceil(bounds.right),
                (int)Math.ceil(bounds.bottom));
        }
    }

    private void computeBounds(final RectF bounds, final View view)
    {
        // Starts from the untransformed rect in the view's own coordinates; the offset by left and
        // top below moves it into parent coordinates.
        bounds.set(0, 0, view.getWidth(), view.getHeight());

        {
            final Matrix matrix = this.matrix;
            matrix.reset();
            this.computeMatrix(matrix, view);
            matrix.mapRect(bounds);
            bounds.offset(view.getLeft(), view.getTop());
            // Keeps left <= right and top <= bottom, so union and invalidate get a normalized
            // rect.
            if (bounds.right < bounds.left)
            {
                final float f = bounds.right;
                bounds.right = bounds.left;
                bounds.left = f;
            }
            if (bounds.bottom < bounds.top)
            {
                final float f = bounds.top;
                bounds.top = bounds.bottom;
                bounds.bottom = f;
            }
        }
    }

    /**
     * Appends to the given matrix without resetting it, so callers pass an identity matrix;
     * computeBounds resets it first. The order is rotation about the pivot, then scale about the
     * pivot, then translation in unscaled pixels.
     */
    private void computeMatrix(final Matrix matrix, final View view)
    {
        final float viewWidth = view.getWidth();
        final float viewHeight = view.getHeight();
        float pivotX, pivotY;

        // Without a set pivot the centre is used, e.g. 100,50 for a 200x100 view.
        if (this.pivotSet)
        {
            pivotX = this.pivotX;
            pivotY = this.pivotY;
        } else
        {
            pivotX = viewWidth / 2.0f;
            pivotY = viewHeight / 2.0f;
        }

        final float rotationX = this.rotationX;
        final float rotationY = this.rotationY;
        final float rotationZ = this.rotationZ;
        if (rotationX != 0 || rotationY != 0 || rotationZ != 0)
        {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            // Z is negated, so a positive rotationZ turns the opposite way to Camera.rotateZ.
            camera.rotateZ(-rotationZ);
            camera.getMatrix(matrix);
            camera.restore();
            // Moving the pivot to the origin before the camera rotation and back after it makes
            // the view rotate about the pivot.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }

        {
            final float scaleX = this.scaleX;
            final float scaleY = this.scaleY;
            if (scaleX != 1.0f || scaleY != 1.0f)
            {
                matrix.postScale(scaleX, scaleY);
                // postScale scales about the origin. This shift equals -pivot*(scale-1), which
                // keeps the pivot fixed. Example: width 200, pivotX 100 and scaleX 1.5 give a
                // scaled width of 300 and a shift of -50, so the edges land at -50 and 250,
                // centred on 100.
                matrix.postTranslate(
                    -(pivotX / viewWidth) * ((scaleX * viewWidth) - viewWidth),
                    -(pivotY / viewHeight) * ((scaleY * viewHeight) - viewHeight));
            }
        }

        // Applied last, so translation is in unscaled, unrotated pixels.
        matrix.postTranslate(this.translationX, this.translationY);
    }

    @Override
    protected void applyTransformation(final float interpolatedTime,
        final Transformation t)
    {
        final View view = this.targetView.get();
        if (view != null)
        {
            // interpolatedTime is ignored; every frame applies the current property values. If the
            // view has been collected, the transformation is left as it was passed in.
            t.setAlpha(this.alpha);
            this.computeMatrix(t.getMatrix(), view);
        }
    }
}
