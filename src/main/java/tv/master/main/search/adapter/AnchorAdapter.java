/*
 * Binds search result rows of type 6, each a PresenterItem holding one streamer, into a list row
 * with an avatar, nickname, last-live text and a follow button. Each view holder stores the bound
 * PresenterBaseInfo as a tag on its avatar and follow views, and its click handler reads it back
 * from there. Avatar taps, and nickname taps redirected to the avatar, go to the supplied
 * ItemClickListener, while follow taps subscribe or unsubscribe through SubscribeManager. The
 * follow icon is taken from SubscribeManager when a row is bound and is set again after each
 * emitted toggle result.
 */
package tv.master.main.search.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.activity.ActivityNavigator;
import tv.master.biz.LoginStatus;
import tv.master.common.SubscribeManager;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.main.search.item.PresenterItem;
import tv.master.main.search.item.SearchItem;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DateUtil;

public class AnchorAdapter extends BaseDelegateAdapter<ArrayList<SearchItem>> {
    private ItemClickListener<PresenterBaseInfo> callback;
    private LayoutInflater inflater;

    public AnchorAdapter(LayoutInflater inflater,ItemClickListener<PresenterBaseInfo> callback) {
        this.callback=callback;
        this.inflater=inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<SearchItem> items, int position) {
        // Claims rows whose item type is 6; the cast in onBindViewHolder2 relies on those items
        // being PresenterItem.
        return items.get(position).type == 6;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new AnchorViewHolder(inflater.inflate(R.layout.search_anchor_list_item, parent,
                false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<SearchItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        PresenterItem actionItem = (PresenterItem) items.get(position);
        AnchorViewHolder viewHolder=(AnchorViewHolder)holder;
        PresenterBaseInfo presenterInfo = actionItem.presenter;
        // A row without streamer info is hidden entirely rather than showing data left over in the
        // recycled holder.
        if (null == presenterInfo) {
            viewHolder.container.setVisibility(View.GONE);
        } else {
            viewHolder.container.setVisibility(View.VISIBLE);
            bindAnchor(presenterInfo, viewHolder);
            setFollowIcon(SubscribeManager.isSubscribed(presenterInfo.getLRoomId()), viewHolder.subscribeView);
            // These tags let the shared click handler find which streamer a tapped view belongs
            // to, even after the holder is recycled.
            viewHolder.avatarView.setTag(presenterInfo);
            viewHolder.subscribeView.setTag(presenterInfo);
        }
    }

    /**
     * A followed streamer gets the unsubscribe drawable and an unfollowed one gets the subscribe
     * drawable, so the icon offers the opposite action.
     */
    private void setFollowIcon(boolean isFollow, ImageView iconView) {
        if (isFollow) {
            iconView.setImageResource(R.drawable.selector_unsubscribe);
        } else {
            iconView.setImageResource(R.drawable.selector_subscribe);
        }
    }

    private void bindAnchor(PresenterBaseInfo presenterInfo, AnchorViewHolder rtView) {
        if (TextUtils.isEmpty(presenterInfo.sNick)) {
            rtView.nameView.setVisibility(View.GONE);
        } else {
            rtView.nameView.setVisibility(View.VISIBLE);
            rtView.nameView.setText(presenterInfo.getSNick());
        }

        // The living badge is never shown in this list layout, whatever the streamer's live state.
        rtView.livingView.setVisibility(View.GONE);
        // 上一次直播时间为0表示从来没有直播过
        if (presenterInfo.iLastLiveEndTime == 0) {
            // INVISIBLE rather than GONE keeps the row's layout the same for streamers who have no
            // last-live time.
            rtView.typeView.setVisibility(View.INVISIBLE);
        } else {
            rtView.typeView.setVisibility(View.VISIBLE);
            // iLastLiveEndTime is in seconds and is multiplied by 1000L to get milliseconds. The
            // long literal matters: for example, 1,700,000,000 seconds times 1000 is
            // 1,700,000,000,000, far beyond the int range.
            if (DateUtil.isToday(presenterInfo.iLastLiveEndTime * 1000L)) {
                String dateStr = DateUtil.formatDate(presenterInfo.iLastLiveEndTime * 1000L);
                rtView.typeView.setText(dateStr + " 直播了 " + presenterInfo.getSGameName());
            } else {
                // Live ends from before today are shown as elapsed time. An empty result from
                // formatTimeAgo falls back to a fixed text that has no game name.
                String time = DateUtil.formatTimeAgo(presenterInfo.iLastLiveEndTime * 1000L, 1);
                if(TextUtils.isEmpty(time)) {
                    time = "近两天  直播了";
                } else {
                    time = time + "前 直播了 " + presenterInfo.getSGameName();
                }
                rtView.typeView.setText(time);
            }
        }

        GlideImageLoader.displayRoundedImage(presenterInfo.sAvatar, R.drawable.icon_personal_unlogin, rtView.avatarView);
        rtView.nameView.setText(presenterInfo.getSNick());
    }

    private class AnchorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View container;
        ImageView avatarView;
        TextView livingView;
        TextView nameView;
        TextView typeView;
        ImageView subscribeView;//订阅
        View nickView;

        private AnchorViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container_ll);
            avatarView = (ImageView) itemView.findViewById(R.id.anchor_img);
            livingView = (TextView) itemView.findViewById(R.id.anchor_living);
            nameView = (TextView) itemView.findViewById(R.id.anchor_name);
            typeView = (TextView) itemView.findViewById(R.id.anchor_live_type);
            subscribeView = (ImageView) itemView.findViewById(R.id.anchor_sub);
            nickView = itemView.findViewById(R.id.anchor_nick_ll);
            avatarView.setOnClickListener(this);
            subscribeView.setOnClickListener(this);
            nickView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The nickname area reuses the avatar's click path through performClick, so both open
            // the same streamer.
            if (v.equals(nickView)) {
                avatarView.performClick();
            } else if (v.equals(avatarView)) {
                // The list position is not used here; 0 is always passed as the index.
                callback.onItemClicked((PresenterBaseInfo) v.getTag(), 0);
            } else if (v.equals(subscribeView)) {
                toggleFollow((PresenterBaseInfo) v.getTag());
            }
        }

        @SuppressLint("CheckResult")
        private void toggleFollow(final PresenterBaseInfo presenterInfo) {
            // Users who are not logged in are sent to the login screen, and the follow state stays
            // unchanged.
            if (!LoginStatus.isLoggedIn()) {
                ActivityNavigator.openLogin(BaseApp.app);
            } else {
                // The direction of the toggle is decided from SubscribeManager's current state for
                // the room id, not from the icon on screen.
                if (SubscribeManager.isSubscribed(presenterInfo.getLRoomId())) {
                    // The success consumer sets the icon to not-following and shows a toast with
                    // the nickname, whatever Boolean the call emits. An error only prints the
                    // stack trace, so the icon keeps its old state.
                    SubscribeManager.unsubscribe(presenterInfo.getLRoomId(), presenterInfo.lPid).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            handleResult(aBoolean);
                        }

                        public void handleResult(Boolean result) throws Exception {
                            Logger.error(result);
                            setFollowIcon(false, subscribeView);
                            ToastUtils.showMessage("已取消关注" + presenterInfo.getSNick());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        public void handleError(Throwable error) throws Exception {
                            error.printStackTrace();
                        }
                    });
                } else {
                    Logger.error("itemInfo.getLRoomId():" + presenterInfo.getLRoomId());
                    // Mirrors the unsubscribe branch: on emission the icon switches to following
                    // and a toast names the streamer.
                    SubscribeManager.subscribe(presenterInfo.getLRoomId(), presenterInfo.lPid).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            handleResult(aBoolean);
                        }

                        public void handleResult(Boolean result) throws Exception {
                            Logger.error(result);
                            setFollowIcon(true, subscribeView);
                            ToastUtils.showMessage("已关注" + presenterInfo.getSNick());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        public void handleError(Throwable error) throws Exception {
                            error.printStackTrace();
                        }
                    });
                }
            }
        }
    }
}
