/*
 * Shows a gift-setting icon that switches to a "set" variant whenever either of two boolean
 * properties, HIDE_GIFT_BROADCAST or HIDE_GIFT_ANIMATION, is true. The icon comes in a white or a
 * normal style, chosen once from a layout attribute. The constructor reads that attribute, paints
 * the first icon, then subscribes to both properties on the main thread. Each emission or
 * selection change recomputes the icon from the properties' current values. Both subscriptions are
 * disposed together when the view leaves its window.
 */
package tv.master.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.biz.TvProperties;

/**
 * 礼物设定按钮，根据礼物设置切换图标
 *
 */
public class GiftSettingButton extends AppCompatImageView {
    /**
     * Read once from index 0 of the GiftSettingButton styleable, and false when absent; it picks
     * the white selector variants.
     */
    private boolean whiteTheme;
    private CompositeDisposable subscriptions;

    public GiftSettingButton(Context context) {
        this(context, null);
    }

    public GiftSettingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftSettingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GiftSettingButton, 0, 0);
        whiteTheme = a.getBoolean(0, false);
        a.recycle();
        // Painted before subscribing, so the icon matches the current properties without waiting
        // for an emission.
        updateIcon();
        subscriptions = new CompositeDisposable();
        subscriptions.add(TvProperties.HIDE_GIFT_ANIMATION
            .observeValues()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // The emitted value is ignored; updateIcon rereads both properties, because
                    // the icon depends on the pair and not on this one alone.
                    onSettingChanged(aBoolean);
                }

                public void onSettingChanged(Boolean isHide) throws Exception {
                    updateIcon();
                }
            }));
        subscriptions.add(TvProperties.HIDE_GIFT_BROADCAST
            .observeValues()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // Same as the other subscription: whichever property changes, both are read
                    // again.
                    onSettingChanged(aBoolean);
                }

                public void onSettingChanged(Boolean isHide) throws Exception {
                    updateIcon();
                }
            }));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends both property subscriptions at once, so no icon update runs against a detached
        // view.
        subscriptions.dispose();
        super.onDetachedFromWindow();
    }

    @Override
    public void setSelected(boolean selected) {
        // The icon is recomputed on every selection change before the new state is passed to the
        // base view.
        updateIcon();
        super.setSelected(selected);
    }

    private void updateIcon() {
        // Either flag is enough for the "set" icon. For example, broadcast false and animation
        // true gives selector_gift_setted_btn, or its white form.
        if (TvProperties.HIDE_GIFT_BROADCAST.getValue() || TvProperties.HIDE_GIFT_ANIMATION.getValue()) {
            if (whiteTheme) {
                this.setImageResource(R.drawable.selector_gift_setted_btn_white);
            } else {
                this.setImageResource(R.drawable.selector_gift_setted_btn);
            }
        } else {
            if (whiteTheme) {
                this.setImageResource(R.drawable.selector_gift_setting_btn_white);
            } else {
                this.setImageResource(R.drawable.selector_gift_setting_btn);
            }
        }
    }

}
