/*
 * Row item of type 6 that holds a titled group of FilterTag entries plus a kind number. The first
 * constructor starts empty for the caller to fill, and the second builds tags from a parent's
 * children.
 */
package tv.master.global.filtertag;

import android.support.annotation.NonNull;

import java.util.ArrayList;

import tv.master.global.FilterTag;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.ParentTag;

public class TagGroupItem extends FilterItem {

    public int groupKind;
    public String title;
    public ArrayList<FilterTag> groupTags;

    public TagGroupItem(int kind, String title) {
        super(6);
        groupTags = new ArrayList<>();
        this.groupKind = kind;
        this.title = title;
    }

    public TagGroupItem(@NonNull ParentTag parentTag, int kind) {
        super(6);
        this.title = parentTag.sTagName;
        groupTags = new ArrayList<>();
        this.groupKind = kind;

        if (parentTag.vChildTags != null) {
            for (ChildTag childTag : parentTag.vChildTags) {
                // Every child gets the range 0 to the child count, and no lesson filtering happens
                // here.
                FilterTag tagItem = new FilterTag(childTag, 0, parentTag.vChildTags.size(), parentTag.iMultiSelect == 1);
                groupTags.add(tagItem);
            }
        }

    }
}
