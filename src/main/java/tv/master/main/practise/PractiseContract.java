/*
 * Declares the contract between the training tab's view and its presenter. The presenter's load
 * methods fetch training stats, recent user trainings, ads and hot categories, and the view
 * receives each result through a matching show method. The view also has loading, content and
 * no-network states.
 */
package tv.master.main.practise;

import android.graphics.Bitmap;

import java.util.ArrayList;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.GetTrainingInfoRsp;
import tv.master.jce.YaoGuo.GetUserLatelyTrainingRsp;
import tv.master.jce.YaoGuo.HotTrainingCategory;

public interface PractiseContract {
    public interface PractiseView extends FragmentLifecycleBinder {
        void showTrainingInfo(GetTrainingInfoRsp rsp);
        void showEvaluate(boolean needEvaluated);
        void showUserTrainings(GetUserLatelyTrainingRsp rsp);
        void showAds(Bitmap bitmap,Banner banner);
        void showCheckInState(boolean isScuess);
        void showHotCategories(ArrayList<HotTrainingCategory> categories);

        void showContent();
        void showLoading();
        void showNoNetwork();
    }

    /**
     * Abstract so that concrete presenters supply the loads; BasePresenter is parameterised with
     * PractiseView as the type of view it drives.
     */
    public static abstract class PractisePresenter extends BasePresenter<PractiseView> {
        public abstract void loadTrainingInfo();
        public abstract void loadUserTrainings();
        public abstract void loadAds();
        public abstract void loadHotCategories();
    }
}
