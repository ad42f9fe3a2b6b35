/*
 * Shows an evaluation report with its score, comment, optional tips and recommended trainings, and
 * hands every decision to the presenter. Setup builds the list adapter and then passes the
 * arguments on. Each time the fragment becomes visible it asks for a new report and records the
 * recommendation step. The show and hide methods switch between the loading, error and content
 * panels, and clicks go to navigation or the presenter.
 */
package tv.master.evaluation.result;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.basemvp.fragment.LazyMVPFragment;
import tv.master.jce.YaoGuo.EvaluationReportRsp;
import tv.master.jce.YaoGuo.Training;

/**
 * Description: 评测结果页
 */
public class EvaluationResultFragment extends LazyMVPFragment<EvaluationResultPresenter> implements EvaluationResultContract.View {

    /**
     * Bundle key under which newInstance stores the index that the presenter's init reads back.
     */
    public static final String ARG_INDEX = "index";

    @BindView(R.id.layout_report)
    public View layout_report;
    @BindView(R.id.tv_score)
    public TextView tv_score;
    @BindView(R.id.tv_report)
    public TextView tv_report;
    @BindView(R.id.v_divider)
    public View v_divider;
    @BindView(R.id.tv_tips_title)
    public TextView tv_tipsTitle;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;

    @BindView(R.id.layout_again)
    public View layout_again;
    @BindView(R.id.tv_again)
    public TextView tv_again;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_login)
    public TextView tv_login;

    @BindView(R.id.layout_loading)
    public View layout_loading;
    @BindView(R.id.layout_net_error)
    public View layout_netError;

    /**
     * Created in resetState; showItems dereferences it, so resetState must run before any report
     * result reaches the view.
     */
    private ResultAdapter adapter;

    public static EvaluationResultFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        EvaluationResultFragment fragment = new EvaluationResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_evaluation_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        resetState();
        presenter.init(getArguments());
    }

    /**
     * Left empty because loading starts in onVisible instead, so a report is requested on every
     * visibility change rather than once.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void onVisible() {
        presenter.loadReport();
        presenter.trackRecommendShown();
    }

    @Override
    public void onInvisible() {
        presenter.onViewDetached();
    }

    @Override
    public void setLoginVisible(boolean canVisible) {
        tv_login.setVisibility(canVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showReport(EvaluationReportRsp report, boolean showAgain) {
        layout_report.setVisibility(View.VISIBLE);
        tv_score.setText(String.valueOf(report.score));
        tv_report.setText(report.comment);
        // Tips that are null or only whitespace, such as "  ", hide the divider, the tips title
        // and the tips text together; otherwise all three are shown with the untrimmed tips.
        if (report.tips == null || TextUtils.isEmpty(report.tips.trim())) {
            v_divider.setVisibility(View.GONE);
            tv_tipsTitle.setVisibility(View.GONE);
            tv_tips.setVisibility(View.GONE);
        } else {
            v_divider.setVisibility(View.VISIBLE);
            tv_tipsTitle.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(report.tips);
        }
        // The presenter passes true only for a logged-in user with no recommended trainings.
        layout_again.setVisibility(showAgain ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showItems(List<ResultAdapter.Item> items) {
        // An empty list still makes the list visible and clears earlier rows, because the adapter
        // swaps in the new list and refreshes.
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setItems(items);
    }

    /**
     * Hides the list and the login link but leaves the report panel as it was, so a reload keeps
     * the previous report on screen.
     */
    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);    // 显示加载框
        layout_netError.setVisibility(View.GONE);      // 隐藏网络错误提示
        recyclerView.setVisibility(View.GONE);
        tv_login.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Unlike showLoading, the error state also hides the report and again panels, so only the
        // tappable error panel remains.
        layout_netError.setVisibility(View.VISIBLE);
        layout_loading.setVisibility(View.GONE); // 隐藏加载框
        layout_report.setVisibility(View.GONE);
        layout_again.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tv_login.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Only clears the loading and error panels; the list and report become visible through
        // showItems and showReport, which the presenter calls just before this.
        layout_loading.setVisibility(View.GONE);
        layout_netError.setVisibility(View.GONE);
    }

    private void resetState() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new ResultAdapter(getContext()));
        adapter.setItemListener(new ResultAdapter.ItemListener() {
            @Override
            public void onTrainingClicked(Training training) {
                ActivityNavigator.openTrainingDetail(getContext(), training.trainingId);
            }

            @Override
            public void onMoreClicked() {
                ActivityNavigator.openTrainingListByType(getContext(), 0);
            }
        });

    }

    @OnClick(R.id.tv_login)
    public void clickLogin() {
        ActivityNavigator.openLogin(getContext());
    }

    @OnClick(R.id.tv_again)
    public void clickAgain() {
        presenter.retry();
    }

    @OnClick(R.id.layout_net_error)
    public void clickNetError() {
        // Reruns loadReport, the same request that onVisible makes.
        presenter.loadReport();
    }

}
