/*
 * Holds one row's views and routes its clicks. The whole row, the notice button and the delete
 * button all use this holder as their click listener. onClick dispatches by the tapped view,
 * passing the item and position stored by the latest bind call. The adapter fills in the three
 * callback interfaces right after creating the holder.
 */
package tv.master.main.mine.follow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.master.R;
import tv.master.jce.YaoGuo.NewSubscribeInfo;

public class SubscribeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public interface OnPushFlagClickListener {
        void onPushFlagClick(NewSubscribeInfo info, int position);
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(NewSubscribeInfo info);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(NewSubscribeInfo info, int position);
    }

    public ImageView avatarIcon;
    public TextView liveTag;
    public TextView titleText;
    public TextView descText;
    public ImageView noticeButton;
    public TextView deleteButton;
    /**
     * Set to the same view as the inherited itemView, so onClick can compare the tapped view
     * against it.
     */
    public View itemView;

    public OnPushFlagClickListener pushFlagListener;
    public OnAvatarClickListener avatarListener;
    public OnDeleteClickListener deleteListener;

    /**
     * Replaced by bind on each rebind; before the first bind they hold null and 0.
     */
    private NewSubscribeInfo info;
    private int position;

    public SubscribeViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;

        itemView.setOnClickListener(this);

        avatarIcon = (ImageView) itemView.findViewById(R.id.img_anchor_icon);
        liveTag = (TextView) itemView.findViewById(R.id.text_live_tag);
        titleText = (TextView) itemView.findViewById(R.id.text_title);
        descText = (TextView) itemView.findViewById(R.id.text_desc);

        noticeButton = (ImageView) itemView.findViewById(R.id.btn_setting_live_notice);
        noticeButton.setOnClickListener(this);

        deleteButton = (TextView) itemView.findViewById(R.id.btn_delete_following);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap on the notice or delete button is consumed by that button, so it does not also
        // count as a row tap that opens the personal page.
        if (v == noticeButton) {
            pushFlagListener.onPushFlagClick(info, position);
        }
        else if (v == deleteButton) {
            deleteListener.onDeleteClick(info, position);
        }
        else if (v == itemView) {
            avatarListener.onAvatarClick(info);
        }
    }

    public void bind(NewSubscribeInfo info, int position) {
        this.info = info;
        this.position = position;
    }

    public void setPushFlagListener(OnPushFlagClickListener l) {
        this.pushFlagListener = l;
    }

    public void setAvatarListener(OnAvatarClickListener l) {
        this.avatarListener = l;
    }

    public void setDeleteListener(OnDeleteClickListener l) {
        this.deleteListener = l;
    }

}
