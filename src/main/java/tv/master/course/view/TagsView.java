/*
 * Shows one parent tag's title and its child tags in a flow layout, and keeps a list of chosen
 * child tags in step with the layout's select callbacks. bind sets single or multi-select from
 * iMultiSelect and seeds the choice from the matching selected parent tag. getTagSelectIdexShow
 * hands out that list.
 */
package tv.master.course.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.course.ui.ChildTagAdapter;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.ParentTag;

public class TagsView extends LinearLayout {
    private TextView titleView;
    private FlowTagLayout tagLayout;
    private ChildTagAdapter tagAdapter;
    // 1 单选，2 多选
    private int selectMode = 0;
    /**
     * When bind gets a selected parent tag with child tags, this field becomes that same list, so
     * later taps add to and remove from it directly.
     */
    private List<ChildTag> selectedTags = new ArrayList<>();

    public TagsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_tags, this, true);
        titleView = (TextView) findViewById(R.id.tv_name);
        tagLayout = (FlowTagLayout) findViewById(R.id.tag_view);
        if (tagAdapter == null) {
            tagAdapter = new ChildTagAdapter(context);
            tagLayout.setAdapter(tagAdapter);
        }
        tagLayout.setOnTagSelectListener(new OnTagSelectListener<ChildTag>() {
            @Override
            public void onItemSelect(FlowTagLayout parent, ChildTag childTag, boolean checked) {
                // In multi-select a check appends the child and an uncheck removes it; in
                // single-select a check replaces the whole list and an uncheck empties it. While
                // selectMode is still 0, the list does not change.
                if (checked) {
                    if (selectMode==2) {
                        selectedTags.add(childTag);
                    } else if (selectMode == 1) {
                        selectedTags.clear();
                        selectedTags.add(childTag);
                    }
                }  else {
                    if (selectMode==2) {
                        selectedTags.remove(childTag);
                    } else if (selectMode == 1) {
                        selectedTags.clear();
                    }
                }
            }
        });
    }

    public TagsView(Context context) {
        this(context, null);
    }

    public void bind(ParentTag parentTag, ParentTag selectedParentTag) {

        // iMultiSelect 0 means single-select and 1 means multi-select; any other value keeps the
        // previous mode.
        if (parentTag.iMultiSelect == 0) {
            tagLayout.setTagCheckedMode(1);
            selectMode = 1;
        } else if (parentTag.iMultiSelect == 1){
            tagLayout.setTagCheckedMode(2);
            selectMode = 2;
        }
        titleView.setText(parentTag.sTagName);
        // With no selected parent tag, or one without a child list, the previous selection list is
        // kept.
        if (selectedParentTag != null && selectedParentTag.vChildTags != null) {
            selectedTags = selectedParentTag.vChildTags;
        }
        tagAdapter.replaceTags(parentTag.vChildTags, selectedParentTag == null ? null : selectedParentTag.vChildTags);
    }

    public List<ChildTag> getTagSelectIdexShow() {
        // Returns the live list, not a copy, so callers see later changes.
        return selectedTags;
    }
}
