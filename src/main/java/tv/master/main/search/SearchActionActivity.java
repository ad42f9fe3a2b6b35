/*
 * Searches training actions by keyword as one screen built on SearchBaseActivity. search builds a
 * paged request from the inherited keyword, pageNum and pageSize fields. toActionList turns the
 * response into ActionItem rows and stores the response's iAllCount in the inherited totalCount.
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
import tv.master.jce.YaoGuo.ActionSearchRsp;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.main.search.item.ActionItem;
import tv.master.main.search.item.BaseItem;

public class SearchActionActivity extends SearchBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setmTitle(R.string.action_group_title);
    }

    @Override
    protected Observable<ArrayList<BaseItem>> search(String key) {

        // The request is built from the inherited keyword field, not from the key parameter, along
        // with the current pageNum and pageSize. The remaining two arguments are 0 and null.
        CommonSearchReq request = new CommonSearchReq(LoginHelper.buildUserId(), keyword, pageNum, pageSize, 0, null);
        return ApiFactory.create(YaoGuoService.class).movementSearch(request)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function() {
                    @Override
                    public Object apply(Object response) throws Exception {
                        return mapActionResponse((ActionSearchRsp) response);
                    }

                    public ArrayList<BaseItem> mapActionResponse(ActionSearchRsp response) throws Exception {
                        return toActionList(response);
                    }
                });
    }

    private ArrayList<BaseItem> toActionList(ActionSearchRsp response) {

        ArrayList<BaseItem> items = new ArrayList<>();
        // A null response or a null action list yields an empty list and leaves totalCount
        // unchanged.
        if (response != null && response.vTrainingActions != null) {
            totalCount = response.iAllCount;
            for (TrainingAction trainingAction : response.vTrainingActions) {
                items.add(new ActionItem(trainingAction));
            }
        }
        return items;
    }
}
