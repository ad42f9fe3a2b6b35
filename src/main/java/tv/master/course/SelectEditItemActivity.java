/*
 * Lets the user pick a series or one of its lessons to edit. onCreate reads the lesson response
 * and the tags from the intent and closes at once if either is missing. The list shows a series
 * header followed by one entry per sub-lesson. Tapping the series opens series editing. Tapping a
 * lesson opens lesson editing only while its live time is still ahead; otherwise it shows a toast.
 * Either navigation finishes this picker.
 */
package tv.master.course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.core.adapter.DelegateManager;
import tv.master.course.adapter.LessonEditAdapter;
import tv.master.course.adapter.SeriesEditAdapter;
import tv.master.course.message.LessonEvent;
import tv.master.course.message.ListItem;
import tv.master.course.message.SeriesDetailEvent;
import tv.master.course.ui.ItemListener;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.jce.YaoGuo.SeriesInfo;
import tv.master.utils.report.StatisticsEvent;

public class SelectEditItemActivity extends BaseThemeActivity {

    /**
     * Intent keys; both extras must be present, or onCreate finishes immediately.
     */
    public static final String EXTRA_LESSONS = "lessons";
    public static final String EXTRA_TAGS = "tags";

    private EditItemAdapter adapter;

    private GetSubLessonsBySeriesRsp seriesLessons;
    private ArrayList<ParentTag> tags;
    private ArrayList<ListItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        seriesLessons = (GetSubLessonsBySeriesRsp) getIntent().getSerializableExtra(EXTRA_LESSONS);
        tags = (ArrayList) getIntent().getSerializableExtra(EXTRA_TAGS);

        // Without either extra the activity closes before any layout is set.
        if (seriesLessons == null || tags == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_select_edit_item);
        setmTitle(R.string.title_select_edit_item);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new EditItemAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadLessons();
    }


    /**
     * List order: one series header, then one entry per sub-lesson; a null lesson list leaves only
     * the header.
     */
    private void loadLessons() {
        items.clear();
        items.add(new SeriesDetailEvent(seriesLessons.tSeriesInfo));
        if (seriesLessons.vSubLesson != null) {
            for (LessonInfo lesson : seriesLessons.vSubLesson) {
                items.add(new LessonEvent(lesson));
            }
        }
        adapter.setItems(items);
    }

    private class EditItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private DelegateManager<ArrayList<ListItem>> delegateManager;
        private ArrayList<ListItem> items;

        public EditItemAdapter() {
            LayoutInflater inflater = LayoutInflater.from(SelectEditItemActivity.this);
            delegateManager = new DelegateManager<>();
            delegateManager.addDelegate(new LessonEditAdapter(inflater, new ItemListener<LessonInfo>() {
                @Override
                public void onItemClick(LessonInfo lesson, int position) {
                    // lLiveTime is scaled by 1000 to compare with currentTimeMillis, e.g. 1,000
                    // becomes 1,000,000 ms; once that time is reached or past, editing is refused
                    // with a toast.
                    long liveTime = lesson.lLiveTime * 1000;
                    if (System.currentTimeMillis() >= liveTime) {
                        ToastUtils.showResource(R.string.lesson_state_edit_disable);
                        return;
                    }
                    ActivityNavigator.openLessonSubEdit(SelectEditItemActivity.this, lesson);
                    // Finishing after navigation means pressing back does not return to this
                    // picker.
                    finish();
                }
            }));

            delegateManager.addDelegate(new SeriesEditAdapter(inflater, new ItemListener<SeriesInfo>() {
                @Override
                public void onItemClick(SeriesInfo series, int position) {
                    ActivityNavigator.openSeriesEdit(SelectEditItemActivity.this, series);
                    StatisticsEvent.MY_BROADCAST_EDIT_SERIESLESSON.report();
                    // Series editing closes the picker the same way, after reporting the click.
                    finish();
                }
            }));
        }

        @Override
        public int getItemViewType(int position) {
            return delegateManager.isForViewType(items, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return delegateManager.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            delegateManager.onBindViewHolder(items, position, holder);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // The base implementation ignores payloads and calls the two-argument bind.
            super.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            // Zero before the first setItems.
            return items == null ? 0 : items.size();
        }

        public void setItems(ArrayList<ListItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }
}
