/*
 * Shows a live room's chat as a vertical RecyclerView of styled TextView rows. The event slots
 * onPubText, onPushStreamSuccess and onEnterLiveRoomNotice are registered with ArkUtils only
 * between attach and detach. Each slot turns its notice into a ChannelMessage subclass and passes
 * it to insertMessage, which trims old entries, appends to mChatList and notifies MainAdapter.
 * MainAdapter picks a static append helper by the entry's runtime type, and that helper builds
 * colored, bold span text for the row. A global layout listener keeps the last row in view while
 * mAutoScroll is set, and a scroll listener clears that flag on user drag and sets it again when
 * scrolling stops at the bottom.
 */
package tv.master.living.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.ark.util.L;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import tv.master.R;
import tv.master.jce.EnterLiveRoomNotice;
import tv.master.jce.MessageNotice;
import tv.master.living.living.LivingLogicCallback;
import tv.master.module.room.tab.chat.emoji.EmojiUtil;

public class LivingChatContentor extends RelativeLayout {
    private RecyclerView mRecyclerView;
    private MainAdapter mAdapter;
    /**
     * Adapter data. In this class it changes only in insertMessage, and each change there is
     * followed by the matching adapter notify, so list positions and adapter positions stay in
     * step.
     */
    private ArrayList<ChannelMessage> mChatList = new ArrayList<>();
    /**
     * Once set, it stays set for the life of this view, so the default system line is added at
     * most once however many PushStreamSuccess events arrive.
     */
    private boolean mHasShowFakeSystemMsg = false;

    /**
     * Shared by the global layout listener, which reads it, and the scroll listener, which writes
     * it.
     */
    private boolean mAutoScroll = true;
    private static final String TAG = "LivingChatContentor";

    public LivingChatContentor(Context context) {
        this(context, null);
    }

    public LivingChatContentor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingChatContentor(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true puts the layout's children under this view, so the
        // findViewById on the next line can reach recycler_view.
        UIUtils.inflate(getContext(), R.layout.fragment_living_chat, this, true);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());
        mAdapter = new MainAdapter();
        mRecyclerView.setAdapter(mAdapter);
        linearLayoutManager.setAutoMeasureEnabled(false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Runs after every layout pass, including the one caused by notifyItemInserted, so each
        // new message scrolls the list to its last row unless the user has dragged away.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mAdapter.getItemCount() > 0 && mAutoScroll)
                    mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Holds whether the most recent onScrolled saw the bottom. onScrollStateChanged reads
            // it when scrolling goes idle.
            private boolean mIsEnd = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Auto-scroll comes back only when scrolling comes to rest at the bottom. A user
                // drag turns it off, which also covers the fling after it. The settle of the smooth
                // scroll started above leaves it as it is.
                // A user who stops mid-list stays there until they scroll back down.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mIsEnd) {
                    mAutoScroll = true;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mAutoScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The visible window reaches the end when extent plus offset covers the range. For
                // example, with range 1000 and extent 400, offset 600 counts as the end but offset
                // 590 does not.
                if (mRecyclerView.computeVerticalScrollExtent() + mRecyclerView.computeVerticalScrollOffset() >= mRecyclerView.computeVerticalScrollRange()) {
                    mIsEnd = true;
                } else {
                    mIsEnd = false;
                }
            }
        });
    }

    /******************/

    // xxx : nick
    // xxxxxxx : msg
    class ChatMessage extends ChannelMessage {
        public String nick;
        public String msg;

        ChatMessage(String nick, String msg) {
            this.nick = nick;
            this.msg = msg;
        }
    }

    // xxxxxxx : msg
    class SystemMessage extends ChannelMessage {
        public String msg;

        SystemMessage(String msg) {
            this.msg = msg;
        }
    }

    // xxx 进入直播间
    class UserEnterMessage extends ChannelMessage {
        public String nick;

        UserEnterMessage(String nick) {
            this.nick = nick;
        }
    }

    // 关注消息
    class SubscriberMessage extends ChannelMessage {
        public String nick;

        SubscriberMessage(String nick) {
            this.nick = nick;
        }
    }

    // 关注消息内容对应json
    public static class SubscribeCentent {
        /**
         * Keeps an empty string when parsing fails partway. fromJson returns null in that case,
         * though, so callers never see a half-filled object.
         */
        public String nickname = "";

        /**
         * Returns null if the text is not a JSON object or has no "nickname" key, because
         * getString throws JSONException for a missing key.
         */
        public static SubscribeCentent fromJson(String json) {
            SubscribeCentent content = new SubscribeCentent();
            try {
                JSONObject jsonCentent = new JSONObject(json);
                content.nickname = jsonCentent.getString("nickname");
            } catch (JSONException e) {
                e.printStackTrace();
                content = null;
            }
            return content;
        }
    }

    // 消息基类
    class ChannelMessage {
    }

    /******************/

    class MessageView extends RecyclerView.ViewHolder {

        public MessageView(View itemView) {
            super(itemView);
        }
    }

    class MainAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The shadow set here is only a starting value: each of the four append helpers
            // replaces it with a 2-pixel offset shadow on every bind.
            TextView view = new TextView(getContext());
            view.setShadowLayer(2.f, 1.f, 1.f, Color.BLACK);
            return new MessageView(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The message classes are separate direct subclasses of ChannelMessage, so at most one
            // branch can match and the order of the tests does not matter.
            ChannelMessage orgMsg = mChatList.get(position);
            if (orgMsg instanceof ChatMessage) {
                ChatMessage msg = (ChatMessage) orgMsg;
                appendChatMessage((TextView) holder.itemView, msg.nick, msg.msg);
            } else if (orgMsg instanceof SubscriberMessage) {
                SubscriberMessage msg = (SubscriberMessage) orgMsg;
                appendSubscriberMessage((TextView) holder.itemView, msg.nick);
            } else if (orgMsg instanceof SystemMessage) {
                SystemMessage msg = (SystemMessage) orgMsg;
                appendSystemMessage((TextView) holder.itemView, msg.msg);
            } else if (orgMsg instanceof UserEnterMessage) {
                UserEnterMessage msg = (UserEnterMessage) orgMsg;
                appendUserEnterMessage((TextView) holder.itemView, msg.nick);
            }
        }

        @Override
        public int getItemCount() {
            return mChatList.size();
        }
    }

    @IASlot(executorID = 1)
    public void onPubText(MessageNotice pubText) {
        // The sender uid selects the kind of row. A positive uid is a user chat line, -1 is a
        // system line, and -2 is a follow notice whose content is JSON. Any other value, such as
        // 0, adds nothing.
        if (pubText.tUserInfo.lUid > 0) {
            ChatMessage chatMessage = new ChatMessage(pubText.tUserInfo.getSNickName(), pubText.sContent);
            insertMessage(chatMessage);
        } else if (pubText.tUserInfo.lUid == -1) {
            // The full-width colon is added only when there is a nickname. For example, "Admin"
            // with "hi" gives "Admin：hi", and an empty nickname gives just "hi".
            String msg = pubText.tUserInfo.getSNickName() + (TextUtils.isEmpty(pubText.tUserInfo.getSNickName()) ? "" : "：") + pubText.sContent;
            SystemMessage systemMessage = new SystemMessage(msg);
            insertMessage(systemMessage);
        } else if (pubText.tUserInfo.lUid == -2) { // 关注消息
            SubscribeCentent sc = SubscribeCentent.fromJson(pubText.sContent);
            // Drops the notice when the JSON could not be read or holds an empty nickname, so no
            // follow row is ever shown without a name.
            if (sc != null && !TextUtils.isEmpty(sc.nickname)) {
                SubscriberMessage subMessage = new SubscriberMessage(sc.nickname);
                insertMessage(subMessage);
            }
        }
    }

    @IASlot(executorID = 1)
    public void onPushStreamSuccess(LivingLogicCallback.PushStreamSuccess success) {
        if (!mHasShowFakeSystemMsg) {
            mHasShowFakeSystemMsg = true;
            String msg = BaseApp.gContext.getString(R.string.la_default_system_msg);
            SystemMessage systemMessage = new SystemMessage(msg);
            insertMessage(systemMessage);
        }
    }

    @IASlot(executorID = 1)
    public void onEnterLiveRoomNotice(EnterLiveRoomNotice notice) {
        // A null or empty nick is logged and dropped rather than shown as a row with no name.
        if (TextUtils.isEmpty(notice.getSNick())) {
            L.error(TAG, "onEnterLiveRoomNotice.Nick is empty");
        } else {
            UserEnterMessage userEnterMessage = new UserEnterMessage(notice.getSNick());
            insertMessage(userEnterMessage);
        }
    }


    /**
     * 用户加入直播间消息
     *
     * @param ptextView
     * @param pnick
     */
    public static void appendUserEnterMessage(TextView ptextView, String pnick) {
        if (ptextView != null) {
            String lposNewMsg;
            String lsplitline;
            lposNewMsg = "";
            lsplitline = "  ";
            // Span offsets below are taken from this truncated nick, not from pnick, because the
            // text being styled contains the truncated form.
            String lnick = ellipsize(pnick, ELLIPSIZE_LENGHT);
            lposNewMsg += lnick;
            lposNewMsg += lsplitline;
            lposNewMsg += BaseApp.gContext.getString(R.string.la_user_join_live_room);
            //===解析表情===//
            SpannableString spanString = EmojiUtil.chat(BaseApp.gContext, lposNewMsg);
            // Example: nick "Tom" gives "Tom" plus two spaces plus the join text. Range 0 to 3
            // gets the name color, and the two spaces and the join text get the text color.
            int lstart = lnick.length();
            setSpannaleText(spanString, COLOR_NAME, 0, lstart);
            setSpannaleText(spanString, COLOR_TEXT, lstart, lposNewMsg.length());
            ptextView.setShadowLayer(2.f, 2.f, 2.f, Color.BLACK);
            ptextView.setText(spanString);
            // LinkMovementMethod routes touches to any clickable spans in the text.
            ptextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 当消息超过MAX_MESSAGE_COUNT条时，移除先前最前面的DEC_MESSAGE_COUNT条记录
     *
     * @param msg
     */
    private void insertMessage(ChannelMessage msg) {
        // Once the list holds 200 entries, the next insert first drops the oldest 50, so the size
        // goes 200, then 150, then 151 after the add. DEC_MESSAGE_COUNT must not exceed
        // MAX_MESSAGE_COUNT, or remove(0) runs past the end. The removal is notified before the
        // add so the adapter sees positions in the same order.
        if (mChatList.size() >= MAX_MESSAGE_COUNT) {
            for (int i = 0; i < DEC_MESSAGE_COUNT; i++) {
                mChatList.remove(0);
            }
            mAdapter.notifyItemRangeRemoved(0, DEC_MESSAGE_COUNT);
        }
        mChatList.add(msg);
        if (mAdapter != null) {
            // The new row always goes at the end. The layout pass that follows fires the
            // auto-scroll listener.
            mAdapter.notifyItemInserted(mChatList.size() - 1);
        }
    }


    /**
     * 追加对话文本显示渲染到界面上
     *
     * @param ptextView
     * @param pnick
     * @param pmsg
     */
    public static void appendChatMessage(TextView ptextView, String pnick, String pmsg) {
        if (ptextView != null) {
            String lposNewMsg;
            String lsplitline;
            lposNewMsg = "";
            lsplitline = " : ";
            String lnick = ellipsize(pnick, ELLIPSIZE_LENGHT);

            lposNewMsg += lnick;

            lposNewMsg += lsplitline;

            lposNewMsg += pmsg;
            //===解析表情===//
            SpannableString spanString = EmojiUtil.chat(BaseApp.gContext, lposNewMsg);
            // setSpannaleText returns its end index, which becomes the start of the next range.
            // For nick "Tom" and msg "hi" in "Tom : hi", 0 to 3 is the name and 3 to 8 is the
            // separator plus the message.
            int lstart = 0;
            lstart = setSpannaleText(spanString, COLOR_NAME, lstart, lstart + lnick.length());
            // Separator length plus message length ends exactly at the end of lposNewMsg, so the
            // whole string is covered.
            setSpannaleText(spanString, COLOR_TEXT, lstart, lstart + (lsplitline + pmsg).length());
            ptextView.setShadowLayer(2.f, 2.f, 2.f, Color.BLACK);
            ptextView.setText(spanString);
            ptextView.setMovementMethod(LinkMovementMethod.getInstance());
            // Returning true consumes the long press, so it starts no further handling for this
            // row.
            ptextView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }

    /**
     * Measures with a bold 14sp paint and allows plen times the text size as width, cutting the
     * end with an ellipsis. For example, at density 3 the size is 42 px, so plen 8 allows 336 px.
     */
    public static String ellipsize(String pStr, int plen) {
        String lres;
        TextPaint lfontTextPaint = new TextPaint();
        float lsize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                BaseApp.gContext.getResources().getDisplayMetrics());
        lfontTextPaint.setTextSize(lsize);
        lfontTextPaint.setTypeface(Typeface.create((String) null, Typeface.BOLD));
        CharSequence ltextName = TextUtils.ellipsize(pStr, lfontTextPaint, lsize * plen,
                TextUtils.TruncateAt.END);
        lres = (ltextName != null) ? ltextName.toString() : null;
        return lres;
    }


    private static final int COLOR_NAME = Color.argb(0xff, 0xff, 0xff, 0x66);
    private static final int COLOR_OWN_NAME = Color.argb(0xff, 0xff, 0x9d, 0x1f);
    private static final int COLOR_TEXT = Color.WHITE;
    private static final int COLOR_SYSTEM_TEXT = 0xffffffff;
    private static final int COLOR_SUBSCRIBER_TEXT = 0xff74be33;
    /**
     * Nick width budget, as a multiple of the 14sp text size, passed to ellipsize.
     */
    private static final int ELLIPSIZE_LENGHT = 8;
    private static final int MAX_MESSAGE_COUNT = 200;
    private static final int DEC_MESSAGE_COUNT = 50;

    /**
     * 追加通知消息
     *
     * @param ptextView
     * @param pmsg
     */
    public static void appendSystemMessage(TextView ptextView, String pmsg) {
        if (ptextView != null) {

            // Allows up to 100 lines with 1dp of extra spacing, so long notices wrap instead of
            // being cut at one line.
            ptextView.setMaxLines(100);
            ptextView.setShadowLayer(2.f, 2.f, 2.f, Color.BLACK);
            ptextView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    BaseApp.gContext.getResources().getDisplayMetrics()), 1.f);
            ptextView.setText(getSpannaleText(COLOR_SYSTEM_TEXT, pmsg));
        }
    }

    /**
     * 追加关注消息
     *
     * @param ptextView
     * @param nick
     */
    public static void appendSubscriberMessage(TextView ptextView, String nick) {
        if (ptextView != null) {
            String msg = ellipsize(nick, ELLIPSIZE_LENGHT) + "  " + BaseApp.gContext.getString(R.string.la_follow_anchor_text);
            ptextView.setMaxLines(100);
            ptextView.setShadowLayer(2.f, 2.f, 2.f, Color.BLACK);
            ptextView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    BaseApp.gContext.getResources().getDisplayMetrics()), 1.f);
            ptextView.setText(getSpannaleText(COLOR_SUBSCRIBER_TEXT, msg));
        }
    }

    /**
     * 生成整段着色加粗的文本
     *
     * @param color
     * @param pmsg
     * @return
     */
    private static SpannableString getSpannaleText(int color, String pmsg) {
        // Null or empty input becomes "", giving a span over 0 to 0 instead of a failure on
        // length().
        if (TextUtils.isEmpty(pmsg)) {
            pmsg = "";
        }
        SpannableString spanString = new SpannableString(pmsg);
        // INCLUSIVE_INCLUSIVE makes the span grow over text inserted at either edge.
        spanString.setSpan(new ForegroundColorSpan(color), 0, pmsg.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, pmsg.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spanString;
    }

    /**
     * 对指定区间着色加粗
     *
     * @param color
     * @return
     */
    private static int setSpannaleText(SpannableString spanString,
                                       int color, int start, int end) {
        spanString.setSpan(new ForegroundColorSpan(color), start, end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        spanString.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Returns end so that callers can chain consecutive ranges.
        return end;
    }

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * There is no gap above the first row, an 8dp gap above every other row, and a 12dp right
         * margin.
         */
        final int firstTop = 0;
        final int normalTop = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp8);
        final int left = 0;
        final int right = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp12);
        final int bottom = 0;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Uses the position from the latest layout, so the row drawn first gets firstTop even
            // while an adapter change is still pending.
            final int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            outRect.top = pos == 0 ? firstTop : normalTop;
            outRect.left = left;
            outRect.right = right;
            outRect.bottom = bottom;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Event slots are live only while the view is attached. The unregister on detach stops
        // events from reaching a view that is off screen.
        ArkUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(this);
    }
}
