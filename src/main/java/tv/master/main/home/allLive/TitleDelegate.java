/*
 * Delegate for the single title row between the live and replay sections of LiveListAdapter. It
 * claims a position only when replays exist and the position equals the number of live rows, which
 * matches the extra row that getItemCount adds. Its row is inflated from a fixed layout and needs
 * no binding.
 */
package tv.master.main.home.allLive;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.LiveInfo;

/**
 *  标题Delegate
 */
final class TitleDelegate extends BaseDelegateAdapter<List<LiveInfo>[]> {
    private LiveListAdapter adapter;

    public TitleDelegate(LiveListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<LiveInfo>[] data, int position) {
        // Position 0 is never treated as the title, even when there are no live rows.
        if (position > 0) {
            List<LiveInfo> livingList = data[0];
            List<LiveInfo> replayList = data[1];
            int livingSize = livingList != null ? livingList.size() : 0;
            // data[1] is read without a null check, so the adapter must already have a replay
            // list; setData from the activity supplies an empty one.
            if (replayList.size() > 0) {
                return position == livingSize;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new TitleViewHolder(adapter.getInflater().inflate(R.layout.item_live_home_replay_title, parent, false));
    }

    /**
     * The title layout is static, so nothing is bound.
     */
    @Override
    protected void onBindViewHolder2(@NonNull List<LiveInfo>[] liveInfos, int listPosition, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payload) {

    }
}
