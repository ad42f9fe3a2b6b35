/*
 * Shows the summary screen after a training session and relays share taps. On init it hands the
 * launching Intent to the presenter, which calls back the show methods with the slogan, day count,
 * repetitions and title, duration, calories and action count. A network error shows the base error
 * state, and the retry hook reloads from the same Intent. Each share button asks the presenter to
 * share to one platform and then reports a statistics event, and the confirm button closes the
 * screen.
 */
package tv.master.training.result;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tv.master.R;
import tv.master.basemvp.activity.MVPAppCompatActivity;
import tv.master.user.login.LoginInterface;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class TrainingResultActivity extends MVPAppCompatActivity<TrainingResultPresenter> implements TrainingResultContract.TrainingResultView {

    /**
     * Keys for values put in the starting Intent. This activity never reads them itself; it passes
     * the whole Intent to the presenter.
     */
    public static final String EXTRA_NUM_CALORIES = "EXTRA_NUM_CALORIES";
    public static final String EXTRA_TRAINING_NAME = "EXTRA_TRAINING_NAME";
    public static final String EXTRA_TRAINING_TIME = "EXTRA_TRAINING_TIME";
    public static final String EXTRA_TRAINING_ID = "EXTRA_TRAINING_ID";
    public static final String EXTRA_ACTION_STATS = "EXTRA_ACTION_STATS";
    public static final String EXTRA_TRAINING_STARTTIME = "EXTRA_TRAINING_STARTTIME";
    public static final String EXTRA_TRAINING_ENDTIME = "EXTRA_TRAINING_ENDTIME";

    /**
     * Public so the binding class can assign them directly; unbind sets them back to null.
     */
    @BindView(R.id.layout_root) public View layout_root;
    @BindView(R.id.tv_slogan) public TextView tv_slogan;
    @BindView(R.id.tv_day_count) public TextView tv_dayCount;
    @BindView(R.id.tv_timesandtitle) public TextView tv_timesAndTitle;
    @BindView(R.id.tv_duration) public TextView tv_duration;
    @BindView(R.id.tv_calorie) public TextView tv_calorie;
    @BindView(R.id.tv_action_count) public TextView tv_actionCount;
    @BindView(R.id.tv_share_wx) public TextView tv_shareToWx;
    @BindView(R.id.tv_share_wxcircle) public TextView tv_shareToWxCircle;
    @BindView(R.id.tv_share_qq) public TextView tv_shareToQQ;
    @BindView(R.id.tv_share_qzone) public TextView tv_shareToQZone;
    @BindView(R.id.tv_share_wb) public TextView tv_shareToWb;
    @BindView(R.id.tv_sure) public TextView tv_sure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.loadResult(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showSlogan(String slogan) {
        tv_slogan.setText(slogan);
    }

    @Override
    public void showDayCount(int days) {
        // The format resource receives the day count as its only format argument.
        tv_dayCount.setText(String.format(getString(R.string.training_result_day_count), days));
    }

    @Override
    public void showTimesAndTitle(int times, String title) {
        tv_timesAndTitle.setText(String.format(getString(R.string.training_result_times_and_title), times, title));
    }

    @Override
    public void showDuration(String duration) {
        tv_duration.setText(duration);
    }

    /**
     * Builds the number in 21.6 sp followed by the unit in 16.8 sp. For 120, the first span covers
     * characters 0 to 3 and the second covers 3 to 5, the length of the appended two-character
     * unit.
     */
    @Override
    public void showCalorie(int calorie) {
        String text = String.valueOf(calorie);

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(text)
                .append("千卡");

        spanBuilder.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 21.6f)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 16.8f)), text.length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_calorie.setText(spanBuilder);
    }

    /**
     * Uses the same two-size layout as showCalorie, here with a three-character unit, so a count
     * of 8 gives spans 0 to 1 and 1 to 4.
     */
    @Override
    public void showActionCount(int actionCount) {
        String text = String.valueOf(actionCount);

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(text)
                .append("组动作");

        spanBuilder.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 21.6f)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 16.8f)), text.length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_actionCount.setText(spanBuilder);
    }

    @Override
    public void showNetError() {
        showNetErrorState();
    }

    @Override
    public void showLoading() {
        showLoadingState();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Retries by running the same load as initData with the unchanged launching Intent.
     */
    @Override
    public void refreshNoNet() {
        presenter.loadResult(getIntent());
    }

    /**
     * Overrides finish only to attach it to the confirm button; its behaviour is unchanged.
     */
    @OnClick(R.id.tv_sure)
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The statistics event is reported right after the share request whatever its outcome, since
     * shareWith returns nothing to check.
     */
    @OnClick(R.id.tv_share_wx)
    public void shareToWx() {
        presenter.shareWith(LoginInterface.ThirdloginEnum.weixin);
        StatisticsEvent.TRAINING_RESULT_SHARE_WECHAT.report();
    }

    @OnClick(R.id.tv_share_wxcircle)
    public void shareToWxCircle() {
        presenter.shareWith(LoginInterface.ThirdloginEnum.weixin_friend);
        StatisticsEvent.TRAINING_RESULT_SHARE_FRIEND.report();
    }

    @OnClick(R.id.tv_share_qq)
    public void shareToQQ() {
        presenter.shareWith(LoginInterface.ThirdloginEnum.qq);
        StatisticsEvent.TRAINING_RESULT_SHARE_QQ.report();
    }

    @OnClick(R.id.tv_share_qzone)
    public void shareToQZone() {
        presenter.shareWith(LoginInterface.ThirdloginEnum.qzone);
        StatisticsEvent.TRAINING_RESULT_SHARE_QZONE.report();
    }

    @OnClick(R.id.tv_share_wb)
    public void shareToWb() {
        presenter.shareWith(LoginInterface.ThirdloginEnum.wiebo);
        StatisticsEvent.TRAINING_RESULT_SHARE_WEIBO.report();
    }

}
