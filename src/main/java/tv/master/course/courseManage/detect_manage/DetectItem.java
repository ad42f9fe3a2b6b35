/*
 * Pairs a training action with its display index; in DetectItemList, index 0 marks the add
 * placeholder.
 */
package tv.master.course.courseManage.detect_manage;

import tv.master.jce.YaoGuo.TrainingAction;

public class DetectItem {
    int index;
    TrainingAction action;

    DetectItem(int index, TrainingAction action) {
        this.index = index;
        this.action = action;
    }

    public int getIndex() {
        return index;
    }
}
