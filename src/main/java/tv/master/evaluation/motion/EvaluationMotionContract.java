/*
 * Defines the two sides of a single motion evaluation page. The view shows a title, a cover image
 * and option buttons, and it can close itself. The presenter reads the page index, loads the item,
 * tracks which options are selected, and handles submit and the end of playback.
 */
package tv.master.evaluation.motion;

import android.os.Bundle;

import java.util.List;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.EvaluationOption;

interface EvaluationMotionContract {
    interface View extends FragmentLifecycleBinder {
        void showTitle(String title);

        void showCover(String url);

        void showOptions(List<EvaluationOption> options);

        void closePage();
    }

    /**
     * Extends BasePresenter typed to View, so implementations talk back through its view field.
     */
    abstract class Presenter extends BasePresenter<View> {
        abstract void readArguments(Bundle arguments);

        abstract void loadMotion();

        abstract String getVideoUrl();

        abstract void selectOption(EvaluationOption option);

        abstract void deselectOption(EvaluationOption option);

        abstract boolean isSelected(EvaluationOption option);

        abstract void submit();

        abstract void onPlayEnded();
    }
}
