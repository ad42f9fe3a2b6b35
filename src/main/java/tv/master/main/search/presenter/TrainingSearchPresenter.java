/*
 * Searches trainings by keyword one page at a time, maps each Training in the reply to a
 * TrainingItem and stores the reply's total count in the inherited totalCount.
 */
package tv.master.main.search.presenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.Training;
import tv.master.jce.YaoGuo.TrainingSearchRsp;
import tv.master.main.search.item.SearchItem;
import tv.master.main.search.item.TrainingItem;

public class TrainingSearchPresenter extends BaseSearchProvider {
    @Override
    public Observable<ArrayList<SearchItem>> requestPage(String keyWord, int pageNum, int pageSize) {
        // Same request shape as the lesson search: user id, keyword, page number and page size.
        CommonSearchReq searchReq = new CommonSearchReq(LoginHelper.buildUserId(), keyWord, pageNum, pageSize, 0, null);

        return ApiFactory.create(YaoGuoService.class).trainingSearch(searchReq)
                    .map(new Function<TrainingSearchRsp, ArrayList<SearchItem>>() {

                        @Override
                        public ArrayList<SearchItem> apply(TrainingSearchRsp trainingSearchRsp) throws Exception {
                            return toItems(trainingSearchRsp);
                        }
                    });
    }

    /**
     * A null vTrainings gives an empty page, without a log, and leaves totalCount unchanged;
     * otherwise each training becomes one TrainingItem in server order.
     */
    private ArrayList<SearchItem> toItems(TrainingSearchRsp rsp) {
        ArrayList<SearchItem> items = new ArrayList<>();

        if (rsp.vTrainings != null) {

            totalCount = rsp.iAllCount;

            for (Training info : rsp.vTrainings) {
                items.add(new TrainingItem(info));
            }
        }

        return items;
    }
}
