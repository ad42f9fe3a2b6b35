/*
 * Renders the result list by handing view-type choice, holder creation and binding to a
 * DelegateManager holding the title, training and more delegates. The presenter's flat list of
 * Items, each a type code with optional data, is the only data source. Each delegate receives this
 * adapter, whose getInflater and getItemListener expose the shared inflater and the listener the
 * fragment sets.
 */
package tv.master.evaluation.result;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import tv.master.core.adapter.DelegateManager;
import tv.master.evaluation.result.adapter.MoreAdapter;
import tv.master.evaluation.result.adapter.TitleAdapter;
import tv.master.evaluation.result.adapter.TrainingAdapter;
import tv.master.jce.YaoGuo.Training;

public class ResultAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private ItemListener itemListener;
    /**
     * Null until the first setItems, and getItemCount reports that as zero rows.
     */
    private List<Item> items;
    private DelegateManager<List<Item>> delegateManager;

    public ResultAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.delegateManager = new DelegateManager<List<Item>>()
                .addDelegate(new TitleAdapter(this))
                .addDelegate(new TrainingAdapter(this))
                .addDelegate(new MoreAdapter(this));
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public ItemListener getItemListener() {
        return itemListener;
    }

    /**
     * Keeps the list by reference and redraws every row, with no per-row change notifications.
     */
    public void setItems(List<Item> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return delegateManager.onCreateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        delegateManager.onBindViewHolder(items, i, viewHolder);
    }

    @Override
    public int getItemViewType(int position) {
        // The type the manager reports for the item at a position comes back as i in
        // onCreateViewHolder.
        return delegateManager.getItemViewType(items, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface ItemListener {

        void onTrainingClicked(Training training);

        void onMoreClicked();
    }

    public static class Item {

        public static final int TYPE_HEADER = 1;
        public static final int TYPE_TRAINING = 2;
        public static final int TYPE_FOOTER = 3;

        public @interface ItemType {
        }

        /**
         * One of the three TYPE constants. The presenter gives header and footer items null data
         * and gives training items a Training.
         */
        private int type;
        private Object data;

        public Item(int type, Object data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public Object getData() {
            return data;
        }
    }
}
