/*
 * Renders the presenter detail row for list items of type 5. It hands the item, cast to
 * CourseEditEvent, to a PresenterView found in the inflated layout, and that view holds all the
 * display logic.
 */
package tv.master.course.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.course.message.CourseEditEvent;
import tv.master.course.message.ListItem;
import tv.master.course.view.PresenterView;

public class PresenterDetailAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {

    private LayoutInflater inflater;

    public PresenterDetailAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
        // Items of type 5 must be CourseEditEvent instances, because onBindViewHolder2 casts them
        // without a check.
        return items.get(position).type == 5;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new PresenterDetailHolder(inflater.inflate(R.layout.series_item_presenter_detail, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        CourseEditEvent item = (CourseEditEvent) items.get(position);
        PresenterDetailHolder h = (PresenterDetailHolder) holder;
        // The whole event is passed in as the model on every bind, so PresenterView decides which
        // fields to show for each recycled row.
        h.presenterView.setPresenterModel(item);
    }

    private class PresenterDetailHolder extends RecyclerView.ViewHolder {
        PresenterView presenterView;

        private PresenterDetailHolder(View itemView) {
            super(itemView);
            // Looked up once per holder; binding only calls setPresenterModel on it.
            presenterView = (PresenterView) itemView.findViewById(R.id.presenter_view);
        }
    }
}
