/*
 * Holds the right-side settings panel for a live broadcast, with beauty, flashlight and feedback
 * entries and a three-way clarity choice. Taps do not change state here: they post LivingRoomEvent
 * messages, and the beauty and flashlight icons are redrawn only when the matching
 * LivingLogicCallback slots fire and read the shared LiveConfig. The instance is meant to be
 * reused: show() re-shows an existing dialog window and adds the fragment only when there is none,
 * and hide() only hides the window. Slots are registered from view creation to view destruction,
 * so they run only while the views exist.
 */
package tv.master.living;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.ui.ArkToast;
import com.nostra13.universalimageloader.utils.L;

import tv.master.R;
import tv.master.living.event.LivingRoomEvent;
import tv.master.living.living.LivingLogicCallback;
import tv.master.living.living.helper.LiveConfig;
import tv.master.living.living.helper.LivingData;
import tv.master.common.ToastUtils;

public class LivingSettingBoardFragment extends DialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

    private final static String TAG = "LivingSettingBoardFragment";
    private View mFeedBackBtn;
    /**
     * Created lazily on the first feedback tap with the activity as its context, then reused on
     * later taps.
     */
    LivingReportDialog mReportDialog;
    private TextView mBeautyBtn,mFlashLightBtn;
    private RadioGroup mRgClarity;
    private RadioButton mRbSuperClarity,mRbHighClarity,mRbStanderClarity;
    /**
     * 复用已按标签添加的实例
     */
    public static LivingSettingBoardFragment getInstance(FragmentManager fragmentManager){
        // A new instance is not added until showAllowingStateLoss runs. It also has no LiveConfig, so the beauty
        // and flashlight icons keep their layout defaults unless setLiveConfig is called before
        // the view is created.
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if(fragment == null) {
            fragment = new LivingSettingBoardFragment();
        }
        return (LivingSettingBoardFragment) fragment;
    }

    public void setLiveConfig(LiveConfig liveConfig) {
        mLiveConfig = liveConfig;
    }

    /**
     * Read when the view is created and by both slots; when it is null the icons keep their layout
     * drawables and the slots return without a toast.
     */
    private LiveConfig mLiveConfig;
    /**
     * Tracks the last request made through show(), hide() or dismiss(), not whether the window is
     * actually visible; isShow() returns it.
     */
    private boolean mShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_living_setting_board, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog window exists by onStart, so it is sized here as a full-height panel
            // pinned to the right, with a transparent background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.RIGHT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so slot handlers never touch button fields
        // from a destroyed view.
        ArkUtils.register(this);
        view.findViewById(R.id.ll_beauty).setOnClickListener(this);
        view.findViewById(R.id.ll_flash_light).setOnClickListener(this);
        view.findViewById(R.id.ll_feed_back).setOnClickListener(this);

        mBeautyBtn = (TextView)view.findViewById(R.id.btn_beauty);
        mFlashLightBtn = (TextView)view.findViewById(R.id.btn_flash_light);

        mRgClarity = (RadioGroup) view.findViewById(R.id.rg_clarity);
        mRbSuperClarity = (RadioButton) view.findViewById(R.id.rb_super_clarity);
        mRbHighClarity = (RadioButton) view.findViewById(R.id.rb_high_clarity);
        mRbStanderClarity = (RadioButton) view.findViewById(R.id.rb_stander_clarity);
        // The initial check is made before the listener is attached; otherwise it would fire
        // onCheckedChanged and send a ChangeRate and a toast on every open.
        initClarity();
        mRgClarity.setOnCheckedChangeListener(this);

        if(mLiveConfig != null) {
            setdrawableTop2TextView(mBeautyBtn, mLiveConfig.isBeautyOn() ? R.drawable.selector_lla_beauty_opened : R.drawable.selector_lla_beauty_closed);
            setdrawableTop2TextView(mFlashLightBtn, mLiveConfig.isFlashlightOn() ? R.drawable.selector_lla_light_opened : R.drawable.selector_lla_light_closed);
        }

        mFeedBackBtn = view.findViewById(R.id.btn_feed_back);
        mFeedBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReportDialog == null) {
                    mReportDialog = new LivingReportDialog(getActivity());
                }
                if (!mReportDialog.isShowing()) {
                    mReportDialog.show();
                }
                // The report dialog is bound to the activity, so it stays open after this panel is
                // dismissed.
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ArkUtils.unregister(this);
    }

    private void initClarity() {
        // Maps 0 to super, 1 to high and 2 to standard clarity, the same values onCheckedChanged
        // sends; any other value leaves no button checked.
        int definition = LivingData.getInstance().getDefinition();
        switch (definition) {
            case 0:
                mRgClarity.check(mRbSuperClarity.getId());
                break;

            case 1:
                mRgClarity.check(mRbHighClarity.getId());
                break;

            case 2:
                mRgClarity.check(mRbStanderClarity.getId());
                break;
        }
    }

    private void setdrawableTop2TextView(TextView tv,int imageRes){
        Drawable drawable = BaseApp.gContext.getResources().getDrawable(imageRes);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * The new state is read from mLiveConfig, not from the argument, so the icon and toast match
     * whatever the config holds when the event arrives.
     */
    @IASlot(executorID = 1)
    public void onBeautyFaceChange(LivingLogicCallback.BeautyFaceChange arg) {
        if (mLiveConfig == null) {
            return;
        }
        setdrawableTop2TextView(mBeautyBtn, mLiveConfig.isBeautyOn() ? R.drawable.selector_lla_beauty_opened : R.drawable.selector_lla_beauty_closed);
        ArkToast.show(mLiveConfig.isBeautyOn() ? "美颜已开启" : "美颜已关闭");
    }

    @IASlot(executorID = 1)
    public void onFlashLightChange(LivingLogicCallback.FlashLightChange arg) {
        if (mLiveConfig == null) {
            return;
        }
        setdrawableTop2TextView(mFlashLightBtn, mLiveConfig.isFlashlightOn() ? R.drawable.selector_lla_light_opened : R.drawable.selector_lla_light_closed);
        ArkToast.show(mLiveConfig.isFlashlightOn() ? "手电筒已开启" : "手电筒已关闭");
    }


    /**
     * A non-null dialog means the fragment is already added and only hidden, so it is shown again
     * instead of adding a second transaction.
     */
    public void show(FragmentManager fm) {
        mShown = true;
        if (null != getDialog()) {
            getDialog().show();
        } else {
            showAllowingStateLoss(fm, TAG);
        }
    }

    /**
     * Commits with state loss allowed so adding after the activity saved its state does not throw;
     * an already added fragment is only logged.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        if (isAdded()) {
            L.w(TAG, "DialogFragment isAdded = true!");
        } else {
            if (manager != null) {
                FragmentTransaction ft = manager.beginTransaction();
                if (ft != null) {
                    ft.add(this, tag).commitAllowingStateLoss();
                }
            }
        }
    }

    public boolean isShow() {
        return mShown;
    }

    /**
     * Hiding keeps the fragment and its dialog alive for a later show(); with no dialog yet, the
     * fragment is dismissed instead.
     */
    public void hide() {
        mShown = false;
        if (getDialog() != null) {
            getDialog().hide();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isHidden() reflects the fragment's own hidden state, which the dialog's hide() does not
        // change, so the panel is normally dismissed on pause even after hide().
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Uses the state-loss variant so dismissing from onPause or a click after state is saved
        // does not throw.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_beauty:
                ArkUtils.send(new LivingRoomEvent.SwitchBeauty());
                break;
            case R.id.ll_flash_light:
                ArkUtils.send(new LivingRoomEvent.SwitchFlashlight());
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Starts at 1 so an unknown id still sends ChangeRate(1), but with an empty label and no
        // toast. Example: checking the standard button gives definition 2, a toast with its text
        // and ChangeRate(2).
        int definition = 1;
        String clarity = "";
        switch (checkId) {
            case R.id.rb_super_clarity:
                definition = 0;
                clarity = mRbSuperClarity.getText().toString();
                break;

            case R.id.rb_high_clarity:
                definition = 1;
                clarity = mRbHighClarity.getText().toString();
                break;

            case R.id.rb_stander_clarity:
                definition = 2;
                clarity = mRbStanderClarity.getText().toString();
                break;
        }

        if(!TextUtils.isEmpty(clarity))
            ToastUtils.showMessage(String.format(BaseApp.gContext.getString(R.string.la_switch_clarity_toast_tip), clarity));
        ArkUtils.send(new LivingRoomEvent.ChangeRate(definition));

    }
}
