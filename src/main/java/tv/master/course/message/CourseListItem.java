/*
 * Groups a name, a child tag, an item view and the list items under it; items starts empty, not
 * null.
 */
package tv.master.course.message;

import java.util.ArrayList;

import tv.master.course.view.LeiBieItemView;
import tv.master.jce.YaoGuo.ChildTag;

public class CourseListItem {
    public String name;
    public ChildTag tag;
    public LeiBieItemView view;
    public ArrayList<ListItem> items = new ArrayList<>();
}
