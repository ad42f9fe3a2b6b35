/*
 * Landscape dialog listing the available CDN lines from MasterTv as buttons in ascending bit-rate
 * order, with the current line shown selected. Tapping a button posts SwitchStreamBtnClick with
 * that line and closes the dialog; tapping elsewhere in the root also closes it. The dialog window
 * keeps the immersive system UI flags, reapplying them whenever the fullscreen flag is cleared,
 * and becomes focusable only after it is shown.
 */
package tv.master.module.room.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import tv.master.R;
import tv.master.biz.MasterTv;
import tv.master.jce.CdnLineInfo;
import tv.master.module.room.player.PlayerInterface;
import tv.master.util.DensityUtil;

public class LandscapeLineSwitchFragment extends DialogFragment {

    private LinearLayout llayoutBitRateContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_room_landscape_bitrate, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A click on the root closes the dialog; the line buttons handle their own clicks.
        view.setOnClickListener(onClickListener);
        llayoutBitRateContainer = (LinearLayout)view.findViewById(R.id.llayout_bitrate_container);
        // Buttons are appended to the container each time the view is created.
        updateStreamBtnUI();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(this.getActivity(), R.style.dialog_style_landscape);
        final Window window = dialog.getWindow();
        final View decorView = window.getDecorView();
        // The window starts not focusable while the immersive flags are applied to its decor view.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        decorView.setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // After showing, the flag is cleared and the new attributes are pushed to the
                // window manager so the live window takes input.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                WindowManager wm = (WindowManager) LandscapeLineSwitchFragment.this.getActivity().getSystemService(Context.WINDOW_SERVICE);
                wm.updateViewLayout(window.getDecorView(), window.getAttributes());
            }
        });

        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // If the fullscreen flag is cleared, for example when system bars appear, the
                // immersive flags are applied again.
                if((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
                }
            }
        });
        return dialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog is only used in landscape, so a turn to portrait closes it.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            dismissAllowingStateLoss();
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissAllowingStateLoss();
        }
    };

    private void updateStreamBtnUI(){
        ArrayList<CdnLineInfo> info = MasterTv.getCdnLineNameList();
        // With a null or empty list no buttons are added, and the dialog shows an empty container.
        if (info == null || info.isEmpty()) return;
        final CdnLineInfo curr = MasterTv.getPlayUrl();
        // Sorts the returned list in place by ascending bit rate. Rates 2000, 500, 1200 become
        // 500, 1200, 2000, and Collections.sort keeps equal rates in their original order.
        Collections.sort(info, new Comparator<CdnLineInfo>() {
            @Override
            public int compare(CdnLineInfo lhs, CdnLineInfo rhs) {
                Integer firNum = new Integer(lhs.getIBitRate());
                Integer secNum = new Integer(rhs.getIBitRate());
                return firNum.compareTo(secNum);
            }
        });
        for(CdnLineInfo item : info ){
            llayoutBitRateContainer.addView(createStreamBtn(item,curr));
        }
    }

    private View createStreamBtn(final CdnLineInfo item, CdnLineInfo currentItem){
        TextView textBitRate = new TextView(getActivity());
        // RadioGroup.LayoutParams extends LinearLayout.LayoutParams, so the LinearLayout container
        // accepts it.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp100),
                BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp27)
        );
        layoutParams.topMargin = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp13);
        textBitRate.setBackgroundResource(R.drawable.selector_liveroom_fs_clarity_radio);
        textBitRate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textBitRate.setText(item.sDisplayName);
        textBitRate.setTextColor(BaseApp.gContext.getResources().getColorStateList(R.color.state_text_switch_bitrate));
        // Tags the button with its line.
        textBitRate.setTag(item);
        textBitRate.setLayoutParams(layoutParams);
        textBitRate.setGravity(Gravity.CENTER);
        // Only the line matching the current play URL is selected, which drives the selector
        // background and the text color state list.
        if(MasterTv.isTheSameLine(item,currentItem)){
            textBitRate.setSelected(true);
        }
        textBitRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the chosen line for the player to switch to, then closes the dialog.
                ArkUtils.send(new PlayerInterface.SwitchStreamBtnClick(item));
                dismissAllowingStateLoss();
            }
        });
        return textBitRate;
    }
}
