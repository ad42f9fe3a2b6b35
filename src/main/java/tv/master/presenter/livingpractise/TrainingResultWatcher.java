/*
 * Forwards training-result notices from the WebSocket stream to its own subject, keeping only
 * those whose training id matches the id last set. The socket subscription starts in the
 * constructor and lasts until dispose. PractiseActionStatus supplies the id through
 * setLivingTrainingId.
 */
package tv.master.presenter.livingpractise;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import tv.master.jce.YaoGuo.SubmitTrainingResultNotice;
import tv.master.websocket.WebSocketFacade;

public class TrainingResultWatcher {

    /**
     * A PublishSubject does not replay, so a subscriber only gets the notices that arrive after it
     * subscribes.
     */
    private PublishSubject<SubmitTrainingResultNotice> resultSubject = PublishSubject.create();

    private Disposable subscription;

    /**
     * Stays 0 until it is set, so until then only notices carrying id 0 pass the filter.
     */
    private int livingTrainingId;

    public TrainingResultWatcher() {
        subscribe();
    }

    public void setLivingTrainingId(int livingTrainingId) {
        this.livingTrainingId = livingTrainingId;
    }

    public PublishSubject<SubmitTrainingResultNotice> getResultSubject() {
        return resultSubject;
    }

    private void subscribe() {
        dispose();
        subscription = WebSocketFacade.observeMessages(SubmitTrainingResultNotice.class)
                .filter(new Predicate<SubmitTrainingResultNotice>() {
                    @Override
                    public boolean test(SubmitTrainingResultNotice value) throws Exception {
                        // The field is read for each message, so a new id applies to the next
                        // notice without resubscribing.
                        return value.livingTrainingId == livingTrainingId;
                    }
                })
                .subscribe(new Consumer<SubmitTrainingResultNotice>() {
                    @Override
                    public void accept(SubmitTrainingResultNotice value) throws Exception {
                        resultSubject.onNext(value);
                    }
                });
    }

    /**
     * The guard makes repeated calls do nothing. subscribe is only called from the constructor, so
     * once disposed, a watcher stays silent.
     */
    public void dispose() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
