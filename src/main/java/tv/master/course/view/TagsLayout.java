/*
 * Stacks one TagsView per ParentTag vertically, reusing children it already has and adding new
 * ones only when there are more tags than children. Each row is bound to its parent tag and to the
 * entry of the selected list with the same iTagId. getListSelectedTags gathers every row's chosen
 * child tags into one list.
 */
package tv.master.course.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.ParentTag;

public class TagsLayout extends LinearLayout {
    public ArrayList<ParentTag> tags;
    public ArrayList<TagsView> tagViews = new ArrayList<TagsView>();
    public Context context;

    public TagsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public ArrayList<ParentTag> selectedTags;
    public void setTags(ArrayList<ParentTag> tags, ArrayList<ParentTag> selectedTags) {
        // A null or empty list leaves the rows and the stored tags as they were.
        if (tags == null || tags.size() == 0) {
            return;
        }
        this.tags = tags;
        this.selectedTags = selectedTags;
        int tagCount = tags.size();
        // Grows the children to at least tagCount; extra children left from an earlier, longer
        // list are kept and not rebound.
        while (tagCount > getChildCount()) {
            TagsView tagsView = new TagsView(context);
            addView(tagsView);
            tagViews.add(tagsView);
        }
        for (int i = 0; i < tagCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof TagsView) {
                ParentTag parentTag = tags.get(i);
                ParentTag selectTag = findSelectedTag(parentTag);
                ((TagsView) childAt).bind(parentTag, selectTag);
            }
        }
    }

    private ParentTag findSelectedTag(ParentTag parentTag) {
        if (selectedTags != null) {
            for (ParentTag tag : selectedTags) {
                // Matching is by iTagId, and the first match wins if the selected list repeats an
                // id.
                if (tag.iTagId == parentTag.iTagId) {
                    return tag;
                }
            }
        }
        return null;
    }

    public ArrayList<ChildTag> getListSelectedTags() {
        ArrayList<ChildTag> selectTags = new ArrayList<>();
        // Walks the rows created by setTags in creation order, so rows left over from an earlier,
        // longer list still add their selections.
        for (TagsView v:tagViews) {
            selectTags.addAll(v.getTagSelectIdexShow());
        }
        return selectTags;
    }


}
