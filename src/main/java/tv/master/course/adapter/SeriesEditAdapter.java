/*
 * Shows one fixed edit label for list items of type 7, each a SeriesDetailEvent, and passes the
 * row's SeriesInfo to an ItemListener on tap. It inflates the same item layout as the lesson edit
 * rows. Unlike those rows, it sets the tag on every bind, so the label is clickable whenever the
 * event carries a series.
 */
package tv.master.course.adapter;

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
import tv.master.course.message.ListItem;
import tv.master.course.message.SeriesDetailEvent;
import tv.master.course.ui.ItemListener;
import tv.master.jce.YaoGuo.SeriesInfo;

public class SeriesEditAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {

  private ItemListener<SeriesInfo> callback;
  private LayoutInflater inflater;

  public SeriesEditAdapter(LayoutInflater inflater, ItemListener<SeriesInfo> itemListener) {
    callback = itemListener;
    this.inflater = inflater;
  }

  @Override protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
    // Only rows with this type code reach onBindViewHolder2 here, which relies on that to cast the
    // item.
    return items.get(position).type == 7;
  }

  @NonNull @Override
  protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
    return new SeriesEditHolder(inflater.inflate(R.layout.edit_item_lesson, parent, false));
  }

  @Override protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position,
      @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

    // The cast requires every type-7 item to be a SeriesDetailEvent; any other ListItem subclass
    // would throw ClassCastException.
    SeriesDetailEvent event = (SeriesDetailEvent) items.get(position);
    SeriesEditHolder editHolder = (SeriesEditHolder) holder;
    // The label text is the same resource string for every series; only the tag differs between
    // rows.
    editHolder.titleView.setText(R.string.edit_item_series_text);
    // The tag ties the label to its series for onClick, and each rebind of a recycled holder
    // replaces it.
    editHolder.titleView.setTag(event.series);
  }

  private class SeriesEditHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView titleView;

    private SeriesEditHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.tv_name);
      titleView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      // A null tag, either before binding or from a null series, makes the tap do nothing; the
      // position passed on is always 0.
      if (v.getTag() != null) {
        SeriesInfo info = (SeriesInfo) v.getTag();
        callback.onItemClick(info, 0);
      }
    }
  }
}
