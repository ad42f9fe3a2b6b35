/*
 * Shows room chat messages in a RecyclerView by passing view-type lookup, holder creation and
 * binding to a DelegateManager with seven delegate adapters. Every delegate gets the same padding,
 * chosen by the compact flag. Only ChatSpanAdapter receives the click listener. Non-compact lists
 * also get a spacing decoration, attached when the adapter joins a RecyclerView.
 */
package tv.master.live.adapter;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.DelegateManager;
import tv.master.live.chat2.RoomMessage;
import tv.master.main.tutor.recycler.SpacingItemDecoration;
import tv.master.util.DensityUtil;

public class ChatListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is stored as is, not copied, so changes to it must be followed by notify
     * calls on this adapter.
     */
    private ArrayList<RoomMessage> items;
    private DelegateManager<ArrayList<RoomMessage>> delegates;
    private SpacingItemDecoration decoration;
    private boolean compact;

    public ChatListAdapter(Context context, ArrayList<RoomMessage> items, ChatItemClickListener listener) {
        init(context, items, listener, false);
    }

    public ChatListAdapter(Context context, ArrayList<RoomMessage> items, ChatItemClickListener listener, boolean compact) {
        init(context, items, listener, compact);
    }

    private void init(Context context, ArrayList<RoomMessage> items, ChatItemClickListener listener, boolean compact) {
        this.items = items;
        this.compact = compact;
        int l, t, r, b;

        // Compact mode uses 12 by 7 dp padding and the default uses 8 by 3 dp; the same four
        // values go to every delegate.
        if (compact) {
            l = DensityUtil.dpToPx(context, 12.0F);
            t = DensityUtil.dpToPx(context, 7.0F);
            r = DensityUtil.dpToPx(context, 12.0F);
            b = DensityUtil.dpToPx(context, 7.0F);
        } else {
            l = DensityUtil.dpToPx(context, 8.0F);
            t = DensityUtil.dpToPx(context, 3.0F);
            r = DensityUtil.dpToPx(context, 8.0F);
            b = DensityUtil.dpToPx(context, 3.0F);
        }

        LayoutInflater inflater = LayoutInflater.from(context);

        // DelegateManager picks the delegate for an item from each delegate's isForViewType;
        // ChatSpanAdapter, for example, claims codes 1, 2, 6, 101, 102 and 106.
        delegates = new DelegateManager<>();
        delegates.addDelegate(new ChatSpanAdapter(inflater, listener, l, t, r, b));
        delegates.addDelegate(new ChatTextAdapter(inflater, l, t, r, b));
        delegates.addDelegate(new MessageAdapter(inflater, l, t, r, b));
        delegates.addDelegate(new AnchorMessageAdapter(inflater, l, t, r, b));
        delegates.addDelegate(new UserEnterAdapter(inflater, l, t, r, b));
        delegates.addDelegate(new PresenterChatAdapter(inflater, l, t, r, b));
        delegates.addDelegate(new ChatMessageAdapter(context, inflater, l, t, r, b));

        // The decoration exists only in non-compact mode, which matches the guard in
        // onAttachedToRecyclerView.
        if (!compact) {
            decoration = new SpacingItemDecoration(DensityUtil.dpToPx(context, 13.0F),
                    DensityUtil.dpToPx(context, 2.0F), 0, DensityUtil.dpToPx(context, 2.0F));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return delegates.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.onBindViewHolder(items, position, holder);
    }

    /**
     * Payload binds also go to the delegates, together with the payload list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegates.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Removing the decoration before adding it keeps it from being added twice when the
        // adapter is attached to the same RecyclerView again.
        if (recyclerView != null && !compact && decoration != null) {
            recyclerView.removeItemDecoration(decoration);
            recyclerView.addItemDecoration(decoration);
        }
    }

    /**
     * Lets the delegates apply the ChatTextShadow text appearance; ChatSpanAdapter uses it for
     * codes 101, 102 and 106.
     */
    static void setChatTextShadow(TextView chatTextView) {
        TextViewCompat.setTextAppearance(chatTextView, R.style.ChatTextShadow);
    }
}
