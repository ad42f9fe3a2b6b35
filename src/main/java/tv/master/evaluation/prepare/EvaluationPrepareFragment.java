/*
 * Shows the evaluation preparation page as a lazily loaded fragment that hands every lifecycle
 * event and click to its presenter. The item index travels in the fragment arguments: initData
 * passes them to the presenter, lazyLoad then asks it to load, and the presenter answers with
 * showFirstStep, showSecondStep or finishPage. The two step methods switch the same six views in
 * opposite directions, so only one step's views are visible at a time.
 */
package tv.master.evaluation.prepare;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tv.master.R;
import tv.master.basemvp.fragment.LazyMVPFragment;

public class EvaluationPrepareFragment extends LazyMVPFragment<EvaluationPreparePresenter> implements EvaluationPrepareContract.View2 {

    public static final String ARG_INDEX = "index";

    @BindView(R.id.tv_first_title)
    public TextView tv_firstTitle;
    @BindView(R.id.tv_first_desc)
    public TextView tv_firstDesc;
    @BindView(R.id.tv_first_skip)
    public TextView tv_firstSkip;

    @BindView(R.id.iv_second_empty)
    public ImageView iv_secondEmpty;
    @BindView(R.id.tv_second_desc)
    public TextView tv_secondDesc;
    @BindView(R.id.tv_second_bottom_desc)
    public TextView tv_secondBottomDesc;

    @BindView(R.id.layout_root)
    public View layout_root;

    /**
     * Stores the index under ARG_INDEX for parseArguments to read; newInstance(2), for example,
     * makes the presenter look up item 2 in the manager.
     */
    public static EvaluationPrepareFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_INDEX, index);
        EvaluationPrepareFragment fragment = new EvaluationPrepareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_evaluation_prepare;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // loadData looks up the item by the index parsed here, so this has to run before lazyLoad.
        presenter.parseArguments(getArguments());
    }

    @Override
    public void lazyLoad() {
        // Underlines the skip text through its Paint before the presenter picks a step.
        tv_firstSkip.getPaint().setUnderlineText(true);
        presenter.loadData();
    }

    @Override
    public void onVisible() {
        presenter.recordPageView();
    }

    @Override
    public void onInvisible() {
        presenter.onDestroy();
    }

    @Override
    public void showFirstStep() {
        tv_firstTitle.setVisibility(View.VISIBLE);
        tv_firstDesc.setVisibility(View.VISIBLE);
        tv_firstSkip.setVisibility(View.VISIBLE);
        iv_secondEmpty.setVisibility(View.GONE);
        tv_secondDesc.setVisibility(View.GONE);
        tv_secondBottomDesc.setVisibility(View.GONE);

        layout_root.setBackgroundResource(R.drawable.ic_evaluation_prepare_bg);
    }

    @Override
    public void showSecondStep() {
        tv_firstTitle.setVisibility(View.GONE);
        tv_firstDesc.setVisibility(View.GONE);
        tv_firstSkip.setVisibility(View.GONE);
        iv_secondEmpty.setVisibility(View.VISIBLE);
        tv_secondDesc.setVisibility(View.VISIBLE);
        tv_secondBottomDesc.setVisibility(View.VISIBLE);

        // Replaces the first step's drawable background with plain white.
        layout_root.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void finishPage() {
        // getActivity() returns null once the fragment is detached, so in that case nothing is
        // finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.tv_start)
    public void clickStart() {
        presenter.recordStart();
    }

    @OnClick(R.id.tv_first_skip)
    public void clickSkip() {
        presenter.recordSkip();
    }
}
