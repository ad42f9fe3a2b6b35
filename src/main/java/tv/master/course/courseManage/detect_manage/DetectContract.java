/*
 * Defines the search contract between SearchPresenter and AddDetectDialogFragment: the presenter
 * runs keyword searches, and the view shows loading, data, content or error states in response.
 */
package tv.master.course.courseManage.detect_manage;

import android.support.annotation.Nullable;

import java.util.List;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.TrainingAction;

public interface DetectContract {
    abstract class Presenter extends BasePresenter<View2> {
        abstract void search(@Nullable String keyword);
    }

    interface View2 extends FragmentLifecycleBinder {
        void showLoading();

        void showData(List<TrainingAction> data);

        void showContent();

        void showError();
    }
}
