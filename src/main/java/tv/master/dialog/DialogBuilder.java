/*
 * Collects window options for a plain Dialog and applies them in create. A frameless or AppCompat
 * dialog theme is chosen first, then applyTo sets cancel behaviour, background, title feature,
 * content, size, gravity, dimming and an optional slide animation on the dialog's window. Every
 * setter returns the builder for chaining, and nothing reaches a dialog until create runs, so
 * later builder changes leave dialogs already made untouched.
 */
package tv.master.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import tv.master.common.R;

public class DialogBuilder
{

    private Context context;

    private View contentView;

    private int gravity;

    private int width;

    private int height;

    private boolean dimBackground;

    /**
     * Opacity of the dim layer, from 0 for none to 1 for fully dark; it is applied only while
     * dimBackground is true.
     */
    private float dimAmount;

    private boolean transparentBackground;

    private boolean noTitle;

    private boolean noFrame;

    /**
     * Takes effect only when gravity has a left, right or bottom component; see applyTo.
     */
    private boolean slideAnimation;

    private boolean cancelable;

    private boolean canceledOnTouchOutside;

    /**
     * Defaults give a centred wrap-content dialog with no title, a transparent background, no
     * frame, half dim behind, and cancelling on back or outside touch.
     */
    public DialogBuilder(final Context context)
    {
        this.context = context;
        this.gravity = Gravity.CENTER;
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.dimBackground = true;
        this.dimAmount = 0.5f;
        this.slideAnimation = false;
        this.noTitle = true;
        this.transparentBackground = true;
        this.noFrame = true;
        this.cancelable = true;
        this.canceledOnTouchOutside = true;
    }

    public DialogBuilder setContentView(final View view)
    {
        this.contentView = view;
        return this;
    }

    public DialogBuilder setNoFrame(final boolean val)
    {
        this.noFrame = val;
        return this;
    }

    public DialogBuilder setGravity(final int gravity)
    {
        this.gravity = gravity;
        return this;
    }

    public DialogBuilder setWidth(final int width)
    {
        this.width = width;
        return this;
    }

    public DialogBuilder setHeight(final int height)
    {
        this.height = height;
        return this;
    }

    public DialogBuilder setDimBackground(final boolean b)
    {
        this.dimBackground = b;
        return this;
    }

    public DialogBuilder setDimAmount(final float amount)
    {
        this.dimAmount = amount;
        return this;
    }

    public DialogBuilder setTransparentBackground(final boolean b)
    {
        this.transparentBackground = b;
        return this;
    }

    public DialogBuilder setNoTitle(final boolean b)
    {
        this.noTitle = b;
        return this;
    }

    public DialogBuilder setSlideAnimation(final boolean b)
    {
        this.slideAnimation = b;
        return this;
    }

    public DialogBuilder setCancelable(final boolean b)
    {
        this.cancelable = b;
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(final boolean b)
    {
        this.canceledOnTouchOutside = b;
        return this;
    }

    /**
     * Order matters here: the no-title feature must be requested before setContentView, because
     * Android rejects window feature requests once content has been added.
     */
    private void applyTo(final Dialog dialog)
    {
        dialog.setCancelable(this.cancelable);
        dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        Window win = dialog.getWindow();

        if (this.transparentBackground)
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (this.noTitle)
            win.requestFeature(Window.FEATURE_NO_TITLE);
        if (this.contentView != null)
            dialog.setContentView(this.contentView);

        // Size and gravity go into the window attributes rather than the content view's layout
        // params, so WRAP_CONTENT or MATCH_PARENT here size the whole window.
        final WindowManager.LayoutParams params = win.getAttributes();
        params.width = this.width;
        params.height = this.height;
        params.gravity = this.gravity;
        // When dimming is off the flag is removed rather than just left alone, so a theme that
        // turns FLAG_DIM_BEHIND on does not still dim the screen.
        if (this.dimBackground)
        {
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = this.dimAmount;
        } else
        {
            params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0;
        }

        if (this.slideAnimation)
        {
            // The horizontal and vertical gravity masks keep one axis each, so START masks to
            // LEFT and END to RIGHT. Left is checked before right, then bottom, so LEFT|BOTTOM
            // slides from the left. Top or centre gravity gets no window animation.
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT)
            {
                params.windowAnimations = R.style.SlideLeftAnimStyle;
            } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT)
            {
                params.windowAnimations = R.style.SlideRightAnimStyle;
            } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM)
            {
                params.windowAnimations = R.style.SlideBottomAnimStyle;
            }
        }
    }

    /**
     * Each call makes a new Dialog from the same settings; noFrame picks the DialogNoFrame style,
     * otherwise the AppCompat dialog theme.
     */
    public Dialog create()
    {
        Dialog dialog;
        if (this.noFrame)
        {
            dialog = new Dialog(this.context, R.style.DialogNoFrame);
        } else
        {
            dialog =
                new Dialog(this.context, R.style.Theme_AppCompat_Dialog);
        }
        this.applyTo(dialog);
        return dialog;
    }

}
