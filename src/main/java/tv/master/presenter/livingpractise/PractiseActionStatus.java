/*
 * Tracks whether live practice is loading, closed or running, and broadcasts each change.
 * fetchStatus asks the server and passes the reply to updateStatus or reset. updateStatus is the
 * one place that stores the state, hands the training id to an attached TrainingResultWatcher and
 * emits on the subject.
 */
package tv.master.presenter.livingpractise;

import io.reactivex.subjects.BehaviorSubject;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.GetLivingTrainingStatusReq;

public class PractiseActionStatus {
    public enum Status {
        LOADING,
        CLOSED,
        PRACTISING;
    }

    private Status status = Status.CLOSED;
    /**
     * A BehaviorSubject replays its latest value, so a late subscriber at once gets CLOSED or the
     * last update.
     */
    private BehaviorSubject<Status> statusSubject = BehaviorSubject.createDefault(status);
    private int livingTrainingId;

    private TrainingResultWatcher listener;

    public PractiseActionStatus() {
    }

    public void fetchStatus(long moduleId, long conversationId, int classType) {
        // LOADING is stored here but not emitted, so subscribers see nothing until the reply or
        // the error arrives.
        status = Status.LOADING;
        livingTrainingId = 0;
        GetLivingTrainingStatusReq request = new GetLivingTrainingStatusReq(LoginHelper.buildUserId(), moduleId, conversationId, classType);
        ApiFactory.create(YaoGuoService.class)
                .getLivingTrainingStatus(request)
                .compose(RxUtil.observable_io2main())
                .subscribe(response -> {
                    // Status 1 means practising, with the reply's training id; any other value, or
                    // a failed request, falls back to CLOSED with id 0.
                    if (response.status == 1) {
                        updateStatus(Status.PRACTISING, response.livingTrainingId);
                    } else {
                        reset();
                    }
                }, error -> {
                    reset();
                });
    }

    public void updateStatus(Status status, int livingTrainingId){
        this.status = status;
        this.livingTrainingId = livingTrainingId;
        // The watcher's filter compares each notice against this id, so the id is pushed even when
        // it is 0.
        if (listener != null) {
            listener.setLivingTrainingId(livingTrainingId);
        }
        statusSubject.onNext(this.status);
    }


    public BehaviorSubject<Status> getStatusSubject() {
        return statusSubject;
    }

    public void reset() {
        updateStatus(Status.CLOSED, 0);
    }

    public Status getStatus() {
        return status;
    }

    public int getLivingTrainingId() {
        return livingTrainingId;
    }

    public void setListener(TrainingResultWatcher listener) {
        this.listener = listener;
    }
}
