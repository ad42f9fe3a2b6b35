package tv.master.main.tutor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.tutor.item.TutorItem;
import tv.master.utils.report.StatisticsEvent;

/**
 * The tutor list's header (type 4): search and the entries to all trainings, basic knowledge and
 * movements.
 */
public class TutorHeaderDelegate extends BaseDelegateAdapter<ArrayList<TutorItem>> {

    private Context context;

    public TutorHeaderDelegate(Context context) {
        this.context = context;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<TutorItem> items, int position) {
        return items.get(position).type == 4;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.tutor_header_item, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<TutorItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        HeaderViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.btn_search).setOnClickListener(this);
            itemView.findViewById(R.id.btn_training_all).setOnClickListener(this);
            itemView.findViewById(R.id.btn_basic_knowledge).setOnClickListener(this);
            itemView.findViewById(R.id.btn_movement_all).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_search) {
                ActivityNavigator.openSearch(context);
                StatisticsEvent.CLICK_TUTOR_SEARCH.report();
            } else if (v.getId() == R.id.btn_training_all) {
                ActivityNavigator.openTrainingListByType(context, 0);
                StatisticsEvent.CLICK_TUTOR_ALL_TRAINING.report();
            } else if (v.getId() == R.id.btn_basic_knowledge) {
                ActivityNavigator.openBasicKnowledgeAll(context);
                StatisticsEvent.CLICK_TUTOR_BASIC.report();
            } else if (v.getId() == R.id.btn_movement_all) {
                ActivityNavigator.openMovementAll(context);
                StatisticsEvent.CLICK_TUTOR_ACTION.report();
            }
        }
    }
}
