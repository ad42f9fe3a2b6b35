/*
 * Renders the host's lesson rows, which are list items of type 9 carrying a LessonInfo in a
 * DeleteEvent. Each row is a card with cover, title, participant count, price, live status and a
 * bottom bar of action buttons. Binding picks the free or series presentation by series ID.
 * bindLiveStatus then sets the bar's visibility, text and look from the lesson status and, for
 * status 0, from how close the scheduled live time is to the server time. The LessonInfo is stored
 * as the item view's tag after binding, and the holder's single click handler reads it back to
 * call a different CourseEventListener method for each tapped view.
 */
package tv.master.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import tv.master.course.message.DeleteEvent;
import tv.master.course.message.ListItem;
import tv.master.course.ui.CourseAdapter;
import tv.master.course.ui.CourseEventListener;
import tv.master.global.ConfigModule;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.SpanTextFormatter;

public class LessonListAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {

  private CourseEventListener listener;
  private LayoutInflater inflater;
  /**
   * This field and the two after it hold the text colour, icon and background for an enabled start
   * button; the disabled set follows. Each Drawable is one instance shared by every row this
   * adapter binds.
   */
  private final int liveTextColor;
  private final Drawable startLiveIcon;
  @DrawableRes private final int startLiveBackground;
  private final int disabledTextColor;
  private final Drawable disabledIcon;
  @DrawableRes private final int disabledBackground;

  public LessonListAdapter(Context context, LayoutInflater inflater,
      CourseEventListener listener) {
    this.inflater = inflater;
    this.listener = listener;

    liveTextColor = Color.parseColor("#080404");
    startLiveIcon =
        ContextCompat.getDrawable(context, R.drawable.alla_lesson_start_living);
    // setCompoundDrawables draws with the drawable's existing bounds, so both icons are given
    // their intrinsic size here; with empty bounds they would not appear.
    startLiveIcon.setBounds(0, 0, startLiveIcon.getIntrinsicWidth(),
        startLiveIcon.getIntrinsicHeight());
    startLiveBackground = R.drawable.shape_lesson_living;
    disabledTextColor = Color.parseColor("#ffffff");
    disabledIcon =
        ContextCompat.getDrawable(context, R.drawable.alla_lesson_can_not_living);
    disabledIcon.setBounds(0, 0, disabledIcon.getIntrinsicWidth(),
        disabledIcon.getIntrinsicHeight());
    disabledBackground = R.drawable.shape_lesson_disablelive;
  }

  @Override protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
    return items.get(position).type == 9;
  }

  @NonNull @Override
  protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
    return new LessonListHolder(inflater.inflate(R.layout.lesson_list, parent, false), listener);
  }

  @Override protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position,
      @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    // The cast requires every type-9 item to be a DeleteEvent.
    LessonInfo lesson = ((DeleteEvent) items.get(position)).lesson;
    LessonListHolder lessonHolder = (LessonListHolder) holder;
    // Exactly 0 means a free lesson; any other series ID, including a negative one, takes the
    // series path.
    if (lesson.iSeriesID == 0) {
      bindFreeLesson(lesson, lessonHolder);
    } else {
      bindSeriesLesson(lesson, lessonHolder);
    }
    // The tag is set after binding so that onClick always reads the lesson this row currently
    // shows.
    holder.itemView.setTag(lesson);
  }

  private void bindFreeLesson(LessonInfo lesson, LessonListHolder holder) {
    // The series views are hidden and the root layout is shown explicitly, because holders are
    // recycled across free and series rows.
    holder.seriesTitleLayout.setVisibility(View.GONE);
    holder.seriesTagView.setVisibility(View.GONE);
    holder.rootLayout.setVisibility(View.VISIBLE);
    holder.titleView.setText(lesson.sLessonName);
    holder.countView.setText(lesson.iSaleNumber + "人参与");

    holder.priceView.setText(
        SpanTextFormatter.buildScoreSpan(holder.priceView.getContext(), lesson.iOriginalItemCount,
            lesson.iDiscountItemCount));
    CourseAdapter.applyLivingStatus(holder.statusTag, lesson);
    bindLiveStatus(lesson, holder);

    GlideImageLoader.displayImageCropped(lesson.sLessonPicUrl, holder.coverView);
  }

  /**
   * Shows the series header, tag and name, then shares the rest of the binding, including
   * bindLiveStatus, with the free path.
   */
  private void bindSeriesLesson(LessonInfo lesson, LessonListHolder holder) {
    holder.seriesTitleLayout.setVisibility(View.VISIBLE);
    holder.seriesTagView.setVisibility(View.VISIBLE);
    holder.seriesTitleView.setText(lesson.sSeriesName);
    holder.titleView.setText(lesson.sLessonName);
    holder.countView.setText(lesson.iSaleNumber + "人参与");
    holder.priceView.setText(
        SpanTextFormatter.buildScoreSpan(holder.priceView.getContext(), lesson.iOriginalItemCount,
            lesson.iDiscountItemCount));
    CourseAdapter.applyLivingStatus(holder.statusTag, lesson);
    bindLiveStatus(lesson, holder);

    GlideImageLoader.displayImageCropped(lesson.sLessonPicUrl, holder.coverView);
  }

  /**
   * 判断是不是即将可以进入直播间
   */
  private boolean isStartingSoon(long startTime) {
    // The gap is measured against the server clock in the same units as the live time. For
    // example, a live time of 1000 and a server time of 900 give a gap of 100, which is at most
    // 120, so this returns true. A live time already in the past gives a negative gap and also
    // returns true.
    return (startTime - ConfigModule.getInstance().getServerTime()) <= 2 * 60;
  }

  /**
   * Each case sets every bar view it shows or hides, because a recycled holder would otherwise
   * keep the previous row's button state. Statuses 1 and 5 get an enabled continue button plus the
   * end-lesson button. Status 4 gets only an enabled start button. Any status not listed hides the
   * whole bar.
   */
  private void bindLiveStatus(LessonInfo lesson, LessonListHolder holder) {
    switch (lesson.getILessonStatus()) {
      case 0://未开课
        // Inside the start window the edit button is hidden and the start button is enabled with
        // the live look.
        if (isStartingSoon(lesson.getLLiveTime())) {
          holder.bottomLayout.setVisibility(View.VISIBLE);
          holder.editView.setVisibility(View.GONE);
          holder.startLiveView.setVisibility(View.VISIBLE);
          holder.startLiveView.setText("开始直播");
          holder.startLiveView.setTextColor(liveTextColor);
          holder.startLiveView.setCompoundDrawables(startLiveIcon, null, null, null);
          holder.startLiveView.setBackgroundResource(startLiveBackground);
          holder.startLiveView.setEnabled(true);
          holder.endLessonView.setVisibility(View.GONE);
        } else {
          // Outside the window the edit button stays available while the start button is shown
          // greyed out.
          holder.bottomLayout.setVisibility(View.VISIBLE);
          holder.editView.setVisibility(View.VISIBLE);
          holder.startLiveView.setVisibility(View.VISIBLE);
          holder.startLiveView.setText("开始直播");
          holder.startLiveView.setTextColor(disabledTextColor);
          holder.startLiveView.setCompoundDrawables(disabledIcon, null, null, null);
          holder.startLiveView.setBackgroundResource(disabledBackground);
          // A disabled view does not deliver taps to onClick, so the lesson cannot be started from
          // this row until a later bind falls inside the window.
          holder.startLiveView.setEnabled(false);
          holder.endLessonView.setVisibility(View.GONE);
        }
        break;
      case 1://直播中
        holder.bottomLayout.setVisibility(View.VISIBLE);
        holder.editView.setVisibility(View.GONE);
        holder.startLiveView.setVisibility(View.VISIBLE);
        holder.startLiveView.setText("继续直播");
        holder.startLiveView.setTextColor(liveTextColor);
        holder.startLiveView.setCompoundDrawables(startLiveIcon, null, null, null);
        holder.startLiveView.setBackgroundResource(startLiveBackground);
        holder.startLiveView.setEnabled(true);
        holder.endLessonView.setVisibility(View.VISIBLE);
        break;
      // Same enabled start button as a status-0 lesson inside its start window, without the edit
      // button.
      case 4:
        holder.bottomLayout.setVisibility(View.VISIBLE);
        holder.editView.setVisibility(View.GONE);
        holder.startLiveView.setVisibility(View.VISIBLE);
        holder.startLiveView.setText("开始直播");
        holder.startLiveView.setTextColor(liveTextColor);
        holder.startLiveView.setCompoundDrawables(startLiveIcon, null, null, null);
        holder.startLiveView.setBackgroundResource(startLiveBackground);
        holder.startLiveView.setEnabled(true);
        holder.endLessonView.setVisibility(View.GONE);
        break;
      // Identical to status 1: an enabled continue button together with the end-lesson button.
      case 5:
        holder.bottomLayout.setVisibility(View.VISIBLE);
        holder.editView.setVisibility(View.GONE);
        holder.startLiveView.setVisibility(View.VISIBLE);
        holder.startLiveView.setText("继续直播");
        holder.startLiveView.setTextColor(liveTextColor);
        holder.startLiveView.setCompoundDrawables(startLiveIcon, null, null, null);
        holder.startLiveView.setBackgroundResource(startLiveBackground);
        holder.startLiveView.setEnabled(true);
        holder.endLessonView.setVisibility(View.VISIBLE);
        break;
      // Hides the bar and each of its buttons, so no action can be taken for this status.
      default:
        holder.editView.setVisibility(View.GONE);
        holder.startLiveView.setVisibility(View.GONE);
        holder.bottomLayout.setVisibility(View.GONE);
        holder.endLessonView.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * Looks up all views once per inflation and registers itself as the click listener on the root
   * layout and the four bottom-bar buttons.
   */
  private static class LessonListHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    public View seriesTitleLayout;
    public TextView seriesTitleView;
    public View rootLayout;
    public ImageView coverView;
    public TextView countView;
    public ImageView seriesTagView;
    public TextView titleView;
    public TextView priceView;
    public LivingStatusTag statusTag;
    public View bottomLayout;
    public TextView editView;
    public TextView shapeView;
    public TextView startLiveView;
    public TextView endLessonView;

    private CourseEventListener listener;

    LessonListHolder(View itemView, CourseEventListener listener) {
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
      bottomLayout = itemView.findViewById(R.id.layout_bottom);
      editView = (TextView) itemView.findViewById(R.id.tv_edit);
      shapeView = (TextView) itemView.findViewById(R.id.tv_shape);
      startLiveView = (TextView) itemView.findViewById(R.id.tv_start_live);
      endLessonView = (TextView) itemView.findViewById(R.id.tv_end_lesson);
      this.listener = listener;
      rootLayout.setOnClickListener(this);
      editView.setOnClickListener(this);
      shapeView.setOnClickListener(this);
      startLiveView.setOnClickListener(this);
      endLessonView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      // Without the tag set in onBindViewHolder2 there is no lesson to pass, so the tap is
      // dropped.
      if (listener == null || itemView.getTag() == null) return;
      switch (v.getId()) {
        case R.id.layout_series_title:
          listener.onUpdate((LessonInfo) itemView.getTag(), getLayoutPosition());
          break;
        // The start or continue button forwards to onLongClick.
        case R.id.tv_start_live:
          listener.onLongClick((LessonInfo) itemView.getTag(), getLayoutPosition());
          break;
        case R.id.tv_end_lesson:
          // Unlike the other cases, the tag is passed on without a cast to LessonInfo.
          listener.onAttach(itemView.getTag(), getLayoutPosition());
          break;
        // The tv_shape view forwards to onDetach, and the edit button below forwards to onRecycle.
        case R.id.tv_shape:
          listener.onDetach((LessonInfo) itemView.getTag(), getLayoutPosition());
          break;
        case R.id.tv_edit:
          listener.onRecycle((LessonInfo) itemView.getTag(), getLayoutPosition());
          break;
        // Taps on the root layout land here. A positive series ID goes to onUpdate; zero or
        // negative goes to onEmpty.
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
