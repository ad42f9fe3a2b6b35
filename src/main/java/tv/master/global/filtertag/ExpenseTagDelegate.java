/*
 * Renders a row with a free tag and a pay tag for type 5 items, where at most one of the two can
 * be selected. Clicks are reported to a FilterTagListener<Boolean>. Its tag value is false for
 * free and true for pay, and the flag tells whether that tag is now selected.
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

/**
 * 付费标签
 *
 */
public class ExpenseTagDelegate extends BaseDelegateAdapter<ArrayList<FilterItem>> {
    private LayoutInflater inflater;
    private FilterTagListener<Boolean> listener;

    public ExpenseTagDelegate(LayoutInflater inflater, FilterTagListener<Boolean> listener) {
        this.inflater = inflater;
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<FilterItem> items, int position) {
        FilterItem object = items.get(position);
        // Type 5 marks this free-or-pay row.
        return object.type == 5;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new ExpenseViewHolder(inflater.inflate(R.layout.item_tag_expense, parent, false));
    }

    /**
     * Nothing is bound, so selection lives only on the holder's views, and a recycled holder keeps
     * the state it had.
     */
    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<FilterItem> items, int position,
        @NonNull RecyclerView.ViewHolder holder,
        @NonNull List<Object> payloads) {
    }

    private class ExpenseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView freeView;
        private TextView payView;

        private ExpenseViewHolder(View itemView) {
            super(itemView);
            freeView = (TextView) itemView.findViewById(R.id.tv_tag_free);
            payView = (TextView) itemView.findViewById(R.id.tv_tag_pay);
            freeView.setOnClickListener(this);
            payView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.equals(freeView)) {
                // Clicking the selected tag clears it, leaving neither tag selected.
                if (freeView.isSelected()) {
                    freeView.setSelected(false);
                    listener.onTagSelected(v, false, false);
                } else {
                    // Selecting free while pay is selected sends two calls in order: pay
                    // deselected, then free selected. The pay branch below mirrors this.
                    if (payView.isSelected()) {
                        payView.setSelected(false);
                        listener.onTagSelected(v, true, false);
                    }
                    freeView.setSelected(true);
                    listener.onTagSelected(v, false, true);
                }
            } else if (v.equals(payView)) {
                if (payView.isSelected()) {
                    payView.setSelected(false);
                    listener.onTagSelected(v, true, false);
                } else {
                    if (freeView.isSelected()) {
                        freeView.setSelected(false);
                        listener.onTagSelected(v, false, false);
                    }
                    payView.setSelected(true);
                    listener.onTagSelected(v, true, true);
                }
            }

        }
    }
}
