/*
 * Dialog asking the user to allow a window permission. Submit sends an
 * AlertWindowPermissionRequest event and dismisses, while cancel only dismisses. Below Android M
 * it inflates the confirm layout with a remember checkbox, and either button stores that checkbox
 * state as an ignore flag through PermissionTool. The layout choice made in onCreate has to happen
 * before onCreateView and onViewCreated, which inflate that layout and look up views in it.
 */
package tv.master.living.permission;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;

import tv.master.R;
import tv.master.living.event.LivingRoomEvent;

public class AlertWindowDialogFragment extends DialogFragment implements View.OnClickListener{


    public static final String TAG = AlertWindowDialogFragment.class.getSimpleName();

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_RECORD = 1;
    private TextView mSubmit,mCancle ;
    private TextView mAlertText;
    private CheckBox mRemember;
    /**
     * Set only through setType, which onViewCreated calls with TYPE_CAMERA; it selects which
     * ignore flag saveRemember writes.
     */
    private int mType = TYPE_CAMERA;
    private  boolean mIsLow = true;

    /**
     * Reuses the fragment already added under TAG, otherwise creates a new one; showing it is left
     * to the caller.
     */
    public static AlertWindowDialogFragment getInstance(FragmentManager manager) {
        AlertWindowDialogFragment alertWindowDialogFragment = (AlertWindowDialogFragment) manager.findFragmentByTag(AlertWindowDialogFragment.TAG);
        if (null == alertWindowDialogFragment) {
            alertWindowDialogFragment = new AlertWindowDialogFragment();
        }
        return alertWindowDialogFragment;
    }

    private void setType(int type){
        mType = type;
        String text = BaseApp.gContext.getString(R.string.lsa_alert_low_permission_tip);

        mAlertText.setText(text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pre-M devices get the confirm layout with the remember checkbox, M and later the plain
        // tip layout.
        mIsLow= (Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Stretches the dialog window to full width with wrapped height; the transparent
            // background leaves only the inflated layout visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(mIsLow?R.layout.fragment_alert_window_tip_cofirm:R.layout.fragment_alert_window_tip, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSubmit = (TextView) view.findViewById(R.id.tv_alert_submit);
        mCancle = (TextView) view.findViewById(R.id.tv_alert_cancel);
        mAlertText = (TextView) view.findViewById(R.id.alert_text);
        // The checkbox is looked up only for the pre-M layout, and saveRemember reads it under the
        // same mIsLow check, so it is only read on the layout that holds it.
        if (mIsLow) {
            mRemember = (CheckBox)view.findViewById(R.id.remeber_cb);
        }
        mSubmit.setOnClickListener(this);
        mCancle.setOnClickListener(this);
        setType(TYPE_CAMERA);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_alert_cancel:
                saveRemember(false);
                dismiss();
                break;

            case R.id.tv_alert_submit:
                saveRemember(true);
                ArkUtils.send(new LivingRoomEvent.AlertWindowPermissionRequest());
                dismiss();
                break;
        }
    }

    /**
     * The stored ignore flag follows the checkbox state whichever button was pressed; on M and
     * later nothing is stored.
     */
    private void saveRemember(boolean b) {
        if (mIsLow ) {
            if (mType == TYPE_CAMERA) {
                PermissionTool.setIgnoreCameraAlert(mRemember.isChecked());
            } else {
                PermissionTool.setIgnoreRecordAlert(mRemember.isChecked());
            }
        }
    }
}
