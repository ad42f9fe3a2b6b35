/*
 * Drives the overlay of controls drawn over a live lesson player: title, attendee count,
 * fullscreen, share, gift settings, a free-watch countdown, an error-and-retry panel and a casting
 * sub-screen. Button taps go out through the host activity as a LivePlayerCallback, and lesson
 * data comes in from the activity as a LiveChatPanelProvider, so the host must implement both.
 * Subscriptions made in onStart end at onStop and are made again on the next start. The controls
 * auto-hide five seconds after they are shown, and a tap anywhere on the root view toggles them.
 */
package tv.master.live;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.ark.property.Property2;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.dlna.model.RendererDevice;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.live.dialog.JoinLessonDialog;
import tv.master.util.TimeFormatUtil;
import tv.master.utils.report.StatisticsEvent;
import tv.master.video.MulticastingFragment;

/**
 * The subscribe results are not kept because each stream is ended by the RxFragment lifecycle
 * binding instead.
 */
@SuppressLint("CheckResult")
public class LivePlayerControlFragment extends RxFragment {

    /**
     * Tag that finds the casting child fragment, so the show, hide and isDlnaShowing methods agree
     * on one instance.
     */
    private static final String dlnaFragmentTag = "DLNA_FRAGMENT_TAG";

    //ui
    private View topBar;
    private View bottomBar;
    private View errorTips;
    private View controlContainer;
    private TextView titleView;
    private TextView attendeeNumView;
    private View fullscreenButton;
    private View shareButton;
    private ImageView giftSettingButton;
    private TextView freeWatchText;

    /**
     * The last popup returned by the host; kept so hideControls can close it together with the
     * controls.
     */
    private PopupWindow giftPopup;
    /**
     * The pending auto-hide timer; it is replaced on each scheduleHide and disposed when the user
     * toggles by hand.
     */
    private Disposable disposable;

    private LivePlayerCallback callback;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // LivePlayerCallback.
        callback = (LivePlayerCallback) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_player_control, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controlContainer = view.findViewById(R.id.control_container);
        titleView = view.findViewById(R.id.txt_title);
        attendeeNumView = view.findViewById(R.id.txt_attendee_num);
        fullscreenButton = view.findViewById(R.id.btn_fullscreen);
        shareButton = view.findViewById(R.id.btn_share);
        giftSettingButton = view.findViewById(R.id.btn_gift_setting);
        topBar = view.findViewById(R.id.top_bar);
        bottomBar = view.findViewById(R.id.bottom_bar);
        errorTips = view.findViewById(R.id.error_tips);

        // Taps on the bare overlay, outside any button, show or hide the control container.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleControls();
            }
        });

        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null) {
                    callback.setFullscreen(true);
                }
            }
        });

        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null) {
                    callback.onShareClick();
                }
            }
        });

        giftSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null) {
                    // The returned popup is stored so a later auto-hide can dismiss it.
                    giftPopup = callback.showGiftPopup(v, true);
                }
                StatisticsEvent.LIVE_BAN_GIFT_CLICK.report("type", String.valueOf(1));
            }
        });

        freeWatchText = view.findViewById(R.id.free_watch_text);
        freeWatchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击弹出课程购买对话框
                showFreeWatchDialog(2);
                // Type 2 marks the dialog as opened from this countdown label, which picks the
                // analytics event sent on purchase.
                StatisticsEvent.LIVE_FREE_WATCH_TRY_CLICK.report();
            }
        });

        //礼物设置按钮，图标显示逻辑
        Observable.combineLatest(
                TvProperties.HIDE_GIFT_BROADCAST.observeValues(),
                TvProperties.HIDE_GIFT_ANIMATION.observeValues(),
                new BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>>() {
                    @Override
                    public Pair<Boolean, Boolean> apply(Boolean notice, Boolean hide) throws Exception {
                        return new Pair<>(notice, hide);
                    }
                }
        ).observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<Pair<Boolean, Boolean>>() {
                    @Override
                    public void accept(Pair<Boolean, Boolean> pair) throws Exception {
                        giftSettingButton.setImageResource(pair.first || pair.second ? R.drawable.ic_gift_notice_off : R.drawable.ic_gift_notice_on);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bound until STOP, so the title stops updating while the fragment is stopped and is
        // subscribed again in the next onStart; an empty lesson value leaves the old title.
        getLiveViewModel().getLessonInfoSubject().compose(this.<Property2<LessonInfo>>bindUntilEvent(FragmentEvent.STOP)).subscribe(new Consumer<Property2<LessonInfo>>() {
            @Override
            public void accept(Property2<LessonInfo> lessonInfo) throws Exception {
                if(lessonInfo.getValue() != null) {
                    titleView.setText(lessonInfo.getValue().getSLessonName());
                }
            }
        });
        // The integer from this subject is written as text into the attendee-count view.
        getLiveViewModel().getPlayStateSubject().compose(this.<Integer>bindUntilEvent(FragmentEvent.STOP)).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer attendNumber) throws Exception {
                attendeeNumView.setText(String.valueOf(attendNumber));
            }
        });
        // State 2 hides every widget in the bars; INVISIBLE rather than GONE keeps their layout
        // space, and any other value shows them again.
        getLiveViewModel().getTrainingStateSubject().compose(this.<Integer>bindUntilEvent(FragmentEvent.STOP)).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer state) throws Exception {
                titleView.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
                attendeeNumView.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
                fullscreenButton.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
                shareButton.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
                giftSettingButton.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
                topBar.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
                bottomBar.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Each start shows the controls and starts a new five-second countdown.
        scheduleHide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog belongs to the activity window, so without this it would stay on screen after
        // the fragment's views are gone.
        dismissFreeWatchDialog();
    }

    /**
     * Disposing the old timer first stops an earlier countdown from hiding the controls early; for
     * example, showing at 0s and again at 3s hides them at 8s, not 5s.
     */
    private void scheduleHide() {
        if(disposable != null) {
            disposable.dispose();
        }
        controlContainer.setVisibility(View.VISIBLE);
        // Bound to DESTROY rather than STOP, so a timer still running across a stop can fire while
        // the fragment is stopped.
        disposable = Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                hideControls();
            }
        });
    }

    private void hideControls() {
        controlContainer.setVisibility(View.INVISIBLE);
        if(giftPopup != null && giftPopup.isShowing()) {
            giftPopup.dismiss();
        }
    }

    /**
     * The timer is disposed on both branches: hiding by hand must not leave a countdown running,
     * and showing starts a fresh one inside scheduleHide.
     */
    public void toggleControls() {
        if(disposable != null) {
            disposable.dispose();
        }
        if(controlContainer.getVisibility() != View.VISIBLE) {
            scheduleHide();
        } else {
            hideControls();
        }
    }

    /**
     * Lesson and state streams come from the activity's chat panel; the activity must implement
     * LiveChatPanelProvider or this cast throws.
     */
    private LiveRoomProvider getLiveViewModel() {
        return ((LiveChatPanelProvider) getActivity()).getChatPanel();
    }

    /**
     * Adds the casting screen only if none is attached yet, so repeated calls do not stack screens
     * and report the click only once.
     */
    public void showDlnaFragment(RendererDevice rendererDevice) {
        FragmentManager fragmentManager = getChildFragmentManager();
        MulticastingFragment fragment = (MulticastingFragment) fragmentManager.findFragmentByTag(dlnaFragmentTag);
        if(fragment == null) {
            // Defaults are used when any part of the device description chain is null: an empty
            // name, and "unknown" for model and manufacturer in the report.
            String name = "";
            String deviceModel = "unknown";
            String deviceManufacturer = "unknown";
            if (rendererDevice != null &&  rendererDevice.getDevice() != null && rendererDevice.getDevice().getDetails() != null) {
                name = rendererDevice.getDevice().getDetails().getFriendlyName();
                if(rendererDevice.getDevice().getDetails().getModelDetails() != null) {
                    deviceModel = rendererDevice.getDevice().getDetails().getModelDetails().getModelDescription();
                }
                if(rendererDevice.getDevice().getDetails().getManufacturerDetails() != null) {
                    deviceManufacturer = rendererDevice.getDevice().getDetails().getManufacturerDetails().getManufacturer();
                }
            }
            fragment = MulticastingFragment.newInstance(name);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.dlna_container, fragment, dlnaFragmentTag);
            // commitAllowingStateLoss lets this run after the activity has saved its state; in
            // that case the change is not in the saved state and is lost if the activity is
            // restored.
            transaction.commitAllowingStateLoss();

            StatisticsEvent.DLNA_CLICK.report("model", deviceModel, "manufacturer", deviceManufacturer);
        }
    }

    public void hideDlnaFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(dlnaFragmentTag);
        if(fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Can only hide the label; showing it happens in showFreeWatchTime. The null check covers
     * calls made before onViewCreated.
     */
    public void updateFreeWatchVisibility(boolean isShow) {
        if(freeWatchText != null && !isShow) {
            freeWatchText.setVisibility(View.GONE);
        }
    }
    /**
     * Makes the label visible on each tick and writes the remaining time, formatted by
     * TimeFormatUtil, into the localized template. freeWatchText must already be bound, so this
     * must run after onViewCreated.
     */
    public void showFreeWatchTime(int leftTime) {
        if (freeWatchText.getVisibility() != View.VISIBLE) freeWatchText.setVisibility(View.VISIBLE);
        String timerStr = TimeFormatUtil.formatTime(leftTime);
        freeWatchText.setText(getContext().getString(R.string.video_detail_living_free_time_text, timerStr));
    }

    /**
     * At most one dialog is kept here; showFreeWatchDialog closes the previous one before making a
     * new one.
     */
    private JoinLessonDialog freeWatchDialog;

    /**
     * Types 3 and 4 set their own description text; any other type keeps the dialog's default.
     * Only types 1 and 2 send an analytics event when the user chooses to buy.
     */
    protected void showFreeWatchDialog(final int type) {
        dismissFreeWatchDialog();
        freeWatchDialog = new JoinLessonDialog(getActivity());
        // Outside touches and the back key cannot close the dialog; only its join or cancel
        // actions can.
        freeWatchDialog.setCancelable(false);
        freeWatchDialog.setCanceledOnTouchOutside(false);
        if (type == 3) {
            freeWatchDialog.setDescription(getString(R.string.video_detail_living_free_join_text_6));
        } else if (type == 4) {
            freeWatchDialog.setDescription(getString(R.string.video_detail_living_free_join_text_7));
        }
        freeWatchDialog.setListener(new JoinLessonDialog.JoinListener() {
            @Override
            public void onJoin() {
                freeWatchDialog.dismiss();
                // callback is used without a null check here, unlike the button handlers.
                callback.onFreeWatchBuy();
                if (type == 2) {
                    StatisticsEvent.LIVE_FREE_WATCH_TRY_CLICK_BUY.report();
                } else if (type == 1) {
                    StatisticsEvent.LIVE_FREE_WATCH_CHAT_CLICK_BUY.report();
                }
            }

            @Override
            public void onCancel() {
                freeWatchDialog.dismiss();
            }
        });
        freeWatchDialog.show();
    }
    protected void dismissFreeWatchDialog() {
        if (freeWatchDialog != null && freeWatchDialog.isShowing()) {
            freeWatchDialog.dismiss();
        }
    }


    /**
     * Each call replaces the retry listener, so only the latest retryAction runs. The panel is
     * hidden before the action runs, so a retry that fails again can call this method to show it
     * once more.
     */
    public void showErrorTips(final Runnable retryAction) {
        errorTips.setVisibility(View.VISIBLE);
        errorTips.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideErrorTips();
                // A null action makes the retry button only hide the panel.
                if(retryAction != null) {
                    retryAction.run();
                }
            }
        });
    }

    public void hideErrorTips() {
        errorTips.setVisibility(View.INVISIBLE);
    }

    public boolean isErrorTipsShowing() {
        return errorTips.getVisibility() == View.VISIBLE;
    }

    /**
     * True while a fragment with the casting tag is attached to the child manager.
     */
    public boolean isDlnaShowing() {
        return getChildFragmentManager().findFragmentByTag(dlnaFragmentTag) != null;
    }

    /**
     * Host actions this overlay needs; the activity that attaches this fragment must implement it.
     */
    public interface LivePlayerCallback {
        void setFullscreen(boolean isFullscreen);
        void onShareClick();
        /**
         * Shows the gift settings popup anchored to the given view and returns it, so the overlay
         * can dismiss it when the controls auto-hide.
         */
        PopupWindow showGiftPopup(View view, boolean withReportForGiftShowNotifyChange);

        // 试看结束，点击购买
        void onFreeWatchBuy();
    }
}
