/*
 * Draws training rows in search results, type code 7, which TrainingItem sets. Each row shows a
 * cropped cover image, the name, and lines for duration, calories and user count built from format
 * strings. The cover container carries the row's Training as a tag. The holder registers itself as
 * the container's click listener when it is created, reads that tag on click and hands the
 * training to the ItemClickListener. The divider view shows unless the item hides it or the row is
 * first.
 */
package tv.master.main.search.adapter;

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
import tv.master.jce.YaoGuo.Training;
import tv.master.main.search.item.SearchItem;
import tv.master.main.search.item.TrainingItem;
import tv.master.training.TrainingTimeUtils;
import tv.master.ui.GlideImageLoader;

public class TrainingAdapter extends TextEllipsizeAdapter<ArrayList<SearchItem>> {

    /**
     * Receives the Training whose cover was tapped; the position argument is always 0.
     */
    private ItemClickListener<Training> listener;

    private LayoutInflater inflater;

    public TrainingAdapter(LayoutInflater inflater, ItemClickListener<Training> listener) {
        this.listener = listener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<SearchItem> list, int position) {
        // 7 is the code both TrainingItem constructors pass to SearchItem, so the cast in
        // onBindViewHolder2 holds.
        return list.get(position).type == 7;
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new TrainingHolder(inflater.inflate(R.layout.practise_train_item, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<SearchItem> list, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        TrainingItem item = (TrainingItem) list.get(position);
        TrainingHolder trainingHolder = (TrainingHolder) holder;

        // The tag is set again on every bind, so a reused holder reports the current row's
        // training when clicked, not the one it was first bound to.
        trainingHolder.coverContainer.setTag(item.training);

        // The divider is shown only when hideDivider is false and the position is not 0, so the
        // first row never gets one; GONE also removes its space.
        trainingHolder.dividerView.setVisibility(!item.hideDivider && position != 0 ? View.VISIBLE : View.GONE);

        GlideImageLoader.displayImageCropped(item.training.getCover(), trainingHolder.coverImage);
        trainingHolder.titleText.setText(item.training.getTrainingName());
        // The duration is cast to int and converted by msToSecondsCeil before filling its format
        // string; the calorie value below goes through the same helper, and the user count is
        // formatted as is.
        trainingHolder.timeText.setText(String.format(trainingHolder.timeText.getResources().getString(R.string.practise_train_time_format), TrainingTimeUtils.msToSecondsCeil((int) item.training.getDuration())));
        trainingHolder.calorieText.setText(String.format(trainingHolder.calorieText.getResources().getString(R.string.practise_train_calorie_format), TrainingTimeUtils.msToSecondsCeil(item.training.getCalorie())));
        trainingHolder.timesText.setText(String.format(trainingHolder.timesText.getResources().getString(R.string.practise_train_count_format), item.training.getUserCount()));
    }


    /**
     * A non-static inner class so that onClick can reach the adapter's listener. It is attached
     * once here, and the data it reports comes from the tag at click time.
     */
    private class TrainingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View coverContainer;
        ImageView coverImage;
        TextView titleText;
        TextView timeText;
        TextView calorieText;
        TextView timesText;
        View dividerView;

        private TrainingHolder(View itemView) {
            super(itemView);

            coverContainer = itemView.findViewById(R.id.cover_container);
            coverImage = (ImageView) itemView.findViewById(R.id.img_cover);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            calorieText = (TextView) itemView.findViewById(R.id.tv_calorie);
            timesText = (TextView) itemView.findViewById(R.id.tv_times);
            dividerView = itemView.findViewById(R.id.split_line);

            coverContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A null tag means the container has not been bound yet, so the click is ignored.
            if (v.getTag() != null) {
                Training item = (Training) v.getTag();
                listener.onItemClicked(item, 0);
            }
        }
    }

}
