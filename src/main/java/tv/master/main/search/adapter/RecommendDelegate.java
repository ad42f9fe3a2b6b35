/*
 * Renders search items of type 12 as a flow of keyword tags. Each row holder owns a TagListAdapter
 * attached to its FlowTagLayout, and binding replaces that adapter's list with the item's keyword
 * words. A tap on a keyword sends the keyword string to the listener with type 0.
 */
package tv.master.main.search.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.search.item.KeywordHintItem;
import tv.master.main.search.item.SearchItem;

public class RecommendDelegate extends BaseDelegateAdapter<ArrayList<SearchItem>> {
    private ItemClickListener<String> listener;
    private LayoutInflater inflater;
    public RecommendDelegate(LayoutInflater inflater, ItemClickListener<String> listener){
        this.listener = listener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<SearchItem> items, int position) {
        // Type 12 rows are cast to KeywordHintItem when bound, so this check also guards that
        // cast.
        return items.get(position).type == 12;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View root = inflater.inflate(R.layout.search_recommend_item, parent, false);
        return new RecommendViewHolder(root);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<SearchItem> items, int position, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        final KeywordHintItem item = (KeywordHintItem) items.get(position);
        final RecommendViewHolder holder = (RecommendViewHolder) viewHolder;
        // Replaces the holder's tag list and refreshes it. The layout is rebuilt through the
        // adapter rather than by touching views directly.
        holder.tagAdapter.setTags(item.keywordHint.getVWords());
    }

    /**
     * Feeds keyword strings to the FlowTagLayout and forwards taps on them to the delegate's
     * listener.
     */
    public class TagListAdapter extends BaseAdapter implements View.OnClickListener {
        private List<String> tags = new ArrayList<>();

        public void setTags(List<String> tags) {
            // The caller's list is kept by reference. A null list is allowed and yields a count of
            // 0.
            this.tags = tags;
            notifyDataSetChanged();
        }



        @Override
        public int getCount() {
            return tags == null?0:tags.size();
        }

        @Override
        public Object getItem(int position) {
            // Unlike getCount, this does not guard against a null list. It is called only for
            // positions below getCount.
            return tags.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new view on each call, and convertView is not reused. The keyword goes
            // both into the text and into the tag that onClick reads.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.couser_tag_item, parent, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_tag);
            textView.setText(tags.get(position));
            textView.setOnClickListener(this);
            textView.setTag(tags.get(position));
            return view;
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() != null){
                String name = (String) v.getTag();
                // Forwards the keyword stored as the tag. Views without a tag are ignored.
                listener.onItemClicked(name, 0);
            }
        }
    }


    private class RecommendViewHolder extends RecyclerView.ViewHolder {
        private FlowTagLayout tagLayout;
        private TagListAdapter tagAdapter;
        private RecommendViewHolder(View itemView) {
            super(itemView);
            tagLayout = (FlowTagLayout)itemView.findViewById(R.id.tag_view);
            // The mode value is passed to FlowTagLayout as it stands.
            tagLayout.setTagCheckedMode(2);
            if (tagAdapter == null){
                // Each holder gets its own adapter, so binding one row never changes another row's
                // tags.
                tagAdapter = new TagListAdapter();
                tagLayout.setAdapter(tagAdapter);
            }
        }
    }
}
