/*
 * Binds search rows of type 2, each a PresenterGroupItem carrying up to four streamers, into a
 * grid row with four slots. In each slot the avatar, live badge and name views use the same IDs,
 * so they are looked up inside that slot's container and kept in an AnchorCard. Binding fills a
 * card for each non-null streamer and stores that streamer as the container's tag. The holder's
 * single click handler reads the tag and passes it to the ItemClickListener.
 */
package tv.master.main.search.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.main.search.item.PresenterGroupItem;
import tv.master.main.search.item.SearchItem;
import tv.master.ui.GlideImageLoader;

public class AnchorGridAdapter extends BaseDelegateAdapter<ArrayList<SearchItem>> {
    private ItemClickListener<PresenterBaseInfo> callback;
    private LayoutInflater inflater;

    public AnchorGridAdapter(LayoutInflater inflater,ItemClickListener<PresenterBaseInfo> callback) {
        this.callback=callback;
        this.inflater=inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<SearchItem> items, int position) {
        // Claims rows whose type is 2; the cast below relies on those items being
        // PresenterGroupItem.
        return items.get(position).type == 2;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new AnchorGridViewHolder(inflater.inflate(R.layout.search_anchor_item, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<SearchItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        PresenterGroupItem actionItem = (PresenterGroupItem) items.get(position);
        AnchorGridViewHolder viewHolder=(AnchorGridViewHolder)holder;
        // A missing streamer makes its slot INVISIBLE rather than GONE, so the other slots keep
        // their grid positions. For example, a group with three streamers leaves the fourth cell
        // blank but still taking up its space.
        if (actionItem.firstPresenter== null) {
            viewHolder.containerA.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.containerA.setVisibility(View.VISIBLE);
            bindCard(actionItem.firstPresenter, viewHolder.cardA);
            viewHolder.containerA.setTag(actionItem.firstPresenter);
        }

        if (actionItem.secondPresenter == null) {
            viewHolder.containerB.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.containerB.setVisibility(View.VISIBLE);
            bindCard(actionItem.secondPresenter, viewHolder.cardB);
            viewHolder.containerB.setTag(actionItem.secondPresenter);

        }

        if (actionItem.thirdPresenter == null) {
            viewHolder.containerC.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.containerC.setVisibility(View.VISIBLE);
            bindCard(actionItem.thirdPresenter, viewHolder.cardC);
            viewHolder.containerC.setTag(actionItem.thirdPresenter);
        }

        if (actionItem.fourthPresenter == null) {
            viewHolder.containerD.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.containerD.setVisibility(View.VISIBLE);
            bindCard(actionItem.fourthPresenter, viewHolder.cardD);
            viewHolder.containerD.setTag(actionItem.fourthPresenter);

        }
    }

    /**
     * Static because it only touches the card passed in. An empty nickname hides the name view.
     */
    private static void bindCard(PresenterBaseInfo presenter, AnchorCard rtView) {
        if (TextUtils.isEmpty(presenter.sNick)) {
            rtView.nameView.setVisibility(View.GONE);
        } else {
            rtView.nameView.setVisibility(View.VISIBLE);
            rtView.nameView.setText(presenter.getSNick());
        }
        // Only an iIsLiving of 1 shows the live badge; 0 and every other value hide it.
        if (1 == presenter.iIsLiving) {
            rtView.livingView.setVisibility(View.VISIBLE);
        } else if (0 == presenter.iIsLiving) {
            rtView.livingView.setVisibility(View.GONE);
        } else {
            rtView.livingView.setVisibility(View.GONE);
        }
        GlideImageLoader
                .displayRoundedImage(presenter.sAvatar, R.drawable.icon_personal_unlogin,
                        rtView.avatarView);
        rtView.nameView.setText(presenter.getSNick());
    }


    /**
     * Plain holder for one slot's three views, filled in by the grid holder's constructor.
     */
    public static class AnchorCard{
        ImageView avatarView;
        TextView livingView;
        TextView nameView;
    }

    private class AnchorGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewGroup containerA;
        ViewGroup containerB;
        ViewGroup containerC;
        ViewGroup containerD;
        AnchorCard cardA=new AnchorCard();
        AnchorCard cardB=new AnchorCard();
        AnchorCard cardC=new AnchorCard();
        AnchorCard cardD=new AnchorCard();

        private AnchorGridViewHolder(View itemView) {
            super(itemView);
            // Each slot's children are found through its own container because all four slots
            // reuse anchor_img, anchor_living and anchor_name; a search on itemView could not tell
            // the slots apart.
            containerA = (ViewGroup) itemView.findViewById(R.id.anchor_a);
            cardA.avatarView = (ImageView) containerA.findViewById(R.id.anchor_img);
            cardA.livingView = (TextView) containerA.findViewById(R.id.anchor_living);
            cardA.nameView = (TextView) containerA.findViewById(R.id.anchor_name);
            containerA.setOnClickListener(this);

            containerB = (ViewGroup) itemView.findViewById(R.id.anchor_b);
            cardB.avatarView = (ImageView) containerB.findViewById(R.id.anchor_img);
            cardB.livingView = (TextView) containerB.findViewById(R.id.anchor_living);
            cardB.nameView = (TextView) containerB.findViewById(R.id.anchor_name);
            containerB.setOnClickListener(this);

            containerC = (ViewGroup) itemView.findViewById(R.id.anchor_c);
            cardC.avatarView = (ImageView) containerC.findViewById(R.id.anchor_img);
            cardC.livingView = (TextView) containerC.findViewById(R.id.anchor_living);
            cardC.nameView = (TextView) containerC.findViewById(R.id.anchor_name);
            containerC.setOnClickListener(this);

            containerD = (ViewGroup) itemView.findViewById(R.id.anchor_d);
            cardD.avatarView = (ImageView) containerD.findViewById(R.id.anchor_img);
            cardD.livingView = (TextView) containerD.findViewById(R.id.anchor_living);
            cardD.nameView = (TextView) containerD.findViewById(R.id.anchor_name);
            containerD.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Slots that have never been bound carry no tag and ignore taps. The index passed is
            // always 0.
            if (v.getTag() != null) {
                PresenterBaseInfo presenter = (PresenterBaseInfo) v.getTag();
                callback.onItemClicked(presenter, 0);
            }
        }
    }
}
