/*
 * Shows the anchor's in-live settings board as a dialog, with buttons for feedback reporting, the
 * link-mic switch, the beauty panel and stream clarity. The fragment is looked up under one
 * manager tag and reused: showBoard adds it the first time, then shows or hides the same dialog
 * window, and pausing dismisses it. A clarity choice is accepted at most once every 10 seconds and
 * is published on the event bus as an integer level, as is the request to open the beauty panel.
 * Link-mic state is read from, and toggled through, the injected controller, and its icon can
 * shake to draw attention when the board is shown with animation.
 */
package tv.master.presenter.beauty;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.dialog.MessageDialog;
import tv.master.feedback.LivingReportDialog;
import tv.master.live.linkmic.LinkMicController;
import tv.master.presenter.data.LongHolders;
import tv.master.presenter.utils.helper.AnchorLiveSettings;
import tv.master.presenter.utils.helper.LessonState;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class LivingSettingBoardFragment extends com.trello.rxlifecycle2.components.support.RxDialogFragment
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    private static final String TAG = "LivingSettingBoardFragment";
    /**
     * Argument key under which newInstance stores the isTrail flag.
     */
    private static final String TRAIL_KEY = "isTrail";

    LivingReportDialog feedbackDialog;
    private TextView beautyIcon;
    private TextView disableLinkMicIcon;
    private TextView disableLinkMicButton;
    private TextView beautyButton;
    /**
     * Whether the board is meant to be visible: set by showBoard and cleared by hideBoard and
     * dismiss. It is tracked apart from the dialog's own showing state.
     */
    private boolean shown = false;
    private RadioGroup clarityGroup;
    /**
     * View id of the last accepted clarity button, and -1 until checkCurrentClarity matches a
     * stored definition. It is used to put the radio group back when a switch is refused.
     */
    private int selectedClarityId = -1;
    /**
     * Starts at construction time, so any switch is refused for the first 10 seconds. For example,
     * with creation at t, a tap at t+4s is refused and a tap at t+12s is accepted.
     */
    private long lastClaritySwitchTime = System.currentTimeMillis();

    private RadioButton superClarityButton;
    private RadioButton highClarityButton;
    private RadioButton standardClarityButton;
    private LinkMicController linkMicController;
    /**
     * Set by each showBoard call and read in onResume. It stays at that value until the next
     * showBoard call.
     */
    private boolean shouldAnimate;
    /**
     * The running shake animation, kept so that a link-mic click can end it.
     */
    private ObjectAnimator animator;

    private LessonState livingHelper;

    /**
     * An instance already registered under TAG is returned as it is, so isTrail is applied only
     * when a new fragment is created.
     */
    public static LivingSettingBoardFragment newInstance(FragmentManager manager, boolean isTrail) {
        LivingSettingBoardFragment fragment = (LivingSettingBoardFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new LivingSettingBoardFragment();
            Bundle args = new Bundle();
            args.putBoolean(TRAIL_KEY, isTrail);
            fragment.setArguments(args);
        }

        return fragment;
    }

    public void setLinkMicController(LinkMicController linkMicController) {
        this.linkMicController = linkMicController;
    }

    public void setLivingHelper(LessonState livingHelper) {
        this.livingHelper = livingHelper;
    }

    /**
     * Shows the open drawable only when a controller is set and reports link mic enabled.
     * Otherwise it shows the closed drawable. The icon view must already exist.
     */
    private void updateLinkMicIcon() {
        if (linkMicController != null) {
            disableLinkMicIcon.setBackgroundResource(linkMicController.isLinkMicEnabled() ? R.drawable.selector_link_mic_open : R.drawable.selector_link_mic);
        } else {
            disableLinkMicIcon.setBackgroundResource(R.drawable.selector_link_mic);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an exact SCREEN_ORIENTATION_LANDSCAPE request gets the landscape style. Every other
        // requested orientation falls back to the portrait style.
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Pub_Widget_Port_Dialog);
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_living_setting_board, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog ndialog = getDialog();
        if (ndialog != null) {
            // Portrait gives a full-width sheet, dp155 tall, at the bottom of the screen.
            // Landscape gives a full-height panel on the right edge.
            if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                ndialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, BaseApp.app.getResources().getDimensionPixelSize(R.dimen.dp155));
                ndialog.getWindow().setGravity(Gravity.BOTTOM);
            } else {
                ndialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ndialog.getWindow().setGravity(Gravity.RIGHT);
            }
            ndialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // On KitKat and later the dialog is kept immersive. The listener reapplies the
            // fullscreen flags whenever either the navigation or the status bar flag is cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ndialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                ndialog.getWindow().getDecorView().setSystemUiVisibility(DensityUtil.getFullScreenUiFlags());
                ndialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if ((visibility & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) == 0 || (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            getDialog().getWindow().getDecorView().setSystemUiVisibility(DensityUtil.getFullScreenUiFlags());
                        }
                    }
                });
            }
        }

        // Refreshed on every start because link-mic state can change while the board is hidden.
        updateLinkMicIcon();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the flag is not reset here, every resume after an animated showBoard plays the
        // shake again.
        if (shouldAnimate) {
            playShakeAnimation(disableLinkMicIcon);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with the view and unregistered in onDestroyView, so registration follows the
        // view lifecycle.
        EventBus.register(this);

        view.findViewById(R.id.btn_feed_back).setOnClickListener(this);
        view.findViewById(R.id.btn_feed_back_icon).setOnClickListener(this);

        //clarity
        clarityGroup = view.findViewById(R.id.rg_clarity);
        superClarityButton = view.findViewById(R.id.rb_super_clarity);
        highClarityButton = view.findViewById(R.id.rb_high_clarity);
        standardClarityButton = view.findViewById(R.id.rb_stander_clarity);
        // The stored clarity is checked before the listener is attached, so this initial check
        // neither publishes an event nor uses up the switch window.
        checkCurrentClarity();
        clarityGroup.setOnCheckedChangeListener(this);

        disableLinkMicButton = view.findViewById(R.id.disnable_lm);
        disableLinkMicIcon = view.findViewById(R.id.disnable_lm_icon);
        disableLinkMicButton.setOnClickListener(this);
        disableLinkMicIcon.setOnClickListener(this);

        beautyButton = view.findViewById(R.id.btn_beauty);
        beautyIcon = view.findViewById(R.id.btn_beauty_icon);
        beautyButton.setOnClickListener(this);
        beautyIcon.setOnClickListener(this);
        if (livingHelper != null) {
            beautyIcon.setBackgroundResource(livingHelper.isEnabled() ? R.drawable.selector_lla_beauty_opened : R.drawable.selector_lla_beauty_closed);
        }
        updateLinkMicIcon();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.unregister(this);
    }

    /**
     * Maps stored definition 0, 1 and 2 to the super, high and standard buttons. Any other value
     * leaves the group as it is and selectedClarityId unchanged.
     */
    private void checkCurrentClarity() {
        int definition = AnchorLiveSettings.getInstance().getDefinition();
        switch (definition) {
            case 0:
                selectedClarityId = superClarityButton.getId();
                clarityGroup.check(superClarityButton.getId());
                break;
            case 1:
                selectedClarityId = highClarityButton.getId();
                clarityGroup.check(highClarityButton.getId());
                break;
            case 2:
                selectedClarityId = standardClarityButton.getId();
                clarityGroup.check(standardClarityButton.getId());
                break;
        }
    }

    /**
     * Once a dialog exists, later calls only show its window again, keeping view state. Before
     * that, the fragment is added under TAG.
     */
    public void showBoard(FragmentManager fragmentManager, boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
        shown = true;
        if (getDialog() != null) {
            getDialog().show();
        } else {
            addToManager(fragmentManager, TAG);
        }
    }

    /**
     * commitAllowingStateLoss lets the add go through even after the host has saved state. If the
     * fragment is already added, it only logs a warning.
     */
    public void addToManager(FragmentManager manager, String tag) {
        if (!this.isAdded()) {
            if (manager != null) {
                FragmentTransaction ft = manager.beginTransaction();
                if (ft != null) {
                    ft.add(this, tag).commitAllowingStateLoss();
                }
            }
        } else {
            Logger.warn("DialogFragment isAdded = true!");
        }
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Hiding the window keeps the fragment attached so showBoard can show it again. With no dialog
     * yet, the fragment is dismissed instead.
     */
    public void hideBoard() {
        shown = false;
        if (getDialog() != null) {
            getDialog().hide();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isHidden reports the fragment's hidden state, not the dialog's. A board hidden through
        // hideBoard is therefore still dismissed on pause.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        shown = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_feed_back:
            case R.id.btn_feed_back_icon:
                // The report dialog is created once and reused, with the lesson id refreshed on
                // each click. The board then closes.
                if (feedbackDialog == null) {
                    feedbackDialog = new LivingReportDialog(getActivity());
                }
                feedbackDialog.setLessonId(livingHelper.getLessonId());
                if (!feedbackDialog.isShowing()) {
                    feedbackDialog.show();
                }
                dismiss();
                break;
            case R.id.disnable_lm:
            case R.id.disnable_lm_icon:
                toggleLinkMic();
                // Any link-mic click also stops a running shake.
                cancelAnimation();
                break;
            case R.id.btn_beauty_icon:
            case R.id.btn_beauty:
                // The board stays open. The panel opens through whatever handles this event.
                EventBus.post(new LongHolders.ShowBeautyPanel());
                break;
        }
    }

    private void toggleLinkMic() {
        if (linkMicController != null) {
            // Enabling takes effect at once. Disabling opens a confirmation dialog, and only its
            // positive button toggles the controller. One statistic is reported when the dialog
            // opens and another on confirmation.
            if (!linkMicController.isLinkMicEnabled()) {
                linkMicController.toggleEnabled();
                StatisticsEvent.LIVE_HOST_ALLOW_ONLINE.report();
            } else {
                final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getContext());
                builder.setMessage("关闭连线后用户将不能发送连线申请,确定关闭？")
                        .setPositiveText("确定")
                        .setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                linkMicController.toggleEnabled();
                                builder.getDialog().dismiss();
                                StatisticsEvent.LIVE_HOST_FORBID_ONLINE_CONFIRM.report();
                            }
                        })
                        .setNegativeText("取消")
                        .setNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.getDialog().dismiss();
                            }
                        });
                builder.create().show();
                StatisticsEvent.LIVE_HOST_FORBID_ONLINE.report();
            }
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An accepted change maps the checked id to a level (super 0, high 1, standard 2), shows a
        // toast and posts that level.
        if (canSwitchClarity()) {
            String clarityDesc = "";
            // Defaults to 1, so an unexpected id posts the high level with no toast.
            int clarity = 1;
            switch (checkedId) {
                case R.id.rb_super_clarity:
                    clarity = 0;
                    clarityDesc = superClarityButton.getText().toString();
                    selectedClarityId = superClarityButton.getId();
                    break;
                case R.id.rb_high_clarity:
                    clarity = 1;
                    clarityDesc = highClarityButton.getText().toString();
                    selectedClarityId = highClarityButton.getId();
                    break;
                case R.id.rb_stander_clarity:
                    clarity = 2;
                    clarityDesc = standardClarityButton.getText().toString();
                    selectedClarityId = standardClarityButton.getId();
                    break;
            }
            if (!TextUtils.isEmpty(clarityDesc)) {
                ToastUtils.showMessage(String.format(BaseApp.app.getString(R.string.la_switch_clarity_toast_tip), clarityDesc));
            }
            EventBus.post(new LongHolders.IntValue(clarity));
        } else {
            // The listener is detached while the previous button is rechecked. Otherwise the
            // recheck would call back into this method, be refused again, and show a second toast.
            group.setOnCheckedChangeListener(null);
            group.check(selectedClarityId);
            group.setOnCheckedChangeListener(LivingSettingBoardFragment.this);
            showSwitchTooFrequentToast();
        }
    }

    private boolean canSwitchClarity() {
        long current = System.currentTimeMillis();
        // The current > last test refuses the switch if the clock has gone backwards. Only an
        // accepted switch moves the window. For example, with last=100000, current 105000 gives
        // 5000 and is refused with last unchanged; current 110000 is accepted and last becomes
        // 110000.
        if (current > lastClaritySwitchTime && (current - lastClaritySwitchTime) >= 10000L) {
            lastClaritySwitchTime = current;
            return true;
        }
        return false;
    }

    private void showSwitchTooFrequentToast() {
        String msg = "码率切换太过频繁，请稍后再试";
        // The second message replaces the default when IS_SESSION_READY is true.
        if (TvProperties.IS_SESSION_READY.get()) {
            msg = "与视频服务器通讯中，请稍后再试";
        }
        ToastUtils.showMessage(msg);
    }

    /**
     * Sets the icon directly from the caller's state, and needs the view to already exist.
     */
    public void setLinkMicOpened(boolean linkMicOpened) {
        disableLinkMicIcon.setBackgroundResource(linkMicOpened ? R.drawable.selector_link_mic_open : R.drawable.selector_link_mic);
    }

    private void playShakeAnimation(final TextView disableLinkMicIcon) {
        // Waits 50 ms, then builds the animator on the main thread. Binding to DESTROY drops the
        // work if the fragment is destroyed first. A repeat count of 2 plays the one-second shake
        // three times.
        io.reactivex.Observable.just(disableLinkMicIcon)
                .delay(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TextView>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<TextView>() {
                    @Override
                    public void accept(TextView icon) throws Exception {
                        animator = createShakeAnimator(icon);
                        animator.setRepeatCount(2);
                        animator.start();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Logger.error(e);
                    }
                });
    }

    /**
     * end() jumps the animation to its final value, translation 0, so the icon is not left partly
     * offset.
     */
    private void cancelAnimation() {
        if (animator != null) {
            animator.end();
            animator = null;
        }
    }

    /**
     * Over 1000 ms, translationY swings between -offset and +offset at fractions 0.1 to 0.9, and
     * starts and ends at 0. For example, 8dp at density 2 gives an offset of 16px.
     */
    private ObjectAnimator createShakeAnimator(View target) {
        int offset = DensityUtil.dip2px(getContext(), 8.f);
        PropertyValuesHolder keyFrame = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                Keyframe.ofFloat(0, 0),
                Keyframe.ofFloat(0.1f, -offset),
                Keyframe.ofFloat(0.26f, offset),
                Keyframe.ofFloat(0.42f, -offset),
                Keyframe.ofFloat(0.58f, offset),
                Keyframe.ofFloat(0.74f, -offset),
                Keyframe.ofFloat(0.9f, offset),
                Keyframe.ofFloat(1, 0));
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, keyFrame);
        animator.setDuration(1000);
        return animator;
    }
}
