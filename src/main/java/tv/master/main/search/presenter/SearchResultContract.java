/*
 * Declares a search view that receives a list of items, and an abstract presenter for it with
 * attach, setSearchParam and release hooks for implementations to fill in.
 */
package tv.master.main.search.presenter;

import android.content.Context;

import java.util.ArrayList;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.main.search.item.SearchItem;
import tv.master.main.search.item.TextItem;

public interface SearchResultContract {

    interface SearchView extends FragmentLifecycleBinder {

        void showResults(ArrayList<SearchItem> items);

    }

    abstract class SearchPresenter extends BasePresenter<SearchView> {

        public abstract void attach(Context context);

        public abstract void setSearchParam(TextItem textItem);

        public abstract void release();
    }

}
