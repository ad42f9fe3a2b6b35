/*
 * Loads one page of training actions for the stored category and hands the result to the view.
 * loadActions builds a request from the logged-in user id, categoryId, page and pageSize, and
 * sends it through the YaoGuo service. It ties the stream to the fragment's DESTROY_VIEW event,
 * then sends the response's action list to showActionList and any error to showError.
 */
package tv.master.main.tutor.mvp;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.GetActionListReq;
import tv.master.jce.YaoGuo.GetActionListRsp;

public class ActionListPresenterImpl extends ActionContract.ActionListPresenter {

    /**
     * Read each time a request is built, so setCategoryId must run before loadActions; if it is
     * never set, the value stays 0.
     */
    private int categoryId;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public Disposable loadActions(int page, int pageSize) {
        GetActionListReq req = new GetActionListReq();
        req.setTId(LoginHelper.buildUserId());
        req.setCategoryId(categoryId);
        req.setPage(page);
        req.setPagesize(pageSize);
        return ApiFactory.create(YaoGuoService.class).getActionList(req)
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GetActionListRsp>() {
                    @Override
                    public void accept(GetActionListRsp rsp) throws Exception {
                        onActionsLoaded(rsp);
                    }

                    public void onActionsLoaded(GetActionListRsp rsp) {
                        view.showActionList(rsp.getTrainingActions());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The Throwable is not passed on; the view only learns that loading
                        // failed.
                        onLoadError(throwable);
                    }

                    public void onLoadError(Throwable throwable) {
                        view.showError();
                    }
                });
    }
}
