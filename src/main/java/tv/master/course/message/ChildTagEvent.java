/*
 * List item with code 16 carrying a child tag; the selected flag goes to ListItem.
 */
package tv.master.course.message;

import tv.master.jce.YaoGuo.ChildTag;

public class ChildTagEvent extends ListItem {
    public ChildTag childTag;

    public ChildTagEvent(ChildTag tag, boolean isSelected) {
        super(16, isSelected);
        this.childTag = tag;
    }
}
