/*
 * Binds series rows (TYPE_DOWNLOADING) and finished single-file rows (TYPE_COMPLETED), and tracks
 * which series rows are expanded. The adapter owns one set of expanded keys and hands that same
 * instance to every FinishViewHolder on each bind, so taps handled in holders and clearSelection
 * act on shared state. Each bind reads edit mode and the selected items from the DownloadAdapter
 * given to the constructor. A single payload limits the work to either the check mark or the
 * expand arrow and divider.
 */
package tv.master.download.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.util.DensityUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.download.DownloadAdapter;
import tv.master.download.DownloadItem;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DateUtil2;
import tv.master.util.FileUtil;

public class FinishAdapter extends BaseDelegateAdapter<List<DownloadItem>> {
    /**
     * Holds the getElapsed values of series rows that are currently expanded; holders add and
     * remove entries when a series row is tapped.
     */
    private final Set<Long> selectedIds = new HashSet<>();
    private LayoutInflater mInflater;

    private DownloadAdapter manager;
    private DownloadAdapter.Listener mCallback;

    public FinishAdapter(LayoutInflater inflater, DownloadAdapter adapter, DownloadAdapter.Listener callback) {
        mInflater = inflater;
        manager = adapter;
        mCallback = callback;
    }

    /**
     * Only empties the set; rows already on screen keep their arrow and divider indent until they
     * are rebound.
     */
    public void clearSelection() {
        selectedIds.clear();
    }

    @Override
    protected boolean isForViewType(@NonNull List<DownloadItem> items, int position) {
        return items.get(position).getType() == DownloadItem.TYPE_COMPLETED || items.get(position).getType() == DownloadItem.TYPE_DOWNLOADING;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new FinishViewHolder(mInflater.inflate(R.layout.item_download_manager_finish, parent, false), mCallback);
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<DownloadItem> data, int position, @NonNull RecyclerView.ViewHolder holder,
                                @NonNull List<Object> payloads) {
        DownloadItem item = data.get(position);
        FinishViewHolder finishHolder = (FinishViewHolder)holder;
        // Assigned before any branch, so even a partial bind leaves the holder pointing at the
        // shared set that its click handler changes.
        finishHolder.selectedIds = selectedIds;

        // A single PAYLOAD_SELECTION refreshes only the check mark; the Boolean tag mirrors the
        // shown state so that the holder's select click can invert it.
        if (payloads.size() == 1 && payloads.get(0) == DownloadAdapter.PAYLOAD_SELECTION) {
            if (isSelected(manager.getSelectedItems(), item)) {
                finishHolder.selectView.setSelected(true);
                finishHolder.selectView.setTag(true);
            } else {
                finishHolder.selectView.setSelected(false);
                finishHolder.selectView.setTag(false);
            }
        } else if (payloads.size() == 1 && payloads.get(0) == DownloadAdapter.PAYLOAD_CHILDREN) {
            // A single PAYLOAD_CHILDREN redraws only the arrow and divider. An expanded series
            // gets its divider indented by 10 dp, converted to pixels, and the arrow is selected;
            // otherwise the margin returns to 0.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)finishHolder.dividerView.getLayoutParams();
            boolean included = false;
            params.leftMargin = 0;

            for (long elapsed : finishHolder.selectedIds) {
                if (elapsed == item.getElapsed()) {
                    included = true;
                    params.leftMargin = DensityUtil.dip2px(holder.itemView.getContext(), 10.0F);
                    break;
                }
            }
            finishHolder.arrowView.setVisibility(View.VISIBLE);
            finishHolder.arrowView.setSelected(included);
            finishHolder.dividerView.setLayoutParams(params);
        } else if (payloads.size() != 1) {
            // Zero or several payloads mean a full bind. A single payload of any other kind
            // matches no branch and leaves the row unchanged.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)finishHolder.dividerView.getLayoutParams();
            boolean included = false;
            GlideImageLoader.displayImageCropped(item.getFileName(), finishHolder.coverView);

            // Through isForViewType, every non-completed row here is TYPE_DOWNLOADING. Its title
            // comes from getUrl, and its description comes from the segment count and the
            // formatted segment size.
            if (item.getType() != DownloadItem.TYPE_COMPLETED) {
                finishHolder.titleView.setText(item.getUrl());
                finishHolder.descriptionView.setText(finishHolder.descriptionView.getContext()
                        .getString(R.string.downloaded_item_series_description, item.getSegmentCount(), FileUtil.formatSize(item.getSegmentSize()) + "M"));
                finishHolder.seriesTagView.setVisibility(View.VISIBLE);
                finishHolder.arrowView.setVisibility(View.VISIBLE);
                // The margin is reset before the lookup, so a recycled holder that last showed an
                // expanded series does not keep the indent.
                params.leftMargin = 0;

                for (long elapsed : finishHolder.selectedIds) {
                    if (elapsed == item.getElapsed()) {
                        included = true;
                        params.leftMargin = DensityUtil.dip2px(holder.itemView.getContext(), 10.0F);
                        break;
                    }
                }
                finishHolder.arrowView.setSelected(included);
                finishHolder.dividerView.setLayoutParams(params);
            } else {
                // Completed rows hide the series tag and make the arrow invisible while keeping
                // its space; the title is taken from getFilePath.
                finishHolder.titleView.setText(item.getFilePath());

                // A zero value skips the duration part, since this value is what formatDurationShort
                // receives.
                if (item.getFileSize() == 0) {
                    finishHolder.descriptionView.setText(FileUtil.formatSize(item.getTotalSize()) + "M");
                } else {
                    finishHolder.descriptionView.setText(finishHolder.descriptionView.getContext()
                        .getString(R.string.downloaded_item_single_description, FileUtil.formatSize(item.getTotalSize()) + "M", DateUtil2.formatDurationShort(item.getFileSize())));
                }

                finishHolder.seriesTagView.setVisibility(View.GONE);
                finishHolder.arrowView.setVisibility(View.INVISIBLE);
                finishHolder.arrowView.setSelected(included);
                params.leftMargin = 0;
            }

            // The check box is visible only in edit mode. After a full bind its tag always holds a
            // Boolean, which the holder's select click needs before it can cast the tag.
            if (manager.isEditMode()) {
                finishHolder.selectView.setVisibility(View.VISIBLE);
                if (isSelected(manager.getSelectedItems(), item)) {
                    finishHolder.selectView.setSelected(true);
                    finishHolder.selectView.setTag(true);
                } else {
                    finishHolder.selectView.setSelected(false);
                    finishHolder.selectView.setTag(false);
                }
            } else {
                finishHolder.selectView.setVisibility(View.GONE);
                finishHolder.selectView.setTag(false);
            }

            // The item tag is set only on full binds; the holder's click handlers ignore taps
            // until it is present.
            finishHolder.itemView.setTag(item);
        }
    }

    /**
     * Returns true when some selected item has the same type and the same key: getFinishedAt for
     * completed rows and getElapsed for series rows. Items of any other type never match, and a
     * null or empty set gives false.
     */
    private boolean isSelected(Set<DownloadItem> items, DownloadItem target) {
        if (items == null || items.size() <= 0) {
            return false;
        }

        for (DownloadItem item : items) {
            if (item.getType() != target.getType()) {
                continue;
            }

            if (item.getType() == DownloadItem.TYPE_COMPLETED) {
                if (item.getFinishedAt() == target.getFinishedAt()) {
                    return true;
                }
            } else if (item.getType() == DownloadItem.TYPE_DOWNLOADING) {
                if (item.getElapsed() == target.getElapsed()) {
                    return true;
                }
            }
        }

        return false;
    }
}
