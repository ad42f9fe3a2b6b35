/*
 * Fetches the evaluation report for the result screen and turns the response into view calls.
 * loadReport submits through the shared EvaluationManager with false, marks the evaluation
 * check-in, and then shows either a login prompt, a report with recommended trainings, or a report
 * with the again button. A login-status stream set up in initialize runs the same handling with a
 * true submit once a user who arrived logged out logs in. The requests and the stream end with the
 * fragment's DESTROY_VIEW event.
 */
package tv.master.evaluation.result;

import android.os.Bundle;

import com.duowan.ark.ArkModuleLocator;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.master.api.RxUtil;
import tv.master.evaluation.EvaluationManager;
import tv.master.evaluation.EvaluationState;
import tv.master.evaluation.result.ResultAdapter.Item;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.EvaluationSubmitRsp;
import tv.master.jce.YaoGuo.Training;
import tv.master.main.practise.CheckinStateHolder;
import tv.master.user.LoginModule;

public class EvaluationResultPresenter extends EvaluationResultContract.Presenter {

    private EvaluationManager repository;
    private EvaluationState tracker;
    private int index;
    /**
     * Captured once in initialize and not changed by any shown code, so when the screen opened
     * logged out, every login emission seen while logged in triggers a reload.
     */
    private boolean loggedIn;

    @Override
    public void initialize() {

        repository = EvaluationManager.getInstance();
        tracker = new EvaluationState();

        loggedIn = UserHelper.isLoggedIn();

        // 未登录进入时，登录成功后重新拉取报告
        ArkModuleLocator.getModule(LoginModule.class)
                .loginStatusSubject().compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The emitted value is ignored and the state is read again, so a logout,
                        // or any event when the screen opened already logged in, does nothing.
                        boolean status = UserHelper.isLoggedIn();
                        if (!loggedIn && status) {
                            loadLoggedInReport();
                        }
                    }
                });
    }

    @Override
    public void destroy() {
        // After this, loadReport, trackRecommendShown and retry would dereference null, so the
        // view must not call them.
        repository = null;
        tracker = null;
    }

    @Override
    void init(Bundle arguments) {
        // getInt returns 0 when the key is missing. arguments must be non-null, which newInstance
        // ensures.
        index = arguments.getInt(EvaluationResultFragment.ARG_INDEX);
    }

    @Override
    void loadReport() {
        view.showLoading();
        // Loading is shown before the request, and the result is dropped once the fragment's view
        // is destroyed.
        repository.submit(false)
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<EvaluationSubmitRsp>() {
                    @Override
                    public void accept(EvaluationSubmitRsp rsp) throws Exception {
                        // 更新打卡标识
                        CheckinStateHolder.updateEvaluation(true);

                        List<Item> list = new ArrayList<>();
                        if (!UserHelper.isLoggedIn()) {
                            view.setLoginVisible(true);
                            view.showReport(rsp.report, false);
                        } else {
                            view.setLoginVisible(false);
                            // With three recommended trainings a logged-in user gets five rows
                            // (header, three trainings, footer) and no again button; a null or
                            // empty list gives no rows and shows the again button.
                            if (rsp.recommendTrainings != null && rsp.recommendTrainings.size() > 0) {
                                view.showReport(rsp.report, false);

                                list.add(new Item(Item.TYPE_HEADER, null));
                                for (Training training : rsp.recommendTrainings) {
                                    list.add(new Item(Item.TYPE_TRAINING, training));
                                }
                                list.add(new Item(Item.TYPE_FOOTER, null));
                            } else {
                                view.showReport(rsp.report, true);
                            }
                        }

                        // Called in every branch, so an empty list also clears rows left from an
                        // earlier load.
                        view.showItems(list);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Any failure replaces loading with the error panel, and tapping that
                        // panel calls loadReport again.
                        view.showError();
                    }
                });
    }

    @Override
    void trackRecommendShown() {
        // Called on each visibility change, so the confirm step is set again every time the screen
        // is shown.
        tracker.setStep(EvaluationState.ACTION_CONFIRM);
    }

    @Override
    void onViewDetached() {

    }

    @Override
    void retry() {
        // Only records the skip step on the tracker; no request is made here.
        tracker.setStep(EvaluationState.ACTION_SKIP);
    }

    private void loadLoggedInReport() {
        view.showLoading();
        // Mirrors loadReport but submits with true and skips the check-in update; only the login
        // subscription calls it.
        repository.submit(true)
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<EvaluationSubmitRsp>() {
                    @Override
                    public void accept(EvaluationSubmitRsp rsp) throws Exception {
                        List<Item> list = new ArrayList<>();
                        if (!UserHelper.isLoggedIn()) {
                            view.setLoginVisible(true);
                            view.showReport(rsp.report, false);
                        } else {
                            view.setLoginVisible(false);
                            if (rsp.recommendTrainings != null && rsp.recommendTrainings.size() > 0) {
                                view.showReport(rsp.report, false);

                                list.add(new Item(Item.TYPE_HEADER, null));
                                for (Training training : rsp.recommendTrainings) {
                                    list.add(new Item(Item.TYPE_TRAINING, training));
                                }
                                list.add(new Item(Item.TYPE_FOOTER, null));
                            } else {
                                view.showReport(rsp.report, true);
                            }
                        }

                        view.showItems(list);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        view.showError();
                    }
                });
    }

}
