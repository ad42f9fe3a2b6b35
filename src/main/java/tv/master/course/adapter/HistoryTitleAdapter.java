/*
 * Provides the static heading row for list items of type 11. The layout is inflated once per
 * holder and nothing is bound, so every such row looks the same.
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

public class HistoryTitleAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {

  private LayoutInflater inflater;

  public HistoryTitleAdapter(LayoutInflater inflater) {
    this.inflater = inflater;
  }

  @Override protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
    // Only the type code is checked; the item's own data is never read.
    return items.get(position).type == 11;
  }

  @NonNull @Override
  protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
    return new HistoryTitleHolder(
        inflater.inflate(R.layout.lesson_list_history_title, parent, false));
  }

  @Override protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position,
      @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    //ignore
  }

  /**
   * The holder keeps no view references because no view changes after inflation.
   */
  static class HistoryTitleHolder extends RecyclerView.ViewHolder {

    public HistoryTitleHolder(View itemView) {
      super(itemView);
    }
  }
}
