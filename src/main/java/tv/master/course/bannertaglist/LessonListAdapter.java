package tv.master.course.bannertaglist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.jce.YaoGuo.LiveInfo;

/**
 * The lessons of a tag, or one row saying the list is empty or loading; the rows are drawn as the
 * home page's tag lesson list draws them.
 */
public class LessonListAdapter extends RecyclerView.Adapter {

    private final tv.master.main.home.frontpage.bannertaglist.LessonListAdapter rows;

    public LessonListAdapter(Context context, LessonItemClickListener listener) {
        rows = new tv.master.main.home.frontpage.bannertaglist.LessonListAdapter(context, listener::onItemClick);
    }

    public void setItems(List<ListItem> items) {
        rows.setItems(new ArrayList<>(items));
        notifyDataSetChanged();
    }

    public void addItems(List<ListItem> items) {
        int start = getItemCount();
        rows.addItems(new ArrayList<>(items));
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        rows.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return rows.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return rows.getItemCount();
    }

    public interface LessonItemClickListener {
        void onItemClick(int position, LiveInfo data);
    }

    /**
     * A row: type 1 a lesson (its LiveInfo), 2 the empty row, 3 the loading row.
     */
    public static class ListItem extends tv.master.main.home.frontpage.bannertaglist.LessonListAdapter.AdapterItem {

        public ListItem(int type, Object data) {
            super(type == 2 ? 3 : type == 3 ? 2 : type, data);
        }
    }
}
