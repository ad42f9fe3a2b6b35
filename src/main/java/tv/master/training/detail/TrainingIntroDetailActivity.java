/*
 * Shows a training's full intro from a GetTrainingDetailRsp passed serialized under INTRO_EXTRA,
 * and closes at once when that extra is absent. onCreate fills in the brief, the tag chips and
 * four text sections, hiding any section whose text is empty and hiding the tag area when there
 * are no tags. Tags are built as TextViews whose shared padding and layout params are computed
 * lazily on first use, and tapping one opens a search by that tag. The close icon, the back key
 * and finish all skip the exit transition.
 */
package tv.master.training.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.ark.util.DensityUtil;
import com.hhl.library.FlowTagLayout;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.common.base.BaseActivity;
import tv.master.jce.YaoGuo.GetTrainingDetailRsp;
import tv.master.jce.YaoGuo.Tag;

public class TrainingIntroDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller puts the serialized detail response.
     */
    public static final String INTRO_EXTRA = "intro";

    @BindView(R.id.iv_desc_title_arrow)
    public ImageView iv_titleArrow;
    @BindView(R.id.tv_detail)
    public TextView tv_detail;
    @BindView(R.id.layout_flow_tag)
    public FlowTagLayout layout_tag;
    @BindView(R.id.tv_train_cycle)
    public TextView tv_trainCycle;
    @BindView(R.id.tv_for_people)
    public TextView tv_forPeople;
    @BindView(R.id.tv_notice)
    public TextView tv_notice;
    @BindView(R.id.tv_question_and_answer)
    public TextView tv_questionAndAnswer;

    @BindView(R.id.section_qa)
    public View sectionQA;
    @BindView(R.id.section_train_cycle)
    public View sectionTrainCycle;
    @BindView(R.id.section_notice)
    public View sectionNotice;
    @BindView(R.id.section_for_people)
    public View sectionForPeople;

    /**
     * Zero or null means not yet computed; ensureTagSizes fills these in for the first tag.
     */
    private int tagPaddingVertical;
    private int tagPaddingHorizontal;
    private ViewGroup.MarginLayoutParams tagLayoutParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_intro_detail);
        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent.hasExtra(INTRO_EXTRA)) {
            GetTrainingDetailRsp intro = (GetTrainingDetailRsp) intent.getSerializableExtra(INTRO_EXTRA);
            tv_detail.setText(intro.brief);
            // Clears any children the layout already has before adding chips.
            layout_tag.removeAllViews();
            if (intro.tags != null && intro.tags.size() > 0) {
                for (Tag tag : intro.tags) {
                    layout_tag.addView(createTagView(getContext(), tag));
                }
            } else {
                layout_tag.setVisibility(View.GONE);
            }
            tv_trainCycle.setText(intro.period);
            tv_forPeople.setText(intro.people);
            tv_notice.setText(intro.notice);
            tv_questionAndAnswer.setText(intro.faq);
            sectionTrainCycle.setVisibility(TextUtils.isEmpty(intro.period) ? View.GONE : View.VISIBLE);
            sectionForPeople.setVisibility(TextUtils.isEmpty(intro.people) ? View.GONE : View.VISIBLE);
            sectionNotice.setVisibility(TextUtils.isEmpty(intro.notice) ? View.GONE : View.VISIBLE);
            sectionQA.setVisibility(TextUtils.isEmpty(intro.faq) ? View.GONE : View.VISIBLE);
            iv_titleArrow.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Every chip shares one MarginLayoutParams instance and stores its Tag through setTag, which
     * the click handler reads back.
     */
    private TextView createTagView(Context context, Tag tag) {
        ensureTagSizes(context);
        TextView textView = new TextView(context);
        textView.setPadding(tagPaddingHorizontal, tagPaddingVertical, tagPaddingHorizontal, tagPaddingVertical);
        textView.setLayoutParams(tagLayoutParams);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        textView.setTextSize(13);
        textView.setText(tag.tagName);
        ViewCompat.setBackground(textView, ContextCompat.getDrawable(context, R.drawable.background_course_round_tag));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {
                    ActivityNavigator.openSearchTrainByTag(TrainingIntroDetailActivity.this.getContext(), (Tag)v.getTag());
                }
            }
        });
        textView.setTag(tag);
        return textView;
    }

    private void ensureTagSizes(Context context) {
        if (tagPaddingVertical == 0) {
            // Padding is 4 dp vertical and 13 dp horizontal, margins are 8 dp right and bottom,
            // each converted to pixels once.
            tagPaddingVertical = DensityUtil.dpToPx(context, 4);
        }
        if (tagPaddingHorizontal == 0) {
            tagPaddingHorizontal = DensityUtil.dpToPx(context, 13);
        }
        if (tagLayoutParams == null) {
            tagLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tagLayoutParams.rightMargin = DensityUtil.dpToPx(context, 8);
            tagLayoutParams.bottomMargin = DensityUtil.dpToPx(context, 8);
        }
    }

    /**
     * Also bound to the close icon; the zero animations remove the exit transition.
     */
    @Override
    @OnClick(R.id.iv_close)
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Routes back through finish so that it too skips the transition.
        finish();
    }
}
