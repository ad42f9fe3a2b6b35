/*
 * RecyclerView adapter for the filter list that hands view creation and binding to a
 * DelegateManager, with one delegate per row kind, and tracks what the user has picked. Choices
 * from the expense delegate set selectedType and choices from the expandable tag delegate update
 * selectedIds. Both kinds are forwarded to the dialog's listener as ChildTag events. The dialog
 * reads this state on confirm and trims or clears it through removeSelected and clearSelection.
 */
package tv.master.global.filtertag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.core.adapter.DelegateManager;
import tv.master.jce.YaoGuo.ChildTag;

public class FilterTagAdapter extends RecyclerView.Adapter {

    private ArrayList<FilterItem> items;
    /**
     * Ids picked in expandable groups, in pick order; duplicates are not filtered out.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * -1 when no expense choice is active, 0 for the paid choice and 1 for the free one.
     */
    private int selectedType = -1;

    private ExpandListener positionListener;
    private FilterTagListener<ChildTag> tagListener;

    private DelegateManager<ArrayList<FilterItem>> delegateManager;

    /**
     * Recycler adapter
     *
     * @param tagListener     tag listener
     * @param positionListener expand listener
     */
    public FilterTagAdapter(Context context, FilterTagListener<ChildTag> tagListener, ExpandListener positionListener) {
        this.tagListener = tagListener;
        this.positionListener = positionListener;

        LayoutInflater inflater = LayoutInflater.from(context);
        delegateManager = new DelegateManager<>();

        delegateManager.addDelegate(new TagDividerDelegate(inflater));
        delegateManager.addDelegate(new TitleDelegate(inflater));

        delegateManager.addDelegate(new ExpenseTagDelegate(inflater, new FilterTagListener<Boolean>() {
            @Override
            public void onTagSelected(View view, Boolean payed, boolean isSelected) {
                // Example: selecting paid gives 0 and selecting free gives 1, while any
                // deselection gives -1 whichever option it was.
                selectedType = isSelected ? (payed ? 0 : 1) : -1;

                //call external listener
                ChildTag childTag = new ChildTag();
                if (payed) {
                    childTag.sTagName = "付费";
                    childTag.iTagId = -1;
                } else {
                    childTag.sTagName = "免费";
                    childTag.iTagId = -2;
                }
                tagListener.onTagSelected(view, childTag, isSelected);
            }
        }));

        delegateManager.addDelegate(new ExpandableTagDelegate(inflater, new FilterTagListener<ChildTag>() {
            @Override
            public void onTagSelected(View view, ChildTag tag, boolean isSelected) {
                //call external listener
                tagListener.onTagSelected(view, tag, isSelected);

                //save internal selected ids;
                if (isSelected) {
                    selectedIds.add(tag.iTagId);
                } else {
                    // Boxed so the list removes this value rather than the element at that index.
                    selectedIds.remove(Integer.valueOf(tag.iTagId));
                }
            }
        }, new ExpandListener() {
            @Override
            public void onExpandChanged(int position, boolean isExpand) {
                FilterTagAdapter.this.positionListener.onExpandChanged(position, isExpand);
            }
        }));
    }

    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    public int getSelectedType() {
        return selectedType;
    }

    @Override
    public int getItemViewType(int position) {
        return delegateManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return delegateManager.createViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        delegateManager.bindViewHolder(items, position, viewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegateManager.bindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // Zero until setItems is first called with a list.
        return items == null ? 0 : items.size();
    }

    public void setItems(ArrayList<FilterItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void removeSelected(int id) {
        selectedIds.remove(Integer.valueOf(id));
    }

    /**
     * Only the stored state is reset; no views are rebound here.
     */
    public void clearSelection() {
        selectedIds.clear();
        selectedType = -1;
    }
}
