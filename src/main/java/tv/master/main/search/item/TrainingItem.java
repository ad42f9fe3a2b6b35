/*
 * Search row with type code 7 wrapping one Training. TrainingAdapter draws it and reads
 * hideDivider to decide whether the row's divider shows.
 */
package tv.master.main.search.item;

import tv.master.jce.YaoGuo.Training;

public class TrainingItem extends SearchItem {

    public Training training;

    public TrainingItem(Training training) {
        super(7);
        this.training = training;
    }

    public TrainingItem(Training training, boolean hideDivider) {
        super(7);
        this.training = training;
        this.hideDivider = hideDivider;
    }

}
