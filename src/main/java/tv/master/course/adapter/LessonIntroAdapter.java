/*
 * Renders intro items of a delegated RecyclerView list. It claims positions whose ListItem has
 * type 4, inflates a row holding an ExpandableTextView, and fills that view with the item's text.
 * One shared expand listener is attached to every holder it creates, so expanding any intro
 * reports a statistics event.
 */
package tv.master.course.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.course.message.ListItem;
import tv.master.course.message.StringEvent;
import tv.master.ui.ExpandableTextView;
import tv.master.utils.report.StatisticsEvent;

public class LessonIntroAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {
    private LayoutInflater inflater;

    public LessonIntroAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
        // type 4 marks the intro item
        return items.get(position).type == 4;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself, and
        // each new holder gets the same listener instance.
        return new IntroViewHolder(inflater.inflate(R.layout.series_item_course_detail, parent, false), moreListener);
    }

    /**
     * Held in a field so all holders share one listener rather than each row allocating its own.
     */
    private final ExpandableTextView.OnExpandListener moreListener = new ExpandableTextView.OnExpandListener() {
        @Override
        public void onExpand(ExpandableTextView textView) {
            StatisticsEvent.LESSON_DETAIL_INTRO_MORE.report();
        }

        @Override
        public void onShrink(ExpandableTextView textView) {

        }
    };

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The cast requires every type-4 item to be a StringEvent; any other ListItem subclass
        // carrying that type would throw ClassCastException here.
        StringEvent event = (StringEvent) items.get(position);
        IntroViewHolder viewHolder = (IntroViewHolder) holder;
        viewHolder.introText.setText(event.text);
    }

    private class IntroViewHolder extends RecyclerView.ViewHolder {
        ExpandableTextView introText;

        private IntroViewHolder(View itemView, ExpandableTextView.OnExpandListener listener) {
            super(itemView);
            introText = itemView.findViewById(R.id.tv_detail);
            introText.setExpandListener(listener);
        }
    }
}
