/*
 * Pairs the training result screen's view and presenter. The abstract presenter loads the result
 * from an Intent and shares it to a chosen third-party platform. The view receives each displayed
 * value, plus the loading and network-error states.
 */
package tv.master.training.result;

import android.content.Intent;

import tv.master.basemvp.ActivityLifecycleBinder;
import tv.master.basemvp.BasePresenter;
import tv.master.user.login.LoginInterface;

interface TrainingResultContract {

    interface TrainingResultView extends ActivityLifecycleBinder {

        void showSlogan(String slogan);

        void showDayCount(int days);

        void showTimesAndTitle(int times, String title);

        void showDuration(String duration);

        void showCalorie(int calorie);

        void showActionCount(int actionCount);

        void showNetError();

        void showLoading();

        void hideLoading();
    }

    abstract class Presenter extends BasePresenter<TrainingResultView> {

        abstract void shareWith(LoginInterface.ThirdloginEnum thirdloginEnum);

        abstract void loadResult(Intent intent);

    }

}
