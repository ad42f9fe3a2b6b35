/*
 * Binds knowledge entries (type 8 items, each a KnowledgeItem) into rows showing a name and a
 * summary. Taps on the cover area go to the ItemClickListener with the Knowledge stored as that
 * view's tag.
 */
package tv.master.main.search.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.Knowledge;
import tv.master.main.search.item.KnowledgeItem;
import tv.master.main.search.item.SearchItem;

public class KnowledgeAdapter extends BaseDelegateAdapter<ArrayList<SearchItem>> {
    private ItemClickListener<Knowledge> callback;

    private LayoutInflater inflater;

    /**
     * Package-private, so only code in this adapter package can create it.
     */
    KnowledgeAdapter(LayoutInflater inflater,ItemClickListener<Knowledge> callback) {
        this.callback = callback;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<SearchItem> items, int position) {
        // Claims type 8 rows; the cast in onBindViewHolder2 relies on those items being
        // KnowledgeItem.
        return items.get(position).type == 8;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new KnowledgeViewHolder(inflater.inflate(R.layout.item_basic_know, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<SearchItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        KnowledgeItem knowledgeItem = (KnowledgeItem) items.get(position);
        KnowledgeViewHolder itemViewHolder = (KnowledgeViewHolder) holder;
        //如果是连续的知识item或者位于第一个的知识item上面的分割线隐藏
        boolean isSplitLineVisible = knowledgeItem.hideDivider || position == 0 ? false : true;
        itemViewHolder.splitLine.setVisibility(isSplitLineVisible ? View.VISIBLE : View.GONE);
        itemViewHolder.nameView.setText(knowledgeItem.knowledge.name);
        itemViewHolder.detailView.setText(knowledgeItem.knowledge.summary);
        itemViewHolder.coverContainer.setTag(knowledgeItem.knowledge);
    }

    //知识ViewHoder
    private class KnowledgeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View coverContainer;
        TextView nameView;
        TextView detailView;
        View splitLine;

        private KnowledgeViewHolder(View itemView) {
            super(itemView);
            coverContainer = itemView.findViewById(R.id.cover_container);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            detailView = (TextView) itemView.findViewById(R.id.tv_detail);
            splitLine = itemView.findViewById(R.id.split_line);
            coverContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A null tag is ignored, and 0 is always passed as the index.
            if (v.getTag() != null) {
                Knowledge itemInfo = (Knowledge) v.getTag();
                callback.onItemClicked(itemInfo, 0);
            }
        }
    }
}
