/*
 * Shows the portrait full-screen bottom controls: a menu row whose taps go to a BottomBarListener,
 * and a chat list fed by showMessage, showGiftBroadcast and showMultTrainingJoin. Each feed method
 * gets a RoomMessage from getChatItemModel, fills its code and fields, then passes it to
 * addChatItem. The list is capped at 100 entries. Auto-scrolling to the newest entry runs from the
 * global layout listener, gated by autoScrollEnabled. That flag is off for the first 350 ms and
 * off again while the user has scrolled away from the bottom.
 */
package tv.master.live.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.jce.YaoGuo.MultTrainingJoinUserUpdateNotice;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.jce.YaoGuo.SenderInfo;
import tv.master.live.adapter.ChatListAdapter;
import tv.master.live.chat.emoji.EmojiParser;
import tv.master.live.chat.emoji.MessageSpans;
import tv.master.live.chat2.RoomMessage;
import tv.master.live.linkmic.TipPopup;
import tv.master.ui.FadeEdgeDecoration;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class FullScreenPortraitBottomBar extends LinearLayout implements View.OnClickListener {
    private BottomBarListener widgetControl;
    private LinearLayout menuBar;
    private ImageView moreButton;
    private View multicastButton;
    private ImageView linkMicButton;
    private ChatListAdapter chatAdapter;
    /**
     * This is only the initial capacity. The 100-entry cap comes from getChatItemModel, which
     * removes the head before a new entry is added.
     */
    private ArrayList<RoomMessage> chatItems = new ArrayList<>(102);
    private RecyclerView chatList;
    private TextView promptView;
    /**
     * Turns auto-scroll back on and jumps to the newest entry. It runs 5 seconds after a user
     * scroll that does not end at the bottom, or at once when the prompt is tapped. The prompt
     * itself is hidden by onScrolled when the list reaches the bottom.
     */
    private Runnable hidePromptTask = new Runnable() {

        @Override
        public void run() {
            autoScrollEnabled = true;
            scrollToBottom();
        }
    };
    private ImageView shareButton;
    private ImageView questionButton;
    private View questionDot;
    private ImageView chatButton;
    private ImageView giftButton;
    /**
     * Gates scrollToBottom. It is false until the 350 ms startup timer fires, and the scroll
     * listener changes it after that.
     */
    private boolean autoScrollEnabled = false;
    /**
     * Set by the first touch on the chat list and never cleared here. Until then, the scroll-state
     * handling and the new-message prompt have no effect.
     */
    private boolean userScrolled = false;
    private String subscribeMessage;
    private TipPopup linkMicPrompt;
    private io.reactivex.disposables.CompositeDisposable disposables;

    public FullScreenPortraitBottomBar(Context context) {
        super(context);
        init(context);
    }

    public FullScreenPortraitBottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullScreenPortraitBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending hidePromptTask, stops the startup timer if it has not fired, and
        // closes the link-mic popup, so nothing runs against a detached view.
        removeCallbacks(hidePromptTask);
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        if (linkMicPrompt != null) {
            linkMicPrompt.dismiss();
        }
    }

    /**
     * Called from every constructor, so all child views, the adapter and the timer exist before
     * any public method is used.
     */
    public void init(Context context) {
        disposables = new io.reactivex.disposables.CompositeDisposable();
        subscribeMessage = context.getString(R.string.chat_subscribe_msg);
        LayoutInflater.from(context).inflate(R.layout.full_screen_portrait_bottom_bar, this, true);
        menuBar = (LinearLayout) this.findViewById(R.id.menu_bar);
        moreButton = (ImageView) this.findViewById(R.id.more);
        moreButton.setOnClickListener(this);
        shareButton = (ImageView) this.findViewById(R.id.share);
        shareButton.setOnClickListener(this);
        linkMicButton = (ImageView) this.findViewById(R.id.linkMic_btn);
        linkMicButton.setOnClickListener(this);
        questionDot = this.findViewById(R.id.question_dot);
        questionButton = (ImageView) this.findViewById(R.id.question_btn);
        questionButton.setOnClickListener(this);
        multicastButton = this.findViewById(R.id.img_multicast);
        multicastButton.setOnClickListener(this);
        chatButton = (ImageView) this.findViewById(R.id.chat);
        chatButton.setOnClickListener(this);
        giftButton = (ImageView) this.findViewById(R.id.btn_gift);
        giftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                widgetControl.onGiftClick();
            }
        });
        promptView = (TextView) this.findViewById(R.id.tv_prompt);
        promptView.setOnClickListener(this);
        chatList = (RecyclerView) this.findViewById(R.id.recycler_list);
        chatList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        chatAdapter = new ChatListAdapter(context, chatItems, null);
        chatList.setAdapter(chatAdapter);
        chatList.addItemDecoration(new FadeEdgeDecoration());
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by onScrolled and read when scrolling stops, to tell whether the user ended at
            // the newest entry.
            private boolean atBottom = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 1 is dragging and 0 is idle. Every state change cancels a pending return
                // to auto-scroll. If the list comes to rest at the bottom, auto-scroll resumes at
                // once. In any other non-dragging state (settling, or idle above the bottom),
                // auto-scroll pauses and a return is scheduled 5 seconds later.
                if (userScrolled) {
                    FullScreenPortraitBottomBar.this.removeCallbacks(hidePromptTask);
                    if (newState != 1) {
                        if (newState == 0 && atBottom) {
                            autoScrollEnabled = true;
                        } else {
                            FullScreenPortraitBottomBar.this.postDelayed(hidePromptTask, 5000L);
                            autoScrollEnabled = false;
                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (userScrolled) {
                    // The bottom is reached when offset plus extent covers the whole range. For
                    // example, range 1000, extent 400 and offset 600 give 1000 >= 1000.
                    if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                        promptView.setVisibility(View.GONE);
                        atBottom = true;
                    } else {
                        atBottom = false;
                    }
                }
            }
        });

        // Runs after every layout pass, including those that follow chat inserts, so new entries
        // scroll into view whenever autoScrollEnabled is true.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                scrollToBottom();
            }
        });

        chatList.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the list still gets the touch and scrolls normally.
                userScrolled = true;
                return false;
            }
        });

        // Holds back the first auto-scroll by 350 ms. Until then autoScrollEnabled stays false, so
        // layout passes do not scroll.
        disposables.add(Observable.timer(350L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        autoScrollEnabled = true;
                        scrollToBottom();
                    }
                }));
    }

    public void setMenuBarVisibility(int visibility) {
        menuBar.setVisibility(visibility);
    }

    /**
     * Scrolls smoothly to the last adapter position. It does nothing when the list is empty or
     * auto-scroll is paused.
     */
    private void scrollToBottom() {
        if (chatAdapter == null) {
            return;
        }

        int count = chatAdapter.getItemCount();
        if (count > 0 && autoScrollEnabled) {
            chatList.smoothScrollToPosition(count - 1);
        }
    }

    public void showMultTrainingJoin(MultTrainingJoinUserUpdateNotice notice){
        RoomMessage item = getChatItemModel();
        item.code = 111;
        item.name = notice.nick;
        addChatItem(item);
    }

    private void addChatItem(RoomMessage item) {
        // An entry whose fill step left code 0 is not added. If getChatItemModel recycled the
        // oldest entry for it, that entry is already gone, so the list ends one shorter.
        if (item.code == 0) {
            return;
        }

        chatItems.add(item);

        chatAdapter.notifyItemInserted(chatItems.size() - 1);

        // canScrollVertically(1) is true when content lies below the visible area. The prompt
        // shows only then, and only after the user has scrolled the list; otherwise it is hidden.
        if (chatList.canScrollVertically(1)) {
            if (userScrolled) {
                promptView.setVisibility(View.VISIBLE);
            } else {
                promptView.setVisibility(View.GONE);
            }
        } else {
            promptView.setVisibility(View.GONE);
        }
    }

    // Once the list is full, the oldest item is taken out and reused
    private RoomMessage getChatItemModel() {
        RoomMessage model;
        // At 100 entries the head is removed and the adapter notified before reset. This keeps the
        // adapter in step with chatItems, and an added entry brings the count back to 100.
        if (chatItems.size() >= 100) {
            model = chatItems.remove(0);
            chatAdapter.notifyItemRemoved(0);
            model.reset();
        } else {
            model = new RoomMessage();
        }
        return model;
    }

    /**
     * Accepts positive sender uids plus -1 and -2. A null notice or sender, uid 0, or any other
     * negative uid is dropped before a list entry is taken.
     */
    public void showMessage(MessageNotice messageNotice, long lUid) {
        if (messageNotice == null || messageNotice.tUserInfo == null || (messageNotice.tUserInfo.lUid <= 0 && messageNotice.tUserInfo.lUid != -2 && messageNotice.tUserInfo.lUid != -1)) {
            return;
        }

        RoomMessage item = getChatItemModel();
        fillChatItem(messageNotice, messageNotice.tUserInfo, item, lUid);
        addChatItem(item);
    }

    public void showGiftBroadcast(SendGiftBroadcastPacket pkt) {
        // Requires bit value 2 of iDisplayPosition; the top bar banner checks bit value 1, so a
        // position of 3 shows in both places. Packets missing a sender nick, sender uid, gift id
        // or count are ignored.
        if (pkt == null || (pkt.iDisplayPosition & 2) == 0 || TextUtils.isEmpty(pkt.sSenderNick) || pkt.lSenderUid == 0 || pkt.iGiftId == 0 || pkt.iGitCount == 0) {
            return;
        }

        RoomMessage item = getChatItemModel();
        fillGiftItem(pkt.sSenderNick, pkt.lSenderUid, item, pkt.iGiftId, pkt.iGitCount, pkt.iCombo);
        addChatItem(item);
    }

    // uid -2 marks a subscribe tip, uid -1 a system message
    private void fillChatItem(MessageNotice msgNotice, SenderInfo senderInfo, RoomMessage dataItem, long lUid) {
        // The special uids are checked before lUid, so they win even if lUid is -1 or -2. A sender
        // matching lUid gets code 107. Any other sender gets 101, or 102 when the sender is the
        // logged-in user.
        if (senderInfo.lUid == -2) {
            fillSubscribeTipItem(MessageSpans.nicknameOf(msgNotice), dataItem);
        } else if (senderInfo.lUid == -1) {
            fillSystemItem(msgNotice.sContent, dataItem);
        } else if (senderInfo.lUid == lUid) {
            fillOtherUserItem(msgNotice.sContent, MessageSpans.nicknameOf(msgNotice), senderInfo.lUid, dataItem);
        } else {
            fillUserItem(msgNotice.sContent, MessageSpans.nicknameOf(msgNotice), senderInfo.lUid, dataItem);
        }
    }

    private void fillGiftItem(String nick, long uid, RoomMessage item, int iGiftId, int iCount, int iCombo) {
        if (TextUtils.isEmpty(nick) || uid == 0) {
            return;
        }

        // Code is 109 when the sender is the logged-in user and 108 otherwise. Combo, gift id and
        // count are stored in level, count and status.
        item.code = uid == UserHelper.getUserId() ? 109 : 108;
        item.name = nick;
        item.level = iCombo;
        item.count = iGiftId;
        item.status = iCount;
    }

    private void fillUserItem(String message, String nickname, long uid, RoomMessage dataItem) {
        // An empty message or zero uid leaves the entry untouched, which addChatItem may then
        // drop. The sender uid is stored in the time field.
        if (!TextUtils.isEmpty(message) && uid != 0) {
            dataItem.code = uid == UserHelper.getUserId() ? 102 : 101;
            dataItem.name = nickname;
            dataItem.time = uid;
            dataItem.styledText = EmojiParser.addEmojiSpans(getContext(), message);
        }
    }

    private void fillOtherUserItem(String message, String nickname, long uid, RoomMessage dataItem) {
        if (!TextUtils.isEmpty(message) && uid != 0 ) {
            dataItem.code = 107;
            dataItem.name = nickname;
            dataItem.time = uid;
            dataItem.styledText = EmojiParser.addEmojiSpans(getContext(), message);
        }
    }

    /**
     * Ignored when the message is empty. The sender name is a fixed label.
     */
    private void fillSystemItem(String message, RoomMessage dataItem) {
        if (!TextUtils.isEmpty(message)) {
            dataItem.code = 104;
            dataItem.name = "系统提示";
            dataItem.text = message;
        }
    }

    private void fillSubscribeTipItem(String nickname, RoomMessage item) {
        // Always filled. The text is the chat_subscribe_msg string read in init.
        item.code = 103;
        item.name = nickname;
        item.text = subscribeMessage;
    }

    @Override
    public void onClick(View view) {
        if (view == moreButton) {
            widgetControl.onMoreClick();
        } else if (view == shareButton) {
            widgetControl.onShareClick();
        } else if (view == chatButton) {
            widgetControl.onChatClick();
        } else if (view == multicastButton) {
            widgetControl.onMulticastClick();
        } else if (view == linkMicButton) {
            widgetControl.onLinkMicClick();
            StatisticsEvent.LIVE_ONLINE_BUTTON_CLICK.report("event_source", "3");
        } else if (view == promptView) {
            // A zero-delay post runs hidePromptTask on a later main-thread turn, restoring
            // auto-scroll and scrolling to the newest entry. The prompt is hidden right away.
            this.postDelayed(hidePromptTask, 0);
            promptView.setVisibility(GONE);
        } else if (view == questionButton) {
            widgetControl.onQuestionClick();
            // The dot is cleared after the listener has been told of the tap.
            questionDot.setVisibility(GONE);
        }
    }

    public void showQuestionDot() {
        questionDot.setVisibility(VISIBLE);
    }

    public void hideQuestionDot() {
        questionDot.setVisibility(GONE);
    }

    public void setWidgetControl(BottomBarListener control) {
        widgetControl = control;
    }

    public void setSettingEnable(boolean enabled) {
        moreButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces any popup already shown, then places a 215 by 63 dp popup above the link-mic
     * button. left centres the popup on the button, then moves it 40 px further left; top puts its
     * bottom edge 8 dp above the button. For example, with the button at screen x 500, width 100,
     * and a 645 px popup, left is 50 + 500 - 322 - 40 = 188.
     */
    public void showLinkMicPrompt() {
        if (linkMicButton != null) {
            if (linkMicPrompt != null) {
                linkMicPrompt.dismiss();
                linkMicPrompt = null;
            }
            linkMicPrompt = new TipPopup(getContext());
            int width = DensityUtil.dip2px(getContext(), 215);
            int height = DensityUtil.dip2px(getContext(), 63);
            int[] location = new int[]{0, 0};
            linkMicButton.getLocationOnScreen(location);
            int left = linkMicButton.getMeasuredWidth() / 2 + location[0] - width / 2 - 40;
            int top = location[1] - height - DensityUtil.dip2px(getContext(), 8);
            linkMicPrompt.show(R.drawable.link_mic_request_prompt_audience_v, width, height, linkMicButton, Gravity.LEFT | Gravity.TOP, left, top);
        }
    }

    /**
     * Receives the bar's taps. onClick maps the menu buttons to these callbacks, and the gift
     * button calls onGiftClick.
     */
    public interface BottomBarListener {
        void onGiftClick();

        void onMoreClick();

        void onShareClick();

        void onChatClick();

        void onMulticastClick();

        void onLinkMicClick();

        void onQuestionClick();

        void onReservedAction();
    }
}
