/*
 * Feeds a RecyclerView with TrainingAction rows, each showing a title, a category, a rounded cover
 * and a selection icon. Selection is kept as a set of action keys, separate from the list.
 * selectItem and deselectItem mark a row by key, then notify that row with payload 1, which
 * bindPayload turns into an icon-only refresh instead of a full rebind. Each bound row carries its
 * item in the view tag, and the holder's click listener reads that tag to report the item to
 * OnItemClickListener. setData must run before addData, since addData appends to the list setData
 * supplied.
 */
package tv.master.course.searchstyle;

import android.content.Context;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Set;

import tv.master.R;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.ui.LifecycleImageLoader;
import tv.master.util.DensityUtil;

public class SearchStyleAdapter extends RecyclerView.Adapter<SearchStyleAdapter.StyleViewHolder> {

    private static final int viewType = 1;
    private LayoutInflater inflater;
    private List<TrainingAction> trainingActions;
    private OnItemClickListener itemClickListener;
    private int topMarginPx;
    /**
     * Holds actionKey values rather than items, and setData never clears it, so a selection
     * outlives a list replaced by new objects with the same keys.
     */
    private final Set<String> selectedKeys = new ArraySet<>();

    public SearchStyleAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        topMarginPx = DensityUtil.dp2px(context, 8.0F);
    }

    @Override
    public StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStyleViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(StyleViewHolder holder, int position, List<Object> payloads) {
        bindPayload(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(StyleViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given list by reference; addData later appends to this same list, so it must be
     * modifiable.
     */
    public void setData(List<TrainingAction> trainingActionList) {
        trainingActions = trainingActionList;
        notifyDataSetChanged();
    }

    public void addData(List<TrainingAction> dataList) {
        // Start index is the old size: with 10 items, adding 5 notifies an insert of 5 rows at
        // positions 10 through 14.
        final int start = trainingActions.size();
        trainingActions.addAll(dataList);
        notifyItemRangeInserted(start, dataList.size());
    }

    public void selectItem(TrainingAction trainingAction) {
        // The key is recorded even when the item is not in the current list, so bindItem shows it
        // as selected once it appears.
        selectedKeys.add(trainingAction.actionKey);
        if (trainingActions != null) {
            // indexOf matches through TrainingAction's equals; when nothing matches, no row is
            // notified.
            int index = trainingActions.indexOf(trainingAction);
            if (index >= 0) {
                // Payload 1 tells bindPayload to redraw only the selected icon, leaving the text
                // and cover as bound.
                notifyItemChanged(index, 1);
            }
        }
    }

    public void deselectItem(TrainingAction trainingAction) {
        selectedKeys.remove(trainingAction.actionKey);
        if (trainingActions != null) {
            int index = trainingActions.indexOf(trainingAction);
            if (index >= 0) {
                notifyItemChanged(index, 1);
            }
        }
    }

    public StyleViewHolder createStyleViewHolder(ViewGroup parent, int viewType) {
        return new StyleViewHolder(
                inflater.inflate(R.layout.item_search_detect_style_list, parent, false));
    }

    // payload 为 1 时只刷新选中图标
    public void bindPayload(StyleViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is checked, and it must equal the Integer 1; a null or empty
        // list, or any other first payload, falls back to a full bindItem.
        if (payloads == null || payloads.size() == 0 || !payloads.get(0).equals(1)) {
            bindItem(holder, position);
        } else {
            TrainingAction trainingAction = trainingActions.get(position);
            holder.selectedIcon.setImageResource(
                    selectedKeys.contains(trainingAction.actionKey) ? R.drawable.ic_download_manager_item_selected :
                            R.drawable.ic_download_manager_item);
        }
    }

    public void bindItem(StyleViewHolder holder, int position) {
        TrainingAction trainingAction = trainingActions.get(position);
        holder.titleView.setText(trainingAction.name);
        holder.descView.setText(trainingAction.categoryName);
        LifecycleImageLoader.displayImageRounded(holder.coverView.getContext(), trainingAction.cover, holder.coverView);
        holder.selectedIcon.setImageResource(
                selectedKeys.contains(trainingAction.actionKey) ? R.drawable.ic_download_manager_item_selected :
                        R.drawable.ic_download_manager_item);
        // The top margin is written for every row, 8dp for position 0 and 0 otherwise, because a
        // recycled holder may still carry the first row's margin; the cast needs the parent to
        // supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        marginLayoutParams.topMargin = position == 0 ? topMarginPx : 0;
        holder.itemView.setLayoutParams(marginLayoutParams);
        // The click listener reads this tag, so each rebind points clicks at the item now shown.
        holder.itemView.setTag(trainingAction);
    }

    @Override
    public int getItemCount() {
        return trainingActions == null ? 0 : trainingActions.size();
    }

    public class StyleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descView;
        ImageView coverView;
        ImageView selectedIcon;

        public StyleViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            descView = (TextView) view.findViewById(R.id.tv_desc);
            coverView = (ImageView) view.findViewById(R.id.iv_cover);
            selectedIcon = (ImageView) view.findViewById(R.id.iv_selected);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && v.getTag() != null) {
                        // getLayoutPosition gives the position as currently laid out; clicks on a
                        // row whose tag is unset are ignored.
                        itemClickListener.onItemClick(getLayoutPosition(), (TrainingAction) v.getTag());
                    }
                }
            });
        }
    }

    public  interface OnItemClickListener{
        void onItemClick(int position,TrainingAction trainingAction);
    }
}
