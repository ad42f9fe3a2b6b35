/*
 * Shows a full-screen list of child tags for one course item and writes the tapped tag back into
 * that item. A caller uses showWithData, which first shows the dialog so onCreate builds the
 * RecyclerView and its PaixiAdapter, then hands the CourseListItem to the adapter. The adapter
 * passes view types, holder creation and binding to a DelegateManager holding a ChildTagAdapter. A
 * tag click stores the tag in the item, updates the item's view text and dismisses; the cancel
 * view dismisses without changing anything.
 */
package tv.master.course.courseManage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.course.adapter.ChildTagAdapter;
import tv.master.course.message.CourseListItem;
import tv.master.course.message.ListItem;
import tv.master.course.ui.ItemListener;
import tv.master.core.adapter.DelegateManager;
import tv.master.jce.YaoGuo.ChildTag;

public class SelectPaixiDialog extends Dialog implements View.OnClickListener {

    protected RecyclerView recyclerView;
    private Context context;
    private Window window;
    private View cancelView;
    private PaixiAdapter adapter;

    public SelectPaixiDialog(Context context) {
        super(context, R.style.DialogFilter);
        this.context = context;
        this.window = getWindow();
        assert window != null;
        // Window features must be requested before any content is set, so this is done in the
        // constructor, ahead of setContentView in onCreate.
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_paixi);
        cancelView = findViewById(R.id.cancel_select_pai_xi);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new PaixiAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        cancelView.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        this.window.setBackgroundDrawable(new ColorDrawable(0));
        // The window fills the screen, over a transparent background.
        this.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }



    /**
     * Shows first, then sets data: on the first show, onCreate runs inside show() and creates the
     * adapter, so the adapter only exists after that call. The adapter keeps a reference to d and
     * changes d.tag when a tag is picked.
     */
    public void showWithData(CourseListItem d) {
        super.show();

        adapter.setData(d);
    }


    private class PaixiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private DelegateManager<ArrayList<ListItem>> typeAdapter;
        private CourseListItem data;
        public PaixiAdapter() {
            LayoutInflater inflater = LayoutInflater.from(context);
            typeAdapter = new DelegateManager<>();
            typeAdapter.addDelegate(new ChildTagAdapter(inflater, new ItemListener<ChildTag>() {
                @Override
                public void onItemClick(ChildTag tag, int position) {
                    // The chosen tag goes straight into the shared CourseListItem, so the caller
                    // sees the selection without a return value; d.view must be non-null for the
                    // label update.
                    PaixiAdapter.this.data.tag = tag;
                    PaixiAdapter.this.data.view.setTvTagText(tag.sTagName);
                    SelectPaixiDialog.this.dismiss();
                }
            }));
        }

        @Override
        public int getItemViewType(int position) {
            return typeAdapter.getItemViewType(data.items, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return typeAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            typeAdapter.onBindViewHolder(data.items, position, holder);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // Payloads are ignored here; the base implementation forwards to the two-argument
            // onBindViewHolder, so a partial update rebinds the whole row.
            super.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            // Reports zero while no item or item list has been set, so the RecyclerView asks for
            // no positions and the data.items lookups above are not reached with null data.
            return data != null && data.items != null ? data.items.size() : 0;
        }

        public void setData(CourseListItem d) {
            data = d;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @Override
    public void onClick(View v) {
        if (v.equals(cancelView)) {
            super.dismiss();
        }
    }
}
