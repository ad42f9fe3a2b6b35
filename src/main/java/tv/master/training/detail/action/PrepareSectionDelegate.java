/*
 * Shows the tools text row at list position 2, only when the group detail's tool text is
 * non-empty. The group detail is the tuple's first value. When this row is present, the other
 * delegates move the section header and the action rows one position further down.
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

public class PrepareSectionDelegate extends BaseDelegateAdapter<Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>>> {

	private TrainingDetailAdapter host;

	public PrepareSectionDelegate(TrainingDetailAdapter host) {
		this.host = host;
	}

	@Override
	protected boolean isForViewType(@NonNull Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> item, int position) {

		GetTrainingDetailRsp detail = item.getValue0();
		// With null or empty tool text there is no row here, and the section header takes position
		// 2 instead.
		return position == 2 && !TextUtils.isEmpty(detail.getTool());
	}

	@NonNull
	@Override
	protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
		return new PrepareViewHolder(host.getInflater().inflate(R.layout.item_training_prepare_section, parent, false));
	}

	@Override
	protected void onBindViewHolder2(@NonNull Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> item, int position,
									 @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

		GetTrainingDetailRsp detail = item.getValue0();
		PrepareViewHolder prepareVH = (PrepareViewHolder) holder;
		// The match test above ensures the tool text bound here is non-empty.
		prepareVH.toolsText.setText(detail.getTool());
	}

	private class PrepareViewHolder extends RecyclerView.ViewHolder {

		TextView toolsText;

		PrepareViewHolder(View view) {
			super(view);
			toolsText = view.findViewById(R.id.txt_tools);
		}

	}

}
