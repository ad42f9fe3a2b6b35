/*
 * Handles a failed request for the user's own training list. A failure on page 1 switches the
 * screen to the error state, while a failure on a later page shows a load-failed notice and
 * returns the screen to its content.
 */
package tv.master.training.list;

import io.reactivex.functions.Consumer;

class MyTrainingErrorConsumer implements Consumer<Throwable> {
    final TrainingListPresenterImpl presenter;
    /**
     * The page number the failed request asked for; only page 1 is treated as a full-screen
     * failure.
     */
    final int page;

    MyTrainingErrorConsumer(TrainingListPresenterImpl presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (page == 1) {
            presenter.view.showErrorView();
        } else {
            presenter.view.showLoadFailed();
            presenter.view.hideLoadingView();
        }
    }
}
