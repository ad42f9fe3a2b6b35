/*
 * The live-room chat tab: it shows an empty-state view until the first message, then a list of up
 * to 100 recent messages, with an emoji input panel below. Each MessagePushEvent goes to
 * insertMessage, which creates the RecyclerView the first time, turns the notice into an ItemModel
 * by sender uid, and refreshes the adapter. The list scrolls to the newest item after each layout
 * while mAutoScroll is true. The scroll listener turns that off when the user scrolls away and on
 * again when a scroll comes to rest at the bottom. Back presses, touches outside the panel,
 * rotation and layout changes are handed to the EmojiPanel.
 */
package tv.master.module.room.tab.chat;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.IASlot;

import java.util.ArrayList;

import tv.master.R;
import tv.master.base.MBaseFragment;
import tv.master.biz.MasterTv;
import tv.master.jce.MessageNotice;
import tv.master.jce.SenderInfo;
import tv.master.module.room.LiveRoomActivity;
import tv.master.module.room.tab.chat.adapter.MainAdapter;
import tv.master.module.room.tab.chat.emoji.ChatHelper;
import tv.master.module.room.tab.chat.emoji.EmojiPanel;
import tv.master.module.room.tab.chat.model.ItemModel;
import tv.master.ui.RelativeLayoutPageStateView;

public class TabChatFragment extends MBaseFragment implements EmojiPanel.OnEmojiPanelListener {
    public static final String TAG = "TabChatFragment";

    private EmojiPanel emojiPanel;

    private RecyclerView mRecyclerView;
    private MainAdapter mAdapter;
    /**
     * This list is shared with MainAdapter. insertMessage keeps it at 100 entries at most, so
     * changes here are what the adapter displays.
     */
    private ArrayList<ItemModel> items = new ArrayList<>(102);

    /**
     * True while the list should follow new messages. The scroll listener in showRecyclerView
     * flips it.
     */
    private boolean mAutoScroll = true;

    private RelativeLayoutPageStateView relativeLayoutPageStateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.emojiPanel = (EmojiPanel)findViewById(R.id.layout_bottom);
        this.emojiPanel.setOnEmojiPanelListener(this);

        this.relativeLayoutPageStateView = (RelativeLayoutPageStateView) view.findViewById(R.id.empty_tip_view);

        // The panel gets a global layout listener on the root view, so it is told each time the
        // layout changes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(emojiPanel.newOnGlobalLayoutListener());

        // The empty-state text and icon show until the first message with sender info arrives.
        relativeLayoutPageStateView.showEmpty(RelativeLayoutPageStateView.StateConfig.newBuilder()
                .setText(BaseApp.gContext.getString(R.string.chat_no_message))
                .setTextColor(R.color.color_999999)
                .setIcon(R.drawable.icon_live_type_default)
                .build());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the items and nulling the RecyclerView makes the next message after the view is
        // recreated build a new list instead of adding to a list that is no longer on screen.
        this.emojiPanel.reset();
        this.items.clear();
        this.mRecyclerView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Input is reset only when rotating to landscape, and turning back to portrait does
        // nothing here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏时重置输入状态
            emojiPanel.resetInput();
        }
    }

    @Override
    public boolean checkLogin() {
        // The cast requires this fragment to be hosted by LiveRoomActivity, otherwise it throws
        // ClassCastException.
        return ((LiveRoomActivity)getActivity()).checkoutLogin();
    }

    /** 接收事件, 消息 */
    @IASlot(executorID = 1)
    public void onMessagePushEvent(ChatInterface.MessagePushEvent evt){
        // The event is handled on executor 1, as set in the @IASlot annotation.
        insertMessage(evt.getMessageNotice());
    }

    public boolean backPressed(){
        return emojiPanel.backPressed();
    }

    public boolean bottomPanelShown(MotionEvent ev){
        return emojiPanel.bottomPanelShown(ev);
    }

    //////////////////////////////////////////////////////////////////////////////////

    private void showRecyclerView(){
        // The list is created in code and added into the page-state view, replacing the empty tip
        // the first time a message is inserted.
        relativeLayoutPageStateView.hideEmptyView();

        mRecyclerView = new RecyclerView(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());
        this.mAdapter = new MainAdapter(getActivity(), items);
        mRecyclerView.setAdapter(mAdapter);


        // This runs after every layout pass, including the ones caused by notifyDataSetChanged, so
        // each new message scrolls into view while mAutoScroll is true.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mAdapter.getItemCount() > 0 && mAutoScroll){
                    mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True when the last onScrolled call found the view scrolled to the bottom.
            private boolean mIsEnd = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Only a scroll that comes to rest at the bottom turns auto-scroll back on.
                // Dragging, settling, or resting above the bottom turns it off. Example:
                // smoothScrollToPosition enters settling, which sets false, and then idle at the
                // end, which sets true again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mIsEnd) {
                        mAutoScroll = true;
                        return;
                    }
                }
                mAutoScroll = false;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The view is at the bottom when the visible height plus the scroll offset reaches
                // the total height. Example: extent 800 plus offset 1200 is at least range 2000,
                // so mIsEnd is true.
                if (mRecyclerView.computeVerticalScrollExtent() + mRecyclerView.computeVerticalScrollOffset() >=
                        mRecyclerView.computeVerticalScrollRange()) {
                    mIsEnd = true;
                } else {
                    mIsEnd = false;
                }
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        relativeLayoutPageStateView.addView(mRecyclerView, params);
    }


    /** 插入一条消息 */
    private void insertMessage(MessageNotice msg){
        Activity attachActivity = getActivity();
        // A message can arrive after the fragment is detached, and then it is dropped without
        // touching the list.
        if(attachActivity == null || msg == null){
            return;
        }
        // The list is built lazily, either on the first message or on the first one after
        // onDestroyView.
        if(mRecyclerView == null){
            showRecyclerView();
        }
        SenderInfo tUserInfo = msg.tUserInfo;
        if(tUserInfo != null){
            ItemModel model;
            // Once 100 items are held, the oldest model is removed, reset and reused for the new
            // message, so the list stays at 100. Example: the 101st message takes the first item's
            // model and goes on the end.
            if(items.size() >= 100){
                model = items.remove(0);
                model.reset();
                convertItem(attachActivity, msg, tUserInfo, model);
            }else{
                model = new ItemModel();
                convertItem(attachActivity, msg, tUserInfo, model);
            }
            items.add(model);
            // The whole list is refreshed because removing from the front shifts the position of
            // every item.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void convertItem(Activity attachActivity, MessageNotice msg, SenderInfo info, ItemModel model) {
        long lUid = info.getLUid();
        // The sender uid chooses the row type: -2 is a follower-count message (type 1), -1 is a
        // system message (type 2), the current presenter gets type 3 and a stored nick, and anyone
        // else gets type 0.
        if (lUid == -2L) {
            // 关注人数改变消息
            model.itemType = 1;
            model.content = ChatHelper.parseSubscribeMessage(attachActivity, msg);
        } else if (lUid == -1L) {
            // 系统消息
            model.itemType = 2;
            model.content = ChatHelper.parseSystemMessage(attachActivity, msg);
        } else if (MasterTv.isCurrPresenter(lUid)) {
            // 主播
            model.itemType = 3;
            model.nick = info.getSNickName();
            model.content = ChatHelper.parseUserSendMessage(attachActivity, lUid, info.getSNickName(), msg.getSContent());
        } else {
            // 观众
            model.itemType = 0;
            model.content = ChatHelper.parseUserSendMessage(attachActivity, lUid, info.getSNickName(), msg.getSContent());
        }
    }


    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Pixel sizes are read once from the dimension resources when the decoration is created.
         */
        final int firstTop = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp15);
        final int normalTop = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp5);
        final int left = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp10);
        final int right = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp10);
        final int bottom = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp5);

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            // Only the item at layout position 0 gets the larger top gap from the dp15 dimension,
            // and the rest use dp5, so the first message sits lower below the top edge.
            outRect.top = (pos == 0) ? firstTop : normalTop;
            outRect.left = left;
            outRect.right = right;
            outRect.bottom = bottom;
        }
    }
}
