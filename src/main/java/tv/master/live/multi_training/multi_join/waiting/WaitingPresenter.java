/*
 * Runs the waiting screen for the current action from the shared MultTrainingManager. It shows the
 * current action and the next one, then ticks a millisecond countdown into the view's number and
 * progress view. The view is closed at once when there is no current action.
 */
package tv.master.live.multi_training.multi_join.waiting;

import android.annotation.SuppressLint;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.MultTrainingAction;
import tv.master.live.multi_training.multi_join.session.MultTrainingManager;

public class WaitingPresenter extends WaitingContract.Presenter {
    private MultTrainingManager model;

    @Override
    @SuppressLint("CheckResult")
    public void initialize() {
        model = MultTrainingManager.getInstance();
        if (model.getCurrentAction() == null) {
            ToastUtils.showMessageShort("当前Action为空！退出等待页面");
            view.closePage();
        } else {
            MultTrainingAction currentAction = model.getCurrentAction();
            view.showActionName(currentAction.name);

            // The preview is skipped when getAction returns null for the next index.
            MultTrainingAction nextAction = model.getAction(model.getActionIndex() + 1);
            if (nextAction != null) {
                view.showNextAction(nextAction.name , nextAction.imgUrl);
            }

            final int countdownTotal = currentAction.duration + currentAction.restDuration;
            // Milliseconds left, as reported by the manager; notify records whether the 10-second
            // cut below was applied.
            int remaining = model.getActionRemaining();
            boolean notify = false;
            // with more than 10 s left, count down to 10 s before the end and notify on completion
            if (remaining > 10000) {
                remaining -= 10000;
                notify = true;
            }
            // For 25000 ms left, remaining becomes 15000 and notify is true; 8000 ms left stays
            // 8000 with notify false.
            view.setProgressMax(remaining);

            final boolean finalNotify = notify;
            final int finalRemaining = remaining;
            // Ticks i run from 0 to remaining - 1, one per millisecond. With 15000 the first tick
            // shows 15 s and progress 15000, and the last shows 0 s and progress 1.
            Observable
                    .intervalRange(0, remaining, 0, 1, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .doOnComplete(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            // onCountdownFinished is called only when the 10-second cut was
                            // applied.
                            if (finalNotify) {
                                view.onCountdownFinished();
                            }
                        }
                    })
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(final Long i) throws Exception {
                            view.showCountdown((finalRemaining - i) / 1000);
                            view.setProgress(finalRemaining - i);
                        }
                    });
        }
    }

    @Override
    public void destroy() {

    }
}
