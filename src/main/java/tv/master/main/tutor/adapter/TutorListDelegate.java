/*
 * Draws each tutor-list row whose type is 5 as the homepage divider layout. The row carries no
 * data, so the holder is inflated from the stored context and binding does nothing.
 */
package tv.master.main.tutor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.tutor.item.TutorItem;

/**
 * The divider that closes the tutor list's fixed part (type 5), before the banners.
 */
public class TutorListDelegate extends BaseDelegateAdapter<ArrayList<TutorItem>> {

    private Context context;

    public TutorListDelegate(Context context) {
        this.context = context;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<TutorItem> items, int position) {
        // Only the row's type decides, so a type-5 row with any other content still gets this
        // divider.
        return items.get(position).type == 5;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the view itself. The empty
        // anonymous subclass is there because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.homepage_divider, parent, false)) {
        };
    }

    /**
     * Nothing to bind, since the divider's look is fixed by its layout.
     */
    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<TutorItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    }
}
