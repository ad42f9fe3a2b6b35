/*
 * Drives the evaluation page from the shared EvaluationManager and an EvaluationState. parseIntent
 * sets the mode, and reload fetches the report or questionnaire and lays out the view. initialize
 * clears the first_evaluation preference and maps each state stream to view changes. The step
 * stream decides which parts of the view are visible, and a skip step restarts the evaluation in
 * review mode. destroy drops the manager singleton and completes the state streams.
 */
package tv.master.evaluation;

import android.content.Intent;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

import tv.master.api.RxUtil;
import tv.master.application.MasterTVApplication;
import tv.master.global.UserHelper;
import tv.master.prefs.PrefsUtil;
import tv.master.utils.report.StatisticsEvent;

public class EvaluationPresenter extends EvaluationContract.EvaluationPresenter {
    
    /**
     * Created in initialize. onCloseRequested reads its current step, so initialize must run
     * before that call.
     */
    private EvaluationState model;
    
    @Override
    public void initialize() {
        // 处理标记
        PrefsUtil.putBoolean(MasterTVApplication.getApp(), "first_evaluation", false);
        
        // 构造Model
        model = new EvaluationState();
        
        // 监听Step
        model.stepObservable().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer step) throws Exception {
                // Each step value emitted by the model, including one replayed to a new
                // subscriber, is routed here.
                handleStep(step);
            }
            
            public void handleStep(Integer step) throws Exception {
                switch (step) {
                    case EvaluationState.ACTION_CLOSE:
                        // Review mode hides all chrome, and any other mode shows only the close
                        // button. The same choice is repeated after each load below.
                        if (EvaluationManager.getInstance().getMode() == EvaluationActivity.MODE_REVIEW) {
                            view.hideAll();
                        } else {
                            view.showCloseOnly();
                        }
                        break;
                    
                    case EvaluationState.ACTION_NEXT:
                        // Moving to the answering step reveals every step and reports the start
                        // statistic.
                        view.showAllSteps();
                        // 统计报告
                        StatisticsEvent.NEW_EVALUATION_START.report();
                        break;
                    
                    case EvaluationState.ACTION_CONFIRM:
                        // Confirmation shows only the title and reports the success statistic.
                        view.showTitleOnly();
                        // 统计报告
                        StatisticsEvent.NEW_EVALUATE_SUCCESS.report();
                        break;
                    
                    case EvaluationState.ACTION_SKIP:
                        view.showLoadingView();
                        // Review mode is set before reset and before the reload below, so the
                        // reloaded mode item and the mode checks in the callback see review.
                        EvaluationManager.getInstance().setMode(EvaluationActivity.MODE_REVIEW);
                        EvaluationManager.getInstance().reset();
                        // reset keeps items, so a questionnaire loaded earlier is shown again
                        // instead of being fetched.
                        if (EvaluationManager.getInstance().isItemListEmpty()) {
                            // 无数据，请求数据
                            EvaluationManager.getInstance().loadQuestionnaire()
                                .compose(RxUtil.<List<EvaluationManager.EvaluationItem>>observable_io2main())
                                .compose(view.<List<EvaluationManager.EvaluationItem>>bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribe(new Consumer<List<EvaluationManager.EvaluationItem>>() {
                                    @Override
                                    public void accept(List<EvaluationManager.EvaluationItem> items) throws Exception {
                                        handleLoadedItems(items);
                                    }
                                    
                                    public void handleLoadedItems(List<EvaluationManager.EvaluationItem> items) throws Exception {
                                        if (EvaluationManager.getInstance().getMode() == EvaluationActivity.MODE_REVIEW) {
                                            view.hideAll();
                                        } else {
                                            view.showCloseOnly();
                                        }
                                        view.showSteps(items);
                                        view.showEmpty();
                                        // Setting ACTION_NEXT runs this step handler again, which
                                        // shows all steps and reports the start statistic.
                                        model.setStep(EvaluationState.ACTION_NEXT);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        handleLoadError(throwable);
                                    }
                                    
                                    public void handleLoadError(Throwable throwable) throws Exception {
                                        Logger.error(throwable);
                                        throwable.printStackTrace();
                                        view.showError();
                                    }
                                });
                        } else {
                            // 有历史数据，直接显示
                            view.resetSteps();
                            view.showEmpty();
                            // When a questionnaire is cached, the view is reset and the page moves
                            // straight to the answering step.
                            model.setStep(EvaluationState.ACTION_NEXT);
                        }
                        break;
                }
            }
        });
        
        // 监听Loading
        model.loadingObservable().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean loading) throws Exception {
                handleLoading(loading);
            }
            
            public void handleLoading(Boolean loading) throws Exception {
                // The loading value is passed to setNextEnabled unchanged.
                view.setNextEnabled(loading);
            }
        });
        
        // 监听Progress
        model.progressObservable().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean progress) throws Exception {
                handleProgress(progress);
            }
            
            public void handleProgress(Boolean progress) throws Exception {
                // The progress value controls whether the previous button is visible.
                view.setPrevVisible(progress);
            }
        });
        
        // 监听Finish
        model.finishObservable().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean finish) throws Exception {
                handleFinish(finish);
            }
            
            public void handleFinish(Boolean finish) throws Exception {
                // Any emitted value, true or false, finishes the page.
                view.finish();
            }
        });
    }
    
    @Override
    public void destroy() {
        // 销毁本地实例
        EvaluationManager.resetInstance();
        
        // 释放Model
        if (model != null) {
            // This completes the static subjects in EvaluationState, which ends every subscription
            // made in initialize.
            model.release();
        }
    }
    
    /**
     * The mode extra defaults to MODE_NEW. It must be set before reload, because loadQuestionnaire
     * reads the mode when it builds the mode item.
     */
    @Override
    void parseIntent(Intent intent) {
        // 初始化Mode
        EvaluationManager.getInstance().setMode(
                intent.getIntExtra("mode", EvaluationActivity.MODE_NEW)
        );
    }
    
    @Override
    void reload() {
        Logger.info((Object) "loadData");
        view.showLoadingView();
        // The result is either one submit item or the full questionnaire list. The load is bound
        // to the activity's DESTROY event, so callbacks stop once the activity is destroyed.
        EvaluationManager.getInstance().loadReport()
            .compose(RxUtil.<List<EvaluationManager.EvaluationItem>>observable_io2main())
            .compose(view.<List<EvaluationManager.EvaluationItem>>bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new Consumer<List<EvaluationManager.EvaluationItem>>() {
                @Override
                public void accept(List<EvaluationManager.EvaluationItem> items) throws Exception {
                    handleReport(items);
                }
                
                public void handleReport(List<EvaluationManager.EvaluationItem> items) throws Exception {
                    // Unlike the skip path, this path does not change the step. The step stays at
                    // its default or last value.
                    if (EvaluationManager.getInstance().getMode() == EvaluationActivity.MODE_REVIEW) {
                        view.hideAll();
                    } else {
                        view.showCloseOnly();
                    }
                    view.showSteps(items);
                    view.showEmpty();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleError(throwable);
                }
                
                // Errors are printed and an error view is shown, with no retry.
                public void handleError(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                    view.showError();
                }
            });
    }
    
    @Override
    void onCloseRequested() {
        // Before any step is emitted, the model's step is 0, which is ACTION_CLOSE, so close
        // finishes the page.
        switch (model.getStep()) {
            case EvaluationState.ACTION_CLOSE:
                // 关闭页面
                view.finish();
                break;
            
            case EvaluationState.ACTION_NEXT:
                // 中途放弃确认
                view.showDiscardDialog();
                break;
            
            // After confirming, a logged-out user gets the login prompt instead of the page
            // closing.
            case EvaluationState.ACTION_CONFIRM:
                if (!UserHelper.isLoggedIn()) {
                    // 显示登录提示弹窗
                    view.showLoginDialog();
                } else {
                    // 已登录状态的完成评测后关闭
                    view.finish();
                }
                break;
            
            // Close requests are ignored while the skip step is being handled.
            case EvaluationState.ACTION_SKIP:
                // 废弃状态
                break;
        }
    }
    
}
