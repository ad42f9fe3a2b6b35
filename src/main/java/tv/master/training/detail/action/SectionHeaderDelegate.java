/*
 * Shows the action section header at position 2, or at 3 when the group detail has tool text; the
 * group detail is the tuple's first value. The header text gives the group's action count. The
 * position test must agree with the prepare row, which takes position 2 when there is tool text.
 */
package tv.master.training.detail.action;

import android.support.annotation.NonNull;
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

public class SectionHeaderDelegate extends BaseDelegateAdapter<Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>>> {

	private TrainingDetailAdapter host;

	public SectionHeaderDelegate(TrainingDetailAdapter host){
		this.host = host;
	}

	@Override
	protected boolean isForViewType(@NonNull Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> item, int position) {

		// Empty tool text means there is no prepare row, so the header moves up to position 2.
		return TextUtils.isEmpty(item.getValue0().getTool()) ? position == 2 : position == 3;
	}

	@NonNull
	@Override
	protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
		return new HeaderViewHolder(host.getInflater().inflate(R.layout.item_training_action_section_header,parent,false));
	}

	@Override
	protected void onBindViewHolder2(@NonNull Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> item, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
		GetTrainingDetailRsp detail = item.getValue0();
		HeaderViewHolder headerVH = (HeaderViewHolder) holder;
		// When the action list is null, the text is left as the recycled view last had it.
		if (detail.trainingActions != null) {
			// The count comes from the group detail, not the action detail, so it can differ from
			// the number of action rows shown. For example, 12 actions gives "12个动作".
			headerVH.headerText.setText(String.format("%d个动作", detail.getTrainingActions().size()));
		}
	}

	private class HeaderViewHolder extends RecyclerView.ViewHolder {

		TextView headerText;

		HeaderViewHolder(View view) {
			super(view);
			// The inflated layout root is itself the TextView.
			headerText = (TextView) view;
		}
	}

}
