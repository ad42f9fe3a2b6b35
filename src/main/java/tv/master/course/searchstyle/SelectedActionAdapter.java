/*
 * Adapter for the horizontal strip of chosen actions. The activity calls addItem and removeItem as
 * the presenter reports changes, and each change refreshes the whole list. Each row's close button
 * reports its bound action through SelectedActionListener, which goes back to the presenter's
 * toggle. The first row gets wider left padding than the others.
 */
package tv.master.course.searchstyle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.util.DensityUtil;

final class SelectedActionAdapter extends RecyclerView.Adapter<SelectedActionAdapter.SelectedViewHolder> {

    /**
     * Stays null until setItems or addItem is called; getItemCount treats null as empty.
     */
    private List<TrainingAction> items;
    private SelectedActionListener listener;

    private int firstItemPadding;
    private int itemPadding;
    private LayoutInflater inflater;

    public SelectedActionAdapter(Context context) {
        // The first row is inset 16 dp from the start and later rows 8 dp from the previous one.
        firstItemPadding = DensityUtil.dp2px(context, 16f);
        itemPadding = DensityUtil.dp2px(context, 8f);
        inflater = LayoutInflater.from(context);
    }

    public void setListener(SelectedActionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<TrainingAction> items) {
        // Keeps the passed list itself, so later adds and removes change the caller's list.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItem(TrainingAction item) {
        if (items == null) {
            items = new ArrayList<>();
        }

        items.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(TrainingAction item) {
        if (items != null) {
            // indexOf relies on TrainingAction.equals. An item that is not found gives -1, which
            // removeItemAt ignores.
            int index = items.indexOf(item);
            removeItemAt(index);
        }
    }

    public void removeItemAt(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedViewHolder(inflater.inflate(R.layout.item_search_detect_style_selected, parent, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(SelectedViewHolder holder, int position) {

        TrainingAction item = items.get(position);
        holder.actionNameText.setText(item.name);
        // Padding is set on every bind because holders are recycled; a holder moved from position
        // 0 to 1 must drop the 16 dp inset.
        holder.itemView.setPadding(position == 0 ? firstItemPadding : itemPadding, 0, 0, 0);
        // The tag holds the bound item, so a close tap reports the action currently shown in the
        // row.
        holder.itemView.setTag(item);
    }

    public class SelectedViewHolder extends RecyclerView.ViewHolder {

        public TextView actionNameText;
        public ImageView closeButton;

        public SelectedViewHolder(final View itemView) {
            super(itemView);
            actionNameText = itemView.findViewById(R.id.tv_action);
            closeButton = itemView.findViewById(R.id.iv_close);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is null before the first bind, so taps on an unbound row are
                    // ignored.
                    if (listener != null && itemView.getTag() != null) {
                        listener.onItemRemove(getLayoutPosition(), (TrainingAction) itemView.getTag());
                    }
                }
            });
        }
    }


    public interface SelectedActionListener {

        void onItemRemove(int position, TrainingAction action);

    }
}
