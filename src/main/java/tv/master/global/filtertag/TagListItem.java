/*
 * Row item of type 4 that holds a list of child tags, selected ids and a selected index, all
 * stored as the references passed in.
 */
package tv.master.global.filtertag;

import java.util.ArrayList;

import tv.master.jce.YaoGuo.ChildTag;

public class TagListItem extends FilterItem {
    public int selectedIndex;
    public ArrayList<ChildTag> tags;
    public ArrayList<Integer> selectedIds;

    public TagListItem(ArrayList<ChildTag> tags, ArrayList<Integer> selectedIds, int selectedIndex) {
        super(4);
        this.selectedIndex = selectedIndex;
        this.tags = tags;
        this.selectedIds = selectedIds;
    }
}
