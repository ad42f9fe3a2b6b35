/*
 * Binds RoomItem entries, viewType 5 in a BaseItem list, to a presenter row with a round image,
 * two text lines and a subscribe button. Binding stores the RoomItem on the image view and the
 * item's hidden flag on the subscribe button, both as view tags. Click listeners attached once in
 * the holder read those tags back and forward them to the PersonalActions listener, and both
 * listeners skip the call when that listener is null.
 */
package tv.master.course.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.mine.adapter.PersonalActions;
import tv.master.main.mine.model.BaseItem;
import tv.master.main.mine.model.RoomItem;
import tv.master.ui.GlideImageLoader;

public class PresenterLiveTabAdapter extends BaseDelegateAdapter<ArrayList<BaseItem>> {
    private LayoutInflater inflater;
    private PersonalActions subscribeListener;

    public PresenterLiveTabAdapter(LayoutInflater inflater, PersonalActions listener) {
        this.inflater = inflater;
        this.subscribeListener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<BaseItem> items, int position) {
        // Works on BaseItem lists and their viewType field rather than ListItem.type. Entries with
        // viewType 5 must be RoomItem for the cast in onBindViewHolder2.
        return items.get(position).viewType == 5;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new PresenterHolder(inflater.inflate(R.layout.item_presenter_detail_live_tab, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<BaseItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        RoomItem item = (RoomItem) items.get(position);
        PresenterHolder h = (PresenterHolder) holder;
        // Read by the avatar click handler, which passes this RoomItem to onUserEdit.
        h.avatar.setTag(item);
        // The item's cover URL loads into the avatar view, with a placeholder drawable.
        GlideImageLoader.displayRoundedImage(item.cover, R.drawable.icon_personal_unlogin, h.avatar);
        // notice fills the lesson name line, and title fills the presenter name line.
        h.lessonName.setText(item.notice);
        h.presenterName.setText(item.title);
        // hidden true shows the disabled subscribe drawable; false shows the normal one.
        h.subscribeButton.setImageResource(item.hidden ? R.drawable.live_chat_subscribe_unenabled : R.drawable.live_chat_subscribe);
        // The flag is boxed into a Boolean tag and unboxed in the click handler. onSubscribeToggle
        // therefore gets the state last bound to this row, e.g. true when hidden was true.
        h.subscribeButton.setTag(item.hidden);
    }

    private class PresenterHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        ImageView subscribeButton;
        TextView lessonName;
        TextView presenterName;

        private PresenterHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.icon_anchor);
            subscribeButton = (ImageView) itemView.findViewById(R.id.btn_subscribe);
            lessonName = (TextView) itemView.findViewById(R.id.tv_lesson_name);
            presenterName = (TextView) itemView.findViewById(R.id.tv_presenter_name);
            subscribeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (subscribeListener != null && v.getTag() != null) {
                        subscribeListener.onSubscribeToggle((boolean) v.getTag());
                    }
                }
            });
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The instanceof check guards the cast in case the tag holds some other type.
                    if (subscribeListener != null && v.getTag() != null && (v.getTag() instanceof RoomItem)) {
                        subscribeListener.onUserEdit((RoomItem) v.getTag());
                    }
                }
            });
        }
    }
}
