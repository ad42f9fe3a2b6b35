/*
 * Shows training search results for a tag passed in the intent, plugging a training search request
 * into the base paging screen. Only the tag is required; the keyword extra is not read, so the
 * keyword keeps the base class's initial value.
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
import tv.master.jce.YaoGuo.Tag;
import tv.master.jce.YaoGuo.Training;
import tv.master.jce.YaoGuo.TrainingSearchRsp;
import tv.master.main.search.item.SearchItem;
import tv.master.main.search.item.TrainingItem;

public class SearchTrainActivity extends BaseSearchResultActivity {

    private Tag tag;

    public static final String EXTRA_TAG = "tag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setmTitle(R.string.train_group_title);
    }

    @Override
    protected boolean parseIntent() {

        // The extra must be present and non-null; otherwise the activity finishes and the base
        // onCreate skips loading.
        if (getIntent().hasExtra(EXTRA_TAG)) {
            tag = (Tag) getIntent().getSerializableExtra(EXTRA_TAG);
            if(tag != null) {
                return true;
            }

        }

        finish();
        return false;
    }

    @Override
    protected Observable<ArrayList<SearchItem>> fetchItems(String keyword) {

        // tag is non-null once parseIntent has succeeded, so the 0 fallback only applies if
        // fetchItems runs without it.
        CommonSearchReq req = new CommonSearchReq(LoginHelper.buildUserId(), this.keyword, pageIndex, pageSize, tag == null ? 0 : tag.tagId, null);


        return ApiFactory.create(YaoGuoService.class).trainingSearch(req).map(new Function<TrainingSearchRsp, ArrayList<SearchItem>>() {
            @Override
            public ArrayList<SearchItem> apply(TrainingSearchRsp rsp) throws Exception {
                return toSearchItems(rsp);
            }
        });
    }

    private ArrayList<SearchItem> toSearchItems(TrainingSearchRsp rsp) {

        // Returns null instead of an empty list; the base class treats null like an empty page.
        if (rsp == null || rsp.vTrainings == null) {
            return null;
        }

        totalCount = rsp.iAllCount;
        ArrayList<SearchItem> items = new ArrayList<>();
        for (Training train : rsp.vTrainings) {
            items.add(new TrainingItem(train));
        }

        return items;

    }
}
