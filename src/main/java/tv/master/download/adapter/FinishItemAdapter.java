/*
 * Binds TYPE_CHILD rows of the download list, reading edit mode and the selected items from the
 * DownloadAdapter given to the constructor. A list holding only PAYLOAD_SELECTION refreshes just
 * the check mark; every other payload list, empty included, leads to a full bind of the title,
 * size line and check box. In both cases the item is stored as the row's tag for
 * FinishItemViewHolder's click handlers.
 */
package tv.master.download.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Set;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.download.DownloadAdapter;
import tv.master.download.DownloadItem;
import tv.master.util.DateUtil2;
import tv.master.util.FileUtil;

public class FinishItemAdapter extends BaseDelegateAdapter<List<DownloadItem>> {
    private LayoutInflater mInflater;

    private DownloadAdapter manager;
    private DownloadAdapter.Listener mCallback;

    public FinishItemAdapter(LayoutInflater inflater, DownloadAdapter adapter, DownloadAdapter.Listener callback) {
        mInflater = inflater;
        manager = adapter;
        mCallback = callback;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DownloadItem> items, int position) {
        return items.get(position).getType() == DownloadItem.TYPE_CHILD;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new FinishItemViewHolder(mInflater.inflate(R.layout.item_download_manager_finish_item, parent, false), mCallback);
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<DownloadItem> data, int position, @NonNull RecyclerView.ViewHolder holder,
                                @NonNull List<Object> payloads) {
        DownloadItem item = data.get(position);
        FinishItemViewHolder finishItemHolder = (FinishItemViewHolder)holder;

        // Payloads are compared by reference, so only the exact PAYLOAD_SELECTION object as the
        // sole entry skips the full bind.
        if (payloads.size() == 1 && payloads.get(0) == DownloadAdapter.PAYLOAD_SELECTION) {
            if (isSelected(manager.getSelectedItems(), item)) {
                finishItemHolder.selectView.setSelected(true);
                finishItemHolder.selectView.setTag(true);
            } else {
                finishItemHolder.selectView.setSelected(false);
                finishItemHolder.selectView.setTag(false);
            }
        } else {
            // The status value fills the numbered prefix and the label follows after a space; for
            // example, status 3 with label "A" gives 第3期 A.
            finishItemHolder.titleView.setText("第" + item.getStatus() + "期 " + item.getLabel());

            // With a zero duration, only the size taken from getOffset is shown. Otherwise the
            // size and the short duration are combined through the same string resource that
            // finished single files use.
            if (item.getDuration() == 0) {
                finishItemHolder.sizeView.setText(FileUtil.formatSize(item.getOffset()) + "M");
            } else {
                finishItemHolder.sizeView.setText(finishItemHolder.sizeView.getContext()
                        .getString(R.string.downloaded_item_single_description, FileUtil.formatSize(item.getOffset()) + "M", DateUtil2.formatDurationShort(item.getDuration())));
            }

            // In edit mode the check box reflects isSelected. Outside it, the box is hidden and
            // its tag is reset to false, so the tag always holds a Boolean after a full bind.
            if (manager.isEditMode()) {
                finishItemHolder.selectView.setVisibility(View.VISIBLE);
                if (isSelected(manager.getSelectedItems(), item)) {
                    finishItemHolder.selectView.setSelected(true);
                    finishItemHolder.selectView.setTag(true);
                } else {
                    finishItemHolder.selectView.setSelected(false);
                    finishItemHolder.selectView.setTag(false);
                }
            } else {
                finishItemHolder.selectView.setVisibility(View.GONE);
                finishItemHolder.selectView.setTag(false);
            }
        }

        // The tag is refreshed on every bind, including selection-only updates, so the click
        // handlers always see the item currently at this position.
        finishItemHolder.itemView.setTag(item);
    }

    /**
     * A selected item matches only when type, row id and status are all equal, so entries sharing
     * a row id but differing in status are told apart. A null or empty set gives false.
     */
    private boolean isSelected(Set<DownloadItem> items, DownloadItem target) {
        if (items == null || items.size() <= 0) {
            return false;
        }

        for (DownloadItem item : items) {
            if (item.getType() == target.getType() && item.getRowId() == target.getRowId()
                    && item.getStatus() == target.getStatus()) {
                return true;
            }
        }

        return false;
    }
}
