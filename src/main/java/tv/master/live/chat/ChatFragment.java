/*
 * Chat tab fragment that shows incoming room messages in a RecyclerView and passes the user's
 * typed text on to ChatModule. Message events arrive through EventBus only between onStart and
 * onStop. Each message becomes a RoomMessage that is appended to a list shared with the adapter,
 * keeping at most MAX_MESSAGES. The EmojiPanel handles input, and touches and back presses are
 * forwarded to it by the host.
 */
package tv.master.live.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.EventBus;
import com.duowan.ark.signal.Subscribe;

import java.util.ArrayList;

import tv.master.R;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.live.adapter.ChatListAdapter;
import tv.master.live.chat.emoji.EmojiPanel;
import tv.master.live.chat.emoji.EmojiParser;
import tv.master.live.chat.emoji.MessageSpans;
import tv.master.live.chat2.RoomMessage;

/**
 * The chat tab of the older live rooms: the room's messages as they arrive, and the input that
 * sends the user's own (ChatModule shows them back to the room).
 */
public class ChatFragment extends Fragment implements EmojiPanel.EmojiPanelListener {
    /**
     * Argument keys written by newInstance; onCreate reads back only the presenter uid.
     */
    private static final String EXTRA_PRESENTER_UID = "EXTRA_PRESENTER_UID";
    private static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";
    private static final String EXTRA_LESSON_ID = "EXTRA_LESSON_ID";
    /** The list keeps the latest messages only. */
    private static final int MAX_MESSAGES = 100;

    private long presenterUid;
    /**
     * The adapter is given this same list, so every add or remove here has to be followed by the
     * matching notify call on chatAdapter.
     */
    private final ArrayList<RoomMessage> messages = new ArrayList<>();
    private RecyclerView chatList;
    private ChatListAdapter chatAdapter;
    private EmojiPanel emojiPanel;

    public static ChatFragment newInstance(long presenterUid, long roomId, int lessonId) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_PRESENTER_UID, presenterUid);
        args.putLong(EXTRA_ROOM_ID, roomId);
        args.putInt(EXTRA_LESSON_ID, lessonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the presenter uid is 0, and since messages with uid <= 0 are dropped
        // earlier, no message will ever be tagged as the presenter's.
        presenterUid = getArguments() == null ? 0 : getArguments().getLong(EXTRA_PRESENTER_UID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_room_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chatList = (RecyclerView) view.findViewById(R.id.recycler_view);
        chatList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Item clicks are handled by an empty listener.
        chatAdapter = new ChatListAdapter(getContext(), messages, (data, position) -> {
        });
        chatList.setAdapter(chatAdapter);
        emojiPanel = (EmojiPanel) view.findViewById(R.id.layout_bottom);
        emojiPanel.setOnEmojiPanelListener(this);
        // The panel's global layout listener is attached to the root view to follow layout
        // changes, such as the keyboard showing or hiding.
        view.getViewTreeObserver().addOnGlobalLayoutListener(emojiPanel.createGlobalLayoutListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means messages posted while the
        // fragment is stopped are never added to the list.
        EventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.unregister(this);
    }

    @Subscribe(executorId = 1)
    public void onMessageNotice(ChatEvents.MessageNoticeEvent event) {
        MessageNotice notice = event.getNotice();
        // chatAdapter is still null before onViewCreated, so messages arriving that early are
        // dropped; so are notices with no sender or a sender uid of 0 or below.
        if (getContext() == null || chatAdapter == null || notice == null || notice.tUserInfo == null
                || notice.tUserInfo.lUid <= 0) {
            return;
        }
        RoomMessage message = new RoomMessage();
        // The presenter check comes first, so the presenter's own messages get code 7 rather than
        // 2; the current user's get 2 and everyone else's get 1.
        if (notice.tUserInfo.lUid == presenterUid) {
            message.code = 7;
        } else {
            message.code = notice.tUserInfo.lUid == UserHelper.getUserId() ? 2 : 1;
        }
        message.name = MessageSpans.nicknameOf(notice);
        message.time = notice.tUserInfo.lUid;
        message.styledText = EmojiParser.addEmojiSpans(getContext(), notice.sContent);
        // Once the list holds 100 messages, the oldest one is removed before the new one is
        // appended, so the size stays at 100.
        if (messages.size() >= MAX_MESSAGES) {
            messages.remove(0);
            chatAdapter.notifyItemRemoved(0);
        }
        messages.add(message);
        // The list scrolls to the newest item after each insert.
        chatAdapter.notifyItemInserted(messages.size() - 1);
        chatList.scrollToPosition(messages.size() - 1);
    }

    /** A touch outside the input closes the emoji panel or the keyboard. */
    public boolean onInterceptTouch(MotionEvent event) {
        // Returns false until the view exists, which leaves the touch to the host.
        return emojiPanel != null && emojiPanel.handleOutsideTouch(event);
    }

    /** Back closes the emoji panel or the keyboard first. */
    public boolean handleBackPressed() {
        return emojiPanel != null && emojiPanel.handleBackPress();
    }

    @Override
    public void onSendMessage(String message) {
        // Sending only hands the text to ChatModule; the message appears in this list when it
        // comes back as a MessageNoticeEvent.
        ChatModule.getInstance().sendMessage(message);
    }

    @Override
    public void onQuestionClick() {
    }

    @Override
    public void onLinkMicClick() {
    }

    @Override
    public void onGiftClick() {
    }

    @Override
    public void onSpeechClick() {
    }

    @Override
    public void onPanelStateChanged(boolean open, boolean keyboardShown) {
    }

    @Override
    public void onPanelLayout() {
    }
}
