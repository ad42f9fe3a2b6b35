/*
 * Searches basic knowledge entries by keyword as one screen built on SearchBaseActivity, with 20
 * results per page. search builds the request from the inherited keyword, pageNum and pageSize
 * fields. toKnowledgeList maps the response to KnowledgeItem rows and stores the response's
 * iAllCount in totalCount.
 */
package tv.master.main.search;

import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.Knowledge;
import tv.master.jce.YaoGuo.KnowledgeSearchRsp;
import tv.master.main.search.item.BaseItem;
import tv.master.main.search.item.KnowledgeItem;

public class SearchBasicKnowActivity extends SearchBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setmTitle(R.string.basic_know_group_title);
        // Replaces the inherited pageSize with 20, which is used by every request built after
        // onCreate.
        pageSize = 20;
    }

    @Override
    protected Observable<ArrayList<BaseItem>> search(String key) {

        // The request uses the inherited keyword field, not the key parameter. The last two
        // arguments are 0 and null.
        CommonSearchReq request = new CommonSearchReq(LoginHelper.buildUserId(), keyword, pageNum, pageSize, 0, null);
        // Unlike the action and lesson screens, this stream has no DESTROY lifecycle binding.
        return ApiFactory.create(YaoGuoService.class).knowledgeSearch(request)
                .map(new Function() {

                    @Override
                    public Object apply(Object response) throws Exception {
                        return mapKnowledgeResponse((KnowledgeSearchRsp) response);
                    }

                    public ArrayList<BaseItem> mapKnowledgeResponse(KnowledgeSearchRsp response) throws Exception {
                        return toKnowledgeList(response);
                    }
                });
    }

    private ArrayList<BaseItem> toKnowledgeList(KnowledgeSearchRsp response) {

        ArrayList<BaseItem> items = new ArrayList<>();
        // A null response or a null knowledge list yields an empty list and leaves totalCount
        // unchanged.
        if (response != null && response.vKnowledges != null) {
            totalCount = response.iAllCount;
            for (Knowledge knowledge : response.vKnowledges) {
                items.add(new KnowledgeItem(knowledge));
            }
        }
        return items;
    }
}
