/*
 * Shows a live room's chat as a capped, self-scrolling list of RoomMessage items. While the view
 * is attached, it turns websocket notices (chat messages, gift broadcasts, room entries and lesson
 * questions) into items; bus events and public calls add local notices. Each item gets a numeric
 * code by kind, and an item whose code stays 0 because a fill step rejected it is never inserted.
 * The list holds at most MAX_ITEMS, dropping or reusing the oldest entry, and it follows the
 * newest item only while the user leaves it scrolled to the bottom.
 */
package tv.master.presenter.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.logging.core.Logger;
import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.ui.view.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import tv.master.R;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.EnterLiveRoomNotice;
import tv.master.jce.YaoGuo.LessonQuestion;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.jce.YaoGuo.SenderInfo;
import tv.master.live.adapter.ChatListAdapter;
import tv.master.live.adapter.ItemClickListener;
import tv.master.live.chat.emoji.EmojiParser;
import tv.master.live.chat2.RoomMessage;
import tv.master.presenter.data.LiveActions;
import tv.master.presenter.practise.BanChatDialog;
import tv.master.ui.FadeEdgeDecoration;
import tv.master.websocket.WebSocketFacade;

public class LivingChatContentor extends RelativeLayout {
    /**
     * Cap on chatItems. At this size the oldest item is dropped (addChatItem) or reused
     * (getChatItemModel) before a new one goes in.
     */
    private static final int MAX_ITEMS = 200;

    private RecyclerView recyclerView;
    private ChatListAdapter chatAdapter;
    /**
     * The same list instance is handed to ChatListAdapter, so every change here must be followed
     * by an adapter notification.
     */
    private ArrayList<RoomMessage> chatItems = new ArrayList<>();
    /**
     * Makes the default system message appear at most once per view instance.
     */
    private boolean systemMsgSent = false;
    /**
     * True while the list should follow new items. The scroll listener clears it when the user
     * moves the list and sets it again when scrolling stops at the bottom.
     */
    private boolean autoScroll = true;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private long roomId;
    private int lessonId;

    private boolean banTouch;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While banTouch is set, every touch is intercepted, so the RecyclerView neither scrolls
        // nor delivers item clicks; the events go to this layout's own onTouchEvent.
        if (banTouch)
            return true;
        else
            return super.onInterceptTouchEvent(ev);
    }

    public void setBanTouch(boolean banTouch) {
        this.banTouch = banTouch;
    }

    public void setRoomId(long id) {
        roomId = id;
    }

    public void setLessonId(int id) {
        lessonId = id;
    }

    public LivingChatContentor(Context context) {
        this(context, null);
    }

    public LivingChatContentor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingChatContentor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        ViewUtils.inflate(getContext(), R.layout.fragment_living_chat, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        chatAdapter = new ChatListAdapter(getContext(), chatItems, itemClickListener);
        recyclerView.setAdapter(chatAdapter);
        recyclerView.addItemDecoration(new FadeEdgeDecoration());
        layoutManager.setAutoMeasureEnabled(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Runs after every layout pass. While autoScroll holds, it scrolls to the last item, so
        // items appended at the end come into view.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (chatAdapter.getItemCount() > 0 && autoScroll) {
                    recyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private boolean atBottom = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any state other than idle turns autoScroll off, including the settling caused by
                // the smooth scroll above. It comes back only when scrolling stops with the list
                // at its end, so a user who has scrolled up is not pulled down by new messages.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && atBottom) {
                    autoScroll = true;
                } else {
                    autoScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The end is reached when the visible extent plus the offset covers the whole
                // range. With range 2000 and extent 800, an offset of 1200 gives 2000 >= 2000, so
                // atBottom is true; an offset of 1100 gives 1900, so it is false.
                atBottom = recyclerView.computeVerticalScrollExtent()
                        + recyclerView.computeVerticalScrollOffset()
                        >= recyclerView.computeVerticalScrollRange();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
        if (!isInEditMode()) {
            // Every MessageNotice goes through addMessage, which chooses the item kind from the
            // sender uid.
            disposables.add(WebSocketFacade.observeMessages(MessageNotice.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MessageNotice>() {
                        @Override
                        public void accept(MessageNotice messageNotice) throws Exception {
                            handleMessageNotice(messageNotice);
                        }

                        private void handleMessageNotice(MessageNotice messageNotice) throws Exception {

                            addMessage(messageNotice);
                        }
                    }));

            disposables.add(WebSocketFacade.observeMessages(SendGiftBroadcastPacket.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<SendGiftBroadcastPacket>() {
                        @Override
                        public boolean test(SendGiftBroadcastPacket sendGiftBroadcastPacket) throws Exception {
                            return isGiftForRoom(sendGiftBroadcastPacket);
                        }

                        private boolean isGiftForRoom(SendGiftBroadcastPacket sendGiftBroadcastPacket) throws Exception {
                            // Keeps only broadcasts for this room that have bit 0x02 set in
                            // iDisplayPosition; other gift broadcasts never reach the chat.
                            return (sendGiftBroadcastPacket.iDisplayPosition & 0x02) != 0 && sendGiftBroadcastPacket.lRoomId == roomId;
                        }
                    })
                    .subscribe(new Consumer<SendGiftBroadcastPacket>() {
                        @Override
                        public void accept(SendGiftBroadcastPacket sendGiftBroadcastPacket) throws Exception {
                            handleGiftBroadcast(sendGiftBroadcastPacket);
                        }

                        private void handleGiftBroadcast(SendGiftBroadcastPacket sendGiftBroadcastPacket) throws Exception {
                            addGiftMessage(sendGiftBroadcastPacket);
                        }
                    }));

            disposables.add(WebSocketFacade.observeMessages(EnterLiveRoomNotice.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<EnterLiveRoomNotice>() {
                        @Override
                        public void accept(EnterLiveRoomNotice enterLiveRoomNotice) throws Exception {
                            handleEnterLiveRoomNotice(enterLiveRoomNotice);
                        }

                        private void handleEnterLiveRoomNotice(EnterLiveRoomNotice enterLiveRoomNotice) throws Exception {
                            // Entries without a nickname are logged and skipped. Others become
                            // code 110 items that carry only the name.
                            if (TextUtils.isEmpty(enterLiveRoomNotice.getSNick())) {
                                Logger.error("onEnterLiveRoomNotice.Nick is empty");
                            } else {
                                RoomMessage item = new RoomMessage();
                                item.code = 110;
                                item.name = enterLiveRoomNotice.getSNick();
                                addChatItem(item);
                            }
                        }
                    }));

            disposables.add(WebSocketFacade.observeMessages(LessonQuestion.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LessonQuestion>() {
                                   @Override
                                   public void accept(LessonQuestion lessonQuestion) throws Exception {
                                       handleLessonQuestion(lessonQuestion);
                                   }

                                   private void handleLessonQuestion(LessonQuestion lessonQuestion) throws Exception {
                                       // Questions for other lessons are ignored. A matching one
                                       // is wrapped in a MessageNotice with sender uid -1, so
                                       // fillMessageItem renders it as a system item whose text is
                                       // the asker's nick, a question prefix and the question.
                                       if (lessonQuestion.lessonId == lessonId) {
                                           MessageNotice msg = new MessageNotice();
                                           msg.tUserInfo = new SenderInfo();
                                           msg.tUserInfo.lUid = -1L;
                                           msg.sContent = lessonQuestion.nick + "提问: " + lessonQuestion.question;
                                           addMessage(msg);
                                       }
                                   }
                               }
                    ));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);

        // clear() rather than dispose() keeps this final composite usable, so the next attach can
        // add new subscriptions to it.
        disposables.clear();
    }

    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(Object data, int position) {

            if (data != null && data instanceof RoomMessage) {
                RoomMessage item = (RoomMessage) data;
                // Only code 101 items, which are other users' chat messages, open the ban dialog.
                // item.time holds the sender uid that fillUserMessageItem stored there.
                if (item.code == 101) {
                    BanChatDialog banChatDialog = new BanChatDialog(getContext());
                    banChatDialog.bind(roomId, item.time, item.name, item.styledText);
                    banChatDialog.show();
                }
            }
        }
    };

    @Subscribe(executorId = 1)
    public void onSystemMessage(LiveActions.EmptyMarker m) {
        // Repeated EmptyMarker events add the default system message only once.
        if (!systemMsgSent) {
            systemMsgSent = true;
            String msg = BaseApp.app.getString(R.string.la_default_system_msg);
            RoomMessage item = new RoomMessage();
            item.code = 105;
            item.text = msg;
            // For code 105 items, the type field carries a color value rather than a kind.
            item.type = getContext().getResources().getColor(R.color.color_fad419);
            addChatItem(item);
        }
    }

    /**
     * Adds a code 105 notice whose text and color depend on whether the barrage connection
     * succeeded.
     */
    public void showDanmakuConnectState(boolean success) {
        RoomMessage item = new RoomMessage();
        item.code = 105;
        item.text = success ? "成功连接弹幕系统" : "连接弹幕系统失败";
        item.type = getContext().getResources().getColor(success ? R.color.color_join_channel_success : R.color.color_join_channel_failed);
        addChatItem(item);
    }

    //添加一条礼物消息
    public void addGiftMessage(SendGiftBroadcastPacket info) {
        // Rejects broadcasts with no sender nick, a zero sender uid, a zero gift id or a zero
        // count before a list slot is taken.
        if (info != null &&
                !TextUtils.isEmpty(info.sSenderNick) &&
                info.lSenderUid != 0 &&
                info.iGiftId != 0 &&
                info.iGitCount != 0) {
            RoomMessage chatItem = getChatItemModel();
            fillGiftItem(info.sSenderNick, info.lSenderUid, chatItem, info.iGiftId, info.iGitCount, info.iCombo);
            insertChatItem(chatItem);
        }
    }

    private void addMessage(MessageNotice info) {
        // Messages without sender info are dropped before a list slot is taken.
        if (info != null && info.tUserInfo != null) {
            RoomMessage item = getChatItemModel();
            fillMessageItem(info, info.tUserInfo, item);
            insertChatItem(item);
        }
    }

    public void addChatItem(RoomMessage item) {
        // Items with code 0 are ignored before anything is removed.
        if (item != null && item.code != 0) {
            if (chatItems.size() >= MAX_ITEMS) {
                chatItems.remove(0);
            }
            insertChatItem(item);
        }
    }

    private void insertChatItem(RoomMessage item) {
        // Items with code 0 are skipped. The fill methods set a code only after their checks pass,
        // so a message they reject is dropped here if its code was still 0. For example, the 99th
        // item gets notifyItemInserted(98), and the 100th gets a full refresh.
        if (item.code != 0) {
            chatItems.add(item);
            // Removals at index 0 happen only at MAX_ITEMS, and the list is then at or above 100.
            // The full refresh here therefore also covers the removal in addChatItem, which is not
            // notified on its own. This threshold must stay at or below MAX_ITEMS for that to hold.
            if (chatItems.size() >= 100) {
                chatAdapter.notifyDataSetChanged();
            } else {
                chatAdapter.notifyItemInserted(chatItems.size() - 1);
            }
        }
    }

    private RoomMessage getChatItemModel() {
        RoomMessage item;
        // When the list is full, the oldest item is taken out with its own removal notice and
        // reset for reuse, so the list stays at MAX_ITEMS after the insert. Below the cap, a new
        // item is created.
        if (chatItems.size() >= MAX_ITEMS) {
            item = chatItems.remove(0);
            chatAdapter.notifyItemRemoved(0);
            item.reset();
        } else {
            item = new RoomMessage();
        }

        return item;
    }

    private void fillMessageItem(MessageNotice messageNotice, SenderInfo senderInfo, RoomMessage item) {
        // The sender uid picks the kind: -2 is a follow notice, -1 a system notice, the logged-in
        // user's uid their own message (107), and any other uid another user's message (101).
        if (senderInfo.lUid == -2) {    //关注
            fillFollowItem(messageNotice.sContent, item);
        } else if (senderInfo.lUid == -1) {  //系统消息
            fillSystemItem(messageNotice.sContent, item);
        } else
        if (senderInfo.lUid
                == UserHelper.getUserId()) {    //自己
            fillSelfMessageItem(messageNotice.sContent, senderInfo.sNickName, senderInfo.lUid, item);
        } else {
            fillUserMessageItem(messageNotice.sContent, senderInfo.sNickName, senderInfo.lUid, item);
        }
    }

    private void fillGiftItem(String nickname, long uid, RoomMessage item, int giftId, int giftCount, int combo) {
        if (TextUtils.isEmpty(nickname) || uid == 0) {
            return;
        }
        // 109 marks the logged-in user's own gift and 108 anyone else's. The gift count is stored
        // in level, the gift id in count and the combo in status.
        item.code = uid == UserHelper.getUserId() ? 109 : 108;
        item.name = nickname;
        item.level = giftCount;
        item.count = giftId;
        item.status = combo;
    }

    private void fillUserMessageItem(String text, String nickname, long uid, RoomMessage item) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        item.code = 101;
        item.name = nickname;
        // The sender uid goes into time, and the item click handler passes it on to
        // BanChatDialog.bind.
        item.time = uid;
        // Emoji codes in the text become spans in styledText.
        item.styledText = EmojiParser.addEmojiSpans(getContext(), text);
    }

    private void fillSelfMessageItem(String text, String nickname, long uid, RoomMessage item) {
        // The user's own messages also need a non-zero uid.
        if (TextUtils.isEmpty(text) || uid == 0) {
            return;
        }
        item.code = 107;
        item.name = nickname;
        item.time = uid;
        item.styledText = EmojiParser.addEmojiSpans(getContext(), text);
    }

    private void fillSystemItem(String content, RoomMessage item) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        item.code = 104;
        // A fixed label is used as the sender name for every system notice.
        item.name = "系统提示";
        item.text = content;
    }

    private void fillFollowItem(String content, RoomMessage item) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        item.code = 103;
        try {
            // The content is a JSON object whose "nickname" field becomes the name. If parsing
            // fails, the stack trace is printed and the name is left as it was, but the item is
            // still shown with the follow text because its code is already set.
            JSONObject user = new JSONObject(content);
            item.name = user.getString("nickname");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        item.text = getResources().getString(R.string.la_follow_anchor_text);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();

        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
    }
}
