/*
 * Handles a failed request for the all or category training list. A failure on page 1 switches the
 * screen to the error state, while a failure on a later page shows a load-failed notice and
 * returns the screen to its content.
 */
package tv.master.training.list;

import io.reactivex.functions.Consumer;

class TrainingListErrorConsumer implements Consumer<Throwable> {
    final TrainingListPresenterImpl presenter;
    final int page;

    TrainingListErrorConsumer(TrainingListPresenterImpl presenter, int page) {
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
