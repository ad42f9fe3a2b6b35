/*
 * Binds a DetectItemList to a draggable grid. Rows with an index above 0 show an action's cover,
 * wrapped name, order mark and delete button, and any other row is a cell that confirms the
 * selection. The advrecyclerview drag manager calls onCheckCanStartDrag, onGetItemDraggableRange
 * and onMoveItem; mode picks between moving and swapping, and editMode picks which statistics
 * event a move reports. Deletes and confirms go out through DetectListener. Two first-run tip
 * popups are each shown at most once, gated by stored preference flags, and the delete tip is
 * closed once a row past the fourth is bound.
 */
package tv.master.course.courseManage.detect_manage;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.util.ArrayList;

import tv.master.R;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.prefs.PrefsUtil;
import tv.master.ui.LifecycleImageLoader;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

/**
 * Grid adapter for the chosen training actions. Rows whose item index is above 0 are actions. Any
 * other row is the add/confirm cell. Drag callbacks come from advrecyclerview's DraggableItemAdapter.
 */
class DetectAdapter extends RecyclerView.Adapter implements com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter<DetectAdapter.DetectViewHolder> {
    /**
     * Shared list that every bind reads and that moves, swaps and deletes change in place; the
     * adapter never replaces it.
     */
    private final DetectItemList data;
    /**
     * Holds only the delete tip, so dismissTips can close it; the add tip is kept in a local
     * variable instead.
     */
    private PopupWindow tipWindow;
    /**
     * Only selects which statistics event onMoveItem reports for a move in mode 0.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    private boolean editMode;

    // 0是拖拽，1是换位
    private int mode = 0;

    /**
     * Receives delete and confirm callbacks from the view holders; it is used without a null
     * check, so it must not be null.
     */
    private DetectListener listener;

    /**
     * 检测
     *
     * @param data
     */
    DetectAdapter(DetectItemList data, DetectListener listener) {
        this.data = data;
        this.listener = listener;
        // Stable ids come from getItemId, which returns the item index, so each row's index must
        // be distinct across the list.
        setHasStableIds(true);
    }

    void setMode(int mode) {
        this.mode = mode;
    }

    DetectItemList getData() {
        return data;
    }

    @Override
    public long getItemId(int position) {
        return data.getItem(position).getIndex();
    }

    @Override
    public int getItemViewType(int position) {
        // An add cell is any row with index 0 or below: index 3 gives TYPE_DETECT and index 0
        // gives TYPE_ADD.
        return data.getItem(position).getIndex() > 0 ? DetectViewHolder.TYPE_DETECT : DetectViewHolder.TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == DetectViewHolder.TYPE_DETECT) {
            return new DetectViewHolder(inflater.inflate(R.layout.list_grid_detect_item, parent, false), viewType);
        } else {
            return new DetectViewHolder(inflater.inflate(R.layout.list_grid_add_detect_item, parent, false), viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DetectItem item = data.getItem(position);
        final DetectViewHolder viewHolder = (DetectViewHolder) holder;
        if (item.getIndex() > 0) {
            LifecycleImageLoader.displayImageRounded(viewHolder.container.getContext(), item.action.cover, viewHolder.cover);
            viewHolder.name.setText(wrapTitle(item.action.name));
            viewHolder.mark.setText(String.valueOf(item.index));
            // The delete button remembers the position it was bound at, and its click handler
            // removes that position, so rows must be rebound after the list changes, as the drag
            // and delete handlers do with notifyDataSetChanged.
            viewHolder.deleteButton.setTag(position);
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            // Click handlers read the holder's view type, so it is set again on every bind.
            viewHolder.setViewType(DetectViewHolder.TYPE_DETECT);
            if (position == 0) {
                // 如果当直是第一个动作，则显示删除提醒
                showDeleteTipOnce(viewHolder.deleteButton);
            }
        } else {
            viewHolder.setViewType(DetectViewHolder.TYPE_ADD);
            showAddTipOnce(viewHolder.itemView);
        }

        // Binding any row past index 3, for example a fifth row, closes the delete tip if it is
        // still showing.
        if (position > 3) {
            dismissTips();
        }
    }

    private void dismissTips() {
        if (tipWindow != null && tipWindow.isShowing()) {
            tipWindow.dismiss();
        }
    }

    /**
     * The flag is written before the popup is posted, so repeated binds show the tip at most once;
     * posting defers showAsDropDown until after the anchor has been laid out.
     */
    private void showDeleteTipOnce(final View view) {
        if (!PrefsUtil.getBoolean(view.getContext(), "delete_detect_tips", false)) {
            PrefsUtil.putBoolean(view.getContext(), "delete_detect_tips", true);
            view.post(new Runnable() {
                @Override
                public void run() {
                    showDeleteTip(view);
                }
            });
        }
    }

    private void showDeleteTip(View view) {
        ImageView imageView = new ImageView(view.getContext());
        imageView.setImageResource(R.drawable.delete_detect_tips);
        // A 144 by 43 dp popup that does not take focus, with a transparent background and outside
        // touches allowed so a touch elsewhere can close it; it hangs below the button, shifted 86
        // dp to the left.
        tipWindow = new PopupWindow(imageView, DensityUtil.dp2px(view.getContext(), 144.0F), DensityUtil.dp2px(view.getContext(), 43.0F), false);
        tipWindow.setBackgroundDrawable(new ColorDrawable(0));
        tipWindow.setFocusable(false);
        tipWindow.setOutsideTouchable(true);
        tipWindow.showAsDropDown(view, -DensityUtil.dp2px(view.getContext(), 86.0F),0);
    }

    /**
     * Same once-only pattern as showDeleteTipOnce, under its own preference key.
     */
    private void showAddTipOnce(final View view) {
        if (!PrefsUtil.getBoolean(view.getContext(), "add_detect_tips", false)) {
            PrefsUtil.putBoolean(view.getContext(), "add_detect_tips", true);
            view.post(new Runnable() {
                @Override
                public void run() {
                    showAddTip(view);
                }
            });
        }
    }

    private void showAddTip(View view) {
        ImageView imageView = new ImageView(view.getContext());
        imageView.setImageResource(R.drawable.add_detect_tips);
        // Same size and style as the delete tip, shown 4 dp below the add cell.
        PopupWindow tipWindow = new PopupWindow(imageView, DensityUtil.dp2px(view.getContext(), 144.0F), DensityUtil.dp2px(view.getContext(), 43.0F), false);
        tipWindow.setBackgroundDrawable(new ColorDrawable(0));
        tipWindow.setFocusable(false);
        tipWindow.setOutsideTouchable(true);
        tipWindow.showAsDropDown(view, 0, DensityUtil.dp2px(view.getContext(), 4.0F));
    }

    /**
     * Names longer than 5 characters get a line break at the midpoint: "ABCDEFG" (7) becomes "ABC"
     * and "DEFG" on two lines, while a 5-character name is returned unchanged; null stays null.
     */
    private CharSequence wrapTitle(String title) {
        if (title == null) {
            return null;
        }
        return title.length() > 5 ? new StringBuffer(title).insert(title.length() / 2, "\n") : title;
    }

    /**
     * Keeps the action of each item with index above 0, in list order, and skips add cells; a null
     * list yields an empty list, never null.
     */
    private ArrayList<TrainingAction> filterSelected(ArrayList<DetectItem> items) {
        ArrayList<TrainingAction> actions = new ArrayList<>();
        if (items != null) {
            for (DetectItem item : items) {
                if (item.index > 0) {
                    actions.add(item.action);
                }
            }
        }
        return actions;
    }

    public ArrayList<TrainingAction> getSelectedActions() {
        return filterSelected(data.items);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (mode == 0) {
            data.moveItem(fromPosition, toPosition);
            if (editMode) {
                StatisticsEvent.EDIT_TOGETHER_MOVE_ITEM.report();
            } else {
                StatisticsEvent.PUBLISH_TOGETHER_MOVE_ITEM.report();
            }
        } else {
            // Any mode other than 0 swaps the two rows and reports no statistic.
            data.swapItems(fromPosition, toPosition);
        }
    }

    @Override
    public boolean onCheckCanDrop(int fromPosition, int toPosition) {
        return true;
    }

    @Override
    public boolean onCheckCanStartDrag(DetectAdapter.DetectViewHolder detectViewHolder, int position, int x, int y) {
        // Only the add cell refuses to start a drag.
        return detectViewHolder.getViewType() != DetectViewHolder.TYPE_ADD;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(DetectAdapter.DetectViewHolder detectViewHolder, int position) {
        // Allows drops from position 0 through count minus 2, so the last row stays fixed; with 5
        // rows the range is 0 to 3.
        return new ItemDraggableRange(0, getItemCount() - 2);
    }

    @Override
    public void onItemDragStarted(int position) {
        // Full rebinds at drag start and end refresh every row, including the positions stored on
        // the delete buttons.
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int position, int before, boolean string) {
        notifyDataSetChanged();
    }

    /**
     * Holds the views of either layout; viewType decides whether a click deletes or confirms.
     */
    class DetectViewHolder extends AbstractDraggableItemViewHolder {
        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }

        private int viewType;

        static final int TYPE_ADD = 0;
        static final int TYPE_DETECT = 1;

        View container;
        ImageView cover;
        TextView name;
        TextView mark;
        View deleteButton;

        DetectViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            container = view.findViewById(R.id.container);
            cover = (ImageView) view.findViewById(R.id.iv_cover);
            name = (TextView) view.findViewById(R.id.tv_name);
            mark = (TextView) view.findViewById(R.id.tv_mark);
            deleteButton = view.findViewById(R.id.btn_delete);
            // The add-cell layout may have no delete button, hence the null check; container is
            // used unchecked, so both layouts must contain R.id.container.
            if (deleteButton != null) {
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 删除
                        if (DetectViewHolder.this.viewType == TYPE_DETECT) {
                            // The tag is the position from the last bind; after removal every row
                            // is rebound and the listener gets the updated item list.
                            int position = (int) v.getTag();
                            data.removeItem(position);
                            notifyDataSetChanged();

                            listener.onChanged(data.items);
                        }
                    }
                });
            }
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 确认
                    if (DetectViewHolder.this.viewType == TYPE_ADD) {
                        // Confirming passes the same action list that getSelectedActions returns.
                        listener.onConfirm(filterSelected(data.items));
                    }
                }
            });
        }
    }

    /**
     * onConfirm receives the chosen actions in grid order; onChanged receives every item after a
     * delete, including any with index 0 or below.
     */
    public interface DetectListener {
        void onConfirm(ArrayList<TrainingAction> selectedItems);

        void onChanged(ArrayList<DetectItem> items);
    }
}
