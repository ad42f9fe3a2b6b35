/*
 * Presenter for a paged list of the user's collected discovery items. It loads pages with
 * getDiscoveryCollectList, un-collects selected items or all items, and refreshes automatically
 * when the network comes back while nothing is shown. currentPage and hasData are shared between
 * the network handler and the page callbacks, and together they decide whether a reconnect
 * triggers a reload. initialize must run before network changes are observed, and destroy stops
 * that observation. Request subscriptions are bound to the view's DESTROY event, not to the
 * disposables field.
 */
package tv.master.main.discover.page;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.BaseExecuteRsp;
import tv.master.jce.YaoGuo.BasePageReq;
import tv.master.jce.YaoGuo.BaseUserIdReq;
import tv.master.jce.YaoGuo.CollectDiscoveryReq;
import tv.master.jce.YaoGuo.GetDiscoveryPageRsp;
import tv.master.network.NetworkStateMonitor;
import tv.master.basemvp.BasePresenter;
import tv.master.main.discover.page.view.FavoriteView;

public class DiscoverPresenter extends BasePresenter<FavoriteView> {
  private final static int FIRST_PAGE = 1;
  private final static int PAGE_SIZE = 20;
  /**
   * Last page that came back with items; it changes only on a non-empty success, so a failed or
   * empty next page leaves it as it was and the same page is requested again.
   */
  private int currentPage = FIRST_PAGE;
  /**
   * True after any non-empty page; false after an empty or failed first page. While false, network
   * changes drive the loading and no-network screens.
   */
  private boolean hasData;
  /**
   * Holds only the network subscription; the Disposables returned by refresh and loadNextPage are
   * never added here.
   */
  private CompositeDisposable disposables;

  @Override public void initialize() {
    // Disposing any earlier composite keeps a repeated initialize from leaving two network
    // subscriptions alive.
    if (disposables != null) {
      disposables.dispose();
    }
    disposables = new CompositeDisposable();
    // Results are moved to the main thread because the handler touches the view.
    disposables.add(NetworkStateMonitor.getInstance().getNetworkAvailableSubject()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Boolean>() {
          public void accept(Boolean aBoolean) throws Exception {
            handleNetworkChange(aBoolean);
          }

          public void handleNetworkChange(Boolean aBoolean) throws Exception {
            // On reconnect, a reload happens only if nothing is on screen; an already filled list
            // is left alone.
            if (aBoolean) {
              if (!hasData) {
                view.showLoading();
                refresh();
              }
            } else {
              if (!hasData) {
                view.showNoNetwork();
              }
            }
          }
        }));
  }

  @Override public void destroy() {
    if (disposables != null) {
      disposables.dispose();
      disposables = null;
    }
  }

  /**
   * Resets to page 1 before loading, so a successful refresh replaces the list through the
   * isFirstPage flag.
   */
  public Disposable refresh() {
    currentPage = DiscoverPresenter.FIRST_PAGE;
    return loadPage(currentPage);
  }

  public Disposable loadNextPage() {
    // FIRST_PAGE is 1, so this requests currentPage + 1; after page 3 has loaded it asks for page
    // 4.
    return loadPage(currentPage + DiscoverPresenter.FIRST_PAGE);
  }

  public void removeFavorites(Map<Integer, Integer> discoveryIdMap) {
    CollectDiscoveryReq collectDiscoveryReq = new CollectDiscoveryReq();
    collectDiscoveryReq.setTId(LoginHelper.buildUserId());
    collectDiscoveryReq.discoveryIdMap = discoveryIdMap;
    // isCollect 0 asks the server to un-collect the ids in the map, which is passed on unchanged.
    collectDiscoveryReq.isCollect = 0;
    ApiFactory.create(YaoGuoService.class)
        .collectDiscovery(collectDiscoveryReq)
        .compose(RxUtil.observable_io2main())
        .compose(view.<BaseExecuteRsp>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new Consumer<BaseExecuteRsp>() {
          public void accept(BaseExecuteRsp baseExecuteRsp) throws Exception {
            onCollectResult(baseExecuteRsp);
          }

          public void onCollectResult(BaseExecuteRsp baseExecuteRsp) throws Exception {
            // Code 0 is the only success; any other code and a thrown error both end in
            // onCancelError.
            if (baseExecuteRsp.code == 0) {
              view.showContent();
              view.onFavoritesRemoved();
            } else {
              view.onCancelError();
            }
          }
        }, new Consumer<Throwable>() {
          public void accept(Throwable throwable) throws Exception {
            onCollectError(throwable);
          }

          public void onCollectError(Throwable throwable) throws Exception {
            view.onCancelError();
          }
        });
  }

  /**
   * Sends removeAllDiscoveryCollect with the user id. A zero code counts as success; any other
   * code and a thrown error both show the delete error.
   */
  public void removeAllFavorites() {
    ApiFactory.create(YaoGuoService.class)
        .removeAllDiscoveryCollect(new BaseUserIdReq(LoginHelper.buildUserId()))
        .compose(RxUtil.observable_io2main())
        .compose(view.<BaseExecuteRsp>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new Consumer<BaseExecuteRsp>() {
          public void accept(BaseExecuteRsp baseExecuteRsp) throws Exception {
            onRemoveAllResult(baseExecuteRsp);
          }

          public void onRemoveAllResult(BaseExecuteRsp baseExecuteRsp) throws Exception {
            if (baseExecuteRsp.code == 0) {
              view.showContent();
              view.onDataCleared();
            } else {
              view.onDeleteError();
            }
          }
        }, new Consumer<Throwable>() {
          public void accept(Throwable throwable) throws Exception {
            onRemoveAllError(throwable);
          }

          public void onRemoveAllError(Throwable throwable) throws Exception {
            view.onDeleteError();
          }
        });
  }

  private Disposable loadPage(final int page) {
    // Captured once so both callbacks know whether this load replaces the list or appends to it.
    final boolean isFirstPage = (page == DiscoverPresenter.FIRST_PAGE);
    return ApiFactory.create(YaoGuoService.class)
        .getDiscoveryCollectList(new BasePageReq(LoginHelper.buildUserId(), page,
            DiscoverPresenter.PAGE_SIZE))
        .compose(RxUtil.observable_io2main())
        .compose(view.<GetDiscoveryPageRsp>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new Consumer<GetDiscoveryPageRsp>() {
          public void accept(GetDiscoveryPageRsp getDiscoveryPageRsp) throws Exception {
            onPageResult(getDiscoveryPageRsp);
          }

          public void onPageResult(GetDiscoveryPageRsp getDiscoveryPageRsp) throws Exception {
            // A null response, a null list and an empty list are all treated as "no items".
            if (getDiscoveryPageRsp == null
                || (getDiscoveryPageRsp.discoveryList == null)
                || getDiscoveryPageRsp.discoveryList.isEmpty()) {
              // renderList is still called with null, so the view can clear or finish its list
              // before the empty tip or load-finished state.
              view.renderList(null, isFirstPage, false);
              if (isFirstPage) {
                hasData = false;
                view.showEmptyTip();
              } else {
                view.onLoadFinished();
              }
            } else {
              hasData = true;
              // The third renderList argument is true only for a full page: 20 items gives true,
              // 13 gives false.
              if (getDiscoveryPageRsp.discoveryList.size() < PAGE_SIZE) {
                view.renderList(getDiscoveryPageRsp.discoveryList, isFirstPage, false);
              } else {
                view.renderList(getDiscoveryPageRsp.discoveryList, isFirstPage, true);
              }
              currentPage = page;
              // count is narrowed to int.
              view.setTotalCount((int) getDiscoveryPageRsp.count);
              view.onLoadFinished();
            }
          }
        }, new Consumer<Throwable>() {
          public void accept(Throwable throwable) throws Exception {
            onPageError(throwable);
          }

          public void onPageError(Throwable throwable) throws Exception {
            // A first-page failure shows the no-network screen and clears hasData, so the next
            // reconnect retries. A later page only ends loading and shows the cancel error.
            if (isFirstPage) {
              hasData = false;
              view.showNoNetwork();
            } else {
              view.onLoadFinished();
              view.onCancelError();
            }
          }
        });
  }
}
