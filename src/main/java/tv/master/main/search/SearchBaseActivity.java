package tv.master.main.search;

import io.reactivex.Observable;

import java.util.ArrayList;

import tv.master.main.search.item.BaseItem;
import tv.master.main.search.item.SearchItem;

/**
 * A paged search result list for the keyword of EXTRA_KEYWORD: each page is asked with the
 * inherited keyword, pageNum and pageSize.
 */
abstract class SearchBaseActivity extends BaseSearchResultActivity {

    protected int pageNum = 1;

    protected abstract Observable<ArrayList<BaseItem>> search(String key);

    @Override
    @SuppressWarnings("unchecked")
    protected Observable<ArrayList<SearchItem>> fetchItems(String keyword) {
        pageNum = pageIndex;
        return search(keyword).map(items -> (ArrayList<SearchItem>) (ArrayList) items);
    }
}
