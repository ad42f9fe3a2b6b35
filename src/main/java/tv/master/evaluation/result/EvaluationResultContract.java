/*
 * Declares the contract between the evaluation result screen and its presenter. The view offers
 * show and hide calls for the report, the recommendation rows and the loading and error states,
 * and the presenter takes arguments, load requests and visibility events from the fragment.
 */
package tv.master.evaluation.result;

import android.os.Bundle;

import java.util.List;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.EvaluationReportRsp;

interface EvaluationResultContract {

    interface View extends FragmentLifecycleBinder {

        void setLoginVisible(boolean canVisible);

        void showReport(EvaluationReportRsp report, boolean showAgain);

        void showItems(List<ResultAdapter.Item> items);

        void showError();

        void showLoading();

        void hideLoading();

    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void init(Bundle arguments);

        abstract void loadReport();

        abstract void trackRecommendShown();

        abstract void onViewDetached();

        abstract void retry();
    }

}
