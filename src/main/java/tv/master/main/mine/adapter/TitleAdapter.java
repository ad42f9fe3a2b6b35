/*
 * Renders section heading rows in the same mixed BaseItem list, claiming positions whose item has
 * the title view type. Each bind sets the heading text from the RangeItem and then either attaches
 * a leading icon with a 7dp gap or clears any compound drawable left over from the holder's
 * previous use.
 */
package tv.master.main.mine.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.mine.model.BaseItem;
import tv.master.main.mine.model.RangeItem;
import tv.master.util.DensityUtil;

public class TitleAdapter extends BaseDelegateAdapter<ArrayList<BaseItem>> {

    private LayoutInflater inflater;

    public TitleAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<BaseItem> items, int position) {
        // Items with this type are cast to RangeItem in onBindViewHolder2, so they must be that
        // class.
        return items.get(position).viewType == PersonalAdapter.TYPE_TITLE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.personal_item_title, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<BaseItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        //绑定标题位置的 View
        RangeItem item = (RangeItem) items.get(position);
        TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        // titleResId goes to setText(int), so it must be a string resource id.
        titleViewHolder.titleView.setText(item.titleResId);
        // iconResId is a drawable resource id for a leading icon; 0 or less means no icon.
        if (item.iconResId > 0) {
            Drawable drawable = titleViewHolder.titleView.getResources().getDrawable(item.iconResId);
            // setCompoundDrawables draws the drawable within its own bounds, so they are set to
            // the drawable's minimum size; with empty bounds no icon would appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleViewHolder.titleView.setCompoundDrawables(drawable, null, null, null);
            titleViewHolder.titleView.setCompoundDrawablePadding(DensityUtil.dp2px(titleViewHolder.titleView.getContext(), 7.0F));
        } else {
            // Holders are reused, so a row bound earlier with an icon would keep it unless it is
            // cleared here.
            titleViewHolder.titleView.setCompoundDrawables(null, null, null, null);

        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.label);
        }
    }
}
