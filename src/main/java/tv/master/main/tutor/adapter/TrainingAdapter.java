/*
 * Plain RecyclerView adapter over a list of Training entries supplied through setTrainings. Each
 * row shows the name, the duration formatted in minutes, the user count and a cropped cover.
 * Tapping the cover opens that training's detail screen and reports a statistics event chosen by
 * sourceType.
 */
package tv.master.main.tutor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.jce.YaoGuo.Training;
import tv.master.training.TrainingTimeUtils;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.report.StatisticsEvent;

public class TrainingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Training> trainings;
    /**
     * Selects which click event is reported: 0 and 1 map to two events, and the default of -1
     * reports nothing.
     */
    private int sourceType = -1;

    public TrainingAdapter(Context context) {
        this.context = context;
    }
    /**
     * Only the reference is stored, and no notification happens here, so the caller must refresh
     * the adapter after replacing the list.
     */
    public void setTrainings(List<Training> trainings) {
        this.trainings = trainings;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.yoga_training_item, parent, false);
        return new TrainingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrainingViewHolder trainingViewHolder = (TrainingViewHolder)holder;
        final Training training = trainings.get(position);
        trainingViewHolder.nameView.setText(training.getTrainingName());
        // The duration goes through TrainingTimeUtils.msToMinutesCeil before being placed into the
        // practise_train_time_format string.
        trainingViewHolder.durationView.setText(
                context.getString(R.string.practise_train_time_format, TrainingTimeUtils.msToMinutesCeil(training.getDuration())));
        trainingViewHolder.numView.setText(
                context.getString(R.string.practise_train_count_format, training.getUserCount()));
        // Only the cover is clickable. The listener is rebuilt on each bind around the final
        // training, so recycled rows open the training they currently show.
        trainingViewHolder.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openTrainingDetail(context, training.trainingId);
                // sourceType 0 reports CLICK_TUTOR_YOGA_RUMEN and 1 reports CLICK_TUTOR_YOGA_HOT,
                // both with the training id. Any other value opens the detail without reporting.
                if(sourceType == 0){
                    StatisticsEvent.CLICK_TUTOR_YOGA_RUMEN.report("trainingId", String.valueOf(training.trainingId));
                }else if(sourceType == 1) {
                    StatisticsEvent.CLICK_TUTOR_YOGA_HOT.report("trainingId", String.valueOf(training.trainingId));
                }
            }
        });
        GlideImageLoader.displayImageCropped(training.getCover(), trainingViewHolder.coverView);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so the adapter can be attached before
        // setTrainings is called.
        return trainings != null ? trainings.size() : 0;
    }

    private class TrainingViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverView;
        private TextView nameView;
        private TextView durationView;
        private TextView numView;

        public TrainingViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView)itemView.findViewById(R.id.yoga_training_cover);
            nameView = (TextView)itemView.findViewById(R.id.yoga_training_name);
            durationView = (TextView)itemView.findViewById(R.id.yoga_training_duration);
            numView = (TextView)itemView.findViewById(R.id.yoga_training_num);
        }
    }
}
