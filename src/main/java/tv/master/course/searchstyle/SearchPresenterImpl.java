/*
 * Holds the selection and paging state for the action search screen. initialize builds one
 * CommonSearchReq that every call reuses, then runs a search with no keyword. search resets the
 * request to the first page, while loadMore reuses the stored keyword and current page; both go
 * through requestSearch, which cancels any call still in flight. The page number advances only
 * when a response has results. toggleAction keeps at most ten actions, matched by actionKey, and
 * reports each change and the new count to the view.
 */
package tv.master.course.searchstyle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.GlobalSearchRsp;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.TrainingAction;

public class SearchPresenterImpl extends SearchStyleContract.SearchPresenter {

    private final int pageSize = 20;
    private final int firstPageNum = 1;
    private final int maxSelectCount = 10;
    private final ArrayList<TrainingAction> selectedActions = new ArrayList<>();

    private CommonSearchReq searchRequest;
    private Disposable disposable;

    @SuppressLint("CheckResult")
    @Override
    public void initialize() {
        searchRequest = new CommonSearchReq();
        searchRequest.tId = LoginHelper.buildUserId();
        // search, called next, overwrites this 0 with firstPageNum.
        searchRequest.iPageNum = 0;
        searchRequest.iPageSize = pageSize;
        // A null keyword requests the unfiltered first page.
        search(null);


    }

    @Override
    public void destroy() {
    }

    @Override
    void handleIntent(Intent intent) {
        try {
            // If the cast fails, the exception is printed and no preselection is applied. Each
            // action goes through toggleAction, so the view gets the same callbacks as for a tap;
            // an action listed twice ends up deselected.
            ArrayList<TrainingAction> selected = (ArrayList<TrainingAction>) intent.getSerializableExtra(SearchDetectStyleActivity.EXTRA_SELECTED);
            Logger.info(selected);

            if (selected != null) {
                for (TrainingAction time : selected) {
                    toggleAction(time);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    void search(@Nullable String sKeyword) {
        view.showLoadingView();
        // A new search always restarts at page 1, whatever page loadMore had reached.
        searchRequest.iPageNum = firstPageNum;
        requestSearch(sKeyword);
    }

    @Override
    void loadMore() {
        // Unlike search, no loading view is shown and the page is not reset.
        requestSearch(searchRequest.sKeyword);
    }

    @Override
    void toggleAction(TrainingAction action) {
        // At the limit, a new action only shows a toast; the unchanged count is still reported
        // below. Actions with an empty actionKey never match, so each tap on one adds another
        // copy.
        int index = indexOfAction(selectedActions, action);
        if (index >= 0) {
            selectedActions.remove(index);
            view.onActionDeselected(action);
        } else if (selectedActions.size() == maxSelectCount) {
            ToastUtils.showMessage("\u6700\u591a\u9009\u62e910\u4e2a\u4f53\u5f0f\uff01");
        } else {
            selectedActions.add(action);
            view.onActionSelected(action);
        }

        view.showSelectedCount(selectedActions.size());
    }

    @Override
    ArrayList<TrainingAction> getSelectedActions() {
        // Returns the live list itself, so callers see later changes.
        return selectedActions;
    }

    /**
     * Returns -1 for a null list, a null action or an empty key, and skips entries that are null
     * or have a null key.
     */
    private int indexOfAction(ArrayList<TrainingAction> actions, TrainingAction action) {
        if (actions == null || action == null || TextUtils.isEmpty(action.actionKey)) {
            return -1;
        }

        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i) != null && actions.get(i).actionKey != null && action.actionKey.equals(actions.get(i).actionKey)) {
                return i;
            }
        }

        return -1;
    }


    private void requestSearch(String sKeyword) {

        // Cancelling the previous call keeps a stale page from arriving after a newer search.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        searchRequest.sKeyword = sKeyword;
        Logger.info(searchRequest);
        // The subscription also ends when the activity is destroyed, so no callback reaches a dead
        // view.
        disposable = ApiFactory.create(YaoGuoService.class).globalSearch(searchRequest).compose(RxUtil.observable_io2main())
                .compose((view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResponse((GlobalSearchRsp) o);

                    }

                    public void handleResponse(GlobalSearchRsp rsp) throws Exception {
                        Logger.info(rsp);
                        // The page is checked when the response arrives. Example: the first search
                        // sends page 1, a non-empty result is shown and the page becomes 2, so the
                        // next loadMore asks for page 2.
                        if (searchRequest.iPageNum == firstPageNum) {
                            if (rsp.vTrainingActions != null && rsp.vTrainingActions.size() != 0) {
                                view.showSearchResult(rsp.vTrainingActions);
                                view.hideLoadingView();
                                searchRequest.iPageNum++;
                            } else {
                                // On an empty first page the page stays at 1 and the empty message
                                // replaces the list.
                                view.showMessage("\u6682\u672a\u6536\u5f55\u8be5\u4f53\u5f0f");
                            }
                        } else {
                            if (rsp.vTrainingActions != null && rsp.vTrainingActions.size() != 0) {
                                view.showMoreResults(rsp.vTrainingActions);
                                view.hideLoadingView();
                                searchRequest.iPageNum++;
                            } else {
                                // An empty later page marks the list as having no more items,
                                // which stops further load-more calls.
                                view.onNoMoreData();
                            }
                        }
                    }
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Logger.error(throwable);
                        // Every failure shows the network error state; the activity's refreshNoNet
                        // reruns the search.
                        view.showLoadError();
                    }
                });
    }
}
