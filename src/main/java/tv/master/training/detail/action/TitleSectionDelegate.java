/*
 * Fills the first list row from the group detail, the tuple's first value: the title, a
 * practice-count subtitle, calorie and duration figures, and the difficulty text. The calorie and
 * duration strings are styled with absolute size spans, so the number is 16dp and the surrounding
 * characters are 12dp. One SpannableStringBuilder is reused for both strings.
 */
package tv.master.training.detail.action;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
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
import tv.master.training.TrainingTimeUtils;
import tv.master.training.detail.TrainingDetailAdapter;

public class TitleSectionDelegate extends BaseDelegateAdapter<Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>>> {

	private TrainingDetailAdapter host;

	public TitleSectionDelegate(TrainingDetailAdapter host) {
		this.host = host;
	}

	@Override
	protected boolean isForViewType(@NonNull Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> item, int position) {
		// Position 0 is taken unconditionally.
		return position == 0;
	}

	@NonNull
	@Override
	protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
		return new TitleViewHolder(host.getInflater().inflate(R.layout.item_training_title_section, parent, false));
	}

	@Override
	protected void onBindViewHolder2(@NonNull Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> item, int position,
									 @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
		GetTrainingDetailRsp detail = item.getValue0();
		TitleViewHolder titleVH = (TitleViewHolder) holder;
		// A single builder is used first for the calorie text, then cleared and reused for the
		// duration text.
		SpannableStringBuilder spannable = new SpannableStringBuilder();
		titleVH.title.setText(detail.getTrainingName());
		titleVH.subtitle.setText(String.format("已有%d人练习", detail.getUserCount()));
		// The calorie value is passed through msToSecondsCeil. For example, a result of 150 gives
		// "约150千卡", which is 6 characters long.
		String calorieText = String.format("约%d千卡", TrainingTimeUtils.msToSecondsCeil(detail.getCalorie()));
		spannable.append(calorieText);
		// The first character is 12 units; the true argument makes those units dp.
		spannable.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// The span from 1 to length minus 2 covers the number and is 16dp. In the 6-character
		// example that is characters 1 to 4.
		spannable.setSpan(new AbsoluteSizeSpan(16, true), 1, calorieText.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// The last two characters are 12dp, which is 4 to 6 in the example.
		spannable.setSpan(new AbsoluteSizeSpan(12, true), calorieText.length() - 2, calorieText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		titleVH.calorieText.setText(spannable);
		// Clearing removes the text and the spans above, so the duration text starts from an empty
		// builder.
		spannable.clear();

		// The minutes come from msToMinutesCeil. For example, 30 gives "30分钟", which is 4
		// characters long.
		String durationText = String.format("%d分钟", TrainingTimeUtils.msToMinutesCeil(detail.getDuration()));
		spannable.append(durationText);
		// Characters 0 to 2 hold the number at 16dp, and 2 to 4 hold the unit at 12dp.
		spannable.setSpan(new AbsoluteSizeSpan(16, true), 0, durationText.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new AbsoluteSizeSpan(12, true), durationText.length() - 2, durationText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		titleVH.durationText.setText(spannable);

		// The difficulty text is read from the public field directly rather than through a getter.
		titleVH.difficultyText.setText(detail.difficultyDesc);


	}

	private class TitleViewHolder extends RecyclerView.ViewHolder {

		TextView title;

		TextView subtitle;

		TextView calorieText;

		TextView durationText;

		TextView difficultyText;

		TitleViewHolder(View view) {
			super(view);
			title = view.findViewById(R.id.txt_title);
			subtitle = view.findViewById(R.id.txt_title_2);
			calorieText = view.findViewById(R.id.tv_calorie);
			durationText = view.findViewById(R.id.tv_duration);
			difficultyText = view.findViewById(R.id.tv_difficult);
		}

	}

}
