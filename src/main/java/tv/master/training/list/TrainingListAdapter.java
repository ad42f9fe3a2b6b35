/*
 * RecyclerView adapter that shows either a list of UserTraining or a list of Training, never both,
 * because each setter nulls the other list. Every row inflates the same layout and binds through
 * TrainingViewHolder, and a click on a holder is mapped back to the item at its current adapter
 * position before it is passed to ItemListener. The setters either replace the list for a first
 * page or append to it and notify an inserted range for later pages. removeTraining drops a single
 * row by id.
 */
package tv.master.training.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tv.master.R;
import tv.master.jce.YaoGuo.Training;
import tv.master.jce.YaoGuo.UserTraining;

/**
 * 培训课程（所有、推荐）列表适配器
 */
public class TrainingListAdapter extends RecyclerView.Adapter<TrainingViewHolder> {

    /**
     * At most one of the two lists is non-null at a time, so the sum in getItemCount equals the
     * size of whichever list is set.
     */
    private List<UserTraining> userTrainings;

    private List<Training> trainings;

    /**
     * Passed only to bindUserTraining; Training rows are bound without it.
     */
    private boolean showAction;

    private ItemListener itemListener;

    public interface ItemListener {

        void onItemClick(Training training, int position);

        void onItemClick(UserTraining training, int position);

        void onDeleteClick(Training training, int position);

        void onDeleteClick(UserTraining training, int position);

    }

    @Override
    public TrainingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.training_list_item, parent, false);
        final TrainingViewHolder tViewHolder = new TrainingViewHolder(view);
        tViewHolder.setListener(new TrainingViewHolder.OnItemActionListener() {

            @Override
            public void onCoverClick(TrainingViewHolder holder) {
                if (itemListener != null) {
                    // The position is read at click time, so the correct item is used after
                    // inserts and removals. It can be negative while the layout updates, which is
                    // why the range check is needed.
                    int postion = holder.getAdapterPosition();
                    if (userTrainings != null && postion >= 0 && postion < userTrainings.size()) {
                        itemListener.onItemClick(userTrainings.get(postion), postion);
                    } else if (trainings != null && postion >= 0 && postion < trainings.size()) {
                        itemListener.onItemClick(trainings.get(postion), postion);
                    }
                }
            }

            @Override
            public void onDeleteClick(TrainingViewHolder holder) {
                if (itemListener != null) {
                    int postion = holder.getAdapterPosition();
                    if (userTrainings != null && postion >= 0 && postion < userTrainings.size()) {
                        itemListener.onDeleteClick(userTrainings.get(postion), postion);
                    } else if (trainings != null && postion >= 0 && postion < trainings.size()) {
                        itemListener.onDeleteClick(trainings.get(postion), postion);
                    }
                }
            }
        });
        return tViewHolder;
    }

    @Override
    public void onBindViewHolder(TrainingViewHolder holder, int position) {
        // userTrainings is checked first. Because the setters keep the other list null, the second
        // branch runs only for Training lists.
        if (userTrainings != null && position >= 0 && position < userTrainings.size()) {
            holder.bindUserTraining(userTrainings.get(position), showAction);
        } else if (trainings != null && position >= 0 && position < trainings.size()) {
            holder.bindTraining(trainings.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (userTrainings != null ? userTrainings.size() : 0) + (trainings != null ? trainings.size() : 0);
    }

    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
    }

    /**
     * With change set to true, the existing list is cleared and refilled, and the whole list is
     * refreshed. With change set to false, a non-empty page is appended and only the new range is
     * announced; for example, 10 rows plus a page of 4 notifies an insertion of 4 items at
     * position 10. The first call stores the passed list itself, so later addAll calls write into
     * that same list object.
     */
    public void setUserTrainings(List<UserTraining> trainingList, boolean change) {
        // Nulling the other list keeps the rule that only one list is shown.
        trainings = null;
        if (userTrainings != null) {
            if (change) {
                userTrainings.clear();
                if (trainingList != null) {
                    userTrainings.addAll(trainingList);
                }
                notifyDataSetChanged();
            } else {
                if (trainingList != null && trainingList.size() > 0) {
                    int oldSize = userTrainings.size();
                    userTrainings.addAll(trainingList);
                    notifyItemRangeInserted(oldSize, trainingList.size());
                }
            }
        } else {
            userTrainings = trainingList;
            notifyDataSetChanged();
        }
    }

    /**
     * Mirrors setUserTrainings for Training rows, including storing the passed list itself on the
     * first call.
     */
    public void setTrainings(List<Training> trainingList, boolean change) {
        userTrainings = null;
        if (trainings != null) {
            if (change) {
                trainings.clear();
                if (trainingList != null) {
                    trainings.addAll(trainingList);
                }
                notifyDataSetChanged();
            } else {
                if (trainingList != null && trainingList.size() > 0) {
                    int oldSize = trainings.size();
                    trainings.addAll(trainingList);
                    notifyItemRangeInserted(oldSize, trainingList.size());
                }
            }
        } else {
            trainings = trainingList;
            notifyDataSetChanged();
        }
    }

    /**
     * Searches by trainingId in whichever list is set. Only the first match is removed and
     * announced with notifyItemRemoved; an id that is not found changes nothing.
     */
    public void removeTraining(int trainingId){
        if (userTrainings != null && userTrainings.size() > 0) {
            for (int i = 0; i < userTrainings.size(); i++) {
                if (userTrainings.get(i).trainingId == trainingId) {
                    userTrainings.remove(i);
                    notifyItemRemoved(i);
                    return;
                }
            }
        } else if (trainings != null && trainings.size() > 0) {
            for (int i = 0; i < trainings.size(); i++) {
                if (trainings.get(i).trainingId == trainingId) {
                    trainings.remove(i);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

}
