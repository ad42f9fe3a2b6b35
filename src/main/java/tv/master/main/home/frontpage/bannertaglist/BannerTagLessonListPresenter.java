/*
 * Drives the tag-filtered lesson screen: it loads the tag groups and banners, then pages through
 * lessons that match the selected tags, and pushes results and states to the view. Three reusable
 * request objects are built in initialize and changed before every call, so initialize must run
 * before any load. Each load first disposes the previous subscription of its kind, binds the new
 * one until the fragment's view is destroyed, and retries through RxUtil.retryWithDelay. All
 * lesson loads share one page counter: tag changes and refresh reset it, and only a page that
 * returns data advances it.
 */
package tv.master.main.home.frontpage.bannertaglist;

import android.os.Bundle;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.VersionUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.master.api.ApiFactory;
import tv.master.api.NoNetworkException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.EBannerPosType;
import tv.master.jce.YaoGuo.GetAllLiveListByPageRsp;
import tv.master.jce.YaoGuo.GetAllLiveListFilterReq;
import tv.master.jce.YaoGuo.GetAllLiveListReq;
import tv.master.jce.YaoGuo.GetBannerListByTypeReq;
import tv.master.jce.YaoGuo.GetBannerListByTypeRsp;
import tv.master.jce.YaoGuo.GetLivePageTagsReq;
import tv.master.jce.YaoGuo.GetLivePageTagsRsp;
import tv.master.jce.YaoGuo.ItemFilter;
import tv.master.jce.YaoGuo.ParentTag;

public class BannerTagLessonListPresenter extends BannerTagLessonListContract.Presenter {

  private static final int PAGE_SIZE = 20;
  private static final int FIRST_PAGE = 0;
  /**
   * True until the first tag response arrives; it decides whether a tag error shows the full
   * network-error state or only hides loading.
   */
  private boolean firstLoad;

  private int tagId;
  private String tagName;
  private ParentTag parentTag;

  private ChildTag childTag, subTag;
  /**
   * Zero-based page index; the request offset is PAGE_SIZE times this value.
   */
  private int page = FIRST_PAGE;

  private GetLivePageTagsReq tagsRequest;
  private GetBannerListByTypeReq bannerRequest;
  private GetAllLiveListFilterReq lessonRequest;

  private Disposable tagsDisposable, bannerDisposable, lessonDisposable;
  private Observable<GetLivePageTagsRsp> tagsObservable;
  private Observable<GetBannerListByTypeRsp> bannerObservable;
  private Observable<GetAllLiveListByPageRsp> lessonObservable;

  /**
   * Placeholder entries with id -1 that are put at the head of each tag list. loadLessons skips id
   * -1, so choosing one applies no filter from that group. The same child placeholder instance
   * goes into both the difficulty and the category lists.
   */
  private final ParentTag allParentTag = new ParentTag();
  private final ChildTag allChildTag = new ChildTag();

  @Override
  public void initialize() {
    firstLoad = true;
    allParentTag.iTagId = -1;
    allParentTag.sTagName = "全部";
    allChildTag.iTagId = -1;
    allChildTag.sTagName = "全部";

    tagsRequest = new GetLivePageTagsReq();

    bannerRequest = new GetBannerListByTypeReq();
    bannerRequest.setPos(EBannerPosType._BANNER_POS_LESSON_TAG);
    bannerRequest.setPlatform("android");
    // Uses tagId as it stands at the moment initialize runs.
    bannerRequest.setExtendParam(String.valueOf(tagId));
    // If the version lookup fails, the exception is ignored and the version is left unset.
    try {
      String version = VersionUtil.getVersionName(BaseApp.app);
      bannerRequest.setVersion(version);
    } catch (Exception e) {
    }

    GetAllLiveListReq req = new GetAllLiveListReq();
    req.sLang = UserHelper.getLanguage();
    req.eTermType = 1;
    req.sUserLang = UserHelper.getLanguage();
    ItemFilter itemFilter = new ItemFilter();
    // Created once; loadLessons clears and refills it on every call.
    itemFilter.tagIds = new ArrayList<>();

    lessonRequest = new GetAllLiveListFilterReq(req, itemFilter);
  }

  @Override
  public void destroy() {

  }

  @Override
  void readArguments(Bundle bundle) {
    // Supplies the fixed root tag that every lesson query includes.
    tagId = bundle.getInt("tagId");
    tagName = bundle.getString("tagName");
    view.showTagName(tagName);
  }

  /**
   * Each selection handler stores its tag, clears the shown lessons and restarts at the first
   * page. No load happens until both childTag and subTag are set.
   */
  @Override
  void onParentTagSelected(ParentTag pTag) {
    parentTag = pTag;
    view.clearLessons();
    page = FIRST_PAGE;
    loadLessons();
  }

  @Override
  void onChildTagSelected(ChildTag childTag) {
    this.childTag = childTag;
    view.clearLessons();
    page = FIRST_PAGE;
    loadLessons();
  }

  @Override
  void onSubTagSelected(ChildTag subTag) {
    this.subTag = subTag;
    view.clearLessons();
    page = FIRST_PAGE;
    loadLessons();
  }

  @Override
  void reload() {
    view.resetState();
    refresh();
  }

  @Override
  void refresh() {
    // Only tags and banners are fetched here; lessons are requested only through the tag-selection
    // handlers or loadMore.
    page = FIRST_PAGE;
    loadTags();
    loadBanners();
  }

  @Override
  void loadMore() {
    // Uses the current page as it stands, because the last successful load already advanced it.
    loadLessons();
  }

  private void loadTags() {
    Logger.info((Object) (tagId + "," + tagName));
    if (tagsDisposable != null && !tagsDisposable.isDisposed()) {
      tagsDisposable.dispose();
    }

    // The user id is set on each call rather than once in initialize.
    tagsRequest.tId = LoginHelper.buildUserId();

    tagsDisposable = ApiFactory.create(YaoGuoService.class)
        .getLivePageTags(tagsRequest)
        .compose(RxUtil.observable_io2main())
        .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .retryWhen(RxUtil.retryWithDelay())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            Logger.info((Object) (tagId + "," + tagName + " OnSubscribe"));
          }
        })
        .doOnComplete(new Action() {
          @Override
          public void run() throws Exception {
            Logger.info((Object) (tagId + "," + tagName + " OnComplete"));
          }
        })
        .subscribe(new Consumer<GetLivePageTagsRsp>() {
          @Override
          public void accept(GetLivePageTagsRsp getLivePageTagsRsp) throws Exception {
            Logger.info((Object) (tagId + "," + tagName + getLivePageTagsRsp));
            firstLoad = false;

            // Missing lists are replaced by empty ones so the placeholder can be inserted at index
            // 0; for example, a null difficulty list reaches the view holding only the
            // placeholder.
            if (getLivePageTagsRsp.funcTags == null) {
              getLivePageTagsRsp.funcTags = new ArrayList<>();
            }
            if (getLivePageTagsRsp.difficultyTags == null) {
              getLivePageTagsRsp.difficultyTags = new ArrayList<>();
            }
            if (getLivePageTagsRsp.cateTags == null) {
              getLivePageTagsRsp.cateTags = new ArrayList<>();
            }

            getLivePageTagsRsp.funcTags.add(0, allParentTag);
            getLivePageTagsRsp.difficultyTags.add(0, allChildTag);
            getLivePageTagsRsp.cateTags.add(0, allChildTag);
            view.showSubTags(getLivePageTagsRsp.difficultyTags, getLivePageTagsRsp.cateTags);

            view.hideLoading();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            Logger.error(throwable);
            // Before any successful tag load, the whole screen shows a network error. After that,
            // an error shows at most a no-network notice and hides loading.
            if (firstLoad) {
              view.showNetworkError();
            } else {
              if (throwable instanceof NoNetworkException) {
                view.showNoNetwork();
              }
              view.hideLoading();
            }
          }
        });
  }

  private void loadBanners() {
    if (bannerDisposable != null && !bannerDisposable.isDisposed()) {
      bannerDisposable.dispose();
    }

    bannerRequest.tId = LoginHelper.buildUserId();

    // The banner stream is built once and subscribed again on later refreshes, with the same
    // request object.
    if (bannerObservable == null) {
      bannerObservable = ApiFactory.create(YaoGuoService.class).getBannerListByType(bannerRequest)
          .compose(RxUtil.<GetBannerListByTypeRsp>observable_io2main())
          .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
          .retryWhen(RxUtil.<GetBannerListByTypeRsp>retryWithDelay());
    }

    bannerDisposable = bannerObservable.subscribe(new Consumer<GetBannerListByTypeRsp>() {
      @Override
      public void accept(GetBannerListByTypeRsp getBannerListByTypeRsp) throws Exception {
        Logger.info(getBannerListByTypeRsp);
        view.showBanners(getBannerListByTypeRsp.banners);
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        Logger.error(throwable);
      }
    });
  }

  private void loadLessons() {
    // Nothing loads until both a child tag and a sub tag have been chosen; the parent tag is
    // optional.
    if (childTag == null || subTag == null) {
      return;
    }

    if (lessonDisposable != null && !lessonDisposable.isDisposed()) {
      lessonDisposable.dispose();
    }

    // Example: page 2 gives offset 40 with a page size of 20.
    lessonRequest.getAllLiveListReq.iOffset = PAGE_SIZE * page;
    lessonRequest.getAllLiveListReq.iPageSize = PAGE_SIZE;
    lessonRequest.getAllLiveListReq.tId = LoginHelper.buildUserId();
    // The filter is rebuilt from scratch: tagId first, then each selected tag whose id is not -1.
    // With tagId 7, the parent placeholder, child 12 and sub tag 30, the ids sent are 7, 12, 30.
    lessonRequest.itemFilter.tagIds.clear();

    lessonRequest.itemFilter.tagIds.add(tagId);
    if (parentTag != null && parentTag.iTagId != -1) {
      lessonRequest.itemFilter.tagIds.add(parentTag.iTagId);
    }
    if (childTag != null && childTag.iTagId != -1) {
      lessonRequest.itemFilter.tagIds.add(childTag.iTagId);
    }
    if (subTag != null && subTag.iTagId != -1) {
      lessonRequest.itemFilter.tagIds.add(subTag.iTagId);
    }

    if (lessonObservable == null) {
      lessonObservable = ApiFactory.create(YaoGuoService.class).getAllLiveListFilter(lessonRequest)
          .compose(RxUtil.<GetAllLiveListByPageRsp>observable_io2main())
          .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
          .retryWhen(RxUtil.<GetAllLiveListByPageRsp>retryWithDelay());
    }

    Logger.info(lessonRequest);
    lessonDisposable =
        lessonObservable.subscribe(new Consumer<GetAllLiveListByPageRsp>() {
          @Override
          public void accept(GetAllLiveListByPageRsp getAllLiveListByPageRsp) throws Exception {
            Logger.info(getAllLiveListByPageRsp);
            // An empty first page shows the empty view and stops paging; an empty later page only
            // signals that there are no more.
            if (page == FIRST_PAGE) {
              if (hasNoData(getAllLiveListByPageRsp.vInfo)) {
                view.showEmptyView();
                view.showNoMore();
              } else {
                view.showLessons(getAllLiveListByPageRsp.vInfo);
                view.onLoadComplete();
                // page advances only after data arrives, so the next loadMore requests an empty or
                // failed page again.
                ++page;
              }
            } else {
              if (hasNoData(getAllLiveListByPageRsp.vInfo)) {
                view.showNoMore();
              } else {
                view.appendLessons(getAllLiveListByPageRsp.vInfo);
                ++page;
              }
              view.onLoadComplete();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            Logger.warn(throwable);
            if (throwable instanceof NoNetworkException) {
              view.showNoNetwork();
            }
            // Any lesson error ends with the empty view, after a no-network notice when that is
            // the cause.
            view.showEmptyView();
          }
        });
  }

  /**
   * Treats null and empty the same.
   */
  private boolean hasNoData(List data) {
    return data == null || data.size() == 0;
  }

}
