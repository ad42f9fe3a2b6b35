package tv.master.live.multi_training.multi_join.adapter;

import tv.master.jce.YaoGuo.MultTrainingAction;

/**
 * One cell of the training progress strip. stage picks the delegate: 1 preparing, 2 an action
 * (action set), 3 the rest between two actions, 4 an empty edge cell.
 */
public class ProgressItem {
    public final int stage;
    public final MultTrainingAction action;

    public ProgressItem(int stage) {
        this(stage, null);
    }

    public ProgressItem(int stage, MultTrainingAction action) {
        this.stage = stage;
        this.action = action;
    }
}
