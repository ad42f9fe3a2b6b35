/*
 * Search row with type code 2 holding up to four presenters in fixed slots; any slot that is never
 * set stays null.
 */
package tv.master.main.search.item;

import tv.master.jce.YaoGuo.PresenterBaseInfo;

public class PresenterGroupItem extends SearchItem {

    public PresenterBaseInfo firstPresenter;
    public PresenterBaseInfo secondPresenter;
    public PresenterBaseInfo thirdPresenter;
    public PresenterBaseInfo fourthPresenter;

    public PresenterGroupItem() {
        super(2);
    }
}
