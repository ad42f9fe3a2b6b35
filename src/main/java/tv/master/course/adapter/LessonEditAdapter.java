/*
 * Shows an edit entry for each list item of type 6, which is a LessonEvent, and reports taps to an
 * ItemListener. The entry's text is formatted from the lesson's sub-lesson index. Whether a tap
 * does anything depends on the lesson status at bind time. The LessonInfo is stored as the title
 * view's tag only when the status is 0, and the click handler ignores views whose tag is null.
 */
package tv.master.course.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.course.message.LessonEvent;
import tv.master.course.message.ListItem;
import tv.master.course.ui.ItemListener;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.util.DurationFormatter;

public class LessonEditAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {

  private ItemListener<LessonInfo> callback;
  private LayoutInflater inflater;

  public LessonEditAdapter(LayoutInflater inflater, ItemListener<LessonInfo> itemListener) {
    callback = itemListener;
    this.inflater = inflater;
  }

  @Override protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
    return items.get(position).type == 6;
  }

  @NonNull @Override
  protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
    return new LessonEditHolder(inflater.inflate(R.layout.edit_item_lesson, parent, false));
  }

  @Override protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position,
      @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    // The cast requires every type-6 item to be a LessonEvent.
    LessonEvent event = (LessonEvent) items.get(position);
    LessonEditHolder viewHolder = (LessonEditHolder) holder;
    // The string comes from the global app's resources rather than the parent view's context. Its
    // format specifier receives DurationFormatter's output for the sub-lesson index.
    String format = BaseApp.app.getResources().getString(R.string.edit_item_text_format);
    String result = String.format(format, DurationFormatter.format(event.lesson.iSubLessonIndex));
    viewHolder.titleView.setText(result);
    // Status 0 leaves the entry unselected and attaches the lesson, which makes it clickable.
    if (event.lesson.iLessonStatus == 0) {
      viewHolder.titleView.setSelected(false);
      viewHolder.titleView.setTag(event.lesson);
    } else {
      // Any non-zero status clears the tag, so a recycled holder cannot keep a clickable lesson
      // from an earlier row, and it marks the view selected.
      viewHolder.titleView.setTag(null);
      viewHolder.titleView.setSelected(true);
    }
  }

  private class LessonEditHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView titleView;

    private LessonEditHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.tv_name);
      titleView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      if (v.getTag() != null) {
        LessonInfo info = (LessonInfo) v.getTag();
        // The position argument is always 0, not the row's position.
        callback.onItemClick(info, 0);
      }
    }
  }
}
