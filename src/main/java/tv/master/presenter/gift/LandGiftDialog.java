/*
 * Lists the received gifts in one vertical column inside a full-screen dialog. setupViews sets the
 * landscape layout, uses its content_ll as a RecyclerView with one-pixel spacing around each row,
 * and attaches an inner adapter over the shared giftList that passes each row to the top-level
 * LandGiftAdapter. initAdapter has nothing to prepare, so after each load refreshList only
 * notifies the adapter.
 */
package tv.master.presenter.gift;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.DelegateManager;
import tv.master.presenter.model.StreamInfo;

public class LandGiftDialog extends BaseGiftReceivedDialog {
    private LandGiftAdapter adapter;

    public LandGiftDialog(Activity context, long pid, long roomId, int lessonId) {
        // Passes true so the base constructor asks for a title-less, full-screen window before the
        // layout is set.
        super(context,pid,roomId,lessonId,true);
    }
    @Override
    protected void initAdapter() {

    }

    @Override
    protected void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.dialog_living_gift_received_land);
        RecyclerView portGiftView = (RecyclerView) findViewById(R.id.content_ll);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(false);

        portGiftView.setLayoutManager(layoutManager);
        portGiftView.addItemDecoration(new GridSpacingDecoration());
        // This is the inner LandGiftAdapter, which hides the top-level class of the same name
        // inside this dialog.
        adapter = new LandGiftAdapter(getContext(), giftList);
        portGiftView.setAdapter(adapter);
        portGiftView.setHasFixedSize(false);
    }

    private class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Every row gets 1px on each side, so two neighbouring rows end up 2px apart.
         */
        final int top = 1;
        final int left = 1;
        final int right = 1;
        final int bottom = 1;

        final int spacing = 1;

        private GridSpacingDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            if (position == 0) {
            }
            outRect.top = top;
            outRect.left = left;
            outRect.right = right;
            outRect.bottom = bottom;
        }
    }

    /**
     * Holds the base dialog's giftList itself, so notifying after a refill shows the new gifts.
     */
    class LandGiftAdapter extends RecyclerView.Adapter {

        private DelegateManager<ArrayList<StreamInfo>> delegates;
        private ArrayList<StreamInfo> items;

        public LandGiftAdapter(Context context, ArrayList<StreamInfo> items) {
            this.items = items;
            LayoutInflater inflater = LayoutInflater.from(context);
            delegates = new DelegateManager<>();
            // The full name is needed because the inner class above hides the top-level
            // LandGiftAdapter.
            delegates.addDelegate(new tv.master.presenter.gift.LandGiftAdapter(inflater));
        }

        @Override
        public int getItemViewType(int position) {
            return delegates.getItemViewType(items, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return delegates.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            delegates.onBindViewHolder(items, position, holder);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            delegates.onBindViewHolder(items, position, holder, payloads);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

}
