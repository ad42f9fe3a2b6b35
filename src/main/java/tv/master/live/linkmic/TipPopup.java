/*
 * Shows an image in a non-focusable PopupWindow at a given spot over an anchor view. It then
 * bounces the anchor itself up and down, and closes the popup after five seconds. The bounce and
 * close timers share one CompositeDisposable, and every show first dismisses any earlier popup,
 * animator and timers. dismiss is the public way to tear it all down early.
 */
package tv.master.live.linkmic;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import tv.master.util.DensityUtil;

public class TipPopup {

    private Context context;

    private PopupWindow popupWindow;

    private CompositeDisposable disposables;

    private ObjectAnimator animator;

    public TipPopup(Context context) {
        this.context = context;
    }

    public void show(int imageResId, int popupWidth, int popupHeight,
                     final View anchor, int gravity, int offsetX, int offsetY) {
        showPopupWindow(imageResId, popupWidth, popupHeight, anchor, gravity, offsetX, offsetY);
    }

    private void showPopupWindow(int imageResId, int popupWidth, int popupHeight, final View anchor, int gravity, int offsetX, int offsetY) {
        // Invalid input returns before dismiss, so an earlier popup stays on screen.
        if (imageResId == 0 || popupWidth <= 0 || popupHeight <= 0 || anchor == null) {
            return;
        }
        // Disposes the previous timers, so an old five-second close cannot hide this new popup.
        dismiss();
        disposables = new CompositeDisposable();
        ImageView peopleImage = new ImageView(context);
        peopleImage.setImageResource(imageResId);
        popupWindow = new PopupWindow(peopleImage, popupWidth, popupHeight, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(anchor, gravity, offsetX, offsetY);
        // 设置5秒后自动隐藏掉popupWindow
        disposables.add(Observable.timer(5000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {

            @Override
            public void accept(Long aLong) throws Exception {
                hidePopup();

            }
        }));
        // The bounce starts 0.5 s after showing; one run lasts 1000 ms, and with two repeats it
        // ends at about 3.5 s, before the close at 5 s.
        disposables.add(Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {

            @Override
            public void accept(Long aLong) throws Exception {
                animator = createBounceAnimator(anchor);

                // 设置动画循环执行3次
                animator.setRepeatCount(2);
                animator.start();
            }
        }));

    }

    private void hidePopup() {
        // end() jumps the animator to its final keyframe, translation 0, so the anchor is left at
        // rest.
        cancelAnimator();

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    private void cancelAnimator() {
        if (animator != null) {
            animator.end();
            animator = null;
        }
    }

    /**
     * Three hops of 8 dp upward: each peak, at fractions 0.1, 0.42 and 0.74, drops back to 0 about
     * 160 ms later, and the last tenth holds still.
     */
    private ObjectAnimator createBounceAnimator(View target) {
        int translationSize = DensityUtil.dp2px(context, 8.0f);
        PropertyValuesHolder translateHolder = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                Keyframe.ofFloat(0f, 0),
                Keyframe.ofFloat(0.1f, -translationSize),
                Keyframe.ofFloat(0.26f, 0),
                Keyframe.ofFloat(0.42f, -translationSize),
                Keyframe.ofFloat(0.58f, 0),
                Keyframe.ofFloat(0.74f, -translationSize),
                Keyframe.ofFloat(0.90f, 0),
                Keyframe.ofFloat(1f, 0));
        return ObjectAnimator.ofPropertyValuesHolder(target, translateHolder).setDuration(1000);
    }

    public void dismiss() {
        hidePopup();
        // Setting the field to null after disposing lets a repeated dismiss skip this step.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }
    }
}
