/*
 * Immutable serializable holder of the text bindSearch shows and hands to the search controller.
 */
package tv.master.main.home.ViewHolder;

import java.io.Serializable;

public class SearchInfo implements Serializable {

	private final String mSearchContent;

	public SearchInfo(String searchContent) {
		mSearchContent = searchContent;
	}

	public String getSearchContent() {
		return mSearchContent;
	}
}
