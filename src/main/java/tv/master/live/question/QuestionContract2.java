/*
 * Pairs a presenter that loads a lesson's questions by id with a view that receives exactly one
 * outcome per load: an error reason, a non-empty list, or a no-questions signal.
 */
package tv.master.live.question;

import java.util.ArrayList;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.LessonQuestion;

public interface QuestionContract2 {

    abstract class Presenter extends BasePresenter<View2> {

        public abstract void loadQuestions(int lessonId);

    }

    interface View2 extends FragmentLifecycleBinder {

        void showError(String reason);

        void showQuestions(ArrayList<LessonQuestion> questions);

        void showNoQuestions();
    }
}
