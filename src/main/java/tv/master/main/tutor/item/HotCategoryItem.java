/*
 * Wraps one HotTrainingCategory as a TutorItem list entry.
 */
package tv.master.main.tutor.item;

import tv.master.jce.YaoGuo.HotTrainingCategory;

public class HotCategoryItem extends TutorItem {
    public HotTrainingCategory hotCategory;
}
