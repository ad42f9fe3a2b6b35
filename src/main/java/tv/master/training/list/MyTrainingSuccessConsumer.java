/*
 * Applies one page of the user's own trainings to the presenter's view. It then writes the paging
 * state back onto the presenter, so that the next request knows which page and which timestamp to
 * continue from.
 */
package tv.master.training.list;

import io.reactivex.functions.Consumer;

import tv.master.jce.YaoGuo.GetUserTrainingListRsp;

class MyTrainingSuccessConsumer implements Consumer<GetUserTrainingListRsp> {
    final TrainingListPresenterImpl presenter;
    final boolean isFirstPage;
    final int page;

    MyTrainingSuccessConsumer(TrainingListPresenterImpl presenter, boolean isFirstPage, int page) {
        this.presenter = presenter;
        this.isFirstPage = isFirstPage;
        this.page = page;
    }

    @Override
    public void accept(GetUserTrainingListRsp rsp) throws Exception {
        if (rsp != null && rsp.getTrainings() != null && !rsp.getTrainings().isEmpty()) {
            // Remembers the utime of the last item, which the presenter sends as the cursor for
            // the next page. For example, items with utime 90, 80 and 70 leave lastUtime at 70.
            presenter.lastUtime = rsp.getTrainings().get(rsp.getTrainings().size() - 1).utime;
            // A page of 10 or more items, matching the presenter's page size, means more may
            // follow; a page of fewer items ends load-more.
            presenter.view.showUserTrainings(rsp.getTrainings(), isFirstPage, rsp.getTrainings().size() >= 10);
            presenter.view.hideLoadingView();
        } else {
            presenter.view.showUserTrainings(null, isFirstPage, false);
            if (isFirstPage) {
                presenter.view.showEmptyView();
            } else {
                presenter.view.hideLoadingView();
            }
        }
        // This is written after both the data branch and the empty branch, so an empty later page
        // still moves currentPage forward.
        presenter.currentPage = page;
        presenter.hasLoaded = true;
    }
}
