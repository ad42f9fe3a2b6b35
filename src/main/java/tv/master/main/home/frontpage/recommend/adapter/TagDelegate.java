/*
 * Fills a feed row with a set of tappable tag chips, one per TagLesson2 in the row's data. On
 * bind, a row that already has as many chips as there are lessons is refreshed in place. A
 * different count makes it drop all chips and inflate new ones. Each chip keeps its TagLesson2 as
 * its view tag, and one click listener per holder reads that tag and reports the row position and
 * lesson to the host's listener.
 */
package tv.master.main.home.frontpage.recommend.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.TagLesson2;
import tv.master.main.home.frontpage.recommend.RecommendAdapter;
import tv.master.main.home.frontpage.recommend.RecommendAdapter.RecommendItem;
import tv.master.ui.LifecycleImageLoader;

public class TagDelegate extends BaseDelegateAdapter<List<RecommendItem>> {

    private final RecommendAdapter recommendHost;

    public TagDelegate(RecommendAdapter recommendAdapter) {
        this.recommendHost = recommendAdapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<RecommendItem> list, int position) {
        return list.get(position).getType() == RecommendItem.TYPE_TAGS;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new TagViewHolder(recommendHost.getInflater().inflate(R.layout.item_live_home_tags, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<RecommendItem> items, int position, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
        RecommendItem recommendItem = items.get(position);
        // Unchecked cast: TYPE_TAGS rows must carry an ArrayList of TagLesson2.
        ArrayList<TagLesson2> lessonList = (ArrayList<TagLesson2>) recommendItem.getData();

        // 更新tags内容
        if (lessonList.size() == 0) {
            tagViewHolder.tagContainer.removeAllViews();
        } else {
            // When the counts match, the existing chips are reused and no views are inflated. For
            // example, 4 chips and 4 lessons means each chip's text, icon and tag are overwritten
            // in order. 4 chips and 5 lessons means the row is cleared and 5 new chips are
            // inflated.
            if (tagViewHolder.tagContainer.getChildCount() == lessonList.size()) {
                int index = 0;
                for (TagLesson2 lesson : lessonList) {
                    View childAt = tagViewHolder.tagContainer.getChildAt(index);
                    tagViewHolder.findTagText(childAt).setText(lesson.tagName);
                    LifecycleImageLoader.displayImageRounded(tagViewHolder.tagContainer.getContext(), lesson.tagLogo, tagViewHolder.findTagIcon(childAt));
                    // The tag must be replaced too, because the click listener reports whatever
                    // lesson is stored on the chip.
                    childAt.setTag(lesson);
                    ++index;
                }
            } else {
                tagViewHolder.tagContainer.removeAllViews();
                for (TagLesson2 lesson : lessonList) {
                    View tagView = tagViewHolder.addTagView();
                    tagViewHolder.findTagText(tagView).setText(lesson.tagName);
                    LifecycleImageLoader.displayImageRounded(tagViewHolder.tagContainer.getContext(), lesson.tagLogo, tagViewHolder.findTagIcon(tagView));
                    tagView.setTag(lesson);
                }
            }
        }

    }

    /**
     * The whole item view acts as the chip container, so it must be a ViewGroup.
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {

        private ViewGroup tagContainer;
        /**
         * One listener is shared by every chip in this row, and it uses the row's layout position
         * rather than the chip index.
         */
        private final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null) {
                    recommendHost.getListener().onLessonClick(getLayoutPosition(), (TagLesson2) view.getTag());
                }
            }
        };

        public TagViewHolder(View itemView) {
            super(itemView);
            tagContainer = (ViewGroup) itemView;
        }

        /**
         * Inflates with attachToRoot false so the chip gets the container's layout params. It then
         * adds the chip itself and wires up the shared listener, so every chip created here is
         * clickable.
         */
        public View addTagView() {
            View view = recommendHost.getInflater().inflate(R.layout.layout_item_tag, tagContainer, false);
            view.setOnClickListener(clickListener);
            tagContainer.addView(view);
            return view;
        }

        public ImageView findTagIcon(View tagView) {
            return tagView.findViewById(R.id.iv_tag);
        }

        public TextView findTagText(View tagView) {
            return tagView.findViewById(R.id.tv_tag);
        }

    }

}
