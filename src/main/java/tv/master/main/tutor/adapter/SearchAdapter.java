/*
 * Delegate adapter for the tutor row of type 4, a search button that opens the search screen and
 * reports CLICK_TUTOR_SEARCH.
 */
package tv.master.main.tutor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.tutor.item.TutorItem;
import tv.master.utils.report.StatisticsEvent;

public class SearchAdapter extends  BaseDelegateAdapter<ArrayList<TutorItem>> {

    private Context context;
    public SearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<TutorItem> items, int position) {
        // Claims positions whose item type is 4, and the row uses no item data.
        return items.get(position).type == 4;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.yoga_training_search_item, parent, false);
        return new SearchViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<TutorItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        SearchViewHolder searchViewHolder = (SearchViewHolder)holder;
        // The listener is attached at bind time and does the same thing for every row of this
        // type.
        searchViewHolder.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openSearch(context);
                StatisticsEvent.CLICK_TUTOR_SEARCH.report();
            }
        });
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {

        private TextView searchButton;

        public SearchViewHolder(View itemView) {
            super(itemView);
            searchButton = itemView.findViewById(R.id.btn_search);
        }
    }
}
