/*
 * Pairs the presenter operations that the tag fragment calls with the view callbacks the presenter
 * uses to show a tag page or close it.
 */
package tv.master.evaluation.tags;

import android.os.Bundle;

import java.util.List;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.EvaluationParentTag;

interface TagContract {

    abstract class TagPresenterBase extends BasePresenter<TagView> {

        abstract void loadArguments(Bundle args);

        /**
         * Returns whether the tag ended up selected; the fragment uses the result as the chip's
         * selected state.
         */
        abstract boolean selectTag(int id);

        abstract void removeTag(int id);

        abstract boolean isTagSelected(int id);

        abstract void loadTags();

        abstract void refreshState();

        abstract void onDestroyView();
    }

    interface TagView extends FragmentLifecycleBinder {

        void showTitle(String title);

        void showDescription(String description);

        void showTags(List<EvaluationParentTag> tagList);

        /**
         * Called when there is no evaluation data to show.
         */
        void closePage();
    }
}
