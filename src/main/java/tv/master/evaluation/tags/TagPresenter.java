/*
 * Backs the tag fragment with the shared EvaluationManager. Tag selection is read from and written
 * to that manager, while a local EvaluationState receives the loading and progress flags.
 * initialize must run before any other call, since the other methods use both fields, and destroy
 * clears both references.
 */
package tv.master.evaluation.tags;

import android.os.Bundle;

import tv.master.evaluation.EvaluationManager;
import tv.master.evaluation.EvaluationState;
import tv.master.jce.YaoGuo.EvaluationTags;

public class TagPresenter extends TagContract.TagPresenterBase {
    private EvaluationManager evaluationManager;
    private int tagIndex;
    private EvaluationState tagHelper;

    @Override
    public void initialize() {
        evaluationManager = EvaluationManager.getInstance();
        tagHelper = new EvaluationState();
    }

    @Override
    public void destroy() {
        evaluationManager = null;
        tagHelper = null;
    }

    @Override
    void loadArguments(Bundle args) {
        // A missing index reads as 0, the Bundle default.
        tagIndex = args.getInt("index");
    }

    @Override
    void loadTags() {
        if (evaluationManager.isItemListEmpty()) {
            view.closePage();
        } else {
            // The item at tagIndex must carry EvaluationTags data, otherwise this cast throws.
            EvaluationTags tags = (EvaluationTags) evaluationManager.getItem(tagIndex).getData();
            view.showTitle(tags.title);
            view.showDescription(tags.description);
            view.showTags(tags.parentTags);
        }
    }

    @Override
    boolean selectTag(int id) {
        tagHelper.setLoading(true);
        return evaluationManager.selectTag(id);
    }

    @Override
    void removeTag(int id) {
        evaluationManager.deselectTag(id);
        // The loading flag stays set while any tag remains selected.
        tagHelper.setLoading(evaluationManager.hasSelectedTags());
    }

    @Override
    boolean isTagSelected(int id) {
        return evaluationManager.isTagSelected(id);
    }

    @Override
    void refreshState() {
        // Each time the page becomes visible, progress is hidden and loading mirrors whether any
        // tag is selected.
        tagHelper.setProgressVisible(false);
        tagHelper.setLoading(evaluationManager.hasSelectedTags());
    }

    @Override
    void onDestroyView() {

    }
}
