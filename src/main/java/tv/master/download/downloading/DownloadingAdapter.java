/*
 * Renders the download list in a RecyclerView and keeps edit mode and the set of selected rows.
 * Changes arrive as partial rebinds: updateItem swaps one wrapper and asks for a status-only
 * refresh, and the selection methods ask for a selection-only refresh, while setItems and the
 * edit-mode switches rebind everything. The set holds wrapper instances, but containsItem and
 * deselectItem match by download key (lesson id for single items, series id plus index otherwise),
 * so a row still shows as selected after updateItem replaces its wrapper.
 */
package tv.master.download.downloading;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import tv.master.R;
import tv.master.data.entity.DownloadingInfo;
import tv.master.download.DownloadManager;
import tv.master.ui.GlideImageLoader;
import tv.master.util.FileUtil;

/**
 * Adapter for 正在下载
 */
public class DownloadingAdapter extends RecyclerView.Adapter {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_FOOTER = 3;

    private boolean editMode;
    private LayoutInflater inflater;
    private List<DownloadingDataWrapper> items;
    private OnItemActionListener listener;
    /**
     * Markers compared by reference in bindPayload; only these exact objects choose a partial
     * refresh.
     */
    private static final Object PAYLOAD_SELECTION = new Object();
    private static final Object PAYLOAD_STATUS = new Object();
    /**
     * Membership is by instance, because DownloadingDataWrapper keeps Object identity for equals
     * and hashCode; key-based checks go through containsItem.
     */
    private final Set<DownloadingDataWrapper> selectedItems = new HashSet<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((DownloadingViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindPayload((DownloadingViewHolder) holder, position, payloads);
    }

    /**
     * viewType is not used; every row is inflated from item_downloading.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDownloadingViewHolder(parent, viewType);
    }

    public DownloadingAdapter(Context context, OnItemActionListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * The list is kept by reference, so updateItem writes replacements into the caller's list.
     */
    public void setItems(List<DownloadingDataWrapper> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Searches linearly by getId; the first match is replaced and rebound with PAYLOAD_STATUS. No
     * list yet or no match does nothing. The selected set keeps the old instance.
     */
    public void updateItem(DownloadingDataWrapper info) {
        if (items == null) {
            return;
        }

        DownloadingInfo dataInfo = info.getInfo();
        int index = 0;
        for (; index < items.size(); index++) {
            DownloadingInfo item = items.get(index).getInfo();
            if (item.getId() == dataInfo.getId()) {
                break;
            }
        }
        if (index < items.size()) {
            items.set(index, info);
            notifyItemChanged(index, PAYLOAD_STATUS);
        }
    }

    public DownloadingViewHolder createDownloadingViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_downloading, parent, false);
        return new DownloadingViewHolder(itemView, listener);
    }

    /**
     * Only payloads.get(0) is examined; a null or empty list, or any other first payload, falls
     * back to a full bind.
     */
    public void bindPayload(DownloadingViewHolder holder, int postion, List<Object> payloads) {
        if (payloads != null && payloads.size() > 0) {
            // The selection refresh sets only the icon's selected state and tag, not its
            // visibility, which the last full bind chose from edit mode.
            if (payloads.get(0) == PAYLOAD_SELECTION) {
                DownloadingDataWrapper info = items.get(postion);
                if (containsItem(selectedItems, info)) {
                    holder.selectIcon.setSelected(true);
                    holder.selectIcon.setTag(Boolean.TRUE);
                } else {
                    holder.selectIcon.setSelected(false);
                    holder.selectIcon.setTag(Boolean.FALSE);
                }
            } else if (payloads.get(0) == PAYLOAD_STATUS) {
                DownloadingDataWrapper info = items.get(postion);
                DownloadingInfo dataInfo = info.getInfo();

                // There is no default branch: any status besides these three leaves the status,
                // speed, size and progress views as the recycled holder last had them.
                switch (info.getStatus()) {
                    case DownloadManager.STATUS_DOWNLOADING:
                        holder.statusText.setText("下载中");
                        // The speed value is shown as is, so 512 becomes 512KB/s.
                        holder.speedText.setText(info.getDownloadSpeed() + "KB/s");
                        holder.sizeText.setText(formatProgressText(info.getDownloadedSize(), dataInfo.getTotalSize()));
                        holder.progressBar.setProgress(calcProgress(info.getDownloadedSize(), dataInfo.getTotalSize()));
                        break;
                    case DownloadManager.STATUS_PAUSED:
                        holder.statusText.setText("暂停");
                        holder.speedText.setText("");
                        holder.sizeText.setText(formatProgressText(info.getDownloadedSize(), dataInfo.getTotalSize()));
                        holder.progressBar.setProgress(calcProgress(info.getDownloadedSize(), dataInfo.getTotalSize()));
                        break;
                    case 3:
                        holder.statusText.setText("等待中");
                        holder.speedText.setText("");
                        holder.sizeText.setText(formatProgressText(info.getDownloadedSize(), dataInfo.getTotalSize()));
                        holder.progressBar.setProgress(calcProgress(info.getDownloadedSize(), dataInfo.getTotalSize()));
                        break;
                }

                // The item tag is reset to the new wrapper instance.
                holder.itemView.setTag(info);
            } else {
                bindViewHolder(holder, postion);
            }
        } else {
            bindViewHolder(holder, postion);
        }
    }

    /**
     * Full bind: cover, titles, selection icon, status views and item tag.
     */
    public void bindViewHolder(DownloadingViewHolder holder, int position) {
        DownloadingDataWrapper info = items.get(position);
        DownloadingInfo dataInfo = info.getInfo();

        GlideImageLoader.displayImageCropped(dataInfo.getCoverUrl(), holder.coverImage);

        // A single lesson shows its name alone; a series item shows the series name as title and
        // its own name below.
        if (dataInfo.isSingle()) {
            holder.titleText.setText(dataInfo.getName());
            holder.subtitleText.setText("");
        } else {
            holder.titleText.setText(dataInfo.getSeriesName());
            holder.subtitleText.setText(dataInfo.getName());
        }

        // In edit mode the icon is shown with its state read by key from the selected set; outside
        // it the icon is hidden and its tag forced to FALSE.
        if (isEditMode()) {
            holder.selectIcon.setVisibility(View.VISIBLE);

            if (containsItem(selectedItems, info)) {
                holder.selectIcon.setSelected(true);
                holder.selectIcon.setTag(Boolean.TRUE);
            } else {
                holder.selectIcon.setSelected(false);
                holder.selectIcon.setTag(Boolean.FALSE);
            }
        } else {
            holder.selectIcon.setVisibility(View.GONE);
            holder.selectIcon.setTag(Boolean.FALSE);
        }

        switch (info.getStatus()) {
            case DownloadManager.STATUS_DOWNLOADING:
                holder.statusText.setText("下载中");
                holder.speedText.setText(info.getDownloadSpeed() + "KB/s");
                holder.sizeText.setText(formatProgressText(info.getDownloadedSize(), dataInfo.getTotalSize()));
                holder.progressBar.setProgress(calcProgress(info.getDownloadedSize(), dataInfo.getTotalSize()));
                break;
            case DownloadManager.STATUS_PAUSED:
                holder.statusText.setText("暂停");
                holder.speedText.setText("");
                holder.sizeText.setText(formatProgressText(info.getDownloadedSize(), dataInfo.getTotalSize()));
                holder.progressBar.setProgress(calcProgress(info.getDownloadedSize(), dataInfo.getTotalSize()));
                break;
            case 3:
                holder.statusText.setText("等待中");
                holder.speedText.setText("");
                holder.sizeText.setText(formatProgressText(info.getDownloadedSize(), dataInfo.getTotalSize()));
                holder.progressBar.setProgress(calcProgress(info.getDownloadedSize(), dataInfo.getTotalSize()));
                break;
        }

        holder.itemView.setTag(info);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Joins both sizes as converted by FileUtil.toMegabytes; results 12 and 100 give 12M/100M.
     */
    private String formatProgressText(long downloaded, long total) {
        String totalM = FileUtil.toMegabytes(total) + "M";
        String downloadM = FileUtil.toMegabytes(downloaded) + "M";
        return downloadM + "/" + totalM;
    }

    /**
     * Truncates the percentage: 25 of 100 gives 0.25 × 100 = 25, and 1 of 3 gives 33. A total of 0
     * gives 0 when downloaded is also 0 (NaN casts to 0) and Integer.MAX_VALUE otherwise
     * (Infinity).
     */
    private int calcProgress(long downloaded, long total) {
        return (int) ((float) downloaded / (float) total * 100);
    }

    /**
     * A full rebind is needed so every row shows its selection icon.
     */
    public void enterEditMode() {
        editMode = true;
        notifyDataSetChanged();
    }

    /**
     * Clears the selection on exit, so every new edit session starts with nothing selected.
     */
    public void exitEditMode() {
        editMode = false;
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Adds the instance as given, without the key check selectAll makes.
     */
    public void selectItem(int index, DownloadingDataWrapper info) {
        selectedItems.add(info);
        notifyItemChanged(index, PAYLOAD_SELECTION);
    }

    public void deselectItem(int index, DownloadingDataWrapper info) {
        // Removes every entry that matches the same download by key, even if it is a different
        // wrapper instance.
        if (selectedItems != null && selectedItems.size() > 0) {
            Iterator<DownloadingDataWrapper> iterator = selectedItems.iterator();
            while (iterator.hasNext()) {
                DownloadingDataWrapper item = iterator.next();
                DownloadingInfo dataInfo = item.getInfo();
                if (dataInfo.isSingle()) {
                    if (dataInfo.getLessonId() == info.getInfo().getLessonId()) {
                        iterator.remove();
                    }
                } else {
                    if (dataInfo.getSeriesId() == info.getInfo().getSeriesId() && dataInfo.getIndex() == info.getInfo().getIndex()) {
                        iterator.remove();
                    }
                }
            }
        }
        notifyItemChanged(index, PAYLOAD_SELECTION);
    }

    public void selectAll() {
        // Adds the current wrapper instances not already selected by key. Afterwards the set size
        // normally equals the item count, which is what isAllSelected checks.
        for (DownloadingDataWrapper item : items) {
            if (!containsItem(selectedItems, item)) {
                selectedItems.add(item);
            }
        }
        // Refreshes only the selection state of every row.
        notifyItemRangeChanged(0, items.size(), PAYLOAD_SELECTION);
    }

    public void deselectAll() {
        selectedItems.clear();
        notifyItemRangeChanged(0, items.size(), PAYLOAD_SELECTION);
    }

    /**
     * Returns the live set, not a copy; changes made by callers change the adapter's selection.
     */
    public Set<DownloadingDataWrapper> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Compares counts only: 3 items with 3 selected gives true, an empty list gives true, and no
     * list yet gives false.
     */
    public boolean isAllSelected() {
        if (items != null) {
            return selectedItems.size() == items.size();
        }
        return false;
    }

    /**
     * The selected entry's isSingle decides the comparison: lesson id alone for single items,
     * otherwise series id and index must both match.
     */
    private boolean containsItem(Set<DownloadingDataWrapper> selectedItems, DownloadingDataWrapper info) {
        if (selectedItems != null && selectedItems.size() > 0) {
            Iterator<DownloadingDataWrapper> iterator = selectedItems.iterator();
            while (iterator.hasNext()) {
                DownloadingInfo dataInfo = iterator.next().getInfo();
                if (dataInfo.isSingle()) {
                    if (dataInfo.getLessonId() == info.getInfo().getLessonId()) {
                        return true;
                    }
                } else {
                    if (dataInfo.getSeriesId() == info.getInfo().getSeriesId() && dataInfo.getIndex() == info.getInfo().getIndex()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Applied to the wrapper's status field and accessors; it declares no members or allowed
     * values.
     */
    public @interface DownloadStatus {

    }

    /**
     * Implemented by the activity to react to row taps and checkbox changes.
     */
    public interface OnItemActionListener {

        void onItemClick(int position, DownloadingDataWrapper info);

        void onItemCheckChanged(int position, boolean isChecked, DownloadingDataWrapper info);
    }
}
