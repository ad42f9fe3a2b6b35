package com.duowan.ark.ui.view;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import java.util.ArrayList;

/**
 * This class encapsulates the Animator stuff, avoiding verbose code.
 *
 */
public class ViewAnimator {
    private final static int TRANSLATION_X_FLAG = 1 << 0;
    private final static int TRANSLATION_Y_FLAG = 1 << 1;
    private final static int SCALE_X_FLAG       = 1 << 2;
    private final static int SCALE_Y_FLAG       = 1 << 3;
    private final static int ROTATION_FLAG      = 1 << 4;
    private final static int ROTATION_X_FLAG    = 1 << 5;
    private final static int ROTATION_Y_FLAG    = 1 << 6;
    private final static int X_FLAG             = 1 << 7;
    private final static int Y_FLAG             = 1 << 8;
    private final static int ALPHA_FLAG         = 1 << 9;

    private final static String PROP_TRANSLATION_X = "translationX";
    private final static String PROP_TRANSLATION_Y = "translationY";
    private final static String PROP_SCALE_X       = "scaleX";
    private final static String PROP_SCALE_Y       = "scaleY";
    private final static String PROP_ROTATION      = "rotation";
    private final static String PROP_ROTATION_X    = "rotationX";
    private final static String PROP_ROTATION_Y    = "rotationY";
    private final static String PROP_X             = "x";
    private final static String PROP_Y             = "y";
    private final static String PROP_ALPHA         = "alpha";

    public final static int SLIDE_TOP    = 1 << 0;
    public final static int SLIDE_LEFT   = 1 << 1;
    public final static int SLIDE_BOTTOM = 1 << 2;
    public final static int SLIDE_RIGHT  = 1 << 3;

    private final View view;
    private boolean hasDuration = false;
    private long duration;
    private boolean hasStartDelay = false;
    private long startDelay = 0L;
    private boolean hasInterpolator = false;
    private TimeInterpolator interpolator;
    private AnimatorListener listener = null;
    private boolean visibleAtStart = false;
    private boolean hideAtEnd = false;

    private ListenerProxy listenerProxy = new ListenerProxy();
    private ArrayList<PropertyValuesHolder> propertyHolders = new ArrayList<PropertyValuesHolder>();

    private ViewAnimator(View v) {
        this.view = v;
    }

    /**
     * Create a ViewAnimator instance for the given view.
     *
     * @param view The target view of this animator.
     * @return ViewAnimator instance
     */
    public static ViewAnimator of(View view) {
        return new ViewAnimator(view);
    }

    /**
     * A quick shortcut to do the scale-in animation.
     *
     * @return Current animator instance.
     */
    public ViewAnimator scaleIn() {
        scaleX(0, 1);
        scaleY(0, 1);
        setVisibleAtStart(true);
        return this;
    }

    /**
     * A quick shortcut to do the scale-out animation.
     *
     * @return Current animator instance.
     */
    public ViewAnimator scaleOut() {
        scaleX(0);
        scaleY(0);
        return this;
    }

    /**
     * A quick shortcut to do the slide-in by given side.<pre>
     * ViewAnimator.of(layout).slideIn(SLIDE_LEFT);
     * \----------------------------------------/
     *               Animator Factory</pre>
     *
     * @param side Side to slide-in the view. See {@link #SLIDE_BOTTOM}, {@link #SLIDE_LEFT},
     *             {@link #SLIDE_TOP} and {@link #SLIDE_RIGHT}.
     * @return Current animator instance.
     */
    public ViewAnimator slideIn(int side) {
        /* Invoke *only one* case per instance. */
        switch (side) {
            case SLIDE_TOP: translationY(-view.getHeight(), 0); break;
            case SLIDE_LEFT: translationX(-view.getWidth(), 0); break;
            case SLIDE_BOTTOM: translationY(view.getHeight(), 0); break;
            case SLIDE_RIGHT: translationX(view.getWidth(), 0); break;
        }

        setVisibleAtStart(true);
        return this;
    }

    /**
     * A quick shortcut to flip in the view by the given side. This method use 3D rotation and
     * translation operations. For example, the flip-in looks like:<pre>
     *   ---         |             ---        |               ---
     *  /   \        |       =====/   \       |             /-----\
     * |     |       |      /     |     \    |            /       \
     *  \   /        |      \     |     /    |           /         \
     *   ---         |       =====\   /      |          /-----------\
     *     (Edge)       (Still in the edge)         (Facing forward)</pre>
     *
     * @param side Side to flip-in the view. See {@link #SLIDE_BOTTOM}, {@link #SLIDE_LEFT},
     *             {@link #SLIDE_TOP} and {@link #SLIDE_RIGHT}.
     * @return Current animator instance.
     */
    public ViewAnimator flipIn(int side) {
        switch (side) {
            case SLIDE_TOP:
                rotationX(-90, 0);
                translationY(-view.getHeight() * 1 / 2, 0);
                break;
            case SLIDE_LEFT:
                rotationY(90, 0);
                translationX(-view.getWidth() * 1 / 2, 0);
                break;
            case SLIDE_BOTTOM:
                rotationX(90, 0);
                translationY(view.getHeight() * 1 / 2, 0);
                break;
            case SLIDE_RIGHT:
                rotationY(-90, 0);
                translationX(view.getWidth() * 1 / 2, 0);
                break;
        }

        setVisibleAtStart(true);
        return this;
    }

    /**
     * Do shake animation by translating along the x-axis. It can be used to put some attention
     * to user or appears to be unavailable to something.
     *
     * @param rate The shake range corresponding to the view height. If you want the view varies
     *             completely, increase the value, vice versa.
     * @param repeat Repeat count.
     * @return Current animator instance.
     */
    public ViewAnimator shakeVertical(float rate, int repeat) {
        float[] offset = new float[repeat + 1];
        for (int i = 0; i < repeat; ++i) {
            offset[i] = (i % 2 == 1 ? 1 : -1) * (view.getHeight() * rate);
        }
        offset[repeat] = 0;
        translationX(offset);
        return this;
    }

    /**
     * Do shake animation by translating along the y-axis. It can be used to put some attention
     * to user or appears to be unavailable to something.
     *
     * @param rate The shake range corresponding to the view width. If you want the view varies
     *             completely, increase the value, vice versa.
     * @param repeat Repeat count.
     * @return Current animator instance.
     */
    public ViewAnimator shakeHorizontal(float rate, int repeat) {
        float[] offset = new float[repeat + 1];
        for (int i = 0; i < repeat; ++i) {
            offset[i] = (i % 2 == 1 ? 1 : -1) * (view.getWidth() * rate);
        }
        offset[repeat] = 0;
        translationY(offset);
        return this;
    }

    /**
     * Set the view alpha by a delta value, on the base of the current alpha value.
     *
     * @param delta Delta of the alpha.
     * @return Current animator instance.
     */
    public ViewAnimator alphaBy(float... delta) {
        alpha(addCurrentValues(ALPHA_FLAG, delta));
        return this;
    }

    /**
     * Set the view alpha animated by the given expected transient values like
     * {@link android.animation.ObjectAnimator#ofFloat(Object, String, float...)} does.
     *
     * @param target Target alpha value.
     * @return Current animator instance.
     */
    public ViewAnimator alpha(float... target) {
        addHolder(PROP_ALPHA, target);
        return this;
    }

    /**
     * Set the view rotation(in its own plane) by a delta value, on the base of the current value.
     *
     * @param delta Delta of the rotation.
     * @return Current animator instance.
     */
    public ViewAnimator rotationBy(float... delta) {
        rotation(addCurrentValues(ROTATION_FLAG, delta));
        return this;
    }

    /**
     * Set the view rotation(in its own plane) animated by the given expected transient values like
     * {@link android.animation.ObjectAnimator#ofFloat(Object, String, float...)} does.
     *
     * @param target Target z-axis rotation value.
     * @return Current animator instance.
     */
    public ViewAnimator rotation(float... target) {
        addHolder(PROP_ROTATION, target);
        return this;
    }

    /**
     * Set the view rotation(relative to x-axis) by a delta value, on the base of the current value.
     *
     * @param delta Delta of the rotation.
     * @return Current animator instance.
     */
    public ViewAnimator rotationXBy(float... delta) {
        rotationX(addCurrentValues(ROTATION_X_FLAG, delta));
        return this;
    }

    /**
     * Set the view rotation(relative to x-axis) animated by the given expected transient values
     * like {@link android.animation.ObjectAnimator#ofFloat(Object, String, float...)} does.
     *
     * @param target Target rotation value.
     * @return Current animator instance.
     */
    public ViewAnimator rotationX(float... target) {
        addHolder(PROP_ROTATION_X, target);
        return this;
    }

    /**
     * Set the view rotation(relative to y-axis) by a delta value, on the base of the current value.
     *
     * @param delta Delta of the rotation.
     * @return Current animator instance.
     */
    public ViewAnimator rotationYBy(float... delta) {
        rotationY(addCurrentValues(ROTATION_Y_FLAG, delta));
        return this;
    }

    /**
     * Set the view rotation(relative to y-axis) animated by the given expected transient values
     * like {@link android.animation.ObjectAnimator#ofFloat(Object, String, float...)} does.
     *
     * @param target Target rotation value.
     * @return Current animator instance.
     */
    public ViewAnimator rotationY(float... target) {
        addHolder(PROP_ROTATION_Y, target);
        return this;
    }

    /**
     * Set the view scale-x by a delta value, on the base of the current value.
     *
     * @param delta Delta of the scale.
     * @return Current animator instance.
     */
    public ViewAnimator scaleXBy(float... delta) {
        scaleX(addCurrentValues(SCALE_X_FLAG, delta));
        return this;
    }

    /**
     * Set the view scale-x animated by the given expected transient values like
     * {@link android.animation.ObjectAnimator#ofFloat(Object, String, float...)} does.
     *
     * @param target Target scale value.
     * @return Current animator instance.
     */
    public ViewAnimator scaleX(float... target) {
        addHolder(PROP_SCALE_X, target);
        return this;
    }

    /**
     * Set the view scale-y by a delta value, on the base of the current value.
     *
     * @param delta Delta of the scale.
     * @return Current animator instance.
     */
    public ViewAnimator scaleYBy(float... delta) {
        scaleY(addCurrentValues(SCALE_Y_FLAG, delta));
        return this;
    }

    /**
     * Set the view scale-y animated by the given expected transient values like
     * {@link android.animation.ObjectAnimator#ofFloat(Object, String, float...)} does.
     *
     * @param target Target scale value.
     * @return Current animator instance.
     */
    public ViewAnimator scaleY(float... target) {
        addHolder(PROP_SCALE_Y, target);
        return this;
    }

    /**
     * Set the view translation-x by a delta value, on the base of the current value.
     *
     * @param delta Delta of the translation.
     * @return Current animator instance.
     */
    public ViewAnimator translationXBy(float... delta) {
        translationX(addCurrentValues(TRANSLATION_X_FLAG, delta));
        return this;
    }

    /**
     * Set the view translation-x animated by the given expected transient value like
     * {@link android.animation.ObjectAnimator#ofFloat(Object, String, float...)} does.
     *
     * @param target Target translation value.
     * @return Current animator instance.
     */
    public ViewAnimator translationX(float... target) {
        addHolder(PROP_TRANSLATION_X, target);
        return this;
    }

    /**
     * Set the view translation-y by a delta value, on the base of the current value.
     *
     * @param delta Delta of the translation.
     * @return Current animator instance.
     */
    public ViewAnimator translationYBy(float... delta) {
        translationY(addCurrentValues(TRANSLATION_Y_FLAG, delta));
        return this;
    }

    /**
     * Set the view translation-y animated by the given expected transient value like
     * {@link android.animation.ObjectAnimator#ofFloat(Object, String, float...)} does.
     *
     * @param target Target translation value.
     * @return Current animator instance.
     */
    public ViewAnimator translationY(float... target) {
        addHolder(PROP_TRANSLATION_Y, target);
        return this;
    }

    /**
     * Set the view position-x by a delta value, on the base of the current value.
     *
     * @param delta Delta of the position.
     * @return Current animator instance.
     */
    public ViewAnimator positionXBy(float... delta) {
        positionX(addCurrentValues(X_FLAG, delta));
        return this;
    }

    /**
     * Set the view position-x animated by the given expected transient value like
     * {@link android.animation.ObjectAnimator#ofFloat(Object, String, float...)} does.
     *
     * @param target Target position value.
     * @return Current animator instance.
     */
    public ViewAnimator positionX(float... target) {
        addHolder(PROP_X, target);
        return this;
    }

    /**
     * Set the view position-y by a delta value, on the base of the current value.
     *
     * @param delta Delta of the position.
     * @return Current animator instance.
     */
    public ViewAnimator positionYBy(float... delta) {
        positionY(addCurrentValues(Y_FLAG, delta));
        return this;
    }

    /**
     * Set the view position-y animated by the given expected transient value like
     * {@link android.animation.ObjectAnimator#ofFloat(Object, String, float...)} does.
     *
     * @param target Target position value.
     * @return Current animator instance.
     */
    public ViewAnimator positionY(float... target) {
        addHolder(PROP_Y, target);
        return this;
    }

    public ViewAnimator setDuration(long duration) {
        if (duration < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " +
                    duration);
        }
        hasDuration = true;
        this.duration = duration;
        return this;
    }

    public long getDuration() {
        return hasDuration ? duration : new ObjectAnimator().getDuration();
    }

    public long getStartDelay() {
        return hasStartDelay ? startDelay : new ObjectAnimator().getStartDelay();
    }

    public ViewAnimator setStartDelay(long startDelay) {
        if (startDelay < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " +
                    startDelay);
        }
        hasStartDelay = true;
        this.startDelay = startDelay;
        return this;
    }

    public ViewAnimator setInterpolator(TimeInterpolator interpolator) {
        hasInterpolator = true;
        this.interpolator = interpolator;
        return this;
    }

    public ViewAnimator setListener(AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public ViewAnimator setVisibleAtStart(boolean visibleAtStart) {
        this.visibleAtStart = visibleAtStart;
        return this;
    }

    public ViewAnimator setHideAtEnd(boolean hideAtEnd) {
        this.hideAtEnd = hideAtEnd;
        return this;
    }

    /**
     * Launch the animator.
     */
    public void start() {
        launchAnimator();
    }

    @SuppressWarnings("ResourceType")
    private void launchAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, propertyHolders
                .toArray(new PropertyValuesHolder[propertyHolders.size()]));
        animator.addListener(listenerProxy);

        if (hasStartDelay) animator.setStartDelay(startDelay);
        if (hasDuration) animator.setDuration(duration);
        if (hasInterpolator) animator.setInterpolator(interpolator);

        view.clearAnimation(); /* Avoid previously defined operations */
        animator.start();
    }

    private float[] addCurrentValues(int type, float...value) {
        final int count = value.length;
        final float[] target = new float[count];
        for (int i = 0; i < count; ++i) {
            target[i] = value[i] + currentValue(type);
        }
        return target;
    }

    private void addHolder(String propertyName, float... values) {
        propertyHolders.add(PropertyValuesHolder.ofFloat(propertyName, values));
    }

    private float currentValue(int type) {
        switch (type) {
            case TRANSLATION_X_FLAG: return view.getTranslationX();
            case TRANSLATION_Y_FLAG: return view.getTranslationY();
            case SCALE_X_FLAG: return view.getScaleX();
            case SCALE_Y_FLAG: return view.getScaleY();
            case ROTATION_FLAG: return view.getRotation();
            case ROTATION_X_FLAG: return view.getRotationX();
            case ROTATION_Y_FLAG: return view.getRotationY();
            case X_FLAG: return view.getX();
            case Y_FLAG: return view.getY();
            case ALPHA_FLAG: return view.getAlpha();
        }

        return 0;
    }

    private class ListenerProxy implements AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
            if (visibleAtStart) view.setVisibility(View.VISIBLE);
            if (listener != null) listener.onAnimationStart(animation);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            if (listener != null) listener.onAnimationCancel(animation);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            if (listener != null) listener.onAnimationRepeat(animation);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (hideAtEnd) view.setVisibility(View.INVISIBLE);
            if (listener != null) listener.onAnimationEnd(animation);
        }
    }
}
