/*
 * handleIntent must run first, because it sets tagId, which the banner request and every lesson
 * filter use. initialize shows the loading page and fetches tags and banners. Lessons are first
 * fetched only when a tab is selected through selectParentTag or selectChildTag, which restart at
 * page 0, while loadMore fetches the next page. Every request is tied to the activity's DESTROY
 * event.
 */
package tv.master.course.bannertaglist;

import android.content.Intent;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import tv.master.api.ApiFactory;
import tv.master.api.NoNetworkException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.basemvp.BasePresenter;
import tv.master.biz.LoginHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.EBannerPosType;
import tv.master.jce.YaoGuo.GetAllLiveListFilterReq;
import tv.master.jce.YaoGuo.GetAllLiveListReq;
import tv.master.jce.YaoGuo.GetBannerListByTypeReq;
import tv.master.jce.YaoGuo.GetLivePageTagsReq;
import tv.master.jce.YaoGuo.ItemFilter;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.ParentTag;

/**
 * Loads the tags, banners and lessons of the tag that the intent names: the lessons are those of
 * the tag and of the selected tabs ("all" selects none), a page at a time.
 */
public class BannerTagPresenter extends BasePresenter<BannerTagLessonListContract.LessonListView> {

    private static final int PAGE_SIZE = 20;

    /**
     * -1 when the intent has no TAG_ID.
     */
    private int tagId;
    private ParentTag parentTag;
    private ChildTag childTag;
    /**
     * Zero-based index of the next page to fetch; it grows only after a non-empty page arrives.
     */
    private int page;
    /**
     * The lesson request in flight, kept so that a newer request can cancel it.
     */
    private Disposable lessonDisposable;

    public void handleIntent(Intent intent) {
        tagId = intent.getIntExtra(BannerTagLessonListActivity.TAG_ID, -1);
        String tagName = intent.getStringExtra(BannerTagLessonListActivity.TAG_NAME);
        if (tagName != null) {
            view.showTitle(tagName);
        }
    }

    @Override
    public void initialize() {
        view.showLoadingView();
        loadTags();
        loadBanners();
    }

    @Override
    public void destroy() {
    }

    public void selectParentTag(ParentTag tag) {
        parentTag = tag;
        reloadLessons();
    }

    public void selectChildTag(ChildTag tag) {
        childTag = tag;
        reloadLessons();
    }

    public void loadMore() {
        loadLessons();
    }

    private void loadTags() {
        ApiFactory.create(YaoGuoService.class)
                .getLivePageTags(new GetLivePageTagsReq(LoginHelper.buildUserId()))
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(rsp -> {
                    view.showContentView();
                    // A null list from the server becomes an empty one, so the "all" entry can
                    // still be added.
                    ArrayList<ParentTag> tabs = rsp.funcTags != null ? rsp.funcTags : new ArrayList<>();
                    ArrayList<ChildTag> subTabs = rsp.difficultyTags != null ? rsp.difficultyTags : new ArrayList<>();
                    ParentTag allParent = new ParentTag();
                    // -1 is the id that loadLessons leaves out when it builds the filter.
                    allParent.iTagId = -1;
                    allParent.sTagName = "全部";
                    ChildTag allChild = new ChildTag();
                    allChild.iTagId = -1;
                    allChild.sTagName = "全部";
                    tabs.add(0, allParent);
                    subTabs.add(0, allChild);
                    view.setTags(tabs, subTabs);
                }, error -> {
                    Logger.error(error);
                    // A NoNetworkException gets the network error page, and any other failure gets
                    // the general error page.
                    if (error instanceof NoNetworkException) {
                        view.showNetErrorView();
                    } else {
                        view.showErrorView();
                    }
                });
    }

    private void loadBanners() {
        GetBannerListByTypeReq request = new GetBannerListByTypeReq();
        request.setTId(LoginHelper.buildUserId());
        request.setPos(EBannerPosType._BANNER_POS_LESSON_TAG);
        request.setPlatform("android");
        // The banner position is the lesson tag page, and the extra parameter carries the tag id
        // as text. A failed banner request is only logged and leaves the page as it is.
        request.setExtendParam(String.valueOf(tagId));
        ApiFactory.create(YaoGuoService.class)
                .getBannerListByType(request)
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(rsp -> view.setBanners(rsp.banners), Logger::error);
    }

    private void reloadLessons() {
        // Restarting at 0 makes the next response replace the list instead of being appended to
        // it.
        page = 0;
        view.showLoadingItem();
        loadLessons();
    }

    private void loadLessons() {
        // Cancels a request that is still running, so a slow older page cannot arrive after a
        // newer selection, for example when the tab changes while page 2 loads.
        if (lessonDisposable != null && !lessonDisposable.isDisposed()) {
            lessonDisposable.dispose();
        }
        GetAllLiveListReq req = new GetAllLiveListReq();
        req.sLang = UserHelper.getLanguage();
        req.sUserLang = UserHelper.getLanguage();
        req.eTermType = 1;
        req.tId = LoginHelper.buildUserId();
        // For example, page 2 asks for rows 40 to 59.
        req.iOffset = PAGE_SIZE * page;
        req.iPageSize = PAGE_SIZE;
        ItemFilter filter = new ItemFilter();
        filter.tagIds = new ArrayList<>();
        // The filter always holds the banner's tag, and adds a selected tab only when that tab is
        // not "all".
        filter.tagIds.add(tagId);
        if (parentTag != null && parentTag.iTagId != -1) {
            filter.tagIds.add(parentTag.iTagId);
        }
        if (childTag != null && childTag.iTagId != -1) {
            filter.tagIds.add(childTag.iTagId);
        }
        // Captured now, because page may change before the response arrives.
        final boolean firstPage = page == 0;
        lessonDisposable = ApiFactory.create(YaoGuoService.class)
                .getAllLiveListFilter(new GetAllLiveListFilterReq(req, filter))
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(rsp -> {
                    view.onLoadingFinished();
                    List<LiveInfo> lessons = rsp.vInfo;
                    if (lessons == null || lessons.isEmpty()) {
                        if (firstPage) {
                            view.showEmptyItem();
                        }
                        // An empty page ends the list; page stays the same, so another loadMore
                        // asks for the same offset again.
                        view.showNoMore();
                    } else {
                        if (firstPage) {
                            view.setLessons(lessons);
                        } else {
                            view.appendLessons(lessons);
                        }
                        // Advancing only on success means a failed page is asked for again at the
                        // same offset.
                        page++;
                    }
                }, error -> {
                    Logger.error(error);
                    view.onLoadingFinished();
                    // A failed later page leaves the lessons already shown untouched.
                    if (firstPage) {
                        view.showEmptyItem();
                    }
                });
    }
}
