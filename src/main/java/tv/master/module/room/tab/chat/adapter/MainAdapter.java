/*
 * Drives the room chat RecyclerView by forwarding every adapter callback to a DelegateManager
 * loaded with four item delegates, one each for itemType 0, 3, 2 and 1. The adapter keeps the
 * caller's list by reference. Later changes to that list reach getItemCount and binding, but
 * RecyclerView only redraws after the caller notifies the adapter.
 */
package tv.master.module.room.tab.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.core.adapter.DelegateManager;
import tv.master.module.room.tab.chat.model.ItemModel;

/**
 * 通知adapter
 */

public class MainAdapter extends RecyclerView.Adapter{
    private ArrayList<ItemModel> items;
    private DelegateManager<ArrayList<ItemModel>> delegatesManger;

    public MainAdapter(Context ctx, ArrayList<ItemModel> items) {
        this.items = items;
        // Delegates are registered in this order. The context is needed only by the anchor
        // delegate, for its nickname margin.
        delegatesManger = new DelegateManager<>();
        delegatesManger.addDelegate(new ChatAdapterDelegate());
        delegatesManger.addDelegate(new ChatAnchorAdapterDelegate(ctx));
        delegatesManger.addDelegate(new MessageAdapterDelegate());
        delegatesManger.addDelegate(new SubscribeAdapterDelegate());
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManger.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManger.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManger.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManger.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
