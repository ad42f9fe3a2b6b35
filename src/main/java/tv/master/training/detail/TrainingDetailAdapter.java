/*
 * Feeds a RecyclerView with a training's detail page: two fixed rows, an optional row when a tool
 * is named, an action list with one companion row, an expand row when there are more than three
 * actions, and one row for recommendations. setData stores the response and the recommendation
 * list, rebuilds a triplet of (full detail, display detail, recommendations) and notifies. Every
 * view-type, create and bind call is forwarded to a DelegateManager together with that triplet.
 * setShowAll switches between the first three actions and all of them, and posts only the rows
 * inserted or removed. setShowAll and rebuildDisplayData read the detail without a null check, so
 * setData must run first.
 */
package tv.master.training.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.javatuples.Triplet;

import tv.master.core.adapter.DelegateManager;
import tv.master.jce.YaoGuo.GetTrainingDetailRsp;
import tv.master.jce.YaoGuo.Tag;
import tv.master.jce.YaoGuo.Training;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.training.detail.action.ActionItemDelegate;
import tv.master.training.detail.action.DescSectionDelegate;
import tv.master.training.detail.action.ExpandButtonDelegate;
import tv.master.training.detail.action.PrepareSectionDelegate;
import tv.master.training.detail.action.RecommendDelegate;
import tv.master.training.detail.action.SectionHeaderDelegate;
import tv.master.training.detail.action.TitleSectionDelegate;

public class TrainingDetailAdapter extends RecyclerView.Adapter{
    /**
     * Callbacks for taps in rows; the adapter only stores the listener, and each delegate is built
     * with this adapter and can reach it through getListener.
     */
    public interface Listener {
        void onTagClick(Tag tag);
        void onHeaderClick();
        void onActionClick(int position);
    }

    private final LayoutInflater inflater;
    private GetTrainingDetailRsp trainingDetail;
    private ArrayList<Training> trainings;
    /**
     * Clone of trainingDetail whose action list is cut to three entries while collapsed;
     * trainingDetail itself keeps the full list.
     */
    private GetTrainingDetailRsp displayDetail;
    private boolean showAll = false;
    private boolean initiallyExpanded = false;

    private Listener listener;
    /**
     * Triplet handed to every delegate call: full detail, display detail, recommendations;
     * rebuildDisplayData replaces it as a whole.
     */
    private Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> displayData;
    private final DelegateManager<Triplet<GetTrainingDetailRsp,GetTrainingDetailRsp,ArrayList<Training>>> delegateAdapter;
    public TrainingDetailAdapter(Context context, boolean initiallyExpanded){
        inflater = LayoutInflater.from(context);
        this.initiallyExpanded = initiallyExpanded;
        // showAll starts equal to initiallyExpanded, so a page opened expanded shows every action
        // from the first bind.
        showAll = initiallyExpanded;
        delegateAdapter = new DelegateManager<>();
        // Each delegate gets this adapter, whose getters expose the inflater, the listener and the
        // expand state.
        delegateAdapter.addDelegate(new TitleSectionDelegate(this));
        delegateAdapter.addDelegate(new DescSectionDelegate(this));

        delegateAdapter.addDelegate(new PrepareSectionDelegate(this));
        delegateAdapter.addDelegate(new SectionHeaderDelegate(this));
        delegateAdapter.addDelegate(new ActionItemDelegate(this));
        delegateAdapter.addDelegate(new ExpandButtonDelegate(this));

        delegateAdapter.addDelegate(new RecommendDelegate(this));
    }

    public void setData(GetTrainingDetailRsp res, ArrayList<Training> trainings){
        trainingDetail = res;
        this.trainings = trainings;
        rebuildDisplayData();
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        // Throws if setData has not run yet, because trainingDetail is dereferenced here.
        ArrayList<TrainingAction> actions = trainingDetail.getTrainingActions();
        boolean hasExpandButton = actions != null && !actions.isEmpty() && actions.size() > 3;
        // items after the action list: the expand button and the recommendations
        int lastCount = 0;
        if (hasExpandButton) {
            lastCount += 1;
        }
        if (trainings != null && trainings.size() > 0) {
            lastCount += 1;
        }

        // start and end are the row counts before and after the flag flips, minus the trailing
        // rows, and their difference is the number of actions hidden while collapsed. Example:
        // tool set, five actions, two recommendations gives 9 rows collapsed and 11 expanded, so
        // expanding yields start 7 and end 9.
        int start = getItemCount() - lastCount;
        this.showAll = showAll;
        int end = getItemCount() - lastCount;
        // Rebuilt before notifying, so rows rebound by the notifications read the new action list.
        rebuildDisplayData();
        // Collapsing the example gives start 9 and end 7; the swap makes both directions cover
        // rows 7 and 8. If the flag did not change, the range is empty.
        if (start > end) {
            int t = start;
            start = end;
            end = t;
        }
        if (this.showAll) {
            notifyItemRangeInserted(start, end - start);
        } else {
            notifyItemRangeRemoved(start, end - start);
        }
        // The expand row sits right after the last shown action: position 9 when expanded and 7
        // when collapsed in the example, so that row is rebound.
        if (hasExpandButton)
            notifyItemChanged(this.showAll ? end : start);
    }

    public boolean isInitiallyExpanded() {
        return initiallyExpanded;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegateAdapter.onBindViewHolder(displayData,position,holder,payloads);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegateAdapter.onBindViewHolder(displayData,position,holder);
    }

    @Override
    public int getItemViewType(int position) {
        return delegateAdapter.getItemViewType(displayData, position);
    }


    @Override
    public int getItemCount() {
        if (trainingDetail == null) return 0;
        // Two rows exist whenever a detail is set; the rest depend on the response.
        int count = 2;
        if (!TextUtils.isEmpty(trainingDetail.getTool())) {
            count += 1;
        }
        ArrayList<TrainingAction> actions = trainingDetail.getTrainingActions();
        if (actions != null && !actions.isEmpty()) {
            int displayCount = actions.size();
            // More than three actions adds the expand row and, while collapsed, limits the list to
            // three.
            if (displayCount > 3) {
                count += 1;
                if (!this.showAll) {
                    displayCount = 3;
                }
            }
            // The extra 1 is the row that accompanies any non-empty action list.
            count += displayCount + 1;
        }
        if (trainings != null && trainings.size() > 0) {
            count += 1;
        }
        return count;
    }

    private void rebuildDisplayData() {
        // Cloning keeps the truncation out of trainingDetail, which getItemCount and setShowAll
        // still read in full. A new ArrayList is made because subList is only a view of the
        // original.
        displayDetail = (GetTrainingDetailRsp) trainingDetail.clone();
        List<TrainingAction> trainingActions = displayDetail.trainingActions;
        if (trainingActions != null && trainingActions.size() > 3 && !showAll) {
            displayDetail.setTrainingActions(new ArrayList<TrainingAction>(trainingActions.subList(0,3)));
        }
        displayData = new Triplet<>(trainingDetail, displayDetail,trainings);
    }
}
