/*
 * A static ReplaySubject of size 1, shared by every instance, replays the latest login state to
 * new subscribers. completeLoginState ends it, and the next construction creates a fresh one.
 */
package tv.master.main.home;

import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

public final class LoginStateHolder {
	private static Subject<Boolean> subject;
	
	public LoginStateHolder () {
		if (subject == null) {
			subject = ReplaySubject.createWithSize(1);
		}
	}
	
	public Observable<Boolean> observeLoginState () {
		return subject;
	}
	
	public void postLoginState (boolean isLogin) {
		subject.onNext(isLogin);
	}

	public void completeLoginState () {
		if (subject != null) {
			subject.onComplete();
			subject = null;
		}
	}
}
