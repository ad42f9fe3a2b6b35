/*
 * Renders one evaluation row for each list item of type 17, reading the LessonRating from a
 * RatingEvent. Binding fills the avatar, nickname, content, formatted creation time and star
 * score. The lesson name line is shown only when the event is marked anonymous.
 */
package tv.master.course.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.course.message.ListItem;
import tv.master.course.message.RatingEvent;
import tv.master.jce.YaoGuo.LessonRating;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DateUtil;

/**
 * @desc 评价列表的适配器
 */
public class RatingAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {
    private LayoutInflater inflater;

    public RatingAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
        // Items of type 17 must be RatingEvent instances, because onBindViewHolder2 casts them
        // directly.
        return items.get(position).type == 17;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new RatingHolder(inflater.inflate(R.layout.item_schedule_rating, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        RatingEvent item = (RatingEvent) items.get(position);
        RatingHolder h = (RatingHolder) holder;
        LessonRating rating = item.rating;
        // With a null rating, the method returns without writing any view.
        if (rating != null) {
            GlideImageLoader.displayRoundedImage(rating.avatar, R.drawable.icon_personal_unlogin, h.avatar);
            h.nickName.setText(rating.nick);
            h.content.setText(rating.content);
            // isAnonymous controls the lesson name line. When true, the name gets a label prefix,
            // e.g. name "Basics" shows "课程: Basics"; when false, the text is cleared and the line
            // hidden.
            if(item.isAnonymous){
                h.lessonName.setText("课程: " + rating.name);//展示课程的名字
                h.lessonName.setVisibility(View.VISIBLE);
            }else {
                // Both branches set text and visibility, because a recycled holder may still show
                // the previous row's lesson name.
                h.lessonName.setText("");
                h.lessonName.setVisibility(View.GONE);
            }

            // createdTime is formatted by DateUtil.formatTime before display.
            h.createTime.setText(DateUtil.formatTime(rating.createdTime));
            // score goes straight into the RatingBar as its rating value.
            h.ratingBar.setRating(rating.score);
        }
    }

    private class RatingHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView nickName;
        TextView content, createTime,lessonName;
        RatingBar ratingBar;

        private RatingHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.img_user_portrait);
            nickName = (TextView) itemView.findViewById(R.id.tv_user_name);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            createTime = (TextView) itemView.findViewById(R.id.tv_create_time);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
            lessonName = (TextView) itemView.findViewById(R.id.tv_lesson_name);

        }
    }
}
