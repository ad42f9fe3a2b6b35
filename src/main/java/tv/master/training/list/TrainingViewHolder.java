/*
 * Fills one row of a training list from one of two models: a user's own training record, or a
 * catalog training. A bind call first sets whether the row may be swiped open, then loads the
 * cover and fills the title, duration, calorie and count texts. The cover area and the swipe
 * menu's delete button both route clicks through this holder's single onClick. That method
 * forwards each click to the listener set with setListener, passing the holder so the caller can
 * find the row's adapter position.
 */
package tv.master.training.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import tv.master.R;
import tv.master.jce.YaoGuo.Training;
import tv.master.jce.YaoGuo.UserTraining;
import tv.master.training.TrainingTimeUtils;
import tv.master.ui.GlideImageLoader;

public class TrainingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private SwipeMenuLayout swipeLayout;    // 侧滑容器
    private View coverContainer;            // 封面容器
    private ImageView coverImage;           // 封面图片
    private TextView titleView;             // 标题
    private TextView timeView;              // 运动时长
    private TextView calorieView;           // 卡路里
    /**
     * Shows the user's completion count when bound by bindUserTraining, or the number of users who
     * did the training when bound by bindTraining.
     */
    private TextView timesView;             // 总练习次数/站友练习数量
    private Button deleteButton;
    /**
     * Stays null until setListener is called; clicks are dropped until then.
     */
    private OnItemActionListener listener;

    /**
     * Callbacks receive the holder itself rather than a position, so the receiver must read the
     * current adapter position from it.
     */
    public interface OnItemActionListener {
        void onCoverClick(TrainingViewHolder holder);
        void onDeleteClick(TrainingViewHolder holder);
    }

    public TrainingViewHolder(View itemView) {
        super(itemView);
        swipeLayout = (SwipeMenuLayout)itemView.findViewById(R.id.swipe_layout);
        coverContainer = itemView.findViewById(R.id.cover_container);
        coverImage = (ImageView)itemView.findViewById(R.id.img_cover);
        titleView = (TextView)itemView.findViewById(R.id.tv_title);
        timeView = (TextView)itemView.findViewById(R.id.tv_time);
        calorieView = (TextView)itemView.findViewById(R.id.tv_calorie);
        timesView = (TextView)itemView.findViewById(R.id.tv_times);
        deleteButton = (Button)itemView.findViewById(R.id.btn_delete);

        // Set once here because it does not depend on the bound data.
        swipeLayout.setIos(true);
        // Both views share this holder as their click handler, and onClick tells them apart by
        // identity.
        coverContainer.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void bindUserTraining(UserTraining userTraining, boolean isSwipeEnable) {
        // Set on every bind because holders are recycled across rows, and a row bound by
        // bindTraining must not keep an enabled swipe from an earlier bind.
        swipeLayout.setSwipeEnable(isSwipeEnable);

        // 封面
        GlideImageLoader.displayImageCropped(userTraining.getTrainingCover(), coverImage);

        // 标题
        titleView.setText(userTraining.getTrainingName());

        // 训练时长
        String timeString = String.format(itemView.getResources().getString(R.string.practise_train_time_format),
                TrainingTimeUtils.msToMinutesCeil(userTraining.getTrainingDuration()));
        // Duration is converted with msToMinutesCeil before formatting, so the string resource
        // receives a minute count.
        timeView.setText(timeString);

        // 卡路里
        String calorieString = String.format(itemView.getResources().getString(R.string.practise_train_calorie_format),
                TrainingTimeUtils.msToSecondsCeil(userTraining.getCalorie()));
        // The calorie value goes through the same msToSecondsCeil conversion that the share image
        // uses for its calorie figure.
        calorieView.setText(calorieString);

        // 完成次数
        String timesString = String.format(itemView.getResources().getString(R.string.practise_train_times_format),
                userTraining.getTimes());
        timesView.setText(timesString);
    }

    public void bindTraining(Training training) {
        // Catalog rows can never be swiped, so their delete button cannot be reached.
        swipeLayout.setSwipeEnable(false);

        // 封面
        GlideImageLoader.displayImageCropped(training.getBigCover(), coverImage);

        // 标题
        titleView.setText(training.getTrainingName());

        // 训练时长
        String timeString = String.format(itemView.getResources().getString(R.string.practise_train_time_format),
                TrainingTimeUtils.msToMinutesCeil(training.getDuration()));
        timeView.setText(timeString);

        // 卡路里
        String calorieString = String.format(itemView.getResources().getString(R.string.practise_train_calorie_format),
                TrainingTimeUtils.msToSecondsCeil(training.getCalorie()));
        calorieView.setText(calorieString);

        // 练习人数
        String timesString = String.format(itemView.getResources().getString(R.string.practise_train_count_format),
                training.getUserCount());
        timesView.setText(timesString);
    }

    @Override
    public void onClick(View view) {
        // Without a listener both click targets do nothing.
        if (listener != null) {
            if (view == coverContainer) {
                listener.onCoverClick(this);
            } else if (view == deleteButton) {
                listener.onDeleteClick(this);
            }
        }
    }
}
