/*
 * Drives the practise page: it loads the page's sections from YaoGuoService, passes the results to
 * the view, and reacts to the shared check-in and evaluation streams from CheckinStateHolder.
 * initialize subscribes to those streams and, when a network is available, starts
 * loadTrainingInfo, which runs loadPractiseData. Every request is bound to the fragment, so its
 * subscription ends when the fragment's view is destroyed. Most failures are only logged. The
 * others end in showing the content state, an empty category list, or a check-in state of false
 * rather than an error screen.
 */
package tv.master.main.practise;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.util.Pair;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.javatuples.Quartet;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.CheckinReq;
import tv.master.jce.YaoGuo.CheckinRsp;
import tv.master.jce.YaoGuo.GetHotTrainingCategoryReq;
import tv.master.jce.YaoGuo.GetHotTrainingCategoryRsp;
import tv.master.jce.YaoGuo.GetTrainingInfoReq;
import tv.master.jce.YaoGuo.GetTrainingInfoRsp;
import tv.master.jce.YaoGuo.GetUserLatelyTrainingReq;
import tv.master.jce.YaoGuo.GetUserLatelyTrainingRsp;
import tv.master.jce.YaoGuo.HotTrainingCategory;
import tv.master.jce.YaoGuo.UserId;
import tv.master.user.LoginModule;
import tv.master.utils.CoverBitmapLoader;

public class PractisePresenter extends PractiseContract.PractisePresenter
{

    /**
     * 初始化P层，这里加载数据
     */
    @SuppressLint("CheckResult")
    @Override
    public void initialize()
    {
        //        订阅签到信息
        CheckinStateHolder.checkinObservable()
                          .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                          .subscribe(new Consumer<CheckinRsp>()
                          {
                              // The subject replays its latest item, so this runs at once if a
                              // check-in was already published. It then runs again on each
                              // updateCheckin or logout reset. The payload itself is unused.
                              @Override
                              public void accept(CheckinRsp checkinRsp)
                              {
                                  //签到成功之后的刷新页面
                                  loadAds();

                              }
                          });

        //        订阅登录与测评状态
        Observable.combineLatest(ArkModuleLocator.getModule(LoginModule.class).loginStatusSubject().map(new Function<Boolean, Boolean>()
                                {
                                    @Override
                                    public Boolean apply(Boolean loginSuccess)
                                    {
                                        // Uses the same login filter as CheckinStateHolder: true
                                        // only when the event reports success and UserHelper also
                                        // reports a logged-in user.
                                        return loginSuccess && UserHelper.isLoggedIn();
                                    }
                                })
                , CheckinStateHolder.evaluationObservable()
                , new BiFunction<Boolean, Boolean, Boolean>()
                {
                    // combineLatest emits only after both login and evaluation have produced a
                    // value. The evaluation prompt is hidden only when the user is logged in and
                    // evaluated.
                    @Override
                    public Boolean apply(Boolean aBoolean, Boolean aBoolean2)
                    {
                        // Example: logged in but not evaluated gives true && false = false, so the
                        // view receives showEvaluate(false).
                        return aBoolean && aBoolean2;
                    }
                })
                         .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                         .subscribe(new Consumer<Boolean>()
                         {
                             @Override
                             public void accept(Boolean evaluated)
                             {
                                 view.showEvaluate(evaluated);
                             }
                         });

        // Only with network is the loading state shown and the load started. Without it no request
        // is made here.
        if (NetworkUtil.isNetworkAvailable(BaseApp.app)) {
            // The loading state is set before the request starts, so it stays visible until a
            // loadPractiseData callback switches the view to content.
            view.showLoading();
            loadTrainingInfo();
        }
        else {
            view.showNoNetwork();
        }
    }

    /**
     * 销毁方法，这里无需处理
     */
    @Override
    public void destroy()
    {
    }

    /**
     * 加载首页数据
     */
    @Override
    public void loadTrainingInfo()
    {
        // Only delegates to loadPractiseData, which does the four-section load.
        loadPractiseData();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadUserTrainings()
    {
        // Sends a check-in for the current user. Only a non-null response with return code 0
        // counts as success, and after that the training info is fetched again so the page
        // reflects the new check-in.
        ApiFactory.create(YaoGuoService.class)
                  .checkin(new CheckinReq(LoginHelper.buildUserId()))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                  .subscribe(new Consumer<CheckinRsp>()
                  {
                      @Override
                      public void accept(CheckinRsp checkinRsp)
                      {
                          // A null or non-zero-code response returns without changing the check-in
                          // state. A thrown error instead sets it to false in the error consumer
                          // below.
                          if (checkinRsp == null || checkinRsp.getIRetCode() != 0) {
                              //签到失败，不用提示
                              return;
                          }
                          view.showCheckInState(true);


                          // This nested request is independent of the check-in result shown above.
                          // Its errors are only logged and leave the check-in state shown as true.
                          ApiFactory.create(YaoGuoService.class)
                                    .getTrainingInfo(new GetTrainingInfoReq(LoginHelper.buildUserId()))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                                    .subscribe(new Consumer<GetTrainingInfoRsp>()
                                    {
                                        @Override
                                        public void accept(GetTrainingInfoRsp getTrainingInfoRsp)
                                        {
                                            view.showTrainingInfo(getTrainingInfoRsp);
                                        }
                                    }, new Consumer<Throwable>()
                                    {
                                        @Override
                                        public void accept(Throwable throwable)
                                        {
                                            Logger.e(throwable);
                                        }
                                    });
                      }
                  }, new Consumer<Throwable>()
                  {
                      @Override
                      public void accept(Throwable throwable)
                      {
                          //出错时设置没有成功签到
                          view.showCheckInState(false);
                      }
                  });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadAds()
    {
        // Re-fetches only the training info section. A null response is skipped, so the view keeps
        // what it had. Each emission from CheckinStateHolder's check-in stream calls this.
        ApiFactory.create(YaoGuoService.class)
                  .getTrainingInfo(new GetTrainingInfoReq(LoginHelper.buildUserId()))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                  .subscribe(new Consumer<GetTrainingInfoRsp>()
                  {
                      @Override
                      public void accept(GetTrainingInfoRsp getTrainingInfoRsp)
                      {
                          if (getTrainingInfoRsp != null) {
                              view.showTrainingInfo(getTrainingInfoRsp);
                          }
                      }
                  }, new Consumer<Throwable>()
                  {
                      @Override
                      public void accept(Throwable throwable)
                      {
                          Logger.e(throwable);
                      }
                  });
    }


    @SuppressLint("CheckResult")
    @Override
    public void loadHotCategories()
    {
        // Fetches the user's recent trainings and shows them with showUserTrainings. A null
        // response or an error leaves the current list as it is.
        ApiFactory.create(YaoGuoService.class)
                  .getUserLatelyTraining(new GetUserLatelyTrainingReq(LoginHelper.buildUserId()))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                  .subscribe(new Consumer<GetUserLatelyTrainingRsp>()
                  {
                      @Override
                      public void accept(GetUserLatelyTrainingRsp getUserLatelyTrainingRsp)
                      {
                          if (getUserLatelyTrainingRsp != null) {
                              view.showUserTrainings(getUserLatelyTrainingRsp);
                          }
                      }
                  }, new Consumer<Throwable>()
                  {
                      @Override
                      public void accept(Throwable throwable)
                      {
                          Logger.e(throwable);
                      }
                  });
    }

    /**
     * 加载首页的四个板块数据
     */
    @SuppressLint("CheckResult")
    private void loadPractiseData()
    {
        // The user id is built once and shared by all four requests below.
        final UserId id = LoginHelper.buildUserId();
        // zip takes the first item from each of the three sources and emits only once all three
        // have produced one. An error in any source skips onNext and goes to the error consumer,
        // so training info, recent trainings and the ad are shown together or not at all.
        Observable.zip(
                ApiFactory.create(YaoGuoService.class)
                          .getTrainingInfo(new GetTrainingInfoReq(id)),
                ApiFactory.create(YaoGuoService.class)
                          .getUserLatelyTraining(new GetUserLatelyTrainingReq(id)),
                new CoverBitmapLoader(4).build(),
                new Function3<GetTrainingInfoRsp, GetUserLatelyTrainingRsp, Pair<Bitmap, Banner>, Quartet<GetTrainingInfoRsp, GetUserLatelyTrainingRsp, Bitmap, Banner>>()
                {
                    @Override
                    public Quartet<GetTrainingInfoRsp, GetUserLatelyTrainingRsp, Bitmap, Banner> apply(GetTrainingInfoRsp getTrainingInfoRsp, GetUserLatelyTrainingRsp getUserLatelyTrainingRsp, Pair<Bitmap, Banner> pair)
                    {
                        // Flattens the cover loader's Pair into the Quartet, so value2 is the
                        // Bitmap and value3 the Banner.
                        return new Quartet<>(getTrainingInfoRsp, getUserLatelyTrainingRsp, pair.first, pair.second);
                    }
                })
         .compose(RxUtil.<Quartet<GetTrainingInfoRsp, GetUserLatelyTrainingRsp, Bitmap, Banner>>observable_io2main())
         .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
         .subscribe(new Consumer<Quartet<GetTrainingInfoRsp, GetUserLatelyTrainingRsp, Bitmap, Banner>>()
         {
             @Override
             public void accept(Quartet<GetTrainingInfoRsp, GetUserLatelyTrainingRsp, Bitmap, Banner> quartet)
             {
                 view.showTrainingInfo(quartet.getValue0());
                 view.showUserTrainings(quartet.getValue1());
                 // The content page is shown on every outcome: full success, missing ad, or error.
                 view.showContent();
                 // If either ad part is null, showAds is skipped. Training info and recent
                 // trainings were already shown above.
                 if (null == quartet.getValue2() || null == quartet.getValue3()) {
                     view.showContent();
                     return;
                 }
                 view.showAds(quartet.getValue2(), quartet.getValue3());
             }
         }, new Consumer<Throwable>()
         {
             @Override
             public void accept(Throwable throwable)
             {
                 // On failure this chain fills no section, but the loading state is still replaced
                 // by the content page.
                 Logger.e(throwable);
                 view.showContent();
             }
         });

        // Hot categories load separately from the zip above, so their success or failure neither
        // holds back nor cancels the other sections.
        ApiFactory.create(YaoGuoService.class)
                  .getHotTrainingCategory(new GetHotTrainingCategoryReq(id))
                  .compose(RxUtil.<GetHotTrainingCategoryRsp>observable_io2main())
                  .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                  .subscribe(new Consumer<GetHotTrainingCategoryRsp>()
                  {
                      @Override
                      public void accept(GetHotTrainingCategoryRsp getHotTrainingCategoryRsp) throws Exception
                      {
                          view.showHotCategories(getHotTrainingCategoryRsp.getTrainingCategorys());
                      }
                  }, new Consumer<Throwable>()
                  {
                      @Override
                      public void accept(Throwable e)
                      {
                          Logger.e(e);
                          // An error shows an empty category list rather than leaving the section
                          // in whatever state it had before.
                          view.showHotCategories(new ArrayList<HotTrainingCategory>());
                      }
                  });
    }

}
