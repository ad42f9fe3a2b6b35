/*
 * Runs a paged presenter search for a keyword and maps each returned presenter into a
 * PresenterItem. Page number, page size and display are left to BaseSearchProvider.
 */
package tv.master.main.search.presenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.PresenterSearchRsp;
import tv.master.main.search.item.PresenterItem;
import tv.master.main.search.item.SearchItem;

public class PresenterSearchProvider extends BaseSearchProvider {

    @Override
    public Observable<ArrayList<SearchItem>> requestPage(String keyword, int index, int size) {
        // Uses the base default page size of 12, so a page with fewer than 12 presenters stops
        // further loading.
        CommonSearchReq req = new CommonSearchReq(LoginHelper.buildUserId(),
                keyword, index, size, 0, null);

        return ApiFactory.create(YaoGuoService.class).presenterSearch(req)
                .map(new Function<PresenterSearchRsp, ArrayList<SearchItem>>() {
                    @Override
                    public ArrayList<SearchItem> apply(PresenterSearchRsp rsp) throws Exception {
                        ArrayList<SearchItem> result = new ArrayList<>();

                        // When the presenter list is null, the mapped list is empty and totalCount
                        // keeps its previous value.
                        if(rsp.vPresenters != null) {
                            totalCount = rsp.iAllCount;
                            for(PresenterBaseInfo info : rsp.vPresenters) {
                                result.add(new PresenterItem(info));
                            }
                        }

                        return result;
                    }
                });
    }

}
