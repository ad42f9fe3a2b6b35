/*
 * Supplies a fixed divider row for list items of type 14. It inflates the divider layout and binds
 * no item data, so every such row looks identical.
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
import tv.master.course.message.ListItem;

public class DividerAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {

  private LayoutInflater inflater;

  public DividerAdapter(LayoutInflater inflater) {
    this.inflater = inflater;
  }

  @Override protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
    // Only the type code is read; the item itself is never cast or used.
    return items.get(position).type == 14;
  }

  @NonNull @Override
  protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
    return new DividerViewHolder(inflater.inflate(R.layout.homepage_divider, parent, false));
  }

  /**
   * Nothing to bind: the inflated layout is shown unchanged at every position.
   */
  @Override protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position,
      @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

  }

  /**
   * No view references are kept because nothing in the layout is updated after inflation.
   */
  private static class DividerViewHolder extends RecyclerView.ViewHolder {

    public DividerViewHolder(View itemView) {
      super(itemView);
    }
  }
}
