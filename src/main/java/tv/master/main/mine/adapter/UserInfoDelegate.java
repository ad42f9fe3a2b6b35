/*
 * Binds the single header row (viewType TYPE_USER_INFO) from a PresenterItem: nickname, optional
 * brief, avatar, fan and follow counts, and a detail text with a default. PresenterItem.followed
 * decides which button shows. One is the settings button, which opens the user-info screen. The
 * other is the subscribe button, whose icon reflects notifyOn and whose click goes to
 * PersonalActions.onSubscribeToggle. The fragment changes PresenterItem fields and calls
 * notifyItemChanged(0), so every header update comes back through onBindViewHolder2.
 */
package tv.master.main.mine.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.mine.model.BaseItem;
import tv.master.main.mine.model.PresenterItem;
import tv.master.ui.ExpandableTextView;
import tv.master.ui.GlideImageLoader;
import tv.master.user.UserNavigator;
import tv.master.utils.report.StatisticsEvent;

public class UserInfoDelegate extends BaseDelegateAdapter<ArrayList<BaseItem>> {

    private LayoutInflater inflater;
    private PersonalActions listener;

    public UserInfoDelegate(LayoutInflater inflater, PersonalActions listener) {
        this.inflater = inflater;
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<BaseItem> items, int position) {
        return items.get(position).viewType == PersonalAdapter.TYPE_USER_INFO;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new UserInfoViewHolder(inflater.inflate(R.layout.personal_item_user, null));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<BaseItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The item is captured as final so the click listener below reads this same object's
        // notifyOn when clicked. The fragment updates that field in place, so the value read is
        // current.
        final PresenterItem presenterItem = (PresenterItem) items.get(position);
        UserInfoViewHolder vh = (UserInfoViewHolder) holder;

        vh.nicknameView.setText(presenterItem.nickName);

        // An empty or null brief hides the view entirely rather than leaving a blank line.
        if (TextUtils.isEmpty(presenterItem.brief)) {
            vh.briefView.setVisibility(View.GONE);
        } else {
            vh.briefView.setVisibility(View.VISIBLE);
            vh.briefView.setText(presenterItem.brief);
        }


        // The unlogin icon is passed along with the avatar URL as the fallback drawable.
        GlideImageLoader.displayRoundedImage(presenterItem.avatarUrl, R.drawable.icon_personal_unlogin, vh.avatarView);

        vh.fansView.setText("粉丝 " + presenterItem.fansCount);
        vh.followView.setText("关注 " + presenterItem.followCount);
        // An empty or null detail falls back to a fixed default sentence.
        if (TextUtils.isEmpty(presenterItem.detail)) {
            vh.detailView.setText("关注青禾，专注高品质生活发现。");
        } else {
            vh.detailView.setText(presenterItem.detail);
        }
        // Listeners are replaced on every bind, so a recycled holder never acts on an older item.
        vh.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserNavigator.openUserInfo(view.getContext(), 0);
            }
        });
        vh.subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the state shown at click time. The fragment unsubscribes when it is true
                // and subscribes when it is false, and the icon changes only after the fragment
                // updates notifyOn and the row rebinds.
                listener.onSubscribeToggle(presenterItem.notifyOn);
                StatisticsEvent.MY_INFO_EDIT.report();
            }
        });

        // The fragment sets followed from whether the page's uid matches the logged-in user's uid.
        if (presenterItem.followed) {
            // 用户本人
            vh.subscribeButton.setVisibility(View.GONE);
            vh.settingButton.setVisibility(View.VISIBLE);
        } else {
            vh.subscribeButton.setVisibility(View.VISIBLE);
            vh.settingButton.setVisibility(View.GONE);
            // When notifyOn is true the unsubscribe icon shows; when false, the subscribe icon.
            if (presenterItem.notifyOn) {
                vh.subscribeButton.setImageResource(R.drawable.selector_unsubscribe);
            } else {
                vh.subscribeButton.setImageResource(R.drawable.selector_subscribe);
            }
        }
    }

    static class UserInfoViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nicknameView;
        public TextView briefView;
        public TextView fansView;
        public TextView followView;
        public ExpandableTextView detailView;
        public ImageView subscribeButton;
        public TextView settingButton;

        public UserInfoViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.icon);
            nicknameView = (TextView) itemView.findViewById(R.id.nickname);
            briefView = (TextView) itemView.findViewById(R.id.brief);
            fansView = (TextView) itemView.findViewById(R.id.fans);
            followView = (TextView) itemView.findViewById(R.id.follow);
            detailView = (ExpandableTextView) itemView.findViewById(R.id.detail);
            subscribeButton = (ImageView) itemView.findViewById(R.id.btn_subscribe);
            settingButton = (TextView) itemView.findViewById(R.id.btn_setting);
        }
    }
}
