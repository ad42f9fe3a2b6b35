/*
 * Relays ActivityEvent values through one static ReplaySubject of size 1, so every instance shares
 * the same stream and each new subscriber at once receives the latest posted event.
 */
package tv.master.user.login;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

public final class LoginEventBus {

    private static final Subject<ActivityEvent> subject = ReplaySubject.createWithSize(1);

    public Observable<ActivityEvent> getEvents() {
        return subject;
    }

    /**
     * Posts a new event.
     *
     * @param event the event to send
     */
    public void postEvent(ActivityEvent event) {
        subject.onNext(event);
    }
}
