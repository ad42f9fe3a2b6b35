/*
 * Delegate adapter for tutor list rows whose item type is 1, drawing a fixed "all trainings"
 * header. Its button opens the training list with type 0 and reports CLICK_TUTOR_ALL_TRAINING.
 */
package tv.master.main.tutor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.tutor.item.TutorItem;
import tv.master.utils.report.StatisticsEvent;

public class AllTrainingAdapter extends BaseDelegateAdapter<ArrayList<TutorItem>> {

    private Context context;
    public AllTrainingAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<TutorItem> items, int position) {
        // Claims positions whose item type is 1. In these adapters types 2, 3 and 4 go to
        // NormalCategoryAdapter, BannerAdapter and SearchAdapter.
        return items.get(position).type == 1;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.yogo_training_all_item, parent, false);
        return new AllTrainingViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<TutorItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        AllTrainingViewHolder allTrainingViewHolder = (AllTrainingViewHolder)holder;
        // No item data is used, because the label always comes from the all_trainings string
        // resource.
        allTrainingViewHolder.categoryText.setText(R.string.all_trainings);
    }

    class AllTrainingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View allButton;
        private TextView categoryText;

        public AllTrainingViewHolder(View itemView) {
            super(itemView);
            allButton = itemView.findViewById(R.id.training_category_all_btn);
            allButton.setOnClickListener(this);
            categoryText = (TextView)itemView.findViewById(R.id.training_category_text);
            // Turns off horizontal scrolling so the label wraps within the view's width instead of
            // running on one scrolling line.
            categoryText.setHorizontallyScrolling(false);
        }

        @Override
        public void onClick(View v) {
            // The listener is registered only on allButton, and this check keeps any other view
            // from triggering navigation.
            if (v.equals(allButton)) {
                ActivityNavigator.openTrainingListByType(context, 0);
                StatisticsEvent.CLICK_TUTOR_ALL_TRAINING.report();
            }
        }
    }
}
