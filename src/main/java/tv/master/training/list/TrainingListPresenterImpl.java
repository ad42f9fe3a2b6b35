/*
 * Presenter that loads training lists page by page and deletes trainings. loadPage picks one of
 * three requests based on listType, runs it on the IO scheduler, delivers the result on the main
 * thread and ends it when the activity is destroyed. The matching success and error consumers then
 * update the view and write currentPage, hasLoaded and lastUtime back onto this object.
 * setListType and setCategoryId must be called before the first load, which initialize starts when
 * the network is available.
 */
package tv.master.training.list;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.DeleteTrainingReq;
import tv.master.jce.YaoGuo.DeleteTrainingRsp;
import tv.master.jce.YaoGuo.GetRecommendTrainingListReq;
import tv.master.jce.YaoGuo.GetTrainingListReq;
import tv.master.jce.YaoGuo.GetUserTrainingListReq;
import tv.master.training.TrainingDownloadSync;
import tv.master.training.list.TrainingListContract.ListType;

public class TrainingListPresenterImpl extends TrainingListContract.TrainingListPresenter {

    /**
     * Sent with every request. The success consumers compare the reply size with the same value,
     * 10, to decide whether more pages follow.
     */
    private static final int PAGE_SIZE = 10;

    private TrainingListContract.ListType listType = TrainingListContract.ListType.ALL;
    private int categoryId;

    /**
     * These fields are package-private so the consumers can update them. currentPage is the last
     * page that loaded, so loadNextPage asks for currentPage + 1; for example, after page 2
     * succeeds, the next call requests page 3.
     */
    int currentPage = 1;
    boolean hasLoaded;
    /**
     * Cursor for the MY list: the utime of the last user training received, sent instead of a page
     * number for later pages.
     */
    long lastUtime = 0L;

    @Override
    public void initialize() {
        // When offline at start, only the no-network view is shown and no request is made.
        if (NetworkUtil.isNetworkAvailable(BaseApp.app)) {
            view.showLoadingView();
            loadFirstPage();
        } else {
            view.showNoNetworkView();
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public Disposable loadFirstPage() {
        return loadPage(1);
    }

    @Override
    public Disposable loadNextPage() {
        return loadPage(currentPage + 1);
    }


    @Override
    public void deleteTraining(final int trainingId) {
        // Return codes 0 and 302 both count as success. For those codes,
        // TrainingDownloadSync.deleteTraining runs in doOnNext on the IO thread, before the result
        // reaches the view on the main thread.
        ApiFactory.create(YaoGuoService.class)
                .deleteTraining(new DeleteTrainingReq(LoginHelper.buildUserId(), trainingId))
                .doOnNext(new Consumer<DeleteTrainingRsp>() {
                    @Override
                    public void accept(DeleteTrainingRsp rsp) throws Exception {
                        if (rsp != null && (rsp.getIRetCode() == 0 || rsp.getIRetCode() == 302)) {
                            TrainingDownloadSync.deleteTraining(trainingId);
                        }
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<DeleteTrainingRsp>() {
                    @Override
                    public void accept(DeleteTrainingRsp rsp) throws Exception {
                        if (rsp != null && (rsp.getIRetCode() == 0 || rsp.getIRetCode() == 302)) {
                            view.onDeleteResult(trainingId, true);
                        } else {
                            view.onDeleteResult(trainingId, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A request error reports the delete as failed, the same as a return code
                        // that is not a success.
                        view.onDeleteResult(trainingId, false);
                    }
                });
    }

    @Override
    public void setListType(ListType listType) {
        this.listType = listType;
    }

    @Override
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    private Disposable loadPage(int pageNo) {
        Disposable disposable = null;
        final boolean isFirstPage = pageNo == 1;
        final int page = pageNo;
        // ALL and CATEGORY share getTrainingList. ALL sends category 0 and CATEGORY sends
        // categoryId, each together with pageNo and PAGE_SIZE.
        if (listType == ListType.ALL || listType == ListType.CATEGORY) {
            disposable = ApiFactory.create(YaoGuoService.class)
                    .getTrainingList(new GetTrainingListReq(LoginHelper.buildUserId(), listType == ListType.ALL ? 0 : categoryId, pageNo, PAGE_SIZE))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new TrainingListSuccessConsumer(this, isFirstPage, page), new TrainingListErrorConsumer(this, page));
        } else if (listType == ListType.RECOMMEND) {
            disposable = ApiFactory.create(YaoGuoService.class)
                    .getRecommendTrainingList(new GetRecommendTrainingListReq(LoginHelper.buildUserId(), pageNo, PAGE_SIZE))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RecommendSuccessConsumer(this, isFirstPage, page), new RecommendErrorConsumer(this, page));
        } else if (listType == ListType.MY) {
            // The MY list pages by time, not by number. The first page sends 0 and later pages
            // send lastUtime from the previous reply; pageNo is used only to set currentPage.
            disposable = ApiFactory.create(YaoGuoService.class)
                    .getUserTrainingList(new GetUserTrainingListReq(LoginHelper.buildUserId(), isFirstPage ? 0L : lastUtime, PAGE_SIZE))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new MyTrainingSuccessConsumer(this, isFirstPage, page), new MyTrainingErrorConsumer(this, page));
        }

        // Stays null when listType matches none of the branches; otherwise it is the subscription,
        // which callers can dispose of to cancel the request.
        return disposable;
    }
}
