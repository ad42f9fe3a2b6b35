/*
 * Shows each list row whose ListItem type is 16 as a child tag name, with a divider shown on every
 * row except the first, and reports taps on the name. onBindViewHolder2 stores the bound ChildTag
 * as the name view's tag. The holder's click handler reads that tag back and passes it to the
 * ItemListener, so a tap before any bind does nothing.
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
import tv.master.course.message.ChildTagEvent;
import tv.master.course.message.ListItem;
import tv.master.course.ui.ItemListener;
import tv.master.jce.YaoGuo.ChildTag;

public class ChildTagAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {

  private ItemListener<ChildTag> callback;
  private LayoutInflater inflater;

  public ChildTagAdapter(LayoutInflater inflater, ItemListener<ChildTag> itemListener) {
    callback = itemListener;
    this.inflater = inflater;
  }

  @Override protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
    // Every item with type 16 must be a ChildTagEvent, because onBindViewHolder2 casts it without
    // a check.
    return items.get(position).type == 16;
  }

  @NonNull @Override
  protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
    return new ChildTagHolder(inflater.inflate(R.layout.tag_item_pai_xi, parent, false));
  }

  @Override protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position,
      @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    ChildTagEvent childTagEvent = (ChildTagEvent) items.get(position);
    ChildTagHolder viewHolder = (ChildTagHolder) holder;
    viewHolder.nameView.setText(childTagEvent.childTag.sTagName);
    // The click handler finds the ChildTag through this tag. Rebinding a recycled holder
    // overwrites it with the current row's tag.
    viewHolder.nameView.setTag(childTagEvent.childTag);

    // The position indexes the whole shared item list, so the divider is hidden only when this row
    // is the very first list item, not merely the first tag. Both branches set visibility because
    // a recycled holder keeps whatever state it was last given.
    if (position == 0) {
      viewHolder.dividerView.setVisibility(View.GONE);
    } else {
      viewHolder.dividerView.setVisibility(View.VISIBLE);
    }
  }

  private class ChildTagHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView nameView;
    View dividerView;

    private ChildTagHolder(View itemView) {
      super(itemView);
      nameView = (TextView) itemView.findViewById(R.id.tv_name);
      dividerView = itemView.findViewById(R.id.v_divider);
      nameView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      if (v.getTag() != null) {
        ChildTag childTag = (ChildTag) v.getTag();
        // The position argument passed on is always 0, not the row's actual position.
        callback.onItemClick(childTag, 0);
      }
    }
  }
}
