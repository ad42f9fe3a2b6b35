/*
 * Wraps one search string in an immutable, serializable value; the constructor stores it and the
 * getter returns it.
 */
package tv.master.module.home.ViewHolder;

import java.io.Serializable;

/**
 * 搜索item信息
 */
public class SearchInfo implements Serializable {

    private final String mSearchContent;

    public SearchInfo(String searchContent) {
        mSearchContent = searchContent;
    }

    public String getSearchContent() {
        return mSearchContent;
    }
}
