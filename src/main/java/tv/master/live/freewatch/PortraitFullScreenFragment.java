/*
 * Portrait full-screen control layer of the live room, built on FullScreenPortraitWidget and its
 * top and bottom bars. It forwards bar clicks to the host's RoomCallback or opens dialogs.
 * onViewCreated subscribes the widget to joinListener streams (messages, lesson info, subscription
 * state, fan count, avatar, play state, questions, gift broadcasts); each is delivered on the main
 * thread and ends at DESTROY_VIEW. The freeWatch flag, set in onAttach and by setJoinEnabled,
 * sends chat, voice, link-mic and question actions to showJoinDialog instead. onLessonStarted and
 * onLessonEnded start and stop a separate subscription to multi-training join notices.
 */
package tv.master.live.freewatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.duowan.ark.property.Property2;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.GlobalRecommendLesson;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LessonQuestion;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.jce.YaoGuo.MultTrainingJoinUserUpdateNotice;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.jce.YaoGuo.SenderInfo;
import tv.master.live.LiveActivity;
import tv.master.live.dialog.CleanModeTipsDialog;
import tv.master.live.dialog.GiftDialog;
import tv.master.live.dialog.PlayerSettingsDialog;
import tv.master.live.view.ChatInputDialog;
import tv.master.live.view.FullScreenPortraitBottomBar;
import tv.master.live.view.FullScreenPortraitTopBar;
import tv.master.live.view.FullScreenPortraitWidget;
import tv.master.prefs.PrefsUtil;
import tv.master.utils.report.StatisticsEvent;

/**
 * @description : 直播播放页竖屏控制栏
 */
public class PortraitFullScreenFragment extends LiveBaseFragment
        implements FullScreenPortraitBottomBar.BottomBarListener,
        FullScreenPortraitTopBar.TopBarListener, FullScreenPortraitWidget.WidgetListener {

    private FullScreenPortraitWidget widget;
    private FullScreenPortraitTopBar topBar;
    private FullScreenPortraitBottomBar bottomBar;
    private View errorTips;
    /**
     * The host cast to RoomCallback. It is set in onAttach and cleared in onDetach, so each use
     * checks for null.
     */
    private RoomCallback callback;

    /**
     * Read from getPresenterId in onCreate, and stays 0 if joinListener was null then. The gift
     * filter compares lRoomId against getPresenterId again on each packet.
     */
    private long roomId;
    /**
     * Read from getChannelId in onCreate, then passed to showMessage and GiftDialog.
     */
    private long anchorId;
    /**
     * Set from the lesson info stream. It stays 0 until a non-null LessonInfo arrives, and
     * onGiftClick does nothing until it is positive.
     */
    private int lessonId;

    /**
     * Kept so onLessonStarted can replace an earlier join-notice subscription and onLessonEnded
     * can stop it.
     */
    private Disposable joinDisposable;

    public static PortraitFullScreenFragment newInstance() {
        return new PortraitFullScreenFragment();
    }

    /**
     * True when joinListener reports video as not enabled. While true, interactive actions open
     * the join dialog instead.
     */
    private boolean freeWatch;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unchecked cast: a host that does not implement RoomCallback fails here with
        // ClassCastException.
        callback = ((RoomCallback) context);
        freeWatch = !joinListener.isVideoEnabled();

        if (context instanceof LiveActivity) {
            LiveActivity liveActivity = (LiveActivity) context;
            // The gift layer is turned on only while the HIDE_GIFT_ANIMATION property is false.
            // The free-gift and multi-training layers are turned on regardless, and onSlide uses
            // the same gating.
            if (!TvProperties.HIDE_GIFT_ANIMATION.getValue()) {
                liveActivity.setGiftVisible(true);
            }
            liveActivity.setFreeGiftVisible(true);
            liveActivity.setMultiTrainingJoinVisible(true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * Per-instance cache of the "clean_mode" preference. Once true, showCleanModeDialog stops
     * reading preferences.
     */
    private boolean cleanModeShown;
    /**
     * Kept so onDestroyView can dismiss the tip if it is still showing.
     */
    private CleanModeTipsDialog cleanModeDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (joinListener != null) {
            roomId = joinListener.getPresenterId();
            anchorId = joinListener.getChannelId();
        }

        StatisticsEvent.LESSON_WATCHLIVE_CLICK.report();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Stops the window resizing for the soft keyboard while this view exists. onDestroyView
        // sets ADJUST_RESIZE back; the chat dialog's callbacks adjust the widget layout instead.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_NOTHING);

        View view = inflater.inflate(R.layout.fragment_full_screen_ui_portrait, container, false);
        bindViews(view);
        return view;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 按是否免费观看更新顶部栏
        widget.topBar.setFreeWatchVisible(freeWatch);

        if (joinListener != null) {
            // Each subscription below switches to the main thread before touching views and ends
            // at DESTROY_VIEW. Updates therefore never reach a destroyed widget, and a recreated
            // view subscribes again.
            joinListener.observeMessageNotices(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<MessageNotice>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<MessageNotice>() {
                        @Override
                        public void accept(MessageNotice notice) throws Exception {
                            widget.showMessage(notice, anchorId);
                        }
                    });

            joinListener.getLessonInfoSubject()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<Property2<LessonInfo>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Property2<LessonInfo>>() {
                        @Override
                        public void accept(Property2<LessonInfo> info)
                                throws Exception {
                            // Null values in the property are skipped, keeping the previous title,
                            // count and lessonId.
                            if (info.getValue() != null) {
                                lessonId = info.getValue().iLessonId;
                                widget.setTitle(info.getValue().sLessonName);
                                widget.setUserCount(info.getValue().iAttendee);
                            }
                        }
                    });

            joinListener.getRoomInfoStore().getSubscribedState()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<Boolean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean subscribed) throws Exception {
                            widget.setButtonSubscribe(subscribed);
                        }
                    });

            joinListener.getRoomInfoStore().getCountSubject()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer count) throws Exception {
                            widget.setFansCount(count);
                        }
                    });

            joinListener.getPresenterInfoSubject()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<Property2<GetPresenterInfoRsp>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Property2<GetPresenterInfoRsp>>() {
                        @Override
                        public void accept(Property2<GetPresenterInfoRsp> info) throws Exception {
                            if (info.getValue() != null && info.getValue().tPresenterBaseInfo != null) {
                                widget.setPortraitUrl(
                                        info.getValue().tPresenterBaseInfo.sAvatar);
                            }
                        }
                    });

            // Both this stream and iAttendee from lesson info write the user count, so whichever
            // emits last is shown.
            joinListener.getPlayStateSubject()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer count) throws Exception {
                            widget.setUserCount(count);
                        }
                    });

            // Each question is turned into a MessageNotice with sender uid -1 and shown through
            // the same path as chat notices. For example, nick "A" and question "Why?" gives the
            // content "A提问: Why?".
            joinListener.getQuestionSubject()
                    .map(new Function<LessonQuestion, MessageNotice>() {
                        @Override
                        public MessageNotice apply(LessonQuestion question)
                                throws Exception {
                            MessageNotice notice = new MessageNotice();

                            SenderInfo senderInfo = new SenderInfo();
                            senderInfo.lUid = -1;
                            notice.tUserInfo = senderInfo;
                            notice.sContent = question.nick + "提问: " + question.question;
                            return notice;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<MessageNotice>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<MessageNotice>() {
                        @Override
                        public void accept(MessageNotice notice) throws Exception {
                            widget.showMessage(notice, anchorId);
                        }
                    });

            joinListener.getBarrageController().getQuestionVisible()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<Boolean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean visible) throws Exception {
                            // A true value shows the question dot on the bottom bar; a false value
                            // hides it.
                            if (visible == true) {
                                widget.bottomBar.showQuestionDot();
                            } else {
                                widget.bottomBar.hideQuestionDot();
                            }
                        }
                    });

            joinListener.observeGiftBroadcasts()
                    .filter(new Predicate<SendGiftBroadcastPacket>() {
                        @Override
                        public boolean test(SendGiftBroadcastPacket packet) throws Exception {
                            // Keeps a packet only if bit value 2 of iDisplayPosition is set and it
                            // belongs to the current presenter. For example, 3 (binary 11) passes
                            // and 1 is dropped. So the second argument below is true whenever
                            // roomId still matches the presenter id read in onCreate.
                            return (packet.iDisplayPosition & 2) != 0
                                    && packet.lRoomId == joinListener.getPresenterId();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<SendGiftBroadcastPacket>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<SendGiftBroadcastPacket>() {
                        @Override
                        public void accept(SendGiftBroadcastPacket packet) throws Exception {
                            widget.showGiftBanner(packet, packet.lRoomId == roomId);
                        }
                    });

            // Seeds the button from the store's current value. getSubscribedState drives later
            // changes.
            widget.setButtonSubscribe(joinListener.getRoomInfoStore().isSubscribed());
        }

        // The participant count is mapped to whether the session is empty. Each non-zero count
        // calls showCleanModeDialog, which shows the tip at most once because it records the
        // "clean_mode" preference.
        if (getMultiJoinController() != null) {
            getMultiJoinController().getTrainingSession().observeCount()
                    .map(new Function<Integer, Boolean>() {
                        @Override
                        public Boolean apply(Integer count) throws Exception {
                            return count == 0;
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean empty) throws Exception {
                            if (!empty) {
                                showCleanModeDialog();
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE);

        // The tip was shown directly rather than through a fragment manager, so it is closed here
        // together with the view.
        if (cleanModeDialog != null && cleanModeDialog.isShowing()) {
            cleanModeDialog.dismiss();
        }
    }

    /**
     * The topBar and bottomBar fields are looked up by id here. Most other methods reach the bars
     * through widget.topBar and widget.bottomBar instead.
     */
    private void bindViews(View view) {
        widget = (FullScreenPortraitWidget) view.findViewById(R.id.fragment_root_view);
        widget.setWidgetListener(PortraitFullScreenFragment.this);
        topBar = (FullScreenPortraitTopBar) view.findViewById(R.id.top_controller);
        bottomBar = (FullScreenPortraitBottomBar) view.findViewById(R.id.bottom_controller);
        errorTips = view.findViewById(R.id.error_tips);
    }

    @Override
    public void onBackClick() {
        if (callback != null) {
            callback.onCollapseRequested();
        }
    }

    /**
     * Shows or hides the overlay layers to match the slide state. The gift layer still follows
     * HIDE_GIFT_ANIMATION, as in onAttach.
     */
    @Override
    public void onSlide(boolean open) {
        if (callback != null && callback instanceof LiveActivity) {
            LiveActivity liveActivity = (LiveActivity) callback;
            if (!TvProperties.HIDE_GIFT_ANIMATION.getValue()) {
                liveActivity.setGiftVisible(open);
            }
            liveActivity.setFreeGiftVisible(open);
            liveActivity.setMultiTrainingJoinVisible(open);
        }
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        // Touch handling is delegated to the host's onTouchHook. The result is false once the
        // fragment is detached, and the host is assumed to be a LiveActivity.
        return getActivity() != null && ((LiveActivity) getActivity()).onTouchHook(event);
    }

    @Override
    public void onSubscribeClick() {
        if (joinListener != null) {
            joinListener.getRoomInfoStore().toggleSubscribe(getActivity());
        }
    }

    @Override
    public void onAnnounceClick() {
        if (callback != null) {
            callback.onAnnounceRequested();
        }
    }

    /**
     * The widget's type is passed straight through. Chat and voice use 1, link mic uses 3 and
     * questions use 4.
     */
    @Override
    public void onFreeWatchClick(int type) {
        showJoinDialog(type);
    }

    @Override
    public void onMoreClick() {
        PlayerSettingsDialog dialog = new PlayerSettingsDialog(getActivity());
        dialog.show();
    }

    @Override
    public void onShareClick() {
        if (callback != null) {
            callback.onShareRequested();
        }
    }

    /**
     * In free-watch mode, chat opens the join dialog and reports the statistic. Otherwise the menu
     * bar is hidden and ChatInputDialog opens: showing the input expands the widget, hiding it
     * resets the widget, the emoji panel collapses it, and sent text goes to the host through
     * callback.sendMessage.
     */
    @Override
    public void onChatClick() {
        if (freeWatch) {
            showJoinDialog(1);
            StatisticsEvent.LIVE_FREE_WATCH_CHAT_CLICK.report();
        } else {
            widget.hideMenuBar();

            ChatInputDialog chatDialog = new ChatInputDialog();
            chatDialog.setLiveRoomProvider(joinListener);
            chatDialog.setChatActionListener(new ChatInputDialog.ChatActionListener() {
                @Override
                public void onInputShown() {
                    widget.expandLayout();
                }

                @Override
                public void onInputHidden() {
                    widget.resetLayout();
                }

                @Override
                public void onEmojiPanelShown() {
                    widget.collapseLayout();
                }

                @Override
                public void onMessageSent(String message) {
                    if (callback != null) {
                        callback.sendMessage(message);
                    }
                }
            });
            chatDialog.setSpeechClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // freeWatch is checked again at tap time because setJoinEnabled can change it
                    // while the chat dialog is open.
                    if (freeWatch) {
                        showJoinDialog(1);
                        StatisticsEvent.LIVE_FREE_WATCH_CHAT_CLICK.report();
                    } else {
                        if (callback != null) {
                            callback.onVoiceChatRequested();
                        }
                        StatisticsEvent.LIVE_VOICE_TEXT.report();
                    }
                }
            });
            chatDialog.show(getChildFragmentManager(), "chat_dialog_portrait");
        }
    }

    @Override
    public void onLinkMicClick() {
        if (freeWatch) {
            showJoinDialog(3);
        } else if (callback != null) {
            callback.onLinkMicRequested();
        }
    }

    @Override
    public void onMulticastClick() {
        if (callback != null) {
            callback.onMulticastRequested();
        }
    }

    @Override
    public void onGiftClick() {
        // Without a positive lessonId nothing opens and no statistic is reported.
        if (lessonId > 0) {
            GiftDialog.newInstance(lessonId, roomId, anchorId, true)
                    .show(getChildFragmentManager(), "present_gift_portrait_fragment");
            StatisticsEvent.LIVE_GIFT_CLICK.report();
        }
    }

    @Override
    public void onQuestionClick() {
        showQuestionEntrance();
    }

    @Override
    public void onReservedAction() {
        if (callback != null) {
            callback.onBuyRequested();
        }
    }

    /**
     * Public so the host can open the question entrance as well. Free-watch viewers get join
     * dialog type 4 instead.
     */
    public void showQuestionEntrance() {
        if (freeWatch) {
            showJoinDialog(4);
        } else {
            if (callback != null) {
                callback.onQuestionRequested();
            }
            StatisticsEvent.LIVE_QUESTION_ENTRANCE.report();
        }
    }

    @Override
    public void onLessonPaused() {
        widget.bottomBar.showLinkMicPrompt();
    }

    @Override
    public void bindRecommendedLesson(GlobalRecommendLesson info) {
        widget.setGlobalAnnounceTipsInfo(info);
    }

    /**
     * Passing true turns free-watch mode on. The widget check covers calls made before the view
     * exists; freeWatch is still updated in that case.
     */
    @Override
    public void setJoinEnabled(boolean enabled) {
        freeWatch = enabled;

        if (widget != null && widget.topBar != null) {
            widget.topBar.setFreeWatchVisible(enabled);
        }
    }

    @Override
    public void setPlayState(int state) {
        // The play-state int is passed to setFreeWatchTime.
        widget.setFreeWatchTime(state);
    }

    @Override
    public void onPurchaseRequested() {
        if (callback != null) {
            callback.onBuyRequested();
        }
    }

    @Override
    public void onLessonStarted() {
        // The previous subscription is disposed first so repeated starts do not stack duplicate
        // banners.
        if (joinDisposable != null && !joinDisposable.isDisposed()) {
            joinDisposable.dispose();
        }

        if (getMultiJoinController() == null) {
            return;
        }

        joinDisposable = getMultiJoinController().getTrainingSession()
                .observeUpdates()
                .filter(new Predicate<MultTrainingJoinUserUpdateNotice>() {
                    @Override
                    public boolean test(MultTrainingJoinUserUpdateNotice info)
                            throws Exception {
                        // Only notices with a non-empty nick and show == 1 reach the bottom bar.
                        return !TextUtils.isEmpty(info.nick) && info.show == 1;
                    }
                })
                .compose(this.<MultTrainingJoinUserUpdateNotice>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<MultTrainingJoinUserUpdateNotice>() {
                    @Override
                    public void accept(MultTrainingJoinUserUpdateNotice info)
                            throws Exception {
                        bottomBar.showMultTrainingJoin(info);
                    }
                });
    }

    @Override
    public void onLessonEnded() {
        // Disposing does not clear the reference. onLessonStarted checks isDisposed before
        // disposing it again.
        if (joinDisposable != null) {
            joinDisposable.dispose();
        }
    }

    @Override
    public void runWhenReady(final Runnable runnable) {
        // Shows the error tips only while the fragment is added. Retry hides them through
        // resetState and then runs the runnable, if one was given.
        if (isAdded()) {
            errorTips.setVisibility(View.VISIBLE);
            View retryView = errorTips.findViewById(R.id.btn_retry);
            retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetState();
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            });
        }
    }

    @Override
    public void resetState() {
        if (isAdded()) {
            // INVISIBLE rather than GONE keeps the space the tips occupy in the layout.
            errorTips.setVisibility(View.INVISIBLE);
        }
    }

    private void showCleanModeDialog() {
        if (isAdded() && !cleanModeShown) {
            // Reads the stored flag on the first call. The flag is written before the dialog is
            // created, so the tip appears once. For example, with the stored value false the first
            // call stores true and shows the tip, and every later call returns early.
            cleanModeShown = PrefsUtil.getBoolean(getContext(), "clean_mode", false);

            if (!cleanModeShown) {
                cleanModeShown = true;
                PrefsUtil.putBoolean(getContext(), "clean_mode", true);

                cleanModeDialog = new CleanModeTipsDialog(getContext());
                cleanModeDialog.show();
            }
        }
    }

    /**
     * Implemented by the host activity; onAttach casts to it. onReservedAction and
     * onPurchaseRequested both call onBuyRequested.
     */
    public interface RoomCallback {
        void onCollapseRequested();

        void onBuyRequested();

        void onShareRequested();

        void onMulticastRequested();

        void onLinkMicRequested();

        void onAnnounceRequested();

        void onVoiceChatRequested();

        void onQuestionRequested();

        void sendMessage(String message);
    }
}
