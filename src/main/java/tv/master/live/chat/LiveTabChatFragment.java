/*
 * Drives the chat tab of a live room: a presenter header with name, avatar, fan and follow counts,
 * a subscribe strip, an announcement banner, an emoji input panel and a scrolling list of chat,
 * question, gift and join messages. onViewCreated wires the views and subscribes to the room
 * streams that joinListener supplies, each observed on the main thread and cut off at DESTROY.
 * Incoming notices and gift packets pass through showNoticeMessage or showGiftMessage, which take
 * a RoomMessage from obtainChatMessage, fill it and hand it to appendMessage; the shared messages
 * list backs ChatListAdapter and is kept to 100 entries by recycling the oldest one. The
 * autoScrollPending and userTouching flags, with the scheduledScroll timer, decide when the list
 * follows new messages. Panel buttons go to the hosting activity's Listener, or to showJoinDialog
 * while isPlayback is true.
 */
package tv.master.live.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.property.Property2;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.global.UserHelper;
import tv.master.global.view.MarqueTextView;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.GetTopicCountByUserReq;
import tv.master.jce.YaoGuo.GetTopicCountByUserRsp;
import tv.master.jce.YaoGuo.GlobalRecommendLesson;
import tv.master.jce.YaoGuo.LessonQuestion;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.jce.YaoGuo.MultTrainingJoinUserUpdateNotice;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.jce.YaoGuo.SenderInfo;
import tv.master.live.LiveActivity;
import tv.master.live.adapter.ChatListAdapter;
import tv.master.live.chat.emoji.EmojiPanel;
import tv.master.live.chat.emoji.EmojiParser;
import tv.master.live.chat.emoji.MessageSpans;
import tv.master.live.chat2.RoomMessage;
import tv.master.live.freewatch.LiveBaseFragment;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.report.StatisticsEvent;

/**
 * Panel callbacks arrive through EmojiPanelListener and view clicks through onClick; onAttach
 * requires the host activity to implement Listener and to be a LiveActivity.
 */
public class LiveTabChatFragment extends LiveBaseFragment implements View.OnClickListener, EmojiPanel.EmojiPanelListener {
    /**
     * Host activity cast in onAttach; receives every panel action that is not diverted to a join
     * dialog.
     */
    private Listener listener;
    /**
     * Pending delayed scroll started by scheduleScrollToLatest; at most one is alive, because each
     * new schedule disposes the previous one.
     */
    private Disposable scheduledScroll;

    private EmojiPanel emojiPanel;
    private View subscribeLine;
    private View subscribeLineShadow;
    private ImageView avatarView;
    private TextView nameView;
    private TextView fansView;
    private TextView followView;
    private TextView promptMoreView;
    private View closeButton;
    private View subscribeButton;
    private RecyclerView chatList;
    private View announceTipsView;
    private MarqueTextView announceMsgView;
    private ImageButton announceCloseButton;

    /**
     * Backing list shared with chatAdapter; obtainChatMessage and appendMessage keep it at no more
     * than 100 entries, so the initial capacity of 102 avoids regrowth.
     */
    private ArrayList<RoomMessage> messages = new ArrayList<>(102);
    private ChatListAdapter chatAdapter;
    /**
     * Gate for scrollToLatest: the list only jumps to the newest item while this is true. It is
     * set by the resume timer, by a scheduled scroll firing, and when the user stops scrolling at
     * the bottom; it is cleared when the user leaves the list scrolled up.
     */
    private boolean autoScrollPending = false;
    /**
     * Turned on by any touch on the list; until then the scroll listener ignores scroll events and
     * appendMessage keeps the "more" prompt hidden.
     */
    private boolean userTouching = false;
    /**
     * When true, question, link-mic, speech and send actions open a join dialog instead of
     * reaching the listener; seeded in onAttach and replaced by setJoinEnabled.
     */
    private boolean isPlayback;
    /**
     * Subscription to training join updates, alive between onLessonStarted and onLessonEnded.
     */
    private Disposable trainingDisposable;

    public static LiveTabChatFragment newInstance() {
        return new LiveTabChatFragment();
    }

    /**
     * Throws a RuntimeException when the activity lacks Listener or is not a LiveActivity, so a
     * wrong host fails at attach time rather than on the first click. Playback mode starts as the
     * inverse of joinListener.isVideoEnabled().
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof Listener) {
            listener = (Listener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement LiveTabChatFragment.Listener");
        }
        if (activity instanceof LiveActivity) {
            isPlayback = !joinListener.isVideoEnabled();
        } else {
            throw new RuntimeException(activity.toString() + " must LiveActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_tab_chat, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The panel builds a global layout listener with this fragment as its callback target, and
        // it is attached to the whole view tree so every layout pass of the tab reaches it.
        emojiPanel = findView(R.id.layout_bottom);
        emojiPanel.setOnEmojiPanelListener(this);
        ViewTreeObserver.OnGlobalLayoutListener listener = emojiPanel.createGlobalLayoutListener(this);
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        nameView = findView(R.id.tv_name);
        fansView = findView(R.id.tv_fans);
        followView = findView(R.id.tv_follow);
        avatarView = findView(R.id.icon);
        closeButton = findView(R.id.btn_close);
        subscribeButton = findView(R.id.btn_subscribe);
        subscribeLine = findView(R.id.line_subscribe);
        subscribeLineShadow = findView(R.id.line_subscribe_shadow);
        promptMoreView = findView(R.id.tv_prompt_more);
        announceTipsView = findView(R.id.view_live_global_announce_tips_por);
        announceMsgView = findView(R.id.tv_announce_msg);
        announceCloseButton = findView(R.id.btn_announce_close);
        promptMoreView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
        announceTipsView.setOnClickListener(this);
        announceCloseButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);

        chatList = (RecyclerView) view.findViewById(R.id.recycler_view);

        // 默认隐藏关注
        setSubscribeLinesVisible(View.GONE);

        // The chat list is set up before the streams below are subscribed, since any delivered
        // message ends in appendMessage, which notifies chatAdapter.
        initChatList();
        loadFollowCount();

        // 主播信息
        joinListener.getPresenterInfoSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .filter(new Predicate<Property2<GetPresenterInfoRsp>>() {
                    @Override
                    public boolean test(Property2<GetPresenterInfoRsp> presenterInfoResult) throws Exception {
                        // Drops emissions whose property is empty or carries no base info, so the
                        // map step below can dereference both without a null check.
                        return presenterInfoResult.get() != null && presenterInfoResult.get().tPresenterBaseInfo != null;
                    }
                })
                .map(new Function<Property2<GetPresenterInfoRsp>, PresenterBaseInfo>() {
                    @Override
                    public PresenterBaseInfo apply(Property2<GetPresenterInfoRsp> presenterInfoResult) throws Exception {
                        return presenterInfoResult.get().getTPresenterBaseInfo();
                    }
                })
                .subscribe(new Consumer<PresenterBaseInfo>() {
                    @Override
                    public void accept(PresenterBaseInfo presenterBaseInfo) throws Exception {
                        // An empty nickname leaves the previous name on screen, while the avatar
                        // is always reloaded with icon_personal_unlogin passed as its placeholder.
                        if (!TextUtils.isEmpty(presenterBaseInfo.sNick)) {
                            nameView.setText(presenterBaseInfo.sNick);
                        }

                        GlideImageLoader.displayRoundedImage(presenterBaseInfo.sAvatar, R.drawable.icon_personal_unlogin, avatarView);
                    }
                });

        // 关注
        joinListener.getRoomInfoStore().getSubscribedState()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean enable) throws Exception {
                        // Only a false subscribed state passes, which enables the button and shows
                        // the strip; true values are ignored here, so viewers who already follow
                        // keep the strip hidden from the default set above.
                        return !enable;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean follow) throws Exception {
                        subscribeButton.setEnabled(true);
                        setSubscribeLinesVisible(View.VISIBLE);
                    }
                });
        // 关注状态
        joinListener.getRoomInfoStore().getSubscribeResult()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean follow) throws Exception {
                        // A false result leaves the button and the strip unchanged.
                        if (follow) {
                            subscribeButton.setEnabled(false);
                            setSubscribeLinesVisible(View.GONE);
                        }
                    }
                });
        // 粉丝数量
        joinListener.getRoomInfoStore().getCountSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer count) throws Exception {
                        // The count is shown as given, e.g. 1234 becomes "粉丝:1234".
                        fansView.setText("粉丝:" + count);
                    }
                });
        // 聊天消息
        joinListener.observeMessageNotices(false)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<MessageNotice>() {
                    @Override
                    public void accept(MessageNotice notice) throws Exception {
                        showNoticeMessage(notice);
                    }
                });
        // 提问
        joinListener.getQuestionSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .map(new Function<LessonQuestion, MessageNotice>() {
                    @Override
                    public MessageNotice apply(LessonQuestion question) throws Exception {
                        // Questions become a synthetic notice with uid -1, a value
                        // showNoticeMessage lets through and fillNoticeMessage renders as a system
                        // prompt; a nick of abc and question xyz yields the text "abc提问: xyz".
                        MessageNotice notice = new MessageNotice();
                        notice.tUserInfo = new SenderInfo();
                        notice.tUserInfo.lUid = -1L;
                        notice.sContent = question.nick + "提问: " + question.question;
                        return notice;
                    }
                })
                .subscribe(new Consumer<MessageNotice>() {
                    @Override
                    public void accept(MessageNotice notice) throws Exception {
                        showNoticeMessage(notice);
                    }
                });
        // 突显新提问提示
        joinListener.getBarrageController().getQuestionVisible()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hasNew) throws Exception {
                        if (hasNew) {
                            emojiPanel.showQuestionDot();
                        } else {
                            emojiPanel.hideQuestionDot();
                        }
                    }
                });
        // 礼物消息
        joinListener.observeGiftBroadcasts()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .filter(new Predicate<SendGiftBroadcastPacket>() {
                    @Override
                    public boolean test(SendGiftBroadcastPacket packet) throws Exception {
                        // Keeps only packets whose display bitmask has the 2 bit set and that
                        // belong to this presenter's room; e.g. a position of 3 or 6 passes, 1 or
                        // 4 does not.
                        return (packet.iDisplayPosition & 2) != 0
                                && packet.lRoomId == joinListener.getPresenterId();
                    }
                })
                .subscribe(new Consumer<SendGiftBroadcastPacket>() {
                    @Override
                    public void accept(SendGiftBroadcastPacket packet) throws Exception {
                        showGiftMessage(packet);
                    }
                });
        // 连麦按钮是否可用
        joinListener.observeLessonActive()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean open) throws Exception {
                        emojiPanel.setBtnLinkMicEnable(open);
                    }
                });
        // 提问状态为 2 时禁用提问按钮
        joinListener.getTrainingStateSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer status) throws Exception {
                        // Any status other than 2 re-enables the question button.
                        emojiPanel.setBtnQuestionEnable(status != 2);
                    }
                });
    }

    /**
     * Shows or hides the subscribe strip and its shadow together so the two never disagree.
     */
    private void setSubscribeLinesVisible(int visibility) {
        subscribeLine.setVisibility(visibility);
        subscribeLineShadow.setVisibility(visibility);
    }

    @SuppressLint("CheckResult")
    private void loadFollowCount() {
        GetTopicCountByUserReq request = new GetTopicCountByUserReq();
        // The request identifies the viewer through LoginHelper.buildUserId() and names the
        // channel being watched through lUid.
        request.setTId(LoginHelper.buildUserId());
        request.lUid = joinListener.getChannelId();
        ApiFactory.create(YaoGuoService.class)
                .getTopicCountByUser(request)
                .compose(RxUtil.<GetTopicCountByUserRsp>observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GetTopicCountByUserRsp>() {
                    @Override
                    public void accept(GetTopicCountByUserRsp getTopicCountByUserRsp) throws Exception {
                        com.logging.core.Logger.info(getTopicCountByUserRsp);
                        // Shows the count as "关注:" followed by the number; failures are only
                        // logged, so the label then keeps its layout text.
                        followView.setText(String.format("关注:%d", getTopicCountByUserRsp.iCount));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.logging.core.Logger.error(throwable);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The "more" prompt jumps to the newest message with a delay of 0, which also re-arms
        // autoScrollPending, and then hides itself.
        if (view.equals(promptMoreView)) {
            scheduleScrollToLatest(0);
            promptMoreView.setVisibility(View.GONE);
        } else if (view.equals(closeButton)) {
            // Collapsing only hides the strip; a later false emission of the subscribed state
            // shows it again.
            setSubscribeLinesVisible(View.GONE);
            StatisticsEvent.CHAT_TAB_COLLAPSE_CLICK.report();
        } else if (view.equals(subscribeButton)) {
            // The button is disabled and the strip hidden only when the subscribe result stream
            // later reports true.
            joinListener.getRoomInfoStore().toggleSubscribe(getActivity());
            StatisticsEvent.CHAT_TAB_FOLLOW_CLICK.report();
        } else if (view.equals(announceTipsView)) {
            listener.onAnnounceClicked();
        } else if (view.equals(announceCloseButton)) {
            announceTipsView.setVisibility(View.GONE);
        } else if (view.equals(avatarView)) {
            ActivityNavigator.openPersonalPage(getContext(), joinListener.getChannelId());
            StatisticsEvent.CHAT_TAB_AVATAR_CLICK.report();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initChatList() {
        chatList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The adapter is given the messages list itself, so every change to that list must be
        // followed by a notify call on chatAdapter.
        chatAdapter = new ChatListAdapter(getActivity(), messages, null, true);
        chatList.setAdapter(chatAdapter);
        chatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the RecyclerView still handles the gesture; setting the flag is
                // the only side effect.
                userTouching = true;
                return false;
            }
        });
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Whether the last user-driven scroll reached the end of the content; updated in
            // onScrolled and read when scrolling becomes idle.
            private boolean atBottom = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Scrolls that happen before any touch, such as auto-scrolls, leave the
                // auto-scroll state alone.
                if (!userTouching)
                    return;
                // Any user scroll state change first cancels a pending auto-scroll; the branches
                // below may start a fresh one.
                disposeQuietly(scheduledScroll);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Stopping at the bottom resumes following new messages at once; stopping
                        // higher up pauses following and schedules a jump back to the newest
                        // message after 5 seconds.
                        if (atBottom) {
                            autoScrollPending = true;
                        } else {
                            scheduleScrollToLatest(5000);
                            autoScrollPending = false;
                        }
                        break;

                    // While the list is being dragged the cancelled timer is not restarted, so the
                    // list does not jump during the drag.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;

                    // Reached for SCROLL_STATE_SETTLING after a fling: following is paused and the
                    // 5-second return is scheduled.
                    default:
                        scheduleScrollToLatest(5000);
                        autoScrollPending = false;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!userTouching)
                    return;
                // Visible height plus scrolled distance reaching the full content height means the
                // end is on screen; e.g. extent 800 plus offset 1200 against range 2000 counts as
                // bottom and hides the "more" prompt.
                int totalScroll = chatList.computeVerticalScrollExtent() + chatList.computeVerticalScrollOffset();
                if (totalScroll >= chatList.computeVerticalScrollRange()) {
                    promptMoreView.setVisibility(View.GONE);
                    atBottom = true;
                } else {
                    atBottom = false;
                }
            }
        });
    }

    /**
     * Clears the message list and cancels the pending scroll, since scheduledScroll is not bound
     * to the fragment lifecycle; a recreated view starts with an empty list.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        emojiPanel.resetInput();
        messages.clear();
        disposeQuietly(scheduledScroll);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape closes the input panel; portrait scrolls to the last message regardless of
        // autoScrollPending.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            emojiPanel.closeInputPanel();
        } else {
            if (chatAdapter != null && chatAdapter.getItemCount() > 0) {
                chatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onPanelLayout() {
        scrollToLatest();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();
        // After a 250 ms delay following is forced back on, so returning to the tab shows the
        // newest message.
        Observable.timer(250, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object time) throws Exception {
                autoScrollPending = true;
                scrollToLatest();
            }
        });
    }

    @Override
    public void onGiftClick() {
        listener.onGiftClicked();
        StatisticsEvent.LIVE_GIFT_CLICK.report("type", String.valueOf(1));
    }

    @Override
    public void onQuestionClick() {
        // In playback mode each panel action opens the join dialog with its own type number
        // instead of reaching the listener.
        if (isPlayback) {
            showJoinDialog(4);
        } else {
            listener.onShowQuestion();
        }
    }

    @Override
    public void onLinkMicClick() {
        if (isPlayback) {
            showJoinDialog(3);
        } else {
            listener.onShowPraise();
        }
    }

    @Override
    public void onSpeechClick() {
        if (isPlayback) {
            showJoinDialog(1);
        } else {
            listener.onShowRank();
        }
    }

    @Override
    public void onSendMessage(String message) {
        if (isPlayback) {
            showJoinDialog(1);
        } else {
            listener.onTextSend(message);
        }
    }

    @Override
    public void onPanelStateChanged(boolean panelShowing, boolean inputMethodActive) {
        listener.onPanelStateChanged(panelShowing, inputMethodActive);
    }

    private void scrollToLatest() {
        // Needs at least one item and auto-follow enabled, otherwise does nothing, so an empty
        // list never asks for position -1.
        if (chatAdapter != null && chatAdapter.getItemCount() > 0 && autoScrollPending) {
            chatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Returns the result of the panel's back-press handling.
     */
    public boolean isEmojiPanelShowing() {
        return emojiPanel.handleBackPress();
    }

    /**
     * Lets the host pass touches to the panel and returns whether the panel handled them.
     */
    public boolean handleEmojiPanelTouch(MotionEvent ev) {
        return emojiPanel.handleOutsideTouch(ev);
    }

    /**
     * Does nothing before the panel view has been found.
     */
    public void hideEmojiPanel() {
        if (emojiPanel != null)
            emojiPanel.clearInputFocus();

    }

    private void showGiftMessage(SendGiftBroadcastPacket packet) {
        // Rejects packets with no sender nick or a zero sender uid, gift id or gift count before a
        // message is obtained, so no list slot is recycled for them.
        if (getActivity() == null || packet == null ||
                TextUtils.isEmpty(packet.sSenderNick) || packet.lSenderUid == 0 ||
                packet.iGiftId == 0 || packet.iGitCount == 0) {
            return;
        }
        RoomMessage message = obtainChatMessage();
        fillGiftMessage(packet.sSenderNick, packet.lSenderUid, message, packet.iGiftId, packet.iGitCount, packet.iCombo);
        appendMessage(message);
    }

    private void showNoticeMessage(MessageNotice notice) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Only positive uids and the special values -1 (system prompt) and -2 (subscribe notice)
        // get through; e.g. uid 0 or -3 is dropped before a message is obtained.
        if (notice == null || notice.tUserInfo == null ||
                (notice.tUserInfo.lUid <= 0 && notice.tUserInfo.lUid != -2 && notice.tUserInfo.lUid != -1)) {
            return;
        }

        RoomMessage message = obtainChatMessage();
        fillNoticeMessage(activity, notice, message);
        appendMessage(message);
    }

    private void appendMessage(RoomMessage message) {
        // A code of 0 means the fill step assigned nothing, so the message is not added; if 99 or
        // more entries remain, obtainChatMessage may have removed the oldest one, so the whole
        // adapter is refreshed to match.
        if (message.code == 0) {
            if (messages.size() >= 99) {
                chatAdapter.notifyDataSetChanged();
            }
            return;
        }
        messages.add(message);
        // At the cap a removal at index 0 and an append happened together, so a full refresh
        // replaces a single insert; e.g. at 100 entries obtain drops to 99 and the add returns to
        // 100. Below 100 only the new last position is announced.
        if (messages.size() >= 100) {
            chatAdapter.notifyDataSetChanged();
        } else {
            chatAdapter.notifyItemInserted(messages.size() - 1);
        }
        // When content remains below the viewport, the "more" prompt is shown only once the user
        // has touched the list; when the end is already visible the prompt is hidden.
        if (chatList.canScrollVertically(1)) {
            if (userTouching) {
                promptMoreView.setVisibility(View.VISIBLE);
            } else {
                promptMoreView.setVisibility(View.GONE);
            }
        } else {
            promptMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Recycles the oldest message once 100 are held, resetting it before reuse, which together
     * with appendMessage keeps the list at 100; below that a fresh RoomMessage is created.
     */
    private RoomMessage obtainChatMessage() {
        RoomMessage message;
        // 满 100 条时复用最早的一条消息
        if (messages.size() >= 100) {
            // The removed message stays out of messages until appendMessage adds it back at the
            // end.
            message = messages.remove(0);
            message.reset();
        } else {
            message = new RoomMessage();
        }
        return message;
    }

    /**
     * Stores gift details in RoomMessage's general fields: the gift count goes in level, the gift
     * id (passed as serverTmlId) in count and the combo in status.
     */
    private void fillGiftMessage(String senderNick, long senderId, RoomMessage message,
                                 int serverTmlId, int giftCnt, int combCnt) {
        if (!TextUtils.isEmpty(senderNick) && senderId != 0) {
            boolean isSelfMessage = senderId == UserHelper.getUserId();
            // Code 9 marks the viewer's own gift, 8 anyone else's; with an empty nick or a zero
            // sender id the code stays unset and appendMessage drops the message.
            message.code = isSelfMessage ? 9 : 8;
            message.name = senderNick;
            message.level = giftCnt;
            message.count = serverTmlId;
            message.status = combCnt;
        }
    }

    private void fillNoticeMessage(Activity activity, MessageNotice notice, RoomMessage message) {
        if (notice == null || notice.tUserInfo == null || notice.tUserInfo.lUid == 0 ||
                TextUtils.isEmpty(notice.sContent)) {
            return;
        }
        // Maps the sender uid to a message code: -2 gives a subscribe notice (3) with a fixed
        // string, -1 a system prompt (4) showing the raw content, the watched channel's id a
        // presenter message (7), the viewer's own id 2 and anyone else 1. A zero uid or empty
        // content leaves the code unset.
        if (notice.tUserInfo.lUid == -2) {
            message.code = 3;
            message.name = MessageSpans.nicknameOf(notice);
            message.text = activity.getString(R.string.chat_subscribe_msg);
        } else if (notice.tUserInfo.lUid == -1) {
            message.code = 4;
            message.name = "系统提示";
            message.text = notice.sContent;
        } else if (notice.tUserInfo.lUid == joinListener.getChannelId()) {
            message.code = 7;
            message.name = MessageSpans.nicknameOf(notice);
            // For presenter and user messages the sender uid is kept in time and the content is
            // parsed into emoji spans.
            message.time = notice.tUserInfo.lUid;
            message.styledText = EmojiParser.addEmojiSpans(activity, notice.sContent);
        } else {
            boolean isSelfMessage = notice.tUserInfo.lUid == UserHelper.getUserId();
            message.code = isSelfMessage ? 2 : 1;
            message.name = MessageSpans.nicknameOf(notice);
            message.time = notice.tUserInfo.lUid;
            message.styledText = EmojiParser.addEmojiSpans(activity, notice.sContent);
        }
    }

    /**
     * Replaces any pending scroll with one that fires after delay ms on the main thread, turns
     * following back on and scrolls; a delay of 0 acts shortly after on the main thread.
     */
    private void scheduleScrollToLatest(int delay) {
        disposeQuietly(scheduledScroll);
        scheduledScroll = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long o) throws Exception {
                        autoScrollPending = true;
                        scrollToLatest();
                    }
                });
    }

    /**
     * Accepts null and already-disposed handles, so callers need not check first.
     */
    private void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    public void onLessonPaused() {
        emojiPanel.showLinkMicPrompt();
    }

    /**
     * Builds the banner text as the lesson text followed by the fixed "立即查看" suffix and underlines
     * only the suffix; e.g. a 10-character lesson text gives a 14-character string with the span
     * from 10 to 14. Returns early when the views are not found yet or the text is empty.
     */
    @Override
    public void bindRecommendedLesson(GlobalRecommendLesson lesson) {
        if (announceTipsView == null ||
                announceMsgView == null ||
                lesson == null ||
                TextUtils.isEmpty(lesson.text)) {
            return;
        }

        String appendix = "立即查看";
        String text = lesson.text;
        int lessonLength = text.length();
        text += appendix;
        int hintLength = lesson.text.length() + appendix.length();
        SpannableString stylizedHint = new SpannableString(text);
        // 添加下划线
        UnderlineSpan span = new UnderlineSpan();
        int hintFlag = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
        stylizedHint.setSpan(span, lessonLength, hintLength, hintFlag);
        announceMsgView.setText(stylizedHint, TextView.BufferType.NORMAL);
        announceTipsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPlayState(int state) {

    }

    @Override
    public void setJoinEnabled(boolean playback) {
        isPlayback = playback;
    }

    @Override
    public void onPurchaseRequested() {
        listener.onShowGift();
    }

    @Override
    public void onLessonStarted() {
        // A second start replaces the earlier training subscription instead of adding another, so
        // each join notice is shown once.
        if (trainingDisposable != null && !trainingDisposable.isDisposed()) {
            trainingDisposable.dispose();
        }
        trainingDisposable = getMultiJoinController().getTrainingSession().observeUpdates()
                .filter(new Predicate<MultTrainingJoinUserUpdateNotice>() {
                    @Override
                    public boolean test(MultTrainingJoinUserUpdateNotice notice) throws Exception {
                        // Only notices with a nick and a show flag of 1 become chat lines.
                        return !TextUtils.isEmpty(notice.nick) && notice.show == 1;
                    }
                })
                .compose(this.<MultTrainingJoinUserUpdateNotice>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<MultTrainingJoinUserUpdateNotice>() {
                    @Override
                    public void accept(MultTrainingJoinUserUpdateNotice notice) throws Exception {
                        RoomMessage roomMessage = obtainChatMessage();
                        // Join messages use code 10 and carry only the nick.
                        roomMessage.code = 10;
                        roomMessage.name = notice.nick;
                        appendMessage(roomMessage);
                    }
                });
    }

    @Override
    public void onLessonEnded() {
        // Stops join notices; a later onLessonStarted subscribes again.
        if (trainingDisposable != null) {
            trainingDisposable.dispose();
        }
    }

    /**
     * Callbacks the hosting activity must implement; the fragment forwards panel actions, the
     * banner click, panel state and typed text through them.
     */
    public interface Listener {
        void onShowQuestion();

        void onShowPraise();

        void onGiftClicked();

        void onShowRank();

        void onAnnounceClicked();

        void onShowGift();

        void onPanelStateChanged(boolean bPanelShowing, boolean bInputShowing);

        void onTextSend(String context);
    }
}
