/*
 * Fetches one page of Knowledge entries for the stored category and passes them to the view.
 * loadKnowledge fills a request with the logged-in user id, categoryId, page and pageSize, calls
 * the YaoGuo service and ties the stream to the fragment's DESTROY_VIEW event. The response's
 * knowledges field goes to showKnowledgeList and any error goes to showError.
 */
package tv.master.main.tutor.mvp;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.GetKnowledgeListReq;
import tv.master.jce.YaoGuo.GetKnowledgeListRsp;

public class KnowledgeListPresenterImpl extends KnowledgeContract.KnowledgeListPresenter {

    /**
     * Copied into every request when loadKnowledge runs; it stays 0 unless setCategoryId is called
     * first.
     */
    private int categoryId;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void initialize() {}

    @Override
    public void destroy() {

    }

    @Override
    public Disposable loadKnowledge(int page, int pageSize) {
        GetKnowledgeListReq req = new GetKnowledgeListReq();
        req.setTId(LoginHelper.buildUserId());
        req.setCategoryId(categoryId);
        req.setPage(page);
        req.setPagesize(pageSize);
        return ApiFactory.create(YaoGuoService.class)
                .getKnowledgeList(req)
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GetKnowledgeListRsp>() {
                    @Override
                    public void accept(GetKnowledgeListRsp rsp) throws Exception {
                        onKnowledgeLoaded(rsp);
                    }

                    public void onKnowledgeLoaded(GetKnowledgeListRsp rsp) {
                        // Reads the knowledges field directly, so whatever list the response
                        // holds, including null, reaches the view unchanged.
                        view.showKnowledgeList(rsp.knowledges);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoadError(throwable);
                    }

                    public void onLoadError(Throwable ignored) {
                        view.showError();
                    }
                });
    }
}
