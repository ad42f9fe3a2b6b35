/*
 * Delegate for rows of type 1. It inflates the title layout and binds a SectionTitleItem's text
 * and divider visibility, and DelegateManager picks it through isForViewType.
 */
package tv.master.global.filtertag;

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

public class TitleDelegate extends BaseDelegateAdapter<ArrayList<FilterItem>> {
    private LayoutInflater inflater;

    public TitleDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<FilterItem> items, int position) {
        return items.get(position).type == 1;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_tag_title, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<FilterItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The cast relies on type 1 rows being SectionTitleItem instances, which is the type that
        // class's constructor passes.
        SectionTitleItem item = (SectionTitleItem) items.get(position);
        TitleViewHolder vh = (TitleViewHolder) holder;
        vh.titleView.setText(item.title);
        // hideDivider comes from FilterItem; when true, GONE removes the divider from the layout
        // instead of only hiding it.
        vh.dividerView.setVisibility(item.hideDivider ? View.GONE : View.VISIBLE);
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private View dividerView;

        private TitleViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_name);
            dividerView = view.findViewById(R.id.v_divider);
        }
    }
}
