/*
 * Search row with type code 6 that wraps the base info of a single presenter.
 */
package tv.master.main.search.item;

import tv.master.jce.YaoGuo.PresenterBaseInfo;

public class PresenterItem extends SearchItem {

    public PresenterBaseInfo presenter;

    public PresenterItem(PresenterBaseInfo presenter) {
        super(6);
        this.presenter = presenter;
    }

}
