/*
 * Adds a show-all toggle row directly after the last action row. It appears only when the group
 * detail, the first tuple value, has more than three actions and the action detail, the second
 * value, has at least one. Its position uses the action detail's count and tool text, matching the
 * offsets of the action rows. Binding picks one of two cached icons from the host's show-all flag,
 * and a click flips that flag on the host.
 */
package tv.master.training.detail.action;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.javatuples.Triplet;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.GetTrainingDetailRsp;
import tv.master.jce.YaoGuo.Training;
import tv.master.training.detail.TrainingDetailAdapter;

public class ExpandButtonDelegate extends BaseDelegateAdapter<Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>>> {

	private TrainingDetailAdapter host;
	/**
	 * The icons are loaded on the first bind from the item's context and reused for every later
	 * bind.
	 */
	private Drawable collapseIcon;
	private Drawable expandIcon;

	public ExpandButtonDelegate(TrainingDetailAdapter host) {
		this.host = host;
	}

	@Override
	protected boolean isForViewType(@NonNull Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> item, int position) {
		GetTrainingDetailRsp actionDetail = item.getValue1();
		GetTrainingDetailRsp groupDetail = item.getValue0();
		// For example, a group with 8 actions and an action detail with 3 shows the button. A
		// group with exactly 3 actions never does.
		if (groupDetail.getTrainingActions() != null && groupDetail.getTrainingActions().size() > 3 && actionDetail.getTrainingActions() != null && actionDetail.getTrainingActions().size() > 0) {
			int actionCount = actionDetail.getTrainingActions().size();
			if (TextUtils.isEmpty(actionDetail.getTool())) {
				// With no tool text, 3 action rows take positions 3 to 5, so the button sits at
				// position 6.
				return position == 3 + actionCount;
			} else {
				// With tool text everything shifts down by one, so the same case puts the button
				// at position 7.
				return position == 4 + actionCount;
			}
		} else {
			return false;
		}
	}

	@NonNull
	@Override
	protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
		return new ExpandViewHolder(host.getInflater().inflate(R.layout.item_training_expand_btn, parent, false));
	}

	@Override
	protected void onBindViewHolder2(@NonNull Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> item, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
		ExpandViewHolder expandVH = (ExpandViewHolder) holder;
		if (collapseIcon == null) {
			collapseIcon = ContextCompat.getDrawable(expandVH.itemView.getContext(), R.drawable.drawable_ic_more_collapse);
		}
		if (expandIcon == null) {
			expandIcon = ContextCompat.getDrawable(expandVH.itemView.getContext(), R.drawable.drawable_ic_more_expand);
		}
		// Only the right-hand drawable is set: expandIcon when the host reports show-all, and
		// collapseIcon otherwise.
		expandVH.button.setCompoundDrawablesWithIntrinsicBounds(null, null, host.isShowAll() ? expandIcon : collapseIcon, null);
	}

	private class ExpandViewHolder extends RecyclerView.ViewHolder {

		TextView button;

		public ExpandViewHolder(View view) {
			super(view);
			button = view.findViewById(R.id.tv_btn);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The click only flips the host flag. This row's icon is set again only when
					// the row is rebound.
					host.setShowAll(!host.isShowAll());
				}
			});
		}

	}

}
