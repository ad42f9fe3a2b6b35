/*
 * Holds one recommendation row. It looks up its cover, title, time and count views once, fills
 * them from a Training in bind, and reports a click on the whole row as the position recorded at
 * the last bind.
 */
package tv.master.main.practise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.master.R;
import tv.master.jce.YaoGuo.Training;
import tv.master.training.TrainingTimeUtils;
import tv.master.ui.GlideImageLoader;

public class RecommendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    private ImageView coverView;
    private TextView  titleView;
    private TextView  timeView;
    private TextView  countView;


    /**
     * Written by bind and read by onClick. It holds the position at bind time and is not
     * recomputed when the click happens.
     */
    private int                   position;
    private PositionClickListener clickListener;

    public RecommendViewHolder(View itemView)
    {
        super(itemView);
        coverView = (ImageView) itemView.findViewById(R.id.img_cover);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        countView = (TextView) itemView.findViewById(R.id.tv_count);
        // The holder handles row clicks itself, so it can report its stored position instead of
        // the clicked View.
        itemView.setOnClickListener(this);
    }

    public void bind(Training train, int i)
    {
        this.position = i;

        GlideImageLoader.displayImageCropped(train.getCover(), coverView);
        titleView.setText(train.getTrainingName());
        // The duration goes through TrainingTimeUtils.msToMinutesCeil before being placed into the
        // resource format string.
        timeView.setText(String.format(itemView.getResources().getString(R.string.practise_train_time_format), TrainingTimeUtils.msToMinutesCeil(train.getDuration())));
        countView.setText(String.format(itemView.getResources().getString(R.string.practise_train_count_format), train.getUserCount()));
    }

    public void setClickListener(PositionClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v)
    {
        // With no listener set, a click does nothing.
        if (clickListener != null) {
            clickListener.onPositionClick(position);
        }
    }

    public interface PositionClickListener
    {
        /**
         * 第几个 item 被点击
         *
         * @param position
         */
        void onPositionClick(int position);
    }
}
