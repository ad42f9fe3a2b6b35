/*
 * Fetches training actions for AddDetectDialogFragment through the YaoGuoService search call and
 * pushes the result to the view. initialize builds one CommonSearchReq reused for every search;
 * each search shows loading, resets to the first page and hands off to doSearch, which sets the
 * keyword and subscribes.
 */
package tv.master.course.courseManage.detect_manage;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.ActionSearchRsp;
import tv.master.jce.YaoGuo.CommonSearchReq;

public class SearchPresenter extends DetectContract.Presenter {
    private static final int PAGE_SIZE = 200;
    private static final int FIRST_PAGE = 1;
    private CommonSearchReq request;
    private Disposable disposable;

    @SuppressLint("CheckResult")
    @Override
    public void initialize() {
        // initialize must run before search, since search writes into this request object.
        request = new CommonSearchReq();
        request.tId = LoginHelper.buildUserId();
        // The 0 set here is replaced by FIRST_PAGE as soon as search runs below.
        request.iPageNum = 0;
        request.iPageSize = PAGE_SIZE;
        search(null);
    }

    @Override
    public void destroy() {

    }

    @Override
    void search(@Nullable String keyword) {
        view.showLoading();
        request.iPageNum = FIRST_PAGE;
        doSearch(keyword);
    }

    private void doSearch(String keyword) {
        // only the latest search is kept alive
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        request.sKeyword = keyword;
        Logger.info(request);
        // The stream is bound to the fragment's DESTROY event, so no success or error callback
        // reaches the view after the fragment is destroyed.
        disposable = ApiFactory.create(YaoGuoService.class)
                .multTrainingMovementSearch(request)
                .compose(RxUtil.<ActionSearchRsp>observable_io2main())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<ActionSearchRsp>() {
                    @Override
                    public void accept(ActionSearchRsp rsp) throws Exception {
                        // A null action list counts as a failure and shows the error view; an
                        // empty list still shows the content.
                        if (rsp.vTrainingActions != null) {
                            view.showData(rsp.vTrainingActions);
                            view.showContent();
                        } else {
                            Logger.error("rsp.vTrainingActions  is null");
                            view.showError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Logger.error(throwable);
                        view.showError();
                    }
                });
    }

}
