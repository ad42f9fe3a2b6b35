/*
 * Fills one lesson row in the discover list from a LessonInfo: title, nick, game name, a cropped
 * cover kept at 16:9, a click handler that opens the course page, and a status label chosen by
 * iLessonStatus. Clicks only navigate after setAppContext has supplied a context that is still
 * alive. Otherwise they do nothing. Holders are reused, so every bind resets the label's
 * visibility, text and dot drawable rather than relying on the previous state.
 */
package tv.master.main.discover.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;
import tv.master.util.DensityUtil;
import com.duowan.ark.util.Logger;

import java.lang.ref.WeakReference;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DateUtil;

public class LessonItemBinder {
    public static final float aspectRatio = 16f/9f;
    public static final int margin = 10;

    /**
     * Computed once when the class loads, as half of the screen width minus two 10dp side margins
     * and an 8dp gap, which gives one column of a two-column grid. For example, a 1080px screen at
     * density 3 gives (1080 - 60 - 24) / 2 = 498px.
     */
    public static final int itemWidth = (ArkModuleLocator.screenWidth - DensityUtil.dip2px(ArkModuleLocator.appContext, margin)*2 - DensityUtil.dip2px(ArkModuleLocator.appContext, 8))/2;

    /**
     * Held weakly so the static field does not keep a context alive. It starts empty, so clicks
     * are ignored until setAppContext runs.
     */
    static WeakReference<Context> contextRef = new WeakReference<>(null);

    public static void setAppContext(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static void bindLessonItem(int position, final LessonInfo lessonInfo
            , ViewHolders.LessonViewHolder holder) {
        String imageUrl = lessonInfo.sLessonPicUrl;
        holder.titleText.setText(lessonInfo.sLessonName);
        final int width= itemWidth;
        holder.coverImage.setScaleRate(aspectRatio);
        GlideImageLoader.displayImageCropped(imageUrl,holder.coverImage);
        // Caps the nick at the column width so a long name cannot push past the cell.
        holder.nickText.setMaxWidth(width);
        holder.nickText.setText(lessonInfo.sNick);
        holder.gameNameText.setText(lessonInfo.sGameName);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context may have been collected since setAppContext ran, so a click without
                // a live context is silently dropped.
                if(contextRef.get() != null) {
                    ActivityNavigator.openCourseForLesson(contextRef.get(), lessonInfo);
                }
            }
        };
        holder.clickView.setOnClickListener(clickListener);

        //设置直播状态
        holder.statusText.setVisibility(View.VISIBLE);
        if(lessonInfo.iLessonStatus == 1
                || lessonInfo.iLessonStatus == 5){//1:直播中，5:暂离中
            if(lessonInfo.iLessonStatus == 5){
                holder.statusText.setText("暂离中");
            } else {
                holder.statusText.setText("直播中");
            }
            Drawable drawable= BaseApp.app.getResources().getDrawable(R.drawable.dot_red);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its intrinsic minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.statusText.setCompoundDrawables(drawable,null,null,null);
            holder.statusText.setCompoundDrawablePadding((int) BaseApp.app.getResources().getDimension(R.dimen.dp3));
        } else {
            // Clears any red dot left by an earlier bind of this holder.
            holder.statusText.setCompoundDrawables(null,null,null,null);
            if(lessonInfo.iLessonStatus == 4
                    || lessonInfo.iLessonStatus == 3){
                holder.statusText.setText("准备中");
            }else if(lessonInfo.iLessonStatus == 2
                    || lessonInfo.iLessonStatus == 6){
                holder.statusText.setText("");
                holder.statusText.setVisibility(View.GONE);
                Logger.info("lesson_item", position + "-- 回放");
            } else {
                // Any status other than 1 to 6 shows a formatted time. lLiveTime is scaled by
                // 1000L into a long, so large second counts cannot overflow int arithmetic.
                holder.statusText.setText(DateUtil.formatTime(lessonInfo.lLiveTime * 1000L));
            }
        }
    }




    public static class LessonInfoHolder {
        public LessonInfo lessonInfo;
    }
}
