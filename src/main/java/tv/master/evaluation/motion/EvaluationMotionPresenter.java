/*
 * Backs one motion evaluation page with data held by the shared EvaluationManager. It picks the
 * item at the page index, pushes its title, cover and options to the view, and records option
 * picks in the manager. After each pick or unpick, and on submit, it feeds whether the item now
 * has an answer into an EvaluationState.
 */
package tv.master.evaluation.motion;

import android.os.Bundle;

import tv.master.evaluation.EvaluationManager;
import tv.master.evaluation.EvaluationState;
import tv.master.jce.YaoGuo.EvaluationMotion;
import tv.master.jce.YaoGuo.EvaluationOption;

public class EvaluationMotionPresenter extends EvaluationMotionContract.Presenter {
    private EvaluationManager evaluationManager;
    /**
     * Created in initialize and set to null in destroy, so calls that touch it are valid only
     * between those two.
     */
    private EvaluationState state;

    private int index;
    private EvaluationMotion motion;

    @Override
    public void initialize() {
        evaluationManager = EvaluationManager.getInstance();
        state = new EvaluationState();
    }

    @Override
    public void destroy() {
        evaluationManager = null;
        state = null;
    }

    @Override
    void readArguments(Bundle arguments) {
        // Bundle.getInt returns 0 when the key is absent, so a missing index selects the first
        // item.
        index = arguments.getInt(EvaluationMotionFragment.ARG_INDEX);
    }

    @Override
    void loadMotion() {
        // With an empty item list there is nothing to show, so the page closes instead.
        if (evaluationManager.isItemListEmpty()) {
            view.closePage();
        } else {
            motion = (EvaluationMotion) evaluationManager.getItem(index).getData();
            view.showTitle(motion.title);
            view.showCover(motion.coverImage);
            view.showOptions(motion.options);
        }
    }

    @Override
    String getVideoUrl() {
        return motion.videoUrl;
    }

    @Override
    void selectOption(EvaluationOption option) {
        evaluationManager.selectMotionOption(motion, option);
        state.setLoading(isComplete());
    }

    @Override
    void deselectOption(EvaluationOption option) {
        evaluationManager.clearMotionOption(motion, option);
        state.setLoading(isComplete());
    }

    @Override
    boolean isSelected(EvaluationOption option) {
        return evaluationManager.isMotionOptionSelected(motion, option);
    }

    @Override
    void submit() {
        state.setProgressVisible(true);
        state.setLoading(isComplete());
    }

    @Override
    void onPlayEnded() {

    }

    private boolean isComplete() {
        boolean complete = false;
        if (!evaluationManager.isItemListEmpty()) {
            // Fills motion on demand because submit can run before loadMotion; with an empty item
            // list, the result stays false.
            if (motion == null) {
                motion = (EvaluationMotion) evaluationManager.getItem(index).getData();
            }
            complete = evaluationManager.hasMotionAnswer(motion);
        }
        return complete;
    }
}
