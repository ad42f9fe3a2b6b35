/*
 * Decides which list rows show a single training action and fills each one with a cover, a name
 * and a duration. Both the row test and the binding read the action detail, the tuple's second
 * value. With n actions the rows take n consecutive positions starting at 3, or at 4 when that
 * detail's tool text is non-empty, and the bind subtracts the same offset to find the action. A
 * click reports a statistics event and hands the row's list position to the host adapter's
 * listener.
 */
package tv.master.training.detail.action;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.javatuples.Triplet;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.GetTrainingDetailRsp;
import tv.master.jce.YaoGuo.Training;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.training.detail.TrainingDetailAdapter;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.report.StatisticsEvent;

/**
 * One delegate instance serves every action row, and the host adapter supplies the inflater and
 * the click listener.
 */
public class ActionItemDelegate extends BaseDelegateAdapter<Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>>> {

	private final TrainingDetailAdapter host;

	public ActionItemDelegate(TrainingDetailAdapter host) {
		this.host = host;
	}

	@Override
	protected boolean isForViewType(@NonNull Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> item, int position) {
		// value1 is the action detail. The position math here and in onBindViewHolder2 must use
		// the same object and the same offset.
		GetTrainingDetailRsp actionDetail = item.getValue1();
		if (actionDetail.getTrainingActions() != null && actionDetail.getTrainingActions().size() > 0) {
			int actionCount = actionDetail.getTrainingActions().size();
			// action rows start after the title, description, optional tools section and header
			if (TextUtils.isEmpty(actionDetail.getTool())) {
				// With no tool text and 5 actions, rows 3 to 7 match, because position 2 is then
				// the section header.
				return position >= 3 && position < 3 + actionCount;
			} else {
				// With tool text, the prepare section takes position 2 and the header takes 3, so
				// 5 actions occupy positions 4 to 8.
				return position >= 4 && position < 4 + actionCount;
			}
		} else {
			// A null or empty action list claims no rows.
			return false;
		}

	}

	@NonNull
	@Override
	protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
		return new ActionViewHolder(host.getInflater().inflate(R.layout.item_training_action, parent, false));
	}

	@Override
	protected void onBindViewHolder2(@NonNull Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> item, int position,
									 @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
		GetTrainingDetailRsp actionDetail = item.getValue1();
		ActionViewHolder actionVH = (ActionViewHolder) holder;
		TrainingAction action;
		if (TextUtils.isEmpty(actionDetail.getTool())) {
			// Subtracting the offset turns the first action row into index 0. This relies on
			// isForViewType having matched; otherwise get throws an IndexOutOfBoundsException.
			action = actionDetail.getTrainingActions().get(position - 3);
		} else {
			action = actionDetail.getTrainingActions().get(position - 4);
		}

		GlideImageLoader.displayImageCropped(action.getCover(), actionVH.cover);
		actionVH.name.setText(action.getName());
		// The duration is divided by 1000 as milliseconds, and integer division drops any
		// remainder.
		long durationInSecond = action.getDuration() / 1000;
		// Minutes, then seconds, marked with single and double quotes. For example, 95000 gives 95
		// seconds and the text 1'35''.
		actionVH.time.setText(String.format("%d\'%d\'\'", durationInSecond / 60, durationInSecond % 60));
	}

	private class ActionViewHolder extends RecyclerView.ViewHolder {

		ImageView cover;

		TextView name;

		TextView time;


		ActionViewHolder(View view) {
			super(view);
			cover = view.findViewById(R.id.img_action_cover);
			name = view.findViewById(R.id.txt_action_name);
			time = view.findViewById(R.id.txt_action_time);


			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The layout position is read at click time, so it stays current after the
					// list shifts. NO_POSITION means the holder is not laid out, and the click is
					// dropped.
					int clickPosition = getLayoutPosition();
					if (clickPosition != RecyclerView.NO_POSITION) {
						// The event is reported even when no listener is set.
						StatisticsEvent.START_TRAINING_ACTION.report();
						if (host.getListener() != null) {
							// The listener receives the list position, not the action index, and
							// the 3 or 4 row offset is not removed here.
							host.getListener().onActionClick(clickPosition);
						}
					}
				}
			});
		}

	}

}
