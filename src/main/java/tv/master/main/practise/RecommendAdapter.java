/*
 * Feeds a list of Training items into a RecyclerView with one RecommendViewHolder per row. Row
 * clicks are forwarded to a TrainingClickListener along with the item and its position.
 */
package tv.master.main.practise;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tv.master.R;
import tv.master.jce.YaoGuo.Training;

public class RecommendAdapter extends RecyclerView.Adapter
{
    private TrainingClickListener listener;

    /**
     * Kept as the list reference passed to setTrainings. getItemCount treats null as zero rows.
     */
    private List<Training> trainings;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        bindItem((RecommendViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // The view type is passed on but never used for layout choice, so every row inflates
        // practise_recommend_item.
        return createItem(viewGroup, i);
    }

    public RecommendViewHolder createItem(ViewGroup viewGroup, int i)
    {
        final View view = LayoutInflater.from(viewGroup.getContext())
                                        .inflate(R.layout.practise_recommend_item, viewGroup, false);
        RecommendViewHolder holder = new RecommendViewHolder(view);
        holder.setClickListener(new RecommendViewHolder.PositionClickListener()
        {
            @Override
            public void onPositionClick(int position)
            {
                // The position comes from the holder's last bind, so it is checked against the
                // current list before the lookup. A null listener, a null list, or an index out of
                // range drops the click.
                if (listener != null && trainings != null && position >= 0 && position < trainings.size()) {
                    listener.onTrainingClick(trainings.get(position), position);
                }
            }
        });
        return holder;
    }

    public void bindItem(RecommendViewHolder holder, int i)
    {
        // RecyclerView binds only positions below getItemCount, so trainings is non-null here.
        holder.bind(trainings.get(i), i);
    }

    @Override
    public int getItemCount()
    {
        return trainings == null ? 0 : trainings.size();
    }

    public void setTrainings(List<Training> trainings)
    {
        this.trainings = trainings;
    }

    public void setOnItemClickListener(TrainingClickListener listener)
    {
        this.listener = listener;
    }

    public interface TrainingClickListener
    {
        void onTrainingClick(Training training, int i);
    }
}
