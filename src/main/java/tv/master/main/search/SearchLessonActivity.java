package tv.master.main.search;

import android.os.Bundle;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import tv.master.R;
import tv.master.api.ApiClient;
import tv.master.api.service.SearchService;
import tv.master.biz.UserHelper;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.LessonSearchInfo;
import tv.master.jce.YaoGuo.LessonSearchRsp;
import tv.master.main.search.model.BaseItem;
import tv.master.main.search.model.LessonItem;

public class SearchLessonActivity extends SearchBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setmTitle(R.string.lesson_group_title);
    }

    @Override
    protected Observable<ArrayList<BaseItem>> search(String key) {

        // The request is built from the inherited keyword, pageNum and pageSize fields.
        // bindUntilEvent comes before map, so the request is disposed on destroy.
        CommonSearchReq request = new CommonSearchReq(UserHelper.getUserId(), keyword, pageNum, pageSize, 0, null);
        return ApiClient.create(SearchService.class).searchLessons(request)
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

    /**
     * A null response or a null lesson list gives an empty list and leaves totalCount unchanged.
     */
    private ArrayList<BaseItem> toLessonList(LessonSearchRsp response) {
        ArrayList<BaseItem> items = new ArrayList<>();
        if (response != null && response.vLessons != null) {
            totalCount = response.iAllCount;
            for (LessonSearchInfo lessonInfo : response.vLessons) {
                items.add(new LessonItem(lessonInfo));
            }
        } else {
            // The log message says whether the response itself or only its lesson list was null.
            com.b.a.h.e("error:" + (response == null ? " response == null" : " response.vLessons == null"));
        }
        return items;
    }
}
