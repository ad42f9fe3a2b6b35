package tv.master.user.login;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.c;
import io.reactivex.w;

public final class LoginEventBus {

    /**
     * Static, so every LoginEventBus instance posts to and reads from the same stream.
     */
    private static final c<ActivityEvent> subject = ReplaySubject.b(1);

    public w<ActivityEvent> getEvents() {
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
