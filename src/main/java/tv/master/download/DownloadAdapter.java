/*
 * Backs the download screen's list. setData flattens downloading tasks and completed records into
 * one list of DownloadItem rows, and itemsStore hands creation, binding and view types to the four
 * registered delegates. A downloading row is linked to its child rows when the parent's elapsed
 * equals the child's rowId. In edit mode a HashSet tracks selection and cascades between parents
 * and children. Most mutators read items without a null check, so setData must run first.
 */
package tv.master.download;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.master.core.adapter.DelegateManager;
import tv.master.data.entity.CompletedDownload;
import tv.master.data.entity.DownloadTask;
import tv.master.data.entity.DownloadingInfo;
import tv.master.download.adapter.DownloadingAdapter;
import tv.master.download.adapter.FinishAdapter;
import tv.master.download.adapter.FinishItemAdapter;
import tv.master.download.adapter.TitleAdapter;

/**
 * @description: 下载主界面的adapter
 */

public class DownloadAdapter extends RecyclerView.Adapter {
    /**
     * Payload markers are plain Object instances, so only their reference tells them apart; they
     * reach the delegates through itemsStore.onBindViewHolder so a row can rebind only its
     * selection, progress or expanded state.
     */
    public static final Object PAYLOAD_SELECTION = new Object();
    public static final Object PAYLOAD_PROGRESS = new Object();
    public static final Object PAYLOAD_CHILDREN = new Object();

    private final DelegateManager<List<DownloadItem>> itemsStore;
    private LayoutInflater inflater;

    private List<DownloadItem> items;
    private List<DownloadingInfo> tasks;
    private List<CompletedDownload> records;

    /**
     * Relies on DownloadItem.equals and hashCode, so two rows equal on the key fields count as one
     * selection.
     */
    private final Set<DownloadItem> selectedItems = new HashSet<>();
    private boolean editMode;

    public DownloadAdapter(Context context, Listener listener) {
        inflater = LayoutInflater.from(context);
        itemsStore = new DelegateManager<>();
        DelegateManager<List<DownloadItem>> delegates = itemsStore
                .addDelegate(new TitleAdapter(inflater))//标题
                .addDelegate(new DownloadingAdapter(inflater,listener));//下载子列
        // The completed-records delegate is kept in a field because setData calls its
        // clearSelection.
        delegateManager = new FinishAdapter(inflater,this,listener);
        delegates
                .addDelegate(delegateManager)//下载完成
                .addDelegate(new FinishItemAdapter(inflater,this,listener))//下载完成子列
        ;
    }

    public void setData(List<DownloadingInfo> tasks, List<CompletedDownload> records) {
        this.tasks = tasks;
        this.records = records;
        this.items = DownloadItem.buildItems(tasks, records);
        delegateManager.clearSelection();//清除选择


        notifyDataSetChanged();
    }


    /**
     * Ignores empty input and positions past the end. New children inherit the parent's selection,
     * so expanding a selected row keeps the group selected.
     */
    public void insertChildren(int position, List<DownloadTask> subTasks) {
        if (subTasks == null || subTasks.size() <= 0) {
            return;
        }
        if (position >= items.size()) {
            return;
        }
        final List<DownloadItem> subItems = new ArrayList<>();
        for (int i = 0; i < subTasks.size(); i++) {
            final DownloadItem subItem = DownloadItem.fromChild(subTasks.get(i));
            subItems.add(subItem);
        }

        DownloadItem item = items.get(position);
        if (selectedItems.contains(item)) {
            selectedItems.addAll(subItems);
        }

        // Inserting at position + 1 keeps the block directly under its parent, the layout that
        // removeChildren and deleteItem expect when they scan forward and notify one range.
        items.addAll(position + 1, subItems);
        notifyItemRangeInserted(position + 1, subItems.size());
        notifyItemChanged(position, PAYLOAD_CHILDREN);
    }

    /**
     * Removes every later child whose rowId equals itemId, matching by equals through removeAll.
     * The children must sit directly after position: with position 4 and three matches, rows 5 to
     * 7 are notified.
     */
    public void removeChildren(int position, long itemId) {
        final List<DownloadItem> subItems = new ArrayList<>();
        for (int i = position + 1; i < items.size(); i++) {
            final DownloadItem item = items.get(i);
            if (item.getType() == DownloadItem.TYPE_CHILD && item.getRowId() == itemId) {
                subItems.add(item);
            }
        }
        items.removeAll(subItems);
        notifyItemRangeRemoved(position + 1, subItems.size());
        notifyItemChanged(position, PAYLOAD_CHILDREN);
    }

    public void enterEditMode() {
        this.editMode = true;
        notifyDataSetChanged();
    }


    public void exitEditMode() {
        this.editMode = false;
        clearSelection();
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    /**
     * Returns the adapter's own set, not a copy, so a caller's changes change the selection.
     */
    public Set<DownloadItem> getSelectedItems() {
        return this.selectedItems;
    }

    /**
     * Counts downloads rather than rows. A selected downloading row adds its segmentCount and a
     * completed row adds 1. Any other row adds 1 only if no selected downloading row has elapsed
     * equal to its rowId, so children are not counted twice. Example: a selected parent with
     * segmentCount 3 and elapsed 7, two children with rowId 7, and one child with rowId 9 whose
     * parent is unselected give 3 + 0 + 0 + 1 = 4.
     */
    public int getSelectedCount() {
        //选择中的item(selectedItems) 可能包含子节点 ，所以需要分情况判断
        int count = 0;

        List<DownloadItem> records = new ArrayList<>();

        for (DownloadItem item : selectedItems) {
            if (item.getType() == DownloadItem.TYPE_DOWNLOADING) {
                count += item.getSegmentCount();//下载中
            } else if (item.getType() == DownloadItem.TYPE_COMPLETED) {
                ++count;//下载完成
            } else {
                records.add(item);//下载完成子列
            }
        }

        //下载完成子列
        for (DownloadItem item : records) {
            boolean notFound = true;
            for (DownloadItem dItem : selectedItems) {
                if (dItem.getType() == DownloadItem.TYPE_DOWNLOADING && item.getRowId() == dItem.getElapsed()) {
                    notFound = false;
                    break;
                }
            }
            if (notFound) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Goes through selectItem for each COMPLETED, DOWNLOADING and CHILD row, so the parent/child
     * cascade runs each time; header and summary rows stay unselected.
     */
    public void selectAll() {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                final DownloadItem item = items.get(i);
                int type = item.getType();
                //过滤类型
                if (type == DownloadItem.TYPE_COMPLETED || type == DownloadItem.TYPE_DOWNLOADING || type == DownloadItem.TYPE_CHILD) {
                    selectItem(i, item);
                }
            }
        }
    }

    /**
     * With a null or empty list the count is 0, so the result is true exactly when nothing is
     * selected.
     */
    public boolean isAllSelected() {
        int count = 0;
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                int type = items.get(i).getType();
                //过滤类型
                if (type == DownloadItem.TYPE_COMPLETED || type == DownloadItem.TYPE_DOWNLOADING || type == DownloadItem.TYPE_CHILD) {
                    ++count;
                }
            }
        }
        return count == selectedItems.size();
    }

    /**
     * Selecting a downloading row also selects every child whose rowId equals its elapsed.
     * Selecting a child selects its parent only once all siblings with the same rowId are
     * selected.
     */
    public void selectItem(int position, DownloadItem item) {
        selectedItems.add(item);
        notifyItemChanged(position, PAYLOAD_SELECTION);

        DownloadItem parent = null;
        int parentPosition = 0;
        if (item.getType() == DownloadItem.TYPE_DOWNLOADING) {
            for (int i = 0; i < items.size(); i++) {
                final DownloadItem subItem = items.get(i);
                if (subItem.getType() == DownloadItem.TYPE_CHILD && subItem.getRowId() == item.getElapsed()) {
                    selectedItems.add(subItem);
                    notifyItemChanged(i, PAYLOAD_SELECTION);
                }
            }
        } else if (item.getType() == DownloadItem.TYPE_CHILD) {
            //添加父节点
            boolean foundAll = true;
            for (int i = 0; i < items.size(); i++) {
                final DownloadItem subItem = items.get(i);
                if (subItem.getType() == DownloadItem.TYPE_DOWNLOADING && subItem.getElapsed() == item.getRowId()) {
                    parent = subItem;
                    parentPosition = i;
                }
                // The loop stops at the first unselected sibling, so foundAll ends true only if
                // every sibling is selected; a break may also cut the parent search short, but
                // then the parent is not needed.
                if (subItem.getType() == DownloadItem.TYPE_CHILD && subItem.getRowId() == item.getRowId()) {
                    foundAll = selectedItems.contains(subItem);
                    if (!foundAll) {
                        break;
                    }
                }
            }
            if (foundAll) {
                if (parent != null) {
                    selectedItems.add(parent);
                    notifyItemChanged(parentPosition, PAYLOAD_SELECTION);
                }
            }
        }
    }

    /**
     * Mirrors selectItem, except that deselecting one child always drops its parent, because the
     * group is no longer complete.
     */
    public void deselectItem(int position, DownloadItem item) {
        selectedItems.remove(item);
        notifyItemChanged(position, PAYLOAD_SELECTION);

        if (item.getType() == DownloadItem.TYPE_DOWNLOADING) {
            for (int i = 0; i < items.size(); i++) {
                final DownloadItem subItem = items.get(i);
                if (subItem.getType() == DownloadItem.TYPE_CHILD && subItem.getRowId() == item.getElapsed()) {
                    selectedItems.remove(subItem);
                    notifyItemChanged(i, PAYLOAD_SELECTION);
                }
            }
        } else if (item.getType() == DownloadItem.TYPE_CHILD) {
            //移除父节点
            for (int i = 0; i < items.size(); i++) {
                final DownloadItem subItem = items.get(i);
                if (subItem.getType() == DownloadItem.TYPE_DOWNLOADING && subItem.getElapsed() == item.getRowId()) {
                    selectedItems.remove(subItem);
                    notifyItemChanged(i, PAYLOAD_SELECTION);
                    break;
                }
            }
        }
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public void deleteItem(int position, DownloadItem item) {

        if (item.getType() == DownloadItem.TYPE_DOWNLOADING) {
            final List<DownloadItem> itemsToDelete = new ArrayList<>();
            itemsToDelete.add(item);
            // A downloading row takes its children with it, and the removal is notified as one
            // block starting at position.
            for (int i = position + 1; i < items.size(); i++) {
                final DownloadItem subItem = items.get(i);
                if (subItem.getType() == DownloadItem.TYPE_CHILD && subItem.getRowId() == item.getElapsed()) {
                    itemsToDelete.add(subItem);
                }
            }
            items.removeAll(itemsToDelete);
            notifyItemRangeRemoved(position, itemsToDelete.size());
        } else if (item.getType() == DownloadItem.TYPE_CHILD) {
            DownloadItem parent = null;
            int parentPosition = 0;
            int segmentCount = 0;
            // A child looks backwards for its parent. If that parent has segmentCount 1, the
            // parent is deleted instead and the recursive call removes the child too. With no
            // parent found, segmentCount stays 0 and only the child goes.
            for (int i = position - 1; i >= 0; i--) {
                final DownloadItem subItem = items.get(i);
                if (subItem.getType() == DownloadItem.TYPE_DOWNLOADING && subItem.getElapsed() == item.getRowId()) {
                    parent = subItem;
                    parentPosition = i;
                    segmentCount = parent.getSegmentCount();
                    break;
                }
            }
            if (segmentCount == 1) {
                deleteItem(parentPosition, parent);
            } else {
                items.remove(item);
                notifyItemRemoved(position);
            }
        } else {
            items.remove(item);
            notifyItemRemoved(position);
        }
    }

    /**
     * Rows are removed by equals and need not be contiguous, so a full refresh follows.
     */
    public void deleteSelected() {
        items.removeAll(selectedItems);
        selectedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Acts only when row 1 is a header, which buildItems places there whenever tasks exist. status
     * is passed as fromTask's count, so it becomes the header's taskCount.
     */
    public void updateProgress(DownloadingInfo task, long completedBytes, long totalBytes, float progress, int status) {
        if (items != null && items.size()>=2) {
            //标题添加
            if(items.get(1).getType() == DownloadItem.TYPE_HEADER){
                DownloadItem newItem = DownloadItem.fromTask( task,  status,  completedBytes, progress);
                items.set(1,newItem);
                notifyItemChanged(1,PAYLOAD_PROGRESS);
            }
        }
    }

    private FinishAdapter delegateManager;

    /**
     * Creation, binding and view types all read the current items list through itemsStore, so the
     * delegates see the rows the adapter counts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return itemsStore.onCreateViewHolder(parent,viewType);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        itemsStore.onBindViewHolder(items,position,holder,payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        itemsStore.onBindViewHolder(items,position,holder);
    }

    @Override
    public int getItemViewType(int position) {
        return itemsStore.getItemViewType(items,position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /** 下载交互回调 */
    public interface Listener {
        void onItemClick(int position);

        void onItemDelete(int position, long rowId);

        void onItemUpdate(int position, long rowId, int status);

        void onItemSelect(int index, boolean selected, long rowId);

        void onItemCheck(int position, boolean checked, DownloadItem item);
    }
}
