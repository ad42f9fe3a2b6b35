/*
 * Shows one evaluation question as a title plus option buttons built at runtime inside
 * layout_root. Each button carries its EvaluationOption as its view tag; a click toggles that
 * option through the presenter and then redraws the selected state of every button from the
 * presenter, so the presenter alone decides what is selected. initData has to run before
 * showOptions, because it creates the shared layout params and the optionViews list that the
 * buttons go into.
 */
package tv.master.evaluation.question;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.basemvp.fragment.LazyMVPFragment;
import tv.master.jce.YaoGuo.EvaluationOption;
import tv.master.util.DensityUtil;

public class EvaluationQuestionFragment extends LazyMVPFragment<EvaluationQuestionPresenter> implements EvaluationQuestionContract.View2 {

    public static final String ARG_INDEX = "index";

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.layout_root)
    public ViewGroup layout_root;

    private LinearLayout.LayoutParams optionLayoutParams;

    private List<TextView> optionViews;

    /**
     * One listener serves all option buttons and reads the option back from the clicked view's
     * tag; after the toggle every button is refreshed, not only the clicked one.
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EvaluationOption option = (EvaluationOption) view.getTag();
            if (presenter.isOptionSelected(option)) {
                presenter.deselectOption(option);
            } else {
                presenter.selectOption(option);
            }
            resetState();
        }
    };

    public static EvaluationQuestionFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_INDEX, index);
        EvaluationQuestionFragment fragment = new EvaluationQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_evaluation_question;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.parseArguments(getArguments());
        // Each option button is 183 by 42 dp with a 30 dp bottom margin, converted through
        // DensityUtil.dpToPx; all buttons share this single params object.
        optionLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 183.0F), DensityUtil.dpToPx(getContext(), 42.0F));
        optionLayoutParams.bottomMargin = DensityUtil.dpToPx(getContext(), 30.0F);
        optionViews = new ArrayList<>();
    }

    @Override
    public void lazyLoad() {
        presenter.loadData();
    }

    @Override
    public void onVisible() {
        presenter.submitAnswer();
    }

    @Override
    public void onInvisible() {
        presenter.skipQuestion();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the button references so the list does not keep them past the destroyed view.
        if (optionViews != null) {
            optionViews.clear();
        }
    }

    @Override
    public void showTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public void showOptions(List<EvaluationOption> options) {
        if (optionViews != null) {
            optionViews.clear();
        }
        // Buttons follow the order of the options list, each appended after the views already in
        // layout_root.
        for (EvaluationOption option : options) {
            TextView optionView = createOptionView(option);
            optionViews.add(optionView);
            layout_root.addView(optionView);
        }
    }

    @Override
    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Builds a centred 16sp button whose text colour comes from a colour state list, so
     * setSelected changes its look. A button starts out selected when the presenter already
     * reports its option as chosen.
     */
    private TextView createOptionView(EvaluationOption option) {
        TextView optionView = new TextView(getContext());
        optionView.setLayoutParams(optionLayoutParams);
        optionView.setGravity(Gravity.CENTER);
        optionView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.drawable_text_evaluation_tag));
        optionView.setBackgroundResource(R.drawable.drawable_btn_evaluation_question);
        optionView.setText(option.title);
        optionView.setTag(option);
        optionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        optionView.setOnClickListener(optionClickListener);

        if (presenter.isOptionSelected(option)) {
            optionView.setSelected(true);
        }

        return optionView;
    }

    /**
     * Sets each button's selected flag from the presenter to either true or false, so a deselected
     * option is cleared as well as a new one marked.
     */
    private void resetState() {
        if (optionViews != null) {
            for (TextView optionView : optionViews) {
                EvaluationOption option = (EvaluationOption) optionView.getTag();
                optionView.setSelected(presenter.isOptionSelected(option));
            }
        }
    }

}
