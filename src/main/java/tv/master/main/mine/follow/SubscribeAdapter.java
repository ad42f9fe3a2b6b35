/*
 * Renders followed broadcasters as rows, holding its own copy of the list and an edit flag that
 * swaps each row's notice button for a delete button. Holders are created with callbacks: avatar
 * and row taps open the broadcaster's personal page directly, while notice and delete taps go to
 * the OnSubscribeItemListener set by the activity. setItems replaces the rows, appendItems adds at
 * the end with a range notification, and removeItem drops one row by broadcaster id.
 */
package tv.master.main.mine.follow;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.jce.YaoGuo.NewSubscribeInfo;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DateUtil2;

public class SubscribeAdapter
        extends RecyclerView.Adapter{

    private boolean editMode = false;
    private Context context;
    private ArrayList<NewSubscribeInfo> items;
    private LayoutInflater inflater;
    private OnSubscribeItemListener listener;

    public void setListener(OnSubscribeItemListener listener) {
        this.listener = listener;
    }

    /**
     * The context is cast to FragmentActivity when a personal page is opened, so it must be an
     * activity of that kind.
     */
    public SubscribeAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.following_item, parent, false);
        SubscribeViewHolder holder = new SubscribeViewHolder(view);
        holder.setAvatarListener(new SubscribeViewHolder.OnAvatarClickListener() {
            @Override
            public void onAvatarClick(NewSubscribeInfo info) {
                ActivityNavigator.openPersonalPageWithExtras((FragmentActivity) context, info.getLPid(), info.sNick, info.sAvatar);
            }
        });
        holder.setPushFlagListener(new SubscribeViewHolder.OnPushFlagClickListener() {
            @Override
            public void onPushFlagClick(NewSubscribeInfo info, int position) {
                SubscribeAdapter.this.listener.onPushFlagClick(info, position);
            }
        });

        holder.setDeleteListener(new SubscribeViewHolder.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(NewSubscribeInfo info, int position) {
                SubscribeAdapter.this.listener.onDeleteClick(info, position);
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubscribeViewHolder subscribeHolder = (SubscribeViewHolder) holder;
        // The holder records the item and its position here, and its click handler later passes
        // them back.
        NewSubscribeInfo info = items.get(position);
        subscribeHolder.bind(info, position);
        subscribeHolder.titleText.setText(info.sNick);
        GlideImageLoader.displayRoundedImage(info.sAvatar, R.drawable.icon_personal_unlogin, subscribeHolder.avatarIcon);
        // Live rows show the live tag and the game name. Non-live rows hide the tag and show a
        // time-ago text built from iLastLiveTimeDiff.
        if (info.iIsLiving == 0) {
            subscribeHolder.liveTag.setVisibility(View.GONE);
            subscribeHolder.descText.setText(DateUtil2.formatSecondsAgo(context, info.iLastLiveTimeDiff));
        } else if (info.iIsLiving == 1) {
            subscribeHolder.liveTag.setVisibility(View.VISIBLE);
            subscribeHolder.descText.setText(info.getSGameName());
        }

        if (info.iPushFlag == 0) {
            subscribeHolder.noticeButton.setImageResource(R.drawable.livenotice_close);
        } else if (info.iPushFlag == 1) {
            subscribeHolder.noticeButton.setImageResource(R.drawable.livenotice_open);
        }

        if (editMode) {
            subscribeHolder.noticeButton.setVisibility(View.GONE);
            subscribeHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            subscribeHolder.noticeButton.setVisibility(View.VISIBLE);
            subscribeHolder.deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes when earlier rows are removed.
        return (long) position;
    }

    /**
     * Matches by lPid, not identity, and removes only the first match; with no match the list is
     * unchanged.
     */
    public void removeItem(NewSubscribeInfo info) {
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).lPid == info.lPid) {
                items.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Rebinds every row, so each one switches between its notice and delete buttons.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Null or empty data is ignored and keeps the current rows; otherwise the list is replaced
     * wholesale.
     */
    public void setItems(List<NewSubscribeInfo> data) {
        if (data != null && !data.isEmpty()) {
            if (!this.items.isEmpty()) {
                this.items.clear();
            }

            this.items.addAll(data);
            notifyDataSetChanged();
        }

    }

    public void appendItems(List<NewSubscribeInfo> data) {
        if (data != null && !data.isEmpty()) {
            // Notifies only the new range: with 20 rows and 5 added, positions 20 to 24 are
            // reported as inserted.
            int start = this.items.size();
            this.items.addAll(data);
            this.notifyItemRangeInserted(start, data.size());
        }
    }

}
