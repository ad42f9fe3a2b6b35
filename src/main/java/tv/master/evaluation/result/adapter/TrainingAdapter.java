/*
 * Delegate for training rows of the result list. On bind it casts the item's data to a Training,
 * fills the cover, title, duration, calorie and user-count views, and stores the Training as the
 * row's tag. The click listener is installed once per holder and reads that tag back, so a
 * recycled holder always reports the training it was last bound to.
 */
package tv.master.evaluation.result.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.evaluation.result.ResultAdapter;
import tv.master.jce.YaoGuo.Training;
import tv.master.training.TrainingTimeUtils;
import tv.master.ui.LifecycleImageLoader;

public class TrainingAdapter extends BaseDelegateAdapter<List<ResultAdapter.Item>> {
    /**
     * Owner that supplies the inflater and the listener queried at click time.
     */
    private ResultAdapter owner;
    public TrainingAdapter(ResultAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<ResultAdapter.Item> items, int position) {
        return items.get(position).getType() == ResultAdapter.Item.TYPE_TRAINING;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new TrainingViewHolder(owner.getInflater().inflate(R.layout.practise_train_item, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<ResultAdapter.Item> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Items of TYPE_TRAINING must carry a Training as their data, otherwise this cast throws.
        Training data = (Training) items.get(position).getData();
        TrainingViewHolder viewHolder = (TrainingViewHolder) holder;
        viewHolder.titleView.setText(data.trainingName);
        // Duration and calorie go through TrainingTimeUtils (minutes and kilocalories, rounded up) before formatting,
        // while the user count is formatted as is.
        viewHolder.timeView.setText(String.format(viewHolder.itemView.getResources().getString(R.string.practise_train_time_format), TrainingTimeUtils.msToMinutesCeil(data.getDuration())));
        viewHolder.calorieView.setText(String.format(viewHolder.itemView.getResources().getString(R.string.practise_train_calorie_format), TrainingTimeUtils.msToSecondsCeil(data.getCalorie())));
        // Each format string comes from resources and takes a single argument.
        viewHolder.timesView.setText(String.format(viewHolder.itemView.getResources().getString(R.string.practise_train_count_format), data.getUserCount()));
        LifecycleImageLoader.displayImageRounded(viewHolder.itemView.getContext(), data.cover, viewHolder.coverView);

        // The tag is the only link between the row and its data. The click handler depends on it,
        // and each bind overwrites the previous training.
        viewHolder.itemView.setTag(data);
    }

    private class TrainingViewHolder extends RecyclerView.ViewHolder {
        /**
         * These view references are looked up once in the constructor, so binding avoids repeated
         * findViewById calls.
         */
        private ImageView coverView;
        private TextView titleView;
        private TextView timeView;
        private TextView calorieView;
        private TextView timesView;

        public TrainingViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.img_cover);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            calorieView = (TextView) itemView.findViewById(R.id.tv_calorie);
            timesView = (TextView) itemView.findViewById(R.id.tv_times);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row clicked before its first bind has no tag and is ignored, as is any
                    // click made while no listener is set.
                    if (v.getTag() != null && owner.getItemListener() != null) {
                        owner.getItemListener().onTrainingClicked((Training) v.getTag());
                    }
                }
            });
        }
    }
}
