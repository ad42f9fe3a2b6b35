/*
 * Searches lessons by keyword as one screen built on SearchBaseActivity. search sends a paged
 * request built from the inherited keyword, pageNum and pageSize fields, and the stream is bound
 * to end when the activity reaches DESTROY. toLessonList converts each LessonSearchInfo into a
 * LessonSearchItem and stores the response's iAllCount in totalCount.
 */
package tv.master.main.search;

import android.os.Bundle;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.LessonSearchInfo;
import tv.master.jce.YaoGuo.LessonSearchRsp;
import tv.master.main.search.item.BaseItem;
import tv.master.main.search.item.LessonSearchItem;

public class SearchLessonActivity extends SearchBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setmTitle(R.string.lesson_group_title);
    }

    @Override
    protected Observable<ArrayList<BaseItem>> search(String key) {

        // The request uses the inherited keyword field, not the key parameter. The last two
        // arguments are 0 and null.
        CommonSearchReq request = new CommonSearchReq(LoginHelper.buildUserId(), keyword, pageNum, pageSize, 0, null);
        return ApiFactory.create(YaoGuoService.class).lessonSearch(request)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function() {

                    @Override
                    public Object apply(Object response) throws Exception {
                        return mapLessonResponse((LessonSearchRsp) response);
                    }

                    public ArrayList<BaseItem> mapLessonResponse(LessonSearchRsp response) throws Exception {
                        return toLessonList(response);
                    }
                });
    }

    private ArrayList<BaseItem> toLessonList(LessonSearchRsp response) {
        ArrayList<BaseItem> items = new ArrayList<>();
        // totalCount is updated only when both the response and its lesson list are present.
        // Otherwise an empty list is returned and the error log says which of the two was null.
        if (response != null && response.vLessons != null) {
            totalCount = response.iAllCount;
            for (LessonSearchInfo lessonInfo : response.vLessons) {
                items.add(new LessonSearchItem(lessonInfo));
            }
        } else {
            com.logging.core.Logger.error("error:" + (response == null ? " response == null" : " response.vLessons == null"));
        }
        return items;
    }
}
