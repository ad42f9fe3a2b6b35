/*
 * Renders the training tab: check-in stats and button, an evaluation prompt, the user's recent
 * trainings, an ad banner and hot training categories. The generated binding class fills the view
 * fields, then initViews wires pull-to-refresh, clicks and the training list. Data arrives from
 * the presenter through the PractiseView show methods. Pull-to-refresh, retry and login or logout
 * events all restart loading through presenter.loadTrainingInfo. listType records which list the
 * training section holds and decides which statistics events item and header clicks report.
 */
package tv.master.main.practise;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.NetworkUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.application.MasterTVApplication;
import tv.master.banner.BannerManager;
import tv.master.basemvp.fragment.MVPFragment;
import tv.master.common.ToastUtils;
import tv.master.global.ConfigModule;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.GetTrainingInfoRsp;
import tv.master.jce.YaoGuo.GetUserLatelyTrainingRsp;
import tv.master.jce.YaoGuo.HotTrainingCategory;
import tv.master.jce.YaoGuo.Training;
import tv.master.jce.YaoGuo.UserTraining;
import tv.master.training.TrainingTimeUtils;
import tv.master.training.list.TrainingListAdapter;
import tv.master.user.login.LoginInterface;
import tv.master.utils.report.StatisticsEvent;

/**
 * 训练tab
 */

public class PractiseFragment extends MVPFragment<PractisePresenter> implements View.OnClickListener,
        PractiseContract.PractiseView {
    @BindView(R.id.content_ll)
    PtrClassicFrameLayout ptrLayout;

    @BindView(R.id.sv_content)
    ScrollView svContent;

    @BindView(R.id.tv_clock_day)
    TextView tvClockDay;

    @BindView(R.id.btn_check_in)
    Button btnCheckIn;

    @BindView(R.id.tv_practise_time)
    TextView tvPractiseTime;

    @BindView(R.id.tv_calorie)
    TextView tvCalorie;

    @BindView(R.id.evaluate_layout)
    View evaluateLayout;

    @BindView(R.id.btn_evaluate_close)
    View btnCloseEvaluate;

    @BindView(R.id.train_layout)
    LinearLayout trainLayout;

    @BindView(R.id.train_header)
    View trainHeader;

    @BindView(R.id.tv_train)
    TextView tvTrain;

    @BindView(R.id.img_train_more)
    View imgTrainMore;

    @BindView(R.id.recycler_train_list)
    RecyclerView recyclerViewTrain;

    @BindView(R.id.train_more)
    View trainMore;

    @BindView(R.id.train_all)
    View trainAll;

    @BindView(R.id.line_ads)
    View adsLayout;

    @BindView(R.id.img_ads)
    ImageView imgAds;

    @BindView(R.id.txt_training_record)
    TextView txtTrainingRecord;

    @BindView(R.id.btn_training_all)
    View mBtnTrainingAll;

    @BindView(R.id.btn_basic_knowledge)
    View mBtnBasicKnowledge;

    @BindView(R.id.btn_movement_all)
    View mBtnMovementAll;

    @BindView(R.id.train_layout_view)
    TrainLayoutView mTrainLayoutView;

    /**
     * Created once in initViews and kept; showUserTrainings only replaces its data, so it must not
     * run before initViews.
     */
    private TrainingListAdapter trainingAdapter;

    // 1: recommended trainings, 2: the user's own trainings
    private int listType = 2;

    @Override
    public int bindLayout() {
        return R.layout.fragment_practise;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Registers the click listeners on the buttons and sections; the evaluate layout's listener is
     * attached by the binding class instead.
     */
    private void initViews() {
        // With no network the presenter is never asked to load. ptrLayout.refreshComplete() is called here
        // directly instead, as showContent does after a load.
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.appContext)) {
                    showNoNetToast();
                    ptrLayout.refreshComplete();
                    return;
                }

                presenter.loadTrainingInfo();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the scroll view rather than the content argument, so a refresh starts
                // only when svContent is already at its top and a pull mid-page scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, svContent, header);
            }
        });

        // All these views share this fragment's onClick, which tells them apart by comparing the
        // clicked view against each field.
        btnCheckIn.setOnClickListener(this);
        btnCloseEvaluate.setOnClickListener(this);
        trainHeader.setOnClickListener(this);
        trainMore.setOnClickListener(this);
        trainAll.setOnClickListener(this);
        imgAds.setOnClickListener(this);
        mBtnTrainingAll.setOnClickListener(this);
        mBtnBasicKnowledge.setOnClickListener(this);
        mBtnMovementAll.setOnClickListener(this);

        recyclerViewTrain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        trainingAdapter = new TrainingListAdapter();
        trainingAdapter.setShowAction(false);
        trainingAdapter.setItemListener(new TrainingListAdapter.ItemListener() {
            @Override
            public void onItemClick(Training item, int position) {
                openTrainingDetail(item.getTrainingId());
                if (listType == 1) {
                    // position is zero-based, so a click on the first item reports "1".
                    StatisticsEvent.TRAINING_RECOMMEND_CLICK.report("position", "" + (position + 1));
                }
            }

            @Override
            public void onItemClick(UserTraining item, int position) {
                openTrainingDetail(item.getTrainingId());
                // Clicks on user trainings are reported only while the section is in user-list
                // mode (listType 2).
                if (listType == 2) {
                    StatisticsEvent.TRAINING_MY_CLICK.report("position", "" + (position + 1));
                }
            }

            // Delete clicks are ignored on this tab, for both item kinds.
            @Override
            public void onDeleteClick(Training item, int position) {

            }

            @Override
            public void onDeleteClick(UserTraining item, int position) {

            }
        });
        recyclerViewTrain.setAdapter(trainingAdapter);

        // Both sections start hidden. showUserTrainings reveals the training section only for a
        // response with at least one training, and showEvaluate(false) reveals the prompt.
        evaluateLayout.setVisibility(View.GONE);
        trainLayout.setVisibility(View.GONE);

        ConfigModule configModule = ArkModuleLocator.get(ConfigModule.class);
        // A missing ConfigModule counts as record disabled. INVISIBLE rather than GONE keeps the
        // entry's space in the layout.
        if (configModule != null && configModule.getIsShowRecord()) {
            txtTrainingRecord.setVisibility(View.VISIBLE);
        } else {
                txtTrainingRecord.setVisibility(View.INVISIBLE);
        }

        txtTrainingRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login instead of the record page, and no statistics
                // event is reported.
                if (UserHelper.isLoggedIn()) {
                    ActivityNavigator.openPersonalRecord(getActivity());
                    StatisticsEvent.TRAINING_MY_RECORD.report();
                } else {
                    ActivityNavigator.openLogin(getActivity());
                }
            }
        });

        // Nested scrolling is off so the list moves with the surrounding ScrollView instead of
        // scrolling by itself.
        ViewCompat.setNestedScrollingEnabled(recyclerViewTrain, false);
    }

    /**
     * Wired by the generated binding class through a debouncing listener, not by initViews.
     */
    @OnClick(R.id.evaluate_layout)
    public void clickEvaluate(){
        ActivityNavigator.openEvaluation(getContext(), 0);
    }

    private void openTrainingDetail(int trainingId) {
        ActivityNavigator.openTrainingDetail(getActivity(), trainingId);
    }

    /**
     * Both a login-state change and a logout reload the training info through the presenter.
     */
    @Subscribe(executorId = 1)
    public void onLoginState(LoginInterface.LoginState state) {
        presenter.loadTrainingInfo();
    }

    @Subscribe(executorId = 1)
    public void onLogout(LoginInterface.LogoutFlag flag) {
        presenter.loadTrainingInfo();
    }

    /**
     * Only switches to the content page and calls ptrLayout.refreshComplete(). No listeners are
     * registered.
     */
    @Override
    public void showContent() {
        showContentPage();
        ptrLayout.refreshComplete();
    }

    /**
     * Shows the loading state.
     */
    @Override
    public void showLoading() {
        showLoadingState();
    }

    /**
     * Only shows a toast; the page state shown at that moment is left unchanged.
     */
    @Override
    public void showNoNetwork() {
        showNoNetToast();
    }

    @Override
    public void showTrainingInfo(GetTrainingInfoRsp rsp) {
        // A null response leaves the previous values on screen.
        if (rsp == null) return;
        tvClockDay.setText(String.valueOf(rsp.getTotalDay()));
        tvPractiseTime.setText(String.valueOf(TrainingTimeUtils.msToMinutesCeil(rsp.getTotalTimes())));
        tvCalorie.setText(String.valueOf(TrainingTimeUtils.msToSecondsCeil(rsp.getTotalCalorie())));
        // A checkinSt of 0 leaves the button enabled with the clock text. Any other value disables
        // and selects it with the clocked text, the same states that showCheckInState sets for
        // failure and success.
        if (rsp.checkinSt == 0) {
            btnCheckIn.setEnabled(true);
            btnCheckIn.setSelected(false);
            btnCheckIn.setText(R.string.practise_btn_clock);
        }
        else {
            btnCheckIn.setEnabled(false);
            btnCheckIn.setSelected(true);
            btnCheckIn.setText(R.string.practise_btn_clocked);
        }
    }

    @Override
    public void showEvaluate(boolean isEvaluated) {
        evaluateLayout.setVisibility(isEvaluated ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUserTrainings(GetUserLatelyTrainingRsp rsp) {
        // Stays 0 for a null response, a null list or an empty list, which hides the whole
        // section. In that case the adapter keeps its earlier data, out of sight.
        int trainingCount = 0;

        if (rsp != null && rsp.getUserTrainings() != null && rsp.getUserTrainings().size() > 0) {
            trainingCount = rsp.getUserTrainings().size();
            // Sets the mode that gates both the header click and the user-training click event.
            listType = 2;
            tvTrain.setText(R.string.practise_my_train);
            imgTrainMore.setVisibility(View.VISIBLE);
            trainHeader.setClickable(true);

            trainingAdapter.setUserTrainings(rsp.getUserTrainings(), true);
        }

        trainLayout.setVisibility(trainingCount <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showAds(Bitmap bitmap, Banner banner) {
        // The banner is stored as the image's tag; onClick reads it back to open the banner.
        adsLayout.setVisibility(View.VISIBLE);
        imgAds.setImageBitmap(bitmap);
        imgAds.setTag(banner);
    }

    @Override
    public void showCheckInState(boolean isSuccess) {
        // On failure the button is enabled again for another try, undoing the disabling done in
        // performCheckIn.
        if (isSuccess) {
            btnCheckIn.setEnabled(false);
            btnCheckIn.setSelected(true);
            btnCheckIn.setText(R.string.practise_btn_clocked);
        } else {
            btnCheckIn.setEnabled(true);
            btnCheckIn.setSelected(false);
            btnCheckIn.setText(R.string.practise_btn_clock);
            ToastUtils.showResource(R.string.practise_checkin_fail_toast);
        }
    }

    @Override
    public void showHotCategories(ArrayList<HotTrainingCategory> hotTrainingCategories) {
        // A null or empty list hides both the categories and the browse-all entry, so that entry
        // is shown only together with categories.
        if(hotTrainingCategories == null || hotTrainingCategories.size() == 0){
            mTrainLayoutView.setVisibility(View.GONE);
            trainAll.setVisibility(View.GONE);
        }else {
            mTrainLayoutView.setVisibility(View.VISIBLE);
            trainAll.setVisibility(View.VISIBLE);
            // setData reuses existing category views and reads the list's size at once, so it
            // relies on this branch excluding null.
            mTrainLayoutView.setData(hotTrainingCategories);
        }
    }

    @Override
    public void onRetry() {
        // Guards against a null presenter before reloading.
        if (presenter != null) {
            presenter.loadTrainingInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch matches the clicked view against a field; a view matching none of them does
        // nothing.
        if (v == btnCheckIn) {
            performCheckIn();
            StatisticsEvent.TRAINING_CHECK_CLICK.report();
        } else if (v == btnCloseEvaluate) {
            evaluateLayout.setVisibility(View.GONE);
        }
        else if (v == trainHeader) {
            // The header leads somewhere only in user-list mode; listType starts at 2, and
            // showUserTrainings sets it to 2 again.
            if (listType == 2){
                ActivityNavigator.openTrainingListByType(getContext(), 2);
                StatisticsEvent.TRAINING_MY_MORE_CLICK.report();
            }
        }
        else if (v == trainMore || v == trainAll) {
            ActivityNavigator.openTrainingListByType(getContext(), 0);
            StatisticsEvent.TRAINING_FIND_CLICK.report();
        }
        else if (v == imgAds) {
            // Until showAds runs the tag is null, so a tap only reports the event. The cast
            // assumes this fragment's context is an Activity.
            if (imgAds.getTag() != null) {
                Banner banner = (Banner) imgAds.getTag();
                BannerManager.getInstance().openBanner((Activity) getContext(), banner);
            }
            StatisticsEvent.TRAINING_AD_CLICK.report();
        } else if(v.equals(mBtnTrainingAll)){
            ActivityNavigator.openTrainingListByType(getContext(), 0);
            StatisticsEvent.CLICK_TUTOR_ALL_TRAINING.report();
        } else if(v.equals(mBtnBasicKnowledge)) {
            ActivityNavigator.openBasicKnowledgeAll(getContext());
            StatisticsEvent.CLICK_TUTOR_BASIC.report();
        } else if(v.equals(mBtnMovementAll)) {
            ActivityNavigator.openMovementAll(getContext());
            StatisticsEvent.CLICK_TUTOR_ACTION.report();
        }
    }

    /**
     * The button is disabled before the presenter call, so further taps on it are ignored while a
     * request is pending. Only showCheckInState or showTrainingInfo enable it again. Logged-out
     * users go to login and the button is left as it was.
     */
    private void performCheckIn() {
        if (UserHelper.isLoggedIn()) {
            btnCheckIn.setEnabled(false);
            presenter.loadUserTrainings();
        } else {
            ActivityNavigator.openLogin(getActivity());
        }
    }
}
