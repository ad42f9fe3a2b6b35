/*
 * Runs a paged knowledge search for a keyword and maps each result into a KnowledgeItem.
 * BaseSearchProvider chooses the page and shows or appends the list.
 */
package tv.master.main.search.presenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.Knowledge;
import tv.master.jce.YaoGuo.KnowledgeSearchRsp;
import tv.master.main.search.item.KnowledgeItem;
import tv.master.main.search.item.SearchItem;

public class KnowledgeSearchProvider extends BaseSearchProvider {

    /**
     * Uses pages of 20 instead of the base default of 12, so a page with fewer than 20 items stops
     * further loading.
     */
    public KnowledgeSearchProvider() {
        pageSize = 20;
    }

    @Override
    public Observable<ArrayList<SearchItem>> requestPage(String keyword, int index, int size) {
        CommonSearchReq req = new CommonSearchReq(LoginHelper.buildUserId(), keyword, index, size, 0, null);

        return ApiFactory.create(YaoGuoService.class).knowledgeSearch(req)
                .map(new Function<KnowledgeSearchRsp, ArrayList<SearchItem>>() {
                    @Override
                    public ArrayList<SearchItem> apply(KnowledgeSearchRsp knowledgeSearchRsp) throws Exception {
                        return toKnowledgeItems(knowledgeSearchRsp);
                    }
                });
    }

    /**
     * A null response or list yields an empty list and leaves totalCount unchanged. Otherwise
     * totalCount takes the response's overall count before the items are mapped.
     */
    private ArrayList<SearchItem> toKnowledgeItems(KnowledgeSearchRsp rsp) {
        ArrayList<SearchItem> result = new ArrayList<>();
        if(rsp != null && rsp.vKnowledges != null) {
            totalCount = rsp.iAllCount;
            for (Knowledge knowledge : rsp.vKnowledges) {
                result.add(new KnowledgeItem(knowledge));
            }
        }

        return result;
    }

}
