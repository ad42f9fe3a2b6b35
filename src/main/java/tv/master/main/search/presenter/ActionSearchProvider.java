/*
 * Runs a paged action search for a keyword and turns each returned training action into a list
 * item for BaseSearchProvider to show or append. The base class supplies the page number and size.
 * This class only builds the request and maps the response.
 */
package tv.master.main.search.presenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.ActionSearchRsp;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.main.search.item.SearchItem;
import tv.master.main.search.item.TrainingActionItem;

public class ActionSearchProvider extends BaseSearchProvider {

    @Override
    public Observable<ArrayList<SearchItem>> requestPage(String keyword, int index, int size) {
        CommonSearchReq req = new CommonSearchReq(LoginHelper.buildUserId(), keyword, index, size, 0, null);

        return ApiFactory.create(YaoGuoService.class).movementSearch(req)
                .map(new Function<ActionSearchRsp, ArrayList<SearchItem>>() {
                    @Override
                    public ArrayList<SearchItem> apply(ActionSearchRsp actionSearchRsp) throws Exception {
                        return toActionItems(actionSearchRsp);
                    }
                });
    }

    /**
     * Returns an empty list and leaves totalCount unchanged when the response or its action list
     * is null. The base class then treats an empty first page as no results.
     */
    private ArrayList<SearchItem> toActionItems(ActionSearchRsp rsp) {
        ArrayList<SearchItem> result = new ArrayList<>();
        if (rsp != null && rsp.vTrainingActions != null) {
            totalCount = rsp.iAllCount;
            for (TrainingAction action : rsp.vTrainingActions) {
                result.add(new TrainingActionItem(action));
            }
        }

        return result;
    }

}
