/*
 * Shows a full-screen dialog holding a progress layout and plays an entrance animation on it each
 * time it is shown. The constructor inflates and attaches the content view at once, so the
 * chainable setters can be called before show. The cancelable field is shared by two setters and
 * read by the content view's click listener. setImmersive puts the window into a not-focusable,
 * immersive state, and the show listener later makes it focusable again, so it must run before
 * show.
 */
package tv.master.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import tv.master.common.R;
import tv.master.util.DensityUtil;

public class LoadingDialog extends Dialog {

    /**
     * Read by the content click listener. Both setOutsideTouchCancelable and setDismissible write
     * it, so the last call wins: setOutsideTouchCancelable(false) followed by setDismissible(true)
     * leaves taps on the content able to dismiss.
     */
    private boolean cancelable = true;
    private boolean immersive = false;
    /**
     * A value of -1 keeps the animator's own duration. Any other value is applied as its absolute
     * value, so -300 and 300 both give 300.
     */
    private int animDuration = -1;

    private Context context;
    private View contentView;

    public LoadingDialog(@NonNull Context context) {
        this(context, R.style.dialog_untran);
    }

    public LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        // The view is inflated here rather than in onCreate, so contentView already exists when a
        // setter runs or the show listener animates it.
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is widened to match the parent in both directions, so the content view and
        // its click listener cover the whole screen.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }

    private void initView(Context context) {
        this.context = context;
        contentView = View.inflate(context, R.layout.dialog_layout_progress, null);

        setContentView(contentView);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the content is a dismiss path of its own, gated by this field rather
                // than by Dialog's cancelable setting.
                if (cancelable) {
                    dismiss();
                }
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                playEffect(Effectstype.Fadein);

                // setImmersive made the window not focusable before showing. Clearing that flag
                // here and pushing the changed attributes to the WindowManager makes the shown
                // window focusable again; if setImmersive is called after show, this has already
                // run and the window stays not focusable.
                if (immersive) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(
                            getWindow().getDecorView(),
                            getWindow().getAttributes());
                }
            }
        });
    }

    public LoadingDialog setOutsideTouchCancelable(boolean outsideTouchCancelable) {
        this.cancelable = outsideTouchCancelable;
        // Also passes the value to the Dialog, so outside touches follow the same setting as taps
        // on the content.
        setCanceledOnTouchOutside(outsideTouchCancelable);
        return this;
    }

    public LoadingDialog setDismissible(boolean dismissible) {
        this.cancelable = dismissible;
        setCancelable(dismissible);
        return this;
    }

    public LoadingDialog setImmersive(boolean immersive) {
        // Only true has an effect. Passing false neither clears the flags nor resets the field.
        if (immersive) {
            this.immersive = true;
            final Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.getDecorView().setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Whenever the system clears the fullscreen bit, for example when a bar is
                    // revealed, the immersive flags are applied again.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        window.getDecorView().setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
                    }
                }
            });
        }
        return this;
    }


    private void playEffect(Effectstype type) {
        DialogAnimator animator = type.getAnimator();
        if (animDuration != -1) {
            // The animator is taken fresh from the effect type on each show, so the duration
            // override is applied every time before the animation starts.
            animator.setDuration(Math.abs(animDuration));
        }
        animator.animate(contentView);
    }
}
