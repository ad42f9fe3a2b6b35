/*
 * Declares the view and presenter pair for one evaluation question page. The presenter loads the
 * question at an index, pushes its title and options to the view, and keeps track of which options
 * are selected; the view calls isOptionSelected to draw each option's state.
 */
package tv.master.evaluation.question;

import android.os.Bundle;

import java.util.List;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.EvaluationOption;

interface EvaluationQuestionContract {

    /**
     * closePage closes the page when no data is loaded.
     */
    interface View2 extends FragmentLifecycleBinder {
        void showOptions(List<EvaluationOption> options);

        void closePage();

        void showTitle(String title);
    }

    abstract class Presenter extends BasePresenter<View2> {

        abstract void parseArguments(Bundle arguments);

        abstract void selectOption(EvaluationOption option);

        abstract void deselectOption(EvaluationOption option);

        abstract boolean isOptionSelected(EvaluationOption option);

        abstract void loadData();

        abstract void submitAnswer();

        abstract void skipQuestion();
    }
}
