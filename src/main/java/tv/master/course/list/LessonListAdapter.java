/*
 * Adapter for the list screen that holds either a lesson list or a live list. After a call to
 * setLessons or setLives, only one of the two is non-null, because each setter drops the other
 * list. Every row uses the same item layout and LessonViewHolder. Row clicks are resolved to an
 * item by the holder's current adapter position and passed to ItemClickListener.
 */
package tv.master.course.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tv.master.R;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;

public class LessonListAdapter extends RecyclerView.Adapter {

    public interface ItemClickListener {
        void onLessonClick(LessonInfo lesson, int adapterPosition);
        void onLiveClick(LiveInfo live, int adapterPosition);
    }

    /**
     * Used only to tell the holder, at bind time, whether rows belong to the MY list.
     */
    private LessonListContract.ListType listType = LessonListContract.ListType.ALL;

    private List<LessonInfo> lessons;
    private List<LiveInfo> lives;

    private ItemClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createLessonViewHolder(viewGroup, position);
    }

    public LessonViewHolder createLessonViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.lesson_list_item, viewGroup, false);
        LessonViewHolder holder = new LessonViewHolder(v, false);
        holder.setListener(new LessonViewHolder.ItemClickListener() {
            @Override
            public void onContentClick(LessonViewHolder holder) {
                if (itemClickListener != null) {
                    // The position is read at click time rather than stored, because holders are
                    // reused for different rows. The bounds checks drop a click whose position is
                    // negative or past the list end, for example while an update is pending.
                    int adapterPosition = holder.getAdapterPosition();
                    if (lessons != null && adapterPosition >= 0 && adapterPosition < lessons.size()) {
                        itemClickListener.onLessonClick(lessons.get(adapterPosition), adapterPosition);
                    } else if (lives != null && adapterPosition >= 0 && adapterPosition < lives.size()) {
                        itemClickListener.onLiveClick(lives.get(adapterPosition), adapterPosition);
                    }
                }
            }

            @Override
            public void onDeleteClick(LessonViewHolder holder) {

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((LessonViewHolder) viewHolder, position);
    }

    public void bindViewHolder(LessonViewHolder holder, int position) {
        // Lessons are tried first. Because the setters keep only one list, a position never has to
        // be split between the two lists.
        if (lessons != null && position >= 0 && position < lessons.size()) {
            holder.bindLessonInfo(lessons.get(position), listType == LessonListContract.ListType.MY);
        } else if (lives != null && position >= 0 && position < lives.size()) {
            holder.bindLiveInfo(lives.get(position), listType == LessonListContract.ListType.MY);
        }
    }

    @Override
    public int getItemCount() {
        // Adds both sizes, treating a null list as 0; in practice, after a setter call one of the
        // terms is 0.
        return (lessons == null ? 0 : lessons.size()) + (lives == null ? 0 : lives.size());
    }

    public void setListType(LessonListContract.ListType listType) {
        this.listType = listType;
    }

    /**
     * The first call keeps the caller's list object itself, and later calls clear or append into
     * that same object. For example, page 1 with 10 items is adopted, and page 2 with dataChange
     * false appends to make 20. With dataChange true and a null argument, the list ends up empty.
     */
    public void setLessons(List<LessonInfo> lessons, boolean dataChange) {
        if (this.lives != null) {
            this.lives.clear();
            this.lives = null;
        }

        if (this.lessons != null) {
            if (dataChange) {
                this.lessons.clear();
            }
            if (lessons != null && lessons.size() > 0) {
                this.lessons.addAll(lessons);
            }
        } else {
            this.lessons = lessons;
        }
    }

    /**
     * Mirror of setLessons for live items. Clearing lessons empties the list object that was first
     * handed to setLessons.
     */
    public void setLives(List<LiveInfo> lives, boolean dataChange) {
        if (this.lessons != null) {
            this.lessons.clear();
            this.lessons = null;
        }
        if (this.lives != null) {
            if (dataChange) {
                this.lives.clear();
            }
            if (lives != null && lives.size() > 0) {
                this.lives.addAll(lives);
            }
        } else {
            this.lives = lives;
        }
    }

    public void removeItem(int position) {
        // Removes the item from whichever list holds that position and notifies a single-row
        // removal, so other rows are not rebound.
        if (lessons != null && position >= 0 && position < lessons.size()) {
            this.lessons.remove(position);
            notifyItemRemoved(position);
        } else if (lives != null && position >= 0 && position < lives.size()) {
            this.lives.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
