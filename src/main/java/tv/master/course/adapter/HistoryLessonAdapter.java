/*
 * Renders past-lesson rows, which are items of type 10 wrapping a LessonInfo in a
 * LessonDetailEvent. It picks a free-lesson or series-lesson presentation from the series ID.
 * Binding fills the holder's views and then stores the LessonInfo as the item view's tag. The
 * holder's click handler reads that tag and calls a CourseEventListener method chosen by the
 * tapped view. Taps that arrive before the first bind, or when the listener is null, are ignored.
 */
package tv.master.course.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.course.message.LessonDetailEvent;
import tv.master.course.message.ListItem;
import tv.master.course.ui.CourseAdapter;
import tv.master.course.ui.CourseEventListener;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.SpanTextFormatter;
import tv.master.utils.report.StatisticsEvent;

public class HistoryLessonAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {

  private LayoutInflater inflater;
  private CourseEventListener callback;

  public HistoryLessonAdapter(Context context, LayoutInflater inflater,
      CourseEventListener callback) {
    this.inflater = inflater;
    this.callback = callback;
  }

  @Override protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
    return items.get(position).type == 10;
  }

  @NonNull @Override
  protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
    return new HistoryLessonHolder(inflater.inflate(R.layout.lesson_list_history, parent, false),
        callback);
  }

  @Override protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position,
      @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    // The cast requires every type-10 item to be a LessonDetailEvent; any other ListItem subclass
    // would throw ClassCastException here.
    LessonInfo lesson = ((LessonDetailEvent) items.get(position)).lesson;
    HistoryLessonHolder lessonHolder = (HistoryLessonHolder) holder;
    // A series ID of exactly 0 selects the free presentation; any other value, including a
    // negative one, gets the series presentation.
    if (lesson.iSeriesID == 0) {
      bindFreeLesson(lesson, lessonHolder);
    } else {
      bindSeriesLesson(lesson, lessonHolder);
    }
    // The tag is set after binding, so the click handler always finds the lesson of the row it
    // currently shows.
    holder.itemView.setTag(lesson);
  }

  private void bindFreeLesson(LessonInfo lesson, HistoryLessonHolder holder) {
    // Every view that bindSeriesLesson toggles is reset here as well, because the same holder can
    // be recycled between free and series rows.
    holder.seriesTitleLayout.setVisibility(View.GONE);
    holder.seriesTagView.setVisibility(View.GONE);
    holder.titleView.setText(lesson.sLessonName);
    holder.countView.setText(lesson.iSaleNumber + "人参与");

    holder.priceView.setText(
        SpanTextFormatter.buildScoreSpan(holder.priceView.getContext(), lesson.iOriginalItemCount,
            lesson.iDiscountItemCount));
    CourseAdapter.applyLivingStatus(holder.statusTag, lesson);

    GlideImageLoader.displayImageCropped(lesson.sLessonPicUrl, holder.coverView);
    // The replay button is shown only for free lessons; bindSeriesLesson hides it again.
    holder.replayView.setVisibility(View.VISIBLE);
  }

  /**
   * Mirrors bindFreeLesson, but shows the series header and tag with the series name and hides the
   * replay button.
   */
  private void bindSeriesLesson(LessonInfo lesson, HistoryLessonHolder holder) {
    holder.seriesTitleLayout.setVisibility(View.VISIBLE);
    holder.seriesTagView.setVisibility(View.VISIBLE);
    holder.seriesTitleView.setText(lesson.sSeriesName);
    holder.titleView.setText(lesson.sLessonName);
    holder.countView.setText(lesson.iSaleNumber + "参与");
    holder.priceView.setText(
        SpanTextFormatter.buildScoreSpan(holder.priceView.getContext(), lesson.iOriginalItemCount,
            lesson.iDiscountItemCount));
    CourseAdapter.applyLivingStatus(holder.statusTag, lesson);

    GlideImageLoader.displayImageCropped(lesson.sLessonPicUrl, holder.coverView);
    holder.replayView.setVisibility(View.GONE);
  }

  /**
   * Looks up view references once per inflation and routes taps on the root layout and the replay
   * button through a single onClick.
   */
  static class HistoryLessonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public View seriesTitleLayout;
    public TextView seriesTitleView;
    public View rootLayout;
    public ImageView coverView;
    public TextView countView;
    public ImageView seriesTagView;
    public TextView titleView;
    public TextView priceView;
    public LivingStatusTag statusTag;
    public TextView replayView;

    private CourseEventListener listener;

    public HistoryLessonHolder(View itemView, CourseEventListener listener) {
      super(itemView);
      seriesTitleLayout = itemView.findViewById(R.id.layout_series_title);
      seriesTitleView = (TextView) itemView.findViewById(R.id.tv_series_title);
      rootLayout = itemView.findViewById(R.id.layout_item_live_home_page_root);
      coverView = (ImageView) itemView.findViewById(R.id.iv_cover);
      countView = (TextView) itemView.findViewById(R.id.tv_count);
      seriesTagView = (ImageView) itemView.findViewById(R.id.iv_series_tag);
      titleView = (TextView) itemView.findViewById(R.id.tv_title);
      priceView = (TextView) itemView.findViewById(R.id.tv_price);
      statusTag = (LivingStatusTag) itemView.findViewById(R.id.lst_tag);
      replayView = (TextView) itemView.findViewById(R.id.tv_replay);
      this.listener = listener;
      rootLayout.setOnClickListener(this);
      replayView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      // The tag is the LessonInfo set in onBindViewHolder2; without it there is no lesson to
      // report.
      if (itemView.getTag() == null || listener == null) return;
      switch (v.getId()) {
        case R.id.tv_replay:
          // Replay forwards the lesson to onBind and then reports the playback statistics event.
          // getLayoutPosition gives the row's current place in the laid-out list.
          listener.onBind((LessonInfo) itemView.getTag(), getLayoutPosition());
          StatisticsEvent.MY_BROADCAST_PLAYBACK.report();
          break;
        case R.id.layout_series_title:
          listener.onUpdate((LessonInfo) itemView.getTag(), getLayoutPosition());
          break;
        // Taps on the root layout land here. A positive series ID goes to onUpdate; zero or
        // negative goes to onEmpty, so a free lesson with ID 0 calls onEmpty.
        default://点击cover
          LessonInfo lessonInfo = (LessonInfo) itemView.getTag();
          if (lessonInfo.iSeriesID > 0) {
            listener.onUpdate(lessonInfo, getLayoutPosition());
          } else {
            listener.onEmpty(lessonInfo, getLayoutPosition());
          }
          break;
      }
    }
  }
}
