/*
 * Static helpers that fill home feed view holders: the search bar, a section header, a lesson
 * card, and a series title ending with a finished icon. Click handlers read the shared contextRef
 * at click time, so setContext must be called first. While contextRef is unset or collected,
 * lesson card clicks do nothing. bindLesson calls setSeriesEndText for finished series lessons.
 */
package tv.master.main.home.ViewHolder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Logger;
import com.duowan.ark.util.ScreenUtil;
import com.duowan.ark.util.StringUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.common.ui.widget.CenteredImageSpan;
import tv.master.jce.YaoGuo.LiveBaseInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.RecActivity;
import tv.master.ui.searchcontroller.RecyclerViewSearchController;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DateUtil;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class LessonItemBinder {

  public static final int MARGIN_DP = 10;
  public static final float ASPECT_RATIO = 16f / 9f;
  /**
   * Half the screen width left after two 10dp side margins and an 8dp gap, computed once at class
   * load. For example, 1080px at 3px per dp gives (1080 - 60 - 24) / 2 = 498px.
   */
  public static final int ITEM_MAX_WIDTH = (ArkModuleLocator.screenWidth - ScreenUtil.dpToPx(ArkModuleLocator.appContext, MARGIN_DP) * 2 - ScreenUtil.dpToPx(ArkModuleLocator.appContext, 8)) / 2;

  public static class RecActivityList {
    public ArrayList<RecActivity> activities = new ArrayList<>();
  }

  /**
   * Header row data; bindHeader reads only text and iconResId.
   */
  public static class HeaderItem {
    public String text;
    public String subText;
    public int resId;
    public boolean visible;
    public int iconResId;
  }

  public static class LiveInfoHolder {
    public LiveInfo liveInfo;
  }

  public static class LessonCardState {
    public boolean enabled;
    public boolean selected;
    public LiveInfo liveInfo;
  }

  public static class LivePairInfo {
    public LiveBaseInfo baseInfo;
    public LiveBaseInfo otherBaseInfo;
  }

  /**
   * Weak, so the binder does not keep a Context alive. get() returns null before setContext runs
   * and after the Context is collected.
   */
  static WeakReference<Context> contextRef = new WeakReference<Context>(null);

  public static void setContext(Context context) {
    contextRef = new WeakReference<Context>(context);
  }

  /**
   * Returns without binding if the holder or data is null. The same listener goes on the layout
   * and the controller, so either one opens search.
   */
  public static void bindSearch(final Activity activity, final HomeViewHolders.SearchViewHolder viewHolder,
                                SearchInfo pojo, RecyclerViewSearchController searchTextController) {
    if (viewHolder == null || pojo == null) {
      return;
    }
    String searchContent = pojo.getSearchContent();
    viewHolder.searchText.setText(searchContent);
    searchTextController.setSearchText(searchContent);

    // 搜索点击事件
    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ActivityNavigator.openSearch(activity);
        Logger.debug("MasterTv","TODO -- start search page");
      }
    };
    viewHolder.clickableLayout.setOnClickListener(clickListener);
    searchTextController.setOnClickListener(clickListener);
  }

  public static void bindHeader(final HeaderItem item, final HomeViewHolders.CardViewHolder viewHolder) {
    // Null or empty text hides the whole header; otherwise the header is shown, and the cover, not
    // the icon, displays iconResId.
    if (StringUtils.isEmpty((CharSequence) item.text)) {
      viewHolder.container.setVisibility(View.GONE);
    } else {
      viewHolder.container.setVisibility(View.VISIBLE);
      viewHolder.title.setText(item.text);
      viewHolder.cover.setImageResource(item.iconResId);
      viewHolder.cover.setVisibility(View.VISIBLE);
      viewHolder.icon.setVisibility(View.GONE);
      viewHolder.container.setEnabled(true);
      viewHolder.container.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (contextRef.get() != null) {
          }
        }
      });
    }
  }

  public static void bindLesson(int position, LiveInfo liveInfo, HomeViewHolders.LiveViewHolder viewHolder) {
    int lessonStatus = liveInfo.tLessonInfo.iLessonStatus;
    String coverUrl = liveInfo.tLessonInfo.sLessonPicUrl;
    // lLiveTime is multiplied by 1000, so it is read as seconds and startTime holds milliseconds
    // for the DateUtil calls.
    long startTime = liveInfo.tLessonInfo.lLiveTime * 1000;

    Logger.debug("lesson_item", "" + position + "--" + liveInfo.toString());

    if (TextUtils.isEmpty(liveInfo.tLessonInfo.sGameName)) {
      viewHolder.gameName.setVisibility(View.GONE);
    } else {
      viewHolder.gameName.setVisibility(View.VISIBLE);
      viewHolder.gameName.setText(liveInfo.tLessonInfo.sGameName);
    }

    viewHolder.image.setScaleRate(ASPECT_RATIO);

    // Series lessons (iSeriesID > 0) show the series name as the title and use the live cover over
    // the lesson picture when it is non-empty. For status 2 or 6 the title gets the finished icon
    // within two lines and seriesLayout is hidden.
    if (liveInfo.tLessonInfo.iSeriesID > 0) {
      viewHolder.liveName.setVisibility(View.VISIBLE);
      viewHolder.liveName.setText("" + liveInfo.tLessonInfo.sSeriesName);
      if (!TextUtils.isEmpty(liveInfo.sCoverUrl)) {
        coverUrl = liveInfo.sCoverUrl;
      }
      if (lessonStatus == 2 || lessonStatus == 6) {
        // 系列课程已结课
        setSeriesEndText(viewHolder.liveName, liveInfo.tLessonInfo.sSeriesName, 2);
        viewHolder.seriesLayout.setVisibility(View.GONE);
      } else {
        viewHolder.seriesLayout.setVisibility(View.VISIBLE);
      }
      Logger.info("lesson_item", position + " -系列课程- " + liveInfo.getSNick() + " - " + liveInfo.getTLessonInfo().sSeriesName + " -state- " + liveInfo.getTLessonInfo().iLessonStatus);

    } else {
      // Non-series lessons always hide seriesLayout, so a reused holder drops a previous series
      // item's row.
      viewHolder.seriesLayout.setVisibility(View.GONE);
      if (TextUtils.isEmpty(liveInfo.tLessonInfo.sLessonName)) {
        viewHolder.liveName.setVisibility(View.GONE);
      } else {
        viewHolder.liveName.setVisibility(View.VISIBLE);
        viewHolder.liveName.setText(liveInfo.tLessonInfo.sLessonName);
      }
      Logger.info("lesson_item", position + " -课程- " + liveInfo.getSNick() + " - " + liveInfo.getTLessonInfo().sLessonName + " -state- " + liveInfo.getTLessonInfo().iLessonStatus);
    }

    GlideImageLoader.displayImageCropped(coverUrl, viewHolder.image);
    viewHolder.nick.setMaxWidth(ITEM_MAX_WIDTH);
    viewHolder.nick.setText(liveInfo.sNick);
    viewHolder.splitLine.setVisibility(View.VISIBLE);

    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Status 2 reports a replay click; any other status reports a lesson click.
        if (contextRef.get() != null) {
          ActivityNavigator.openCourseForLesson(contextRef.get(), liveInfo.tLessonInfo);
          if (liveInfo.tLessonInfo.iLessonStatus == 2) {
            StatisticsEvent.HOME_REPLAY_CLICK.report();
          } else {
            StatisticsEvent.HOME_LESSON_CLICK.report();
          }
        }
      }
    };
    viewHolder.container.setOnClickListener(listener);
    viewHolder.liveName.setOnClickListener(listener);

    GlideImageLoader.displayRoundedImage(liveInfo.sAvatarUrl, R.drawable.icon_personal_unlogin, viewHolder.avatar);
    // userLayout and sign are optional and skipped when null. The profile click casts the stored
    // context to FragmentActivity, so setContext must be given one.
    if (viewHolder.userLayout != null) {
      viewHolder.userLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ActivityNavigator.openPersonalPageWithExtras((FragmentActivity) contextRef.get(), liveInfo.tLessonInfo.lPid, liveInfo.sNick, liveInfo.sAvatarUrl);
        }
      });
    }
    if (viewHolder.sign != null) {
      if (!TextUtils.isEmpty(liveInfo.getSBrief())) {
        viewHolder.sign.setText(liveInfo.getSBrief());
        viewHolder.sign.setVisibility(View.VISIBLE);
      } else {
        viewHolder.sign.setVisibility(View.GONE);
      }
    }

    boolean today = DateUtil.isToday(startTime);
    // Reset to visible on each bind, since the status 2 and 6 branch below hides it.
    viewHolder.liveState.setVisibility(View.VISIBLE);
    viewHolder.lookerCount.setText("" + liveInfo.tLessonInfo.iSaleNumber + "人参与");

    if (lessonStatus == 5 || lessonStatus == 1) {// 直播中或暂离中,显示时间段
      viewHolder.liveTime.setText("已直播" + DateUtil.formatElapsed(startTime));
    } else {
      // For example, a start today at 9:05 reads 今天9:05. Other days use M月d日 H:mm within this
      // year, and a year prefix otherwise.
      if (today) {
        viewHolder.liveTime.setText("今天" + DateUtil.formatDate(startTime, "H:mm"));
      } else {
        if (DateUtil.isThisYear(startTime)) {
          viewHolder.liveTime.setText(DateUtil.formatDate(startTime, "M月d日 H:mm"));
        } else {
          viewHolder.liveTime.setText(DateUtil.formatDate(startTime, "yyyy年M月d日 H:mm"));
        }
      }
    }

    // Status 1 reads 直播中 and status 5 reads 暂离中, both with a red dot. setCompoundDrawables uses
    // the drawable's bounds as given, which is why the bounds are set to its minimum size first.
    if (lessonStatus == 5 || lessonStatus == 1) {// 显示直播中 或者暂离中
      String state = "直播中";
      if (lessonStatus == 5) {
        state = "暂离中";
      }

      viewHolder.liveState.setText(state);
      Drawable drawable = BaseApp.app.getResources().getDrawable(R.drawable.dot_red);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      viewHolder.liveState.setCompoundDrawables(drawable, null, null, null);
      viewHolder.liveState.setCompoundDrawablePadding((int) BaseApp.app.getResources().getDimension(R.dimen.dp3));
    } else {
      // Clears a dot left by a previous bind. Statuses 3 and 4 read 准备中, 2 and 6 hide the label,
      // and any other status shows DateUtil.formatRemaining(startTime).
      viewHolder.liveState.setCompoundDrawables(null, null, null, null);

      if (lessonStatus == 4 || lessonStatus == 3) {// 准备中
        viewHolder.liveState.setText("准备中");
      } else if (lessonStatus == 2 || lessonStatus == 6) {// 直播结束或者 系列课课程已结课
        viewHolder.liveState.setText("");
        viewHolder.liveState.setVisibility(View.GONE);
        Logger.info("lesson_item", position + "-- 回放");
      } else {
        viewHolder.liveState.setText(DateUtil.formatRemaining(startTime));
      }
    }

    // "#0" prints a whole number with no grouping; for example, a count of 30 gives "30".
    DecimalFormat df = new DecimalFormat("#0");
    String originalPrice = df.format((float) liveInfo.tLessonInfo.iOriginalItemCount);
    String curPrice = df.format((float) liveInfo.tLessonInfo.iDiscountItemCount);
    Logger.debug("lesson_item", "price: " + liveInfo.tLessonInfo.iOriginalItemCount + ";" + liveInfo.tLessonInfo.iDiscountItemCount + "--" + originalPrice + ";" + curPrice);

    viewHolder.originalPrice.setText(originalPrice);
    viewHolder.discountPrice.setText(curPrice);

    // The original price shows only when it differs from the discounted one.
    if (liveInfo.tLessonInfo.iOriginalItemCount == liveInfo.tLessonInfo.iDiscountItemCount) {
      viewHolder.originalPrice.setVisibility(View.GONE);
    } else {
      viewHolder.originalPrice.setVisibility(View.VISIBLE);
    }

    // A zero discount count shows 免费 in place of the number; otherwise, for example, 30 shows as
    // 果仁 30.
    if (liveInfo.tLessonInfo.iDiscountItemCount == 0) {
      viewHolder.discountPrice.setText("免费");
    } else {
      String guoren = "果仁 ";  //果仁，将“果仁”两字单独设置为0.6Size
      SpannableString spannableString = new SpannableString(guoren + curPrice);
      spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      viewHolder.discountPrice.setText(spannableString);
    }
  }


  /**
   * Sets textView to seriesName followed by an end icon scaled to the text height, trimming the
   * name with "..." so the name and icon fit in maxLines lines.
   */
  public static void setSeriesEndText(TextView textView, String seriesName, int maxLines) {
    textView.setMaxLines(maxLines);
    Drawable drawable = BaseApp.app.getResources().getDrawable(R.drawable.ic_home_page_series_end);
    TextPaint textPaint = textView.getPaint();
    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
    // For example, descent - top = 40.3 gives 41 + 2 = 43px, and a 60×30 icon then becomes 60 * 43
    // / 30 = 86px wide with integer division.
    int textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
    //等比缩放icon大小
    int drawableWidth = drawable.getIntrinsicWidth() * textHeight / drawable.getIntrinsicHeight();
    drawable.setBounds(0, DensityUtil.dpToPx(textView.getContext(),1), drawableWidth, textHeight);

    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    textView.measure(w, h);

    int maxWidth;
    // Before layout getWidth() is 0, so the limit comes from resources: twice dp175 for one line,
    // dp160 otherwise.
    if (textView.getWidth() == 0) {
      if (maxLines == 1) {
        maxWidth = BaseApp.app.getResources().getDimensionPixelOffset(R.dimen.dp175) * 2;
      } else {
        maxWidth = BaseApp.app.getResources().getDimensionPixelOffset(R.dimen.dp160);
      }
    } else {
      maxWidth = textView.getWidth();
    }

    if (!TextUtils.isEmpty(seriesName)) {
      // Trimming runs only when the whole name is wider than maxWidth; a shorter name is kept
      // unchanged.
      if (textPaint.measureText(seriesName) > maxWidth) {
        float moreTextWidth = 0.0F;
        int lineCount = 1;
        int startIndex = 0;
        int endIndex = 1;
        moreTextWidth = textPaint.measureText("...");
        boolean substr = false;
        // Grows a segment one character at a time; when it reaches maxWidth, a new line starts at
        // the character that overflowed. On the last line, once segment plus icon plus "..." no
        // longer fits, endIndex steps back one character at a time until it fits, then the name is
        // cut there and "..." appended. The loop also stops when endIndex passes the end of the
        // name or the line count exceeds maxLines, leaving the name untrimmed.
        do {
          float textWidth = textPaint.measureText(seriesName.substring(startIndex, endIndex));
          if (textWidth < (float) maxWidth) { //当前segment长度小于maxWidth
            if (lineCount == maxLines) { // 是最后一行
              if (textWidth + drawableWidth < maxWidth) { //结束icon在结尾
                if (textWidth + drawableWidth + moreTextWidth < maxWidth) {// "..." 足够放下
                  if (substr) { //已经回退过字符，这里直接截取并追加"..."
                    seriesName = seriesName.substring(0, endIndex) + "...";
                    break;
                  } else {
                    endIndex++;
                  }
                } else { //"..."放不下，取前一个截取，还需要判断 下一个是不是...
                  endIndex--;
                  substr = true;
                }
              } else { //结束icon需要换行,"..."一定放不下，添加前一个字符
                endIndex--;
                substr = true;
              }
            } else { // 不是最后一行
              endIndex++;
            }
          } else { //否则换行
            startIndex = endIndex - 1;
            lineCount++;
          }
        } while (endIndex <= seriesName.length() && lineCount <= maxLines);
      }
    }

    // The trailing * only reserves a slot: the image span covers that last character, so the icon
    // follows the name after a space.
    CenteredImageSpan imageSpan = new CenteredImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
    String text = seriesName + " *";
    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(imageSpan, text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(spannableString);
  }
}
