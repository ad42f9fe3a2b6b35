/*
 * Lets the user pick up to three child tags from a full-screen tag layout and reports them to a
 * registered listener. showWithTags shows the dialog first, which runs onCreate and binds the
 * TagsLayout, then fills it with all parent tags and the accessory set. The OK button reads the
 * layout's current selection; cancel simply dismisses.
 */
package tv.master.course.courseManage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.course.view.TagsLayout;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.ParentTag;

public class SelectTagsDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private Window window;
    private View cancelView;
    private View okView;
    private TagsLayout tagsLayout;
    private ArrayList<ChildTag> selectedTags = new ArrayList<>();
    private OnTagsSelectedListener listener;

    public SelectTagsDialog(Context context) {
        super(context, R.style.DialogFilter);
        this.context = context;
        this.window = getWindow();
        assert window != null;
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_tags);
        cancelView = findViewById(R.id.cancel_select_tags);
        okView = findViewById(R.id.btn_course_tag_ok);
        tagsLayout = (TagsLayout) findViewById(R.id.line_tags);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        this.window.setBackgroundDrawable(new ColorDrawable(0));
        this.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Use this rather than plain show for tags to appear, and the order matters: tagsLayout is
     * only assigned in onCreate, which runs during the first show.
     */
    public void showWithTags(ArrayList<ParentTag> allTags, ArrayList<ParentTag> accessory) {
        super.show();
        tagsLayout.setTags(allTags, accessory);
    }


    @Override
    public void show() {
        super.show();
    }

    public void setListener(OnTagsSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }


    @Override
    public void onClick(View v) {
        if (v.equals(cancelView)) {
            super.dismiss();
        } else if (v.equals(okView)) {
            ArrayList<ChildTag> listSelectedTags = tagsLayout.getListSelectedTags();
            // Over the limit the dialog stays open with a toast; for example four selected tags
            // are rejected, while three are accepted and the dialog closes.
            if (listSelectedTags.size() > 3) {
                ToastUtils.showResource(R.string.lesson_tags_count_limit);
            } else {
                // The listener always receives this same list instance, which is cleared and
                // refilled on the next confirm, so a listener that keeps it sees later selections.
                selectedTags.clear();
                selectedTags.addAll(listSelectedTags);
                if (listener != null) {
                    listener.onTagsSelected(selectedTags);
                }
                super.dismiss();
            }
        }
    }

    public interface OnTagsSelectedListener {
        void onTagsSelected(ArrayList<ChildTag> tags);
    }
}
