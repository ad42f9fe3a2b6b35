package tv.master.main.search.item;

import tv.master.jce.YaoGuo.TrainingAction;

/**
 * A training action row of the global search results.
 */
public class ActionItem extends TrainingActionItem {

    public ActionItem(TrainingAction action) {
        super(action);
    }

    public ActionItem(TrainingAction action, boolean hideDivider) {
        super(action, hideDivider);
    }
}
