/*
 * Search row with type code 9 wrapping one TrainingAction; the two-argument constructor sets the
 * inherited hideDivider field after calling the base constructor.
 */
package tv.master.main.search.item;

import tv.master.jce.YaoGuo.TrainingAction;

public class TrainingActionItem extends SearchItem {

    public TrainingAction action;

    public TrainingActionItem(TrainingAction action) {
        super(9);
        this.action = action;
    }

    public TrainingActionItem(TrainingAction action, boolean hideDivider) {
        super(9);
        this.hideDivider = hideDivider;
        this.action = action;
    }

}
