/*
 * Shows a small pop-up with two check boxes that hide or show gift broadcasts and gift animations,
 * storing each choice in a TvProperties value and reporting each change along with the current
 * orientation. The view is built and measured once in the constructor. showAbove and showBeside
 * use that measured size to place the pop-up against an anchor view, then load the stored values
 * into the boxes.
 */
package tv.master.presenter.gift;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.utils.report.StatisticsEvent;

public class GiftSettingPopup extends PopupWindow {
    private int popupWidth;
    private int popupHeight;

    private CheckBox hideBroadcastBox;
    private CheckBox hideAnimationBox;

    public GiftSettingPopup(Context context) {
        this(context,false);
    }

    public GiftSettingPopup(Context context, boolean isLandscape) {
        super(context);
        initView(context,isLandscape);
    }

    private void initView(final Context context, boolean isLandscape) {
        View view = LayoutInflater.from(context).inflate(R.layout.gift_setting, null);
        View container = view.findViewById(R.id.container);
        // isLandscape only picks the container background; the orientation sent in reports is read
        // from the configuration at each tap instead.
        if(isLandscape){
            container.setBackgroundResource(R.drawable.gift_setting_bg_right);
        }else {
            container.setBackgroundResource(R.drawable.gift_setting_bg_bottom);
        }
        hideBroadcastBox = (CheckBox) view.findViewById(R.id.rb_hide_broadcast);
        hideBroadcastBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TvProperties.HIDE_GIFT_BROADCAST.setValue(Boolean.valueOf(isChecked));
                // Reports 2 if the device is in landscape at the moment of the tap, and 1
                // otherwise.
                String type = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? String.valueOf(2) : String.valueOf(1);
                StatisticsEvent.LIVE_BAN_GIFT_BROADCAST.report("type",  type);
            }
        });
        hideAnimationBox = (CheckBox) view.findViewById(R.id.rb_hide_animation);
        hideAnimationBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TvProperties.HIDE_GIFT_ANIMATION.setValue(Boolean.valueOf(isChecked));
                String type = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? String.valueOf(2) : String.valueOf(1);
                StatisticsEvent.LIVE_BAN_GIFT_EFFECT.report("type", type);
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Gives the window a non-null background, which PopupWindow needs on older Android
        // releases to close on outside touches or Back.
        setBackgroundDrawable(new BitmapDrawable());

        // Measures with unspecified specs to get the content's natural size before the first show,
        // because both show methods offset by that size.
        view.measure(0, 0);
        popupWidth = view.getMeasuredWidth();
        popupHeight = view.getMeasuredHeight();
    }

    public void showAbove(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Puts the pop-up's bottom edge on the anchor's top edge: an anchor at y 900 with a 200px
        // pop-up gives y 700.
        int y = location[1] - popupHeight;
        showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0], y);
        // Setting the boxes fires their listeners whenever a box's state differs from the stored
        // value, which writes that value back and sends a report.
        hideBroadcastBox.setChecked(TvProperties.HIDE_GIFT_BROADCAST.getValue());
        hideAnimationBox.setChecked(TvProperties.HIDE_GIFT_ANIMATION.getValue());
    }

    public void showBeside(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Puts the pop-up's right edge on the anchor's left edge: an anchor at x 1000 with a
        // 300px-wide pop-up gives x 700.
        int x = location[0] - popupWidth;
        showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, x, location[1]);
        hideBroadcastBox.setChecked(TvProperties.HIDE_GIFT_BROADCAST.getValue());
        hideAnimationBox.setChecked(TvProperties.HIDE_GIFT_ANIMATION.getValue());
    }

}
