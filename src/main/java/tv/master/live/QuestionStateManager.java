/*
 * Tracks whether a lesson question should be shown and publishes the flag through a
 * BehaviorSubject that starts as false, so new observers get the current value at once. onQuestion
 * raises the flag for questions from other users unless forbidden is set. hideQuestion and
 * setForbidden(true) lower it. release completes the subject, after which later updates reach no
 * observer.
 */
package tv.master.live;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.LessonQuestion;

public class QuestionStateManager {
    /**
     * Registers the subject so that release can complete it.
     */
    QuestionStateManager() {
        subjects.add(questionVisible);
    }

    public BehaviorSubject<Boolean> getQuestionVisible() {
        return questionVisible;
    }

    void onQuestion(LessonQuestion question) {
        if (question.uid != UserHelper.getUserId() && !forbidden) {
            questionVisible.onNext(true);
        }
    }

    void hideQuestion() {
        questionVisible.onNext(false);
    }

    void setForbidden(boolean forbidden) {
        this.forbidden = forbidden;
        if (forbidden) {
            // if has questionView, make it invisible
            questionVisible.onNext(false);
        }
    }

    public void release() {
        disposables.dispose();
        for (Subject subject : subjects) {
            if (subject != null) {
                subject.onComplete();
            }
        }
        subjects.clear();
    }

    private boolean forbidden;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<Subject> subjects = new ArrayList<>();
    private BehaviorSubject<Boolean> questionVisible = BehaviorSubject.createDefault(false);

}
