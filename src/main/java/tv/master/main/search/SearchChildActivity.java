/*
 * Shows lesson search results restricted to a child tag passed in the intent, plugging a lesson
 * search request into the base paging screen. parseIntent is replaced so only the tag is required;
 * the keyword extra is not read, so the keyword stays at the base class's initial value.
 */
package tv.master.main.search;

import android.os.Bundle;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.LessonSearchInfo;
import tv.master.jce.YaoGuo.LessonSearchRsp;
import tv.master.main.search.item.LessonSearchItem;
import tv.master.main.search.item.SearchItem;

/**
 * 子标签过来的搜索结果
 */
public class SearchChildActivity extends BaseSearchResultActivity {

    public static final String EXTRA_CHILD_TAG = "search_child_tag";
    private ChildTag childTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setmTitle(R.string.lesson_group_title);
    }

    @Override
    protected boolean parseIntent() {

        // A missing tag or a tag id of zero or less finishes the activity, and the base onCreate
        // then skips the layout and loading.
        childTag = (ChildTag) getIntent().getSerializableExtra(EXTRA_CHILD_TAG);
        if(childTag == null || childTag.iTagId<=0) {
            finish();
            return false;
        }

        return true;
    }

    @Override
    protected Observable<ArrayList<SearchItem>> fetchItems(String keyword) {

        // The request carries the current page and page size from the base class plus the tag id.
        CommonSearchReq req = new CommonSearchReq(LoginHelper.buildUserId(), this.keyword, pageIndex, pageSize, childTag.iTagId, null);


        return ApiFactory.create(YaoGuoService.class)
                .lessonSearch(req)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function<LessonSearchRsp, ArrayList<SearchItem>>() {
                    @Override
                    public ArrayList<SearchItem> apply(LessonSearchRsp rsp) throws Exception {
                        return toSearchItems(rsp);
                    }
                });
    }


    private ArrayList<SearchItem> toSearchItems(LessonSearchRsp rsp) {

        ArrayList<SearchItem> items = new ArrayList<>();

        // A missing response or lesson list becomes an empty list, which the base shows as no
        // results on page 1 or as the end of the list on later pages.
        if (null == rsp || null == rsp.vLessons) {
            Logger.error("error:" + (rsp == null ? " response == null" : " response.vLessons == null"));
            return items;
        }

        totalCount = rsp.iAllCount;

        for(LessonSearchInfo info : rsp.vLessons) {
            LessonSearchItem item = new LessonSearchItem(info);
            items.add(item);
        }

        return items;
    }


}
