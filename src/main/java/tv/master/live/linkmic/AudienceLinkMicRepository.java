/*
 * Holds the audience link-mic State in static fields, so every instance shares one value and one
 * stream. setState stores the value and emits it on a one-item ReplaySubject, so a late observer
 * first gets the latest state.
 */
package tv.master.live.linkmic;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

/**
 * 观众连麦管理。
 */
public final class AudienceLinkMicRepository {
    private static Subject<State> subject;

    private static State state = State.IDLE;

    public AudienceLinkMicRepository() {
        if (subject == null) {
            subject = ReplaySubject.createWithSize(1);
        }
    }

    public void setState(State state) {
        AudienceLinkMicRepository.state = state;
        subject.onNext(state);
    }

    public State getState() {
        return state;
    }

    public Observable<State> observeState() {
        return subject;
    }

    public void reset() {
        if (subject != null) {
            // Observers of the old stream get onComplete, and the new stream replays nothing until
            // the next setState.
            subject.onComplete();
            subject = ReplaySubject.createWithSize(1);
        }
        state = State.IDLE;
    }

    /**
     * 观众的连麦状态
     */
    public enum State {
        IDLE,                       //初始状态
        QUERY_LINK_MIC,             //查询连麦中
        WAITING_ACCEPT_LINK_MIC,    //申请连麦状态,等待主播同意
        WAITING_CONFIRM_LINK_MIC,   //等待观众确认主播同意连麦请求
        LINKING,                    //连麦进行中
        CANCEL                      //取消连麦状态
    }
}
