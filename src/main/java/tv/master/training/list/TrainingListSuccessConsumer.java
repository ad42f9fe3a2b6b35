/*
 * Applies one page of the all or category training list to the view. It then records on the
 * presenter which page loaded and that a load has finished.
 */
package tv.master.training.list;

import io.reactivex.functions.Consumer;

import tv.master.jce.YaoGuo.GetTrainingListRsp;

class TrainingListSuccessConsumer implements Consumer<GetTrainingListRsp> {
    final TrainingListPresenterImpl presenter;
    final boolean isFirstPage;
    final int page;

    TrainingListSuccessConsumer(TrainingListPresenterImpl presenter, boolean isFirstPage, int page) {
        this.presenter = presenter;
        this.isFirstPage = isFirstPage;
        this.page = page;
    }

    @Override
    public void accept(GetTrainingListRsp rsp) throws Exception {
        if (rsp != null && rsp.getTrainings() != null && !rsp.getTrainings().isEmpty()) {
            // hasMore compares the reply size with 10, the presenter's page size. A final page of
            // exactly 10 items therefore leads to one more request, which comes back empty.
            presenter.view.showTrainings(rsp.getTrainings(), isFirstPage, rsp.getTrainings().size() >= 10);
            presenter.view.hideLoadingView();
        } else {
            // A null list clears the rows on page 1 and appends nothing on a later page.
            presenter.view.showTrainings(null, isFirstPage, false);
            if (isFirstPage) {
                presenter.view.showEmptyView();
            } else {
                presenter.view.hideLoadingView();
            }

        }
        // This runs even for an empty reply, so currentPage moves past an empty later page.
        presenter.currentPage = page;
        presenter.hasLoaded = true;
    }
}
