/*
 * Drives the join screen from MultTrainingManager's state. initialize maps the current state to a
 * view, tells the backend the user joined unless the session has already finished, and then
 * follows later state changes. The join response publishes an accelerated play URL, or an empty
 * string, on a static subject that any subscriber reads as the latest value. destroy tells the
 * backend the user left, and reportQuit sends a statistics event tagged by the stage the user left
 * in. The view-side subscriptions end at the view's DESTROY event, but the leave request is not
 * bound to it.
 */
package tv.master.live.multi_training.multi_join;

import android.annotation.SuppressLint;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import org.javatuples.Unit;

import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.CancelMultTrainingReq;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.JoinMultTrainingReq;
import tv.master.jce.YaoGuo.JoinMultTrainingRsp;
import tv.master.live.multi_training.multi_join.session.MultTrainingManager;
import tv.master.utils.report.StatisticsEvent;

public class JoinMultiTrainingPresenterImpl extends JoinMultiTrainingContract.JoinMultiTrainingPresenter {

    /**
     * Seeded with an empty URL so a new subscriber always gets a value at once. Being static, it
     * is shared by every presenter instance and keeps its last URL after the screen closes.
     */
    public static final BehaviorSubject<Unit<String>> accelerateUrlSubject = BehaviorSubject.createDefault(Unit.with(""));
    private MultTrainingManager model;

    @SuppressLint("CheckResult")
    @Override
    public void initialize() {
        // model is set only here. destroy and reportQuit read it, so they depend on initialize
        // having run first.
        model = MultTrainingManager.getInstance();

        // 根据model的状态设置UI
        int state = model.getState();
        // Any state without a case here, such as STATE_WAIT, leaves the container empty until the
        // state stream reports a change.
        switch (state) {
            case MultTrainingManager.STATE_NONE:
                view.finish();
                break;
            case MultTrainingManager.STATE_DETECT:
                view.showAIAlignment();
                break;
            case MultTrainingManager.STATE_DOING:
            // During doing or rest, any remaining time of 5000 or more shows alignment. For
            // example, 12000 and 7000 both show alignment, while 3000 shows the action fragment.
            case MultTrainingManager.STATE_REST: {
                int remaining = model.getActionRemaining();
                if (remaining >= 10000) {
                    view.showAIAlignment();
                } else if (remaining >= 5000) {
                    view.showAIAlignment();
                } else {
                    view.showAction();
                }
                break;
            }
            case MultTrainingManager.STATE_PAUSE:
                view.showAction();
                break;
            case MultTrainingManager.STATE_FINISH:
                view.finish();
                break;
        }

        // 调用接口告诉业务端进入活动
        if (state != MultTrainingManager.STATE_FINISH) {
            ApiFactory.create(YaoGuoService.class)
                    .joinMultTraining(new JoinMultTrainingReq(
                            LoginHelper.buildUserId(),
                            model.getRoomId()))
                    .compose(RxUtil.observable_io2main())
                    .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<JoinMultTrainingRsp>() {
                        @Override
                        public void accept(JoinMultTrainingRsp joinMultTrainingRsp) throws Exception {
                            // A non-zero code only raises a toast. The accelerate URL below is
                            // still published either way.
                            if (joinMultTrainingRsp.iRetCode != 0) {
                                ToastUtils.showMessageShort("参与训练失败：" + joinMultTrainingRsp.iRetCode);
                            }
                            // With no acceleration, the subject goes back to the empty URL.
                            if (joinMultTrainingRsp.isAccelerate) {
                                accelerateUrlSubject.onNext(Unit.with(joinMultTrainingRsp.acceleratePlayUrl));
                            } else {
                                accelerateUrlSubject.onNext(Unit.with(""));
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.showMessageShort("参与训练失败：" + throwable.getMessage());
                        }
                    });
        }

        // 订阅状态流，维护UI显示状态
        model.getStateSubject()
                .skip(1)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    // Skipping the first emission leaves the initial rendering to the switch
                    // above. This live mapping differs from it: STATE_REST has no case, so
                    // entering rest keeps the current fragment, and STATE_FINISH shows the overlay
                    // and reports instead of closing.
                    @Override
                    public void accept(Integer integer) throws Exception {
                        switch (integer) {
                            case MultTrainingManager.STATE_NONE:
                                view.finish();
                                break;
                            case MultTrainingManager.STATE_DETECT:
                                view.showAIAlignment();
                                break;
                            case MultTrainingManager.STATE_DOING:
                            case MultTrainingManager.STATE_PAUSE:
                                view.showAction();
                                break;
                            case MultTrainingManager.STATE_FINISH:
                                view.showFinishLayout();
                                StatisticsEvent.LIVE_TOGETHER_FINISH.report();
                                break;
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void destroy() {
        // 调用退出训练接口
        ApiFactory.create(YaoGuoService.class)
                .cancelMultTraining(new CancelMultTrainingReq(
                        LoginHelper.buildUserId(),
                        model.getRoomId()))
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<Result<CommonRsp>>() {
                    @Override
                    public void accept(Result<CommonRsp> result) throws Exception {
                        if (result.getData().iRetCode != 0) {
                            ToastUtils.showMessageShort("退出训练失败：" + result.getData().getSMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showMessageShort("退出训练失败：" + throwable.getMessage());
                    }
                });
    }

    @Override
    void reportQuit() {
        // The tag depends on the stage. Detection sends stage 1. Rest sends the current action id
        // with state 2. Doing sends the action id, elapsed time and stage 3. Rest and doing send
        // nothing when there is no current action, and any other state sends nothing at all.
        if (model.getState() == MultTrainingManager.STATE_DETECT) {
            StatisticsEvent.LIVE_TOGETHER_QUIT.report("stage", "1");
        } else if (model.getState() == MultTrainingManager.STATE_REST) {

            if (model.getCurrentAction() != null) {
                StatisticsEvent.LIVE_TOGETHER_QUIT.report("item", String.valueOf(model.getCurrentAction().actionId), "state", "2");
            }

        } else if (model.getState() == MultTrainingManager.STATE_DOING) {
            if (model.getCurrentAction() != null) {
                StatisticsEvent.LIVE_TOGETHER_QUIT.report("item", String.valueOf(model.getCurrentAction().actionId), "time", String.valueOf(model.getActionElapsed()), "stage", "3");
            }
        }
    }
}
