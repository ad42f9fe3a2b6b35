/*
 * Loads the home page's tag lesson list for the view and watches login events. initialize builds
 * the request, subscribes to the login event stream and starts the first load; loadTagLessons
 * reuses that request for every load and retry. Both subscriptions end at the view's DESTROY_VIEW
 * event, so no callback reaches a torn-down view.
 */
package tv.master.main.home;

import android.annotation.SuppressLint;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.GetLivePageTagLessonsReq;
import tv.master.jce.YaoGuo.GetLivePageTagLessonsRsp;
import tv.master.user.LoginModule;
import tv.master.user.login.LoginEventBus;

public final class LiveHomePagePresenterImpl extends LiveHomePageContract.LiveHomePagePresenter {

  private GetLivePageTagLessonsReq request;
  private LoginEventBus loginHelper;

  @SuppressLint("CheckResult")
  @Override
  public void initialize() {
    // One request object is reused across loads; only tId changes between them.
    request = new GetLivePageTagLessonsReq();
    request.version = 1;

    loginHelper = new LoginEventBus();
    loginHelper.getEvents()
        .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            onActivityEvent((ActivityEvent) o);
          }

          public void onActivityEvent(ActivityEvent activityEvent) {
            // Jumps to the recommend tab only when a DESTROY event arrives while no user is logged
            // in.
            if (activityEvent.equals(ActivityEvent.DESTROY) && !LoginModule.getInstance().isLogined()) {
              view.selectRecommendTab();
            }
          }
        });

    loadTagLessons();
  }

  @Override
  public void destroy() {
    request = null;
  }

  @SuppressLint("CheckResult")
  @Override
  void loadTagLessons() {
    view.showLoading();

    // The user id is read on each call, so a retry after logging in sends the current id.
    request.tId = LoginHelper.buildUserId();
    ApiFactory.create(YaoGuoService.class)
        .getLivePageTagLessons(request)
        .compose(RxUtil.observable_io2main())
        .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(new Consumer<Object>() {
                     @Override
                     public void accept(Object o) throws Exception {
                       onLoadSuccess((GetLivePageTagLessonsRsp) o);
                     }

                     public void onLoadSuccess(GetLivePageTagLessonsRsp response) {
                       // A null or empty list shows the empty state; otherwise the tabs are built
                       // before the content page is shown.
                       if (response.vInfo == null || response.vInfo.size() == 0) {
                         view.showEmpty();
                       } else {
                         view.showTagLessons(response.vInfo);
                         view.showContent();
                       }
                     }
                   },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                onLoadError(throwable);
              }

              // Failures are logged and mapped to the error state, whose retry calls
              // loadTagLessons again.
              public void onLoadError(Throwable e) {
                Logger.error(e);
                view.showError();
              }
            });
  }
}
