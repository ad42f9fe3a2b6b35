/*
 * Feeds a RecyclerView from a list of progress items, handing view-type lookup, holder creation
 * and binding to a delegate manager with four delegates keyed on each item's stage. Stages 1, 2
 * and 4 use the left width and stage 3 uses the right width, all with the same height. The list is
 * kept by reference, so callers change it in place and then notify the adapter.
 */
package tv.master.live.multi_training.multi_join.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.core.adapter.DelegateManager;

public class ProgressAdapter extends RecyclerView.Adapter {


    private ArrayList<ProgressItem> items;
    private DelegateManager<ArrayList<ProgressItem>> delegateManager;

    /**
     * itemWidthRight goes only to the rest delegate.
     */
    public ProgressAdapter(Context c, ArrayList<ProgressItem> items, int itemHeightList, int itemWidthLeft, int itemWidthRight) {
        this.items = items;
        LayoutInflater inflater = LayoutInflater.from(c);
        this.delegateManager = new DelegateManager<>();
        this.delegateManager.addDelegate(new PreparingProgressDelegate(inflater, itemHeightList, itemWidthLeft));
        this.delegateManager.addDelegate(new ActiveProgressDelegate(inflater, itemHeightList, itemWidthLeft));
        this.delegateManager.addDelegate(new BlankProgressDelegate(inflater, itemHeightList, itemWidthLeft));
        this.delegateManager.addDelegate(new RestProgressDelegate(inflater, itemHeightList, itemWidthRight));
    }

    @Override
    public int getItemViewType(int position) {
        return delegateManager.getViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateManager.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegateManager.bindViewHolder(items, position, holder);
    }

    /**
     * Payload binds also go through the manager, so delegates receive partial-update payloads.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegateManager.bindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
