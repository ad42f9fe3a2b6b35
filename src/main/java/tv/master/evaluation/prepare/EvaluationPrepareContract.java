/*
 * Declares the view and presenter pair for the evaluation preparation page. The presenter reads
 * the fragment arguments, picks which step the view shows or closes the page, and records start,
 * skip and page-view actions.
 */
package tv.master.evaluation.prepare;

import android.os.Bundle;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;

interface EvaluationPrepareContract {

    interface View2 extends FragmentLifecycleBinder {
        void showSecondStep();

        void showFirstStep();

        void finishPage();
    }

    abstract class Presenter extends BasePresenter<View2> {

        abstract void parseArguments(Bundle arguments);

        abstract void loadData();

        abstract void recordStart();

        abstract void recordSkip();

        abstract void recordPageView();

        abstract void onDestroy();
    }
}
