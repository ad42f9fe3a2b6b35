/*
 * Holds one process-wide replaying Boolean stream in a static field. Every instance shares it, and
 * a new subscriber receives the last emitted value. complete ends the stream and clears it, so the
 * next instance constructed starts a fresh one.
 */
package tv.master.course.courseManage;

import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

public final class CourseCreateSubject {

    private static Subject<Boolean> subject;

    public CourseCreateSubject() {
        if (subject == null) {
            subject = ReplaySubject.createWithSize(1);
        }
    }

    public Observable<Boolean> observe() {
        return subject;
    }

    public void emit(boolean b) {
        subject.onNext(b);
    }

    public void complete() {
        if (subject != null) {
            subject.onComplete();
            subject = null;
        }
    }
}
