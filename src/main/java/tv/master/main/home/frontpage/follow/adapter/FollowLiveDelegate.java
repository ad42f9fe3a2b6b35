/*
 * Renders follow-list rows tagged TYPE_LIVE, each backed by a NewSubscribeInfo whose LessonInfo
 * supplies the cover, attendee count and, while living, the title. Binding stores the
 * NewSubscribeInfo as the row view's tag. The click listener, installed once per holder, reads
 * that tag back at click time, unwraps its LessonInfo and hands it with the row's layout position
 * to the owner adapter's item click listener, then reports a statistics event. The iIsLiving flag
 * picks the status icon and how the title is built.
 */
package tv.master.main.home.frontpage.follow.adapter;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.NewSubscribeInfo;
import tv.master.main.home.frontpage.follow.FollowAdapter;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.report.StatisticsEvent;

public class FollowLiveDelegate extends BaseDelegateAdapter<List<Pair<Integer, Object>>> {
    private FollowAdapter owner;

    public FollowLiveDelegate(FollowAdapter owner) {
        this.owner = owner;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Pair<Integer, Object>> items, int position) {
        return items.get(position).first == FollowAdapter.TYPE_LIVE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new LiveViewHolder(owner.getLayoutInflater().inflate(R.layout.item_follow_list_follow, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<Pair<Integer, Object>> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final LiveViewHolder viewHold = (LiveViewHolder) holder;
        // For TYPE_LIVE entries the pair's second value must be a NewSubscribeInfo; any other
        // object fails this cast with a ClassCastException.
        NewSubscribeInfo item = (NewSubscribeInfo) items.get(position).second;
        bindLive(viewHold.statusIcon, viewHold.cover, viewHold.title, viewHold.author, viewHold.count, item);
        // Set on every bind so that a recycled holder's click handler sees the item now shown, not
        // the one it was first created for.
        viewHold.itemView.setTag(item);
    }

    private void bindLive(ImageView statusIcon, ImageView cover, TextView title, TextView author, TextView count, NewSubscribeInfo item) {
        LessonInfo liveInfo = item.tLessonInfo;
        GlideImageLoader.displayImageCropped(liveInfo.sLessonPicUrl, cover);
        author.setText(item.getSNick());
        // String.valueOf is needed because setText with a bare int would be taken as a string
        // resource id.
        count.setText(String.valueOf(liveInfo.iAttendee));
        // Only 0 counts as not living: it shows the prepare icon and a title built from the nick
        // plus a fixed suffix. Any other value, for example 1, shows the living icon and the
        // lesson name.
        if (item.iIsLiving == 0) {
            statusIcon.setImageResource(R.drawable.ic_course_status_prepare);
            title.setText(item.getSNick() + "的直播间");
        } else {
            statusIcon.setImageResource(R.drawable.ic_course_status_living);
            title.setText(liveInfo.sLessonName);
        }
    }

    /**
     * Looks each child view up once, so binding only sets values.
     */
    private class LiveViewHolder extends RecyclerView.ViewHolder {
        ImageView statusIcon;
        ImageView cover;
        TextView title;
        TextView author;
        TextView count;

        private LiveViewHolder(View itemView) {
            super(itemView);
            statusIcon = (ImageView) itemView.findViewById(R.id.iv_status);
            cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            author = (TextView) itemView.findViewById(R.id.tv_author);
            count = (TextView) itemView.findViewById(R.id.tv_count);
            // The listener is set once here rather than in bind, so it must read the current item
            // from the view tag instead of capturing one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row that was never bound has no tag, and with no click listener on the
                    // owner the click is ignored, so neither navigation nor the report happens.
                    if (view.getTag() != null && owner.getItemClickListener() != null) {
                        LessonInfo liveInfo = ((NewSubscribeInfo) view.getTag()).tLessonInfo;
                        // getLayoutPosition is the row's position in the latest layout pass, which
                        // can differ from the adapter position while updates are pending.
                        owner.getItemClickListener().onItemClick(getLayoutPosition(), liveInfo);

                        StatisticsEvent.FOLLOW_PAGE_LIVE_CLICK.report();
                    }
                }
            });

        }
    }
}
