/*
 * Builds the description row, always at list position 1, from the group detail, which is the
 * tuple's first value. The row holds the brief, one tag view per tag in a flow layout, and four
 * sub-detail texts. The host's expanded flag is read once when a holder is made and again on each
 * bind. Expanded shows and fills the sub-detail texts; collapsed hides them, cuts the brief to
 * three lines and routes title clicks to the listener's header callback. Tag views share padding
 * and layout params that are computed lazily, and each tag view carries its Tag object so a click
 * can hand it to the listener.
 */
package tv.master.training.detail.action;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.util.DensityUtils;
import com.hhl.library.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

import org.javatuples.Triplet;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.GetTrainingDetailRsp;
import tv.master.jce.YaoGuo.Tag;
import tv.master.jce.YaoGuo.Training;
import tv.master.training.detail.TrainingDetailAdapter;

public class DescSectionDelegate extends BaseDelegateAdapter<Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>>> {

	private TrainingDetailAdapter host;

	/**
	 * One params object, made on first use, is set on every tag view, so changing it affects all
	 * tags.
	 */
	private ViewGroup.MarginLayoutParams tagLayoutParams;

	/**
	 * Pixel paddings for the tag views. Zero means they are not yet computed.
	 */
	private int paddingVertical;
	private int paddingHorizontal;


	public DescSectionDelegate(TrainingDetailAdapter host) {
		this.host = host;
	}

	@Override
	protected boolean isForViewType(@NonNull Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> item, int position) {

		// Position 1 is taken unconditionally, right after the title row.
		return position == 1;
	}

	@NonNull
	@Override
	protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
		return new DescViewHolder(host.getInflater().inflate(R.layout.item_training_desc_section, parent, false));
	}

	@Override
	protected void onBindViewHolder2(@NonNull Triplet<GetTrainingDetailRsp, GetTrainingDetailRsp, ArrayList<Training>> item, int position,
									 @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
		// Everything in this row comes from value0, the group detail.
		GetTrainingDetailRsp detail = item.getValue0();
		DescViewHolder descVH = (DescViewHolder) holder;
		descVH.detailText.setText(detail.getBrief());

		// A recycled holder still holds the previous item's tags, so they are cleared before the
		// new ones are added.
		descVH.tagLayout.removeAllViews();
		// A null or empty tag list leaves the flow layout empty.
		if (detail.getTags() != null && detail.getTags().size() > 0) {
			for (Tag tag : detail.getTags()) {
				TextView tagView = createTagView(descVH.tagLayout.getContext(), tag);
				descVH.tagLayout.addView(tagView);
			}
		}
		// The expanded branch fills the period, people, notice and FAQ texts. The collapsed branch
		// leaves them unset, because the holder hid their container.
		if (host.isInitiallyExpanded()) {
			descVH.cycleText.setText(detail.getPeriod());
			descVH.peopleText.setText(detail.getPeople());
			descVH.noticeText.setText(detail.getNotice());
			descVH.faqText.setText(detail.getFaq());
		} else {
			// In collapsed mode the brief shows at most three lines, ending with an ellipsis.
			descVH.detailText.setMaxLines(3);
			descVH.detailText.setEllipsize(TextUtils.TruncateAt.END);
		}

	}

	private TextView createTagView(Context context, Tag tag) {
		// This must run before the paddings and params below are read, since they start as zero
		// and null.
		ensureTagMetrics(context);
		TextView view = new TextView(context);
		view.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
		view.setLayoutParams(tagLayoutParams);
		view.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
		view.setTextSize(13f);
		view.setText(tag.getTagName());
		ViewCompat.setBackground(view, ContextCompat.getDrawable(context, R.drawable.background_course_round_tag));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The Tag is read back from the view, where it is stored just below, so the
				// listener gets the Tag this view was built for.
				if (host.getListener() != null && v.getTag() != null) {
					host.getListener().onTagClick((Tag) v.getTag());
				}
			}
		});
		view.setTag(tag);
		return view;
	}

	private void ensureTagMetrics(Context context) {
		// Zero is the not-computed marker, so a dpToPx result of zero would be recomputed on every
		// call.
		if (paddingVertical == 0) {
			paddingVertical = DensityUtils.dpToPx(context, 4);
		}
		if (paddingHorizontal == 0) {
			paddingHorizontal = DensityUtils.dpToPx(context, 13);
		}
		if (tagLayoutParams == null) {
			// The params wrap content, and the 8dp right and bottom margins space the tags apart
			// within the flow layout.
			tagLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			tagLayoutParams.rightMargin = DensityUtils.dpToPx(context, 8);
			tagLayoutParams.bottomMargin = DensityUtils.dpToPx(context, 8);
		}
	}

	private class DescViewHolder extends RecyclerView.ViewHolder {

		View titleLayout;

		TextView detailText;

		FlowTagLayout tagLayout;

		View subDetailLayout;

		TextView cycleText;

		TextView peopleText;

		TextView noticeText;

		TextView faqText;

		DescViewHolder(View view) {
			super(view);
			titleLayout = view.findViewById(R.id.layout_desc_title);
			detailText = view.findViewById(R.id.tv_detail);
			tagLayout = view.findViewById(R.id.layout_flow_tag);
			subDetailLayout = view.findViewById(R.id.layout_sub_detail);
			cycleText = view.findViewById(R.id.tv_train_cycle);
			peopleText = view.findViewById(R.id.tv_for_people);
			noticeText = view.findViewById(R.id.tv_notice);
			faqText = view.findViewById(R.id.tv_question_and_answer);

			// The flag is read once per holder. Expanded shows the sub-detail section. Collapsed
			// shows the arrow, hides the sub-detail section and makes the title clickable.
			if (host.isInitiallyExpanded()) {
				subDetailLayout.setVisibility(View.VISIBLE);
			} else {
				view.findViewById(R.id.iv_desc_title_arrow).setVisibility(View.VISIBLE);
				subDetailLayout.setVisibility(View.GONE);
				titleLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (host.getListener() != null) {
							// Only the listener is told about the click; this row's own views are
							// not changed here.
							host.getListener().onHeaderClick();
						}
					}
				});
			}
		}

	}

}
