/*
 * Searches lessons by keyword one page at a time, turns each lesson in the server's reply into a
 * LessonSearchItem row and updates the inherited totalCount from the reply.
 */
package tv.master.main.search.presenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import com.logging.core.Logger;

import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.LessonSearchInfo;
import tv.master.jce.YaoGuo.LessonSearchRsp;
import tv.master.main.search.item.LessonSearchItem;
import tv.master.main.search.item.SearchItem;

public class LessonSearchPresenter extends BaseSearchProvider {
    @Override
    public Observable<ArrayList<SearchItem>> requestPage(String keyWord, int pageNum, int pageSize) {
        // Carries the current user id along with the keyword and the paging values.
        CommonSearchReq commonSearchReq = new CommonSearchReq(LoginHelper.buildUserId(), keyWord, pageNum, pageSize, 0, null);

        return ApiFactory.create(YaoGuoService.class).lessonSearch(commonSearchReq)
                .map(new Function<LessonSearchRsp, ArrayList<SearchItem>>() {

                    @Override
                    public ArrayList<SearchItem> apply(LessonSearchRsp lessonSearchRsp) throws Exception {
                        return toItems(lessonSearchRsp);
                    }
                });
    }

    /**
     * A null lesson list is logged and gives an empty page without touching totalCount; otherwise
     * totalCount takes iAllCount and each lesson becomes one LessonSearchItem, in server order.
     */
    private ArrayList<SearchItem> toItems(LessonSearchRsp lessonSearchRsp) {
        ArrayList<SearchItem> items = new ArrayList<>();

        if (lessonSearchRsp.vLessons == null) {
            Logger.error("error: response.vLessons == null");
        } else {
            totalCount = lessonSearchRsp.iAllCount;

            for (LessonSearchInfo info : lessonSearchRsp.vLessons) {
                items.add(new LessonSearchItem(info));
            }
        }

        return items;
    }
}
