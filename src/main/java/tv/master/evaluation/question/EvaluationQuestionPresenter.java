/*
 * Holds the state behind one question page: the item index, the EvaluationQuestion read from the
 * shared EvaluationManager, and a per-presenter EvaluationState. Selections are stored in the
 * manager by question and option. After every change the presenter recomputes whether the answer
 * can be submitted and passes the result to the tracker's setLoading.
 */
package tv.master.evaluation.question;

import android.os.Bundle;

import tv.master.evaluation.EvaluationManager;
import tv.master.evaluation.EvaluationState;
import tv.master.jce.YaoGuo.EvaluationOption;
import tv.master.jce.YaoGuo.EvaluationQuestion;

public class EvaluationQuestionPresenter extends EvaluationQuestionContract.Presenter {
    private EvaluationManager manager;
    private EvaluationState tracker;

    private int index;

    private EvaluationQuestion question;

    @Override
    public void initialize() {
        this.manager = EvaluationManager.getInstance();
        this.tracker = new EvaluationState();
    }

    @Override
    public void destroy() {
        this.manager = null;
        this.tracker = null;
    }

    @Override
    void parseArguments(Bundle arguments) {
        index = arguments.getInt(EvaluationQuestionFragment.ARG_INDEX);
    }

    @Override
    void loadData() {
        if (manager.isItemListEmpty()) {
            view.closePage();
        } else {
            // The item data is cast to EvaluationQuestion and cached, and every later selection
            // call hands this cached question to the manager.
            question = (EvaluationQuestion) manager.getItem(index).getData();
            view.showTitle(question.title);
            view.showOptions(question.options);
        }
    }

    @Override
    void selectOption(EvaluationOption option) {
        manager.selectQuestionOption(question, option);
        tracker.setLoading(canSubmit());
    }

    @Override
    void deselectOption(EvaluationOption option) {
        manager.deselectQuestionOption(question, option);
        tracker.setLoading(canSubmit());
    }

    @Override
    boolean isOptionSelected(EvaluationOption option) {
        return manager.isQuestionOptionSelected(question, option);
    }

    @Override
    void submitAnswer() {
        tracker.setProgressVisible(true);
        tracker.setLoading(canSubmit());
    }

    @Override
    void skipQuestion() {
    }

    /**
     * True when the question is not required or the manager holds an answer for it, and false when
     * the item list is empty; a required question with nothing chosen gives false until an option
     * is selected. The question is fetched here when loadData has not cached it yet.
     */
    private boolean canSubmit() {
        boolean canSubmit;
        if (manager.isItemListEmpty()) {
            canSubmit = false;
        } else {
            if (question == null) {
                question = (EvaluationQuestion) manager.getItem(index).getData();
            }
            canSubmit = !question.required || manager.hasQuestionAnswer(question);
        }
        return canSubmit;
    }
}
