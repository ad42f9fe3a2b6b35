/*
 * Bottom overlay for a live room, holding a menu bar of buttons and a capped chat list that
 * follows new messages. Gift packets and notices enter through showGiftMessage or
 * addNoticeMessage. Each one takes a RoomMessage from getChatItemModel, which recycles the oldest
 * item once 100 are held. A fill method then sets its code, and addChatItem appends it. Following
 * the newest message depends on the autoScroll flag, which the scroll listener, a global layout
 * listener, a startup timer and a delayed runnable all share. Taps go to a Listener that
 * setWidgetControl supplies, and showLinkMicTip shows a timed popup and a shake over the link-mic
 * button.
 */
package tv.master.live.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.logging.core.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import tv.master.R;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.jce.YaoGuo.SenderInfo;
import tv.master.live.adapter.ChatListAdapter;
import tv.master.live.chat.emoji.EmojiParser;
import tv.master.live.chat.emoji.MessageSpans;
import tv.master.live.chat2.RoomMessage;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

/**
 * Every constructor inflates its own layout, so the view works when built in code or from XML.
 */
public class BottomController extends LinearLayout implements View.OnClickListener {

    private LinearLayout menuBar;
    private ImageView moreButton;
    private ImageView shareButton;
    private TextView lineText;
    private View multicastButton;
    private ImageView chatButton;
    private ImageView giftButton;
    private RecyclerView chatRecycler;
    private ChatListAdapter chatAdapter;
    private TextView promptText;
    /**
     * Handed to ChatListAdapter at construction and changed here only together with the matching
     * notify call; getChatItemModel keeps it at 100 entries or fewer.
     */
    private ArrayList<RoomMessage> chatItems = new ArrayList<>(102);
    /**
     * Resumes following: it sets autoScroll and moves to the newest item. It is posted 5 s after
     * the user leaves the list away from the bottom, or at once when the prompt is tapped.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            autoScroll = true;
            scrollToLatest();
        }
    };
    /**
     * Gate for every scroll to the latest item. It is false until the 350 ms startup timer fires,
     * and false again while the user keeps the list scrolled away.
     */
    private boolean autoScroll = false;
    /**
     * Set by the first touch on the list and never cleared here. Until then the scroll listener
     * ignores all scrolls and the new-message prompt stays hidden.
     */
    private boolean userTouched = false;
    private String subscribeMsg, requestLineMsg, startLineMsg;
    private Listener listener;
    private CompositeDisposable disposables;
    private ImageView linkMicButton;
    private View questionDot;
    private ImageView questionButton;
    private ObjectAnimator tipAnimator;
    private PopupWindow tipPopup;
    /**
     * Posted 5 s after each popup is shown; it hides the popup and ends the shake.
     */
    private Runnable dismissTipRunnable = new Runnable() {
        @Override
        public void run() {
            dismissLinkMicPopup();
        }
    };

    public BottomController(Context context) {
        super(context);
        initViews(context);
    }

    public BottomController(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BottomController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setChatListVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the list keeps its space in the layout.
        chatRecycler.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops both pending runnables and cancels the timers so nothing fires after detach;
        // clear() still leaves the CompositeDisposable usable for later additions.
        super.onDetachedFromWindow();
        removeCallbacks(autoScrollRunnable);
        if (disposables != null) {
            disposables.clear();
        }
        dismissLinkMicPopup();
        removeCallbacks(dismissTipRunnable);
    }

    /**
     * Called from every constructor. It loads the chat strings, inflates the layout into this view
     * and routes taps to onClick; the gift button instead calls the listener directly. It also
     * installs the scroll, layout and touch hooks that drive following.
     */
    public void initViews(Context context) {
        disposables = new CompositeDisposable();
        subscribeMsg = context.getString(R.string.chat_subscribe_msg);
        requestLineMsg = context.getString(R.string.mobilelive_line_request_line);
        startLineMsg = context.getString(R.string.mobilelive_line_start_line);

        LayoutInflater.from(context).inflate(R.layout.mobilelive_bottom_controller, this, true);
        menuBar = (LinearLayout) findViewById(R.id.menu_bar);
        moreButton = (ImageView) findViewById(R.id.more);
        moreButton.setOnClickListener(this);
        shareButton = (ImageView) findViewById(R.id.share);
        shareButton.setOnClickListener(this);
        lineText = (TextView) findViewById(R.id.line);
        lineText.setOnClickListener(this);

        linkMicButton = (ImageView) findViewById(R.id.linkMic_btn);
        linkMicButton.setOnClickListener(this);

        questionDot = findViewById(R.id.question_dot);
        questionButton = (ImageView) findViewById(R.id.question_btn);
        questionButton.setOnClickListener(this);

        multicastButton = findViewById(R.id.img_multicast);
        multicastButton.setOnClickListener(this);
        chatButton = (ImageView) findViewById(R.id.chat);
        chatButton.setOnClickListener(this);
        giftButton = (ImageView)findViewById(R.id.btn_gift);
        giftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with no null check, so setWidgetControl must run before
                // the gift button can be tapped.
                listener.onGiftClick();
            }
        });
        promptText = (TextView) findViewById(R.id.tv_prompt);
        promptText.setOnClickListener(this);
        chatRecycler = (RecyclerView) findViewById(R.id.recycler_list);
        chatRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        chatAdapter = new ChatListAdapter(context, chatItems, null);
        chatRecycler.setAdapter(chatAdapter);
        chatRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True when the last onScrolled saw the viewport reach the end of the content.
            private boolean atBottom = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only scrolls after the user's first touch count. Any pending resume is removed
                // first, so at most one is ever queued.
                if (userTouched) {
                    removeCallbacks(autoScrollRunnable);
                    // While dragging nothing changes. If the list settles at the bottom, following
                    // resumes at once; otherwise it pauses and the runnable restores it 5 s later.
                    // Example: a fling that stops mid-list sets autoScroll false, and at 5000 ms
                    // the list jumps back to the newest item.
                    if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && atBottom)
                        {
                            autoScroll = true;
                        } else {
                            postDelayed(autoScrollRunnable, 5000);
                            autoScroll = false;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (userTouched) {
                    int i = recyclerView.computeVerticalScrollExtent();
                    int j = recyclerView.computeVerticalScrollOffset();
                    // Bottom test: visible extent plus offset reaching the full range, e.g. 800 +
                    // 1200 >= 2000; reaching it also hides the new-message prompt.
                    if (i + j >= recyclerView.computeVerticalScrollRange()) {
                        promptText.setVisibility(View.GONE);
                        this.atBottom = true;
                    } else {
                        this.atBottom = false;
                    }
                }
            }
        });

        // 在布局调整结束时滚动到底部
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Fires on every layout pass of this view tree, including the one that follows
            // notifyItemInserted, which is how new messages get followed.
            @Override
            public void onGlobalLayout() {
                scrollToLatest();
            }
        });

        chatRecycler.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                // Returns false so the RecyclerView still receives and handles the touch.
                userTouched = true;
                return false;
            }
        });
        // Layout passes before this one-shot timer do not scroll, because autoScroll is still
        // false. At 350 ms it switches on and moves to the newest item on the main thread.
        disposables.add(Observable.timer(350, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                autoScroll = true;
                scrollToLatest();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.error(throwable);
            }
        }));
    }

    public void setMenuBarVisibility(int visibility) {
        menuBar.setVisibility(visibility);
    }

    public void setRecyclerViewLayoutParam(boolean widthBigger) {
        LinearLayout.LayoutParams params = (LayoutParams) chatRecycler.getLayoutParams();
        // widthBigger picks the dp220 width, otherwise dp285; notifyDataSetChanged then rebinds
        // the rows at the new width.
        if (widthBigger) {
            params.width = getResources().getDimensionPixelSize(R.dimen.dp220);
        } else {
            params.width = getResources().getDimensionPixelSize(R.dimen.dp285);
        }
        chatRecycler.setLayoutParams(params);
        chatAdapter.notifyDataSetChanged();
    }

    private void scrollToLatest() {
        // Scrolls only when there is at least one item and autoScroll is on.
        if (chatAdapter != null && chatAdapter.getItemCount() > 0 && autoScroll) {
            chatRecycler.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    public void showGiftMessage(SendGiftBroadcastPacket packet) {
        // Accepted only when iDisplayPosition has the bit with value 2 set and the nickname,
        // sender uid, gift id and count are all present and nonzero; otherwise nothing is shown.
        if (packet != null && (packet.iDisplayPosition & 2) != 0 && !TextUtils.isEmpty(packet.sSenderNick) &&
                packet.lSenderUid != 0 && packet.iGiftId != 0 && packet.iGitCount != 0){
            RoomMessage chatItemModel = getChatItemModel();
            fillGiftItem(packet.sSenderNick, packet.lSenderUid, chatItemModel, packet.iGiftId, packet.iGitCount, packet.iCombo);
            addChatItem(chatItemModel);
        }
    }

    private void addChatItem(RoomMessage itemModel) {
        // Appends only items whose fill step set a nonzero code. The prompt shows only if the list
        // can still scroll down and the user has touched it.
        if (itemModel.code != 0) {
            chatItems.add(itemModel);
            chatAdapter.notifyItemInserted(chatItems.size() - 1);
            if (chatRecycler.canScrollVertically(1)) {
                if (userTouched) {
                    promptText.setVisibility(View.VISIBLE);
                } else {
                    promptText.setVisibility(View.GONE);
                }
            } else {
                promptText.setVisibility(View.GONE);
            }
        }
    }

    private RoomMessage getChatItemModel() {
        RoomMessage chatItemModel;
        // Caps the list at 100. At 100 items the oldest is removed from position 0, the adapter is
        // told, and the same object is reset for reuse, leaving 99 until the append.
        if (chatItems.size() >= 100) {
            chatItemModel = chatItems.remove(0);
            chatAdapter.notifyItemRemoved(0);
            chatItemModel.reset();
        } else {
            chatItemModel = new RoomMessage();
        }
        return chatItemModel;
    }

    public void addNoticeMessage(MessageNotice notice, long ownerId) {
        // Only senders with a uid above 0, or the special uids -2 and -1, are shown.
        if (notice != null && notice.tUserInfo != null && (notice.tUserInfo.lUid > 0 ||
                notice.tUserInfo.lUid == -2 || notice.tUserInfo.lUid == -1)) {
            RoomMessage chatItemModel = getChatItemModel();
            fillNoticeItem(notice, notice.tUserInfo, chatItemModel, ownerId);
            addChatItem(chatItemModel);
        }
    }

    private void fillNoticeItem(MessageNotice notice, SenderInfo mSenderInfo, RoomMessage itemModel, long ownerId) {
        // Branch order matters: -2 gives a subscribe item, -1 a system item, and a uid equal to
        // ownerId gives code 107 even when that uid is also the logged-in user.
        if (mSenderInfo.lUid == -2) {
            fillSubscribeItem(MessageSpans.nicknameOf(notice), itemModel);
        } else if (mSenderInfo.lUid == -1) {
            fillSystemItem(notice.sContent, itemModel);
        } else if (mSenderInfo.lUid == ownerId) {
            fillOwnMessageItem(notice.sContent,  MessageSpans.nicknameOf(notice), mSenderInfo.lUid, itemModel);
        } else {
            fillUserItem(notice.sContent,  MessageSpans.nicknameOf(notice), mSenderInfo.lUid, itemModel);
        }
    }

    private void fillGiftItem(String nickname, long uidLong, RoomMessage itemModel, int iGiftId, int iGitCount, int iCombo) {
        if (!TextUtils.isEmpty(nickname) && uidLong != 0) {
            // Gift data goes into general RoomMessage fields: level holds the gift id, count the
            // number, status the combo. Code is 109 for the current user and 108 for anyone else.
            if (uidLong == UserHelper.getUserId()) {
                itemModel.code = 109;
            } else {
                itemModel.code = 108;
            }
            itemModel.name = nickname;
            itemModel.level = iGiftId;
            itemModel.count = iGitCount;
            itemModel.status = iCombo;
        }
    }

    private void fillUserItem(String content, String nick, long uid, RoomMessage itemModel) {
        // Code is 102 for the logged-in user and 101 otherwise. The time field holds the sender
        // uid, and the text gets emoji spans. Empty content or uid 0 leaves the item unfilled.
        if (!TextUtils.isEmpty(content) && uid != 0) {
            itemModel.code = uid == UserHelper.getUserId() ? 102 : 101;
            itemModel.name = nick;
            itemModel.time = uid;
            itemModel.styledText = EmojiParser.addEmojiSpans(getContext(), content);
        }
    }

    private void fillOwnMessageItem(String content, String nick, long uid, RoomMessage itemModel) {
        if (!TextUtils.isEmpty(content) && uid != 0) {
            // Same fields as fillUserItem, but the code is always 107.
            itemModel.code = 107;
            itemModel.name = nick;
            itemModel.time = uid;
            itemModel.styledText = EmojiParser.addEmojiSpans(getContext(), content);
        }
    }


    private void fillCommandItem(String content, String nick, RoomMessage itemModel) {
        if (!TextUtils.isEmpty(content)) {
            itemModel.code = 106;
            itemModel.name = nick;
            // The content must be JSON with a func key. replyLM gives the start-line text, and
            // addLMQueue the request-line text. Any other func leaves text unset, and a parse
            // error keeps code 106 with only the name.
            try {
                JSONObject json = new JSONObject(content);
                String func = json.getString("func");
                if ("replyLM".equals(func)) {
                    itemModel.text = startLineMsg;
                } else if ("addLMQueue".equals(func)) {
                    itemModel.text = requestLineMsg;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void fillSystemItem(String noticeContent, RoomMessage itemModel) {
        // Empty notice content leaves the item unfilled, so addChatItem skips it.
        if (!TextUtils.isEmpty(noticeContent)) {
            itemModel.code = 104;
            itemModel.name = "系统提示";
            itemModel.text = noticeContent;
        }
    }

    private void fillSubscribeItem(String content, RoomMessage item) {
        // Fills without checks: the name is the subscriber's nickname and the text is the
        // subscribe string.
        item.code = 103;
        item.name = content;
        item.text = subscribeMsg;
    }

    @Override
    public void onClick(View view) {
        // The prompt tap resumes following on the next message-loop turn; the link-mic tap also
        // reports a statistics event.
        if (view == moreButton) {
            listener.onMoreClick();
        } else if (view == shareButton) {
            listener.onShareClick();
        } else if (view == chatButton) {
            listener.onChatClick();
        } else if (view == multicastButton) {
            listener.onMulticastClick();
        } else if (view == lineText) {
            listener.onLineClick();
        } else if (view == linkMicButton) {
            listener.onLinkMicClick();
            StatisticsEvent.LIVE_ONLINE_BUTTON_CLICK.report();
        } else if (view == promptText) {
            postDelayed(autoScrollRunnable, 0);
            promptText.setVisibility(View.GONE);
        } else if (view == questionButton) {
            listener.onQuestionClick();
            questionDot.setVisibility(GONE);
        }
    }

    public void showQuestionDot() {
        questionDot.setVisibility(View.VISIBLE);
    }

    public void setCurrentLine(CdnLineInfo info) {
        // A null line or an empty display name clears the label.
        if (info != null && !TextUtils.isEmpty(info.getSDisplayName())) {
            lineText.setText(info.getSDisplayName());
        } else {
            lineText.setText("");
        }
    }

    public void setWidgetControl(Listener listener) {
        this.listener = listener;
    }

    public void setSettingEnable(boolean enable) {
        moreButton.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setMulticastEnable(boolean enable) {
        multicastButton.setVisibility(enable ? VISIBLE : GONE);
    }

    /** While playback has failed, the menu bar's buttons take no taps. */
    public void setControlsEnabled(boolean enabled) {
        // Only direct children of the menu bar are toggled.
        for (int i = 0; i < menuBar.getChildCount(); i++) {
            menuBar.getChildAt(i).setEnabled(enabled);
        }
    }

    public interface Listener {

        void onMoreClick();

        void onShareClick();

        void onChatClick();

        void onLineClick();

        // 申请连麦
        void onLinkMicClick();

        // 多人直播
        void onMulticastClick();

        // 额外
        void onExtraClick();

        // 礼物
        void onGiftClick();

        void onQuestionClick();
    }

    /**
     * The popup appears at once and the shake starts 500 ms later. With repeat count 2 the 1000 ms
     * shake plays three times, ending before the popup's 5 s dismissal.
     */
    public void showLinkMicTip() {
        showLinkMicPopup();
        disposables.add(Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (linkMicButton != null) {
                    tipAnimator = createShakeAnimator(linkMicButton);
                    tipAnimator.setRepeatCount(2);
                    tipAnimator.start();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.error(throwable);
            }
        }));
    }

    private void showLinkMicPopup() {
        // Clears any earlier popup and its pending dismiss, so repeated calls leave one popup with
        // a fresh 5 s timer.
        dismissLinkMicPopup();
        removeCallbacks(dismissTipRunnable);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.link_mic_request_prompt_audience_v);
        int[] locations = {0, 0};
        linkMicButton.getLocationOnScreen(locations);
        int width = DensityUtil.dpToPx(getContext(), 215.0F);
        int height = DensityUtil.dpToPx(getContext(), 64.0F);
        tipPopup = new PopupWindow(imageView, width, height, false);
        tipPopup.setBackgroundDrawable(new ColorDrawable(0));
        tipPopup.setFocusable(false);
        // Not focusable, so it takes no input focus; the background makes taps outside it dismiss
        // it.
        tipPopup.setOutsideTouchable(true);
        // x centres the popup on the button, then shifts it 40 px left; y puts its bottom 8 dp
        // above the button. Example at density 2: 600 + 50 - 215 - 40 = 395, and 1800 - 128 - 16 =
        // 1656.
        tipPopup.showAtLocation(linkMicButton, Gravity.TOP | Gravity.LEFT,
                locations[0] + linkMicButton.getMeasuredWidth() / 2 - width / 2 - 40,
                locations[1] - height - DensityUtil.dpToPx(getContext(), 8.0F));
        postDelayed(dismissTipRunnable, 5000);
    }

    private void dismissLinkMicPopup() {
        // Ends the shake as well, even when the popup is already gone.
        cancelTipAnimator();
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
    }

    private void cancelTipAnimator() {
        if (tipAnimator != null) {
            // end() jumps to the final keyframe, translationY 0, so the button lands back in
            // place.
            tipAnimator.end();
            tipAnimator = null;
        }
    }

    private ObjectAnimator createShakeAnimator(View linkMicButton) {
        // Three upward hops of 8 dp, at 10%, 42% and 74% of the 1000 ms run, returning to 0
        // between them and holding at 0 from 90% to the end.
        int dY = DensityUtil.dpToPx(getContext(), 8.0F);
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                Keyframe.ofFloat(0, 0),
                Keyframe.ofFloat(.1f, -dY),
                Keyframe.ofFloat(.26f, 0),
                Keyframe.ofFloat(.42f, -dY),
                Keyframe.ofFloat(.58f, 0),
                Keyframe.ofFloat(.74f, -dY),
                Keyframe.ofFloat(.9f, 0),
                Keyframe.ofFloat(1, 0));
        return ObjectAnimator.ofPropertyValuesHolder(linkMicButton, holder).setDuration(1000);
    }
}
