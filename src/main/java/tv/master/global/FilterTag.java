package tv.master.global;

import tv.master.jce.YaoGuo.ChildTag;

/**
 * One entry of the tag filter: a group header (name set, childTag null) or a child tag. A child
 * tag knows the slice [groupStart, groupEnd) of its group in the adapter's list and whether its
 * group allows several selections.
 */
public class FilterTag {
    public String name;
    public ChildTag childTag;
    public int groupStart;
    public int groupEnd;
    public boolean multiSelect;

    public FilterTag(String name) {
        this.name = name;
    }

    public FilterTag(ChildTag childTag) {
        this.childTag = childTag;
    }

    public FilterTag(ChildTag childTag, int groupStart, int groupEnd, boolean multiSelect) {
        this(childTag);
        this.groupStart = groupStart;
        this.groupEnd = groupEnd;
        this.multiSelect = multiSelect;
    }
}
