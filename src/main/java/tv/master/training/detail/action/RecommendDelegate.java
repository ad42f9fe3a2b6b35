/*
 * Shows the recommended trainings, the tuple's third value, as a horizontal strip in the list's
 * last row. The row exists only when that list is non-empty and the position equals the host's
 * item count minus one. The inner RecyclerView is set up once per holder, with a horizontal layout
 * and a spacing decoration that removes the first card's left gap. A single TrainingAdapter kept
 * by the delegate is refilled and attached on each bind.
 */
package tv.master.training.detail.action;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.javatuples.Triplet;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.GetTrainingDetailRsp;
import tv.master.jce.YaoGuo.Training;
import tv.master.main.tutor.adapter.TrainingAdapter;
import tv.master.main.tutor.recycler.SpacingItemDecoration;
import tv.master.training.detail.TrainingDetailAdapter;

public class RecommendDelegate extends BaseDelegateAdapter<Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>>> {

	private TrainingDetailAdapter host;

	/**
	 * The delegate has one adapter, created on the first bind from that holder's context and
	 * reused afterwards.
	 */
	private TrainingAdapter recommendAdapter;

	public RecommendDelegate(TrainingDetailAdapter host) {
		this.host = host;
	}

	@Override
	protected boolean isForViewType(@NonNull Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> item, int position) {

		ArrayList<Training> recommends = item.getValue2();
		// The row takes whatever the last position is, so it follows all the others, for example
		// position 9 in a 10-item list.
		return recommends != null && !recommends.isEmpty() && position == host.getItemCount() - 1;
	}

	@NonNull
	@Override
	protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
		return new RecommendViewHolder(host.getInflater().inflate(R.layout.item_training_recommend, parent, false));
	}

	@Override
	protected void onBindViewHolder2(@NonNull Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> item, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
		RecommendViewHolder recommendVH = (RecommendViewHolder) holder;
		ArrayList<Training> recommends = item.getValue2();
		if (recommendAdapter == null) {
			recommendAdapter = new TrainingAdapter(recommendVH.itemView.getContext());
		}
		// The adapter is refilled with the current list on every bind, and setAdapter is then
		// called again each time.
		recommendAdapter.setTrainings(recommends);
		recommendVH.recyclerView.setAdapter(recommendAdapter);
	}

	class RecommendSpacingDecoration extends SpacingItemDecoration {

		RecommendSpacingDecoration(int spacingInPixels, int headerCount, int footerCount, int headerFooterSpacingInPixels) {
			super(spacingInPixels, headerCount, footerCount, headerFooterSpacingInPixels);
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			int position = parent.getChildLayoutPosition(view);
			// The first card gets no left offset, and its other sides keep whatever outRect
			// already held. Every other card uses the superclass spacing.
			if (position == 0) {
				outRect.left = 0;
			} else {
				super.getItemOffsets(outRect, view, parent, state);
			}
		}
	}

	class RecommendViewHolder extends RecyclerView.ViewHolder {

		RecyclerView recyclerView;

		public RecommendViewHolder(View view) {
			super(view);

			recyclerView = view.findViewById(R.id.recyclerview);

			// The inner list scrolls horizontally and is not reversed.
			LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setHasFixedSize(true);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			recyclerView.setLayoutManager(layoutManager);
			// Nested scrolling is turned off for the inner list.
			recyclerView.setNestedScrollingEnabled(false);
			// Cards are spaced by R.dimen.dp10, with zero header and footer counts and no header
			// or footer spacing.
			recyclerView.addItemDecoration(new RecommendSpacingDecoration(view.getContext().getResources().getDimensionPixelSize(R.dimen.dp10), 0, 0, 0));
		}
	}

}
