/*
 * Full-screen dialog where the user picks filter tags from a list loaded over the network, then
 * confirms or resets the choice. onCreate wires a RecyclerView driven by FilterTagAdapter and a
 * flow layout of chosen chips driven by SelectedTagAdapter, then calls loadTags, whose response
 * buildItems turns into list rows. Selections in the list add or remove chips, and clicking a chip
 * calls back to deselect the matching list view, so both adapters and the selectedViews map must
 * stay in step. onClick hands the adapter's ids and paid/free code to the confirm listener, and
 * the pending request is disposed when the window detaches.
 */
package tv.master.global.filtertag;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.global.FilterTag;
import tv.master.global.UserHelper;
import tv.master.global.filtertag.layouts.ExpandableFlowLayout;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.GetTagsListByTypeReq;
import tv.master.jce.YaoGuo.GetTagsListByTypeRsp;
import tv.master.jce.YaoGuo.ParentTag;
import com.logging.core.Logger;

public class FilterDialog extends Dialog implements View.OnClickListener {

    private Window window;
    private int animationStyle;

    private FilterTagAdapter tagAdapter;
    private SelectedTagAdapter selectedAdapter;
    private View dividerLine;
    private TextView resetButton;
    private TextView okButton;
    private View backButton;
    private CompositeDisposable disposables;
    private ExpandableFlowLayout flowLayout;
    private TextView nameText;

    /**
     * Maps a tag id to the list view that was selected for it, so a chip click or a reset can
     * clear that view's selected state.
     */
    private SparseArray<View> selectedViews = new SparseArray<>();

    private Context context;
    private OnFilterConfirmListener confirmListener;

    public FilterDialog(Context context) {
        super(context, R.style.DialogFilter);
        this.context = context;
        this.window = getWindow();
        assert window != null;
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Stored here but applied only by showWithAnimation; plain show() does not set it on the
        // window.
        this.animationStyle = R.style.DialogFilterShowStyle;
    }

    public void setConfirmListener(OnFilterConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_filter_tags);

        RecyclerView resultView = findViewById(R.id.recycler_view);
        okButton = findViewById(R.id.btn_ok);
        backButton = findViewById(R.id.btn_back);
        resetButton = findViewById(R.id.btn_reset);
        flowLayout = findViewById(R.id.flow_layout);
        dividerLine = findViewById(R.id.line_divider);
        // The chosen-tags header, divider and flow layout start hidden and are shown only while at
        // least one chip exists.
        dividerLine.setVisibility(View.GONE);

        nameText = findViewById(R.id.tv_name);
        nameText.setText("已选");
        findViewById(R.id.tv_arrow).setVisibility(View.GONE);
        flowLayout.setVisibility(View.GONE);

        okButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        // Chip click handler; SelectedTagAdapter always reports false here. The list view is
        // looked up before its map entry is removed, then the id is dropped from the list
        // adapter's selection and the chip is removed. The header hides once no chips remain.
        selectedAdapter = new SelectedTagAdapter(context, new FilterTagListener<ChildTag>() {
            @Override
            public void onTagSelected(View view, ChildTag tag, boolean isSelected) {
                //remove from selectedIds
                selectedViews.get(tag.iTagId).setSelected(false);
                selectedViews.remove(tag.iTagId);

                tagAdapter.removeSelected(tag.iTagId);

                selectedAdapter.removeTag(tag);
                if (selectedAdapter.getCount() == 0) {
                    flowLayout.setVisibility(View.GONE);
                    dividerLine.setVisibility(View.GONE);
                }
            }
        });
        flowLayout.setAdapter(selectedAdapter);

        disposables = new CompositeDisposable();

        // List selection handler: a selection records its view, reveals the header and adds a
        // chip, while a deselection reverses this and hides the header when the last chip goes.
        tagAdapter = new FilterTagAdapter(context, new FilterTagListener<ChildTag>() {

            @Override
            public void onTagSelected(View view, ChildTag tag, boolean isSelected) {
                if (isSelected) {
                    selectedViews.put(tag.iTagId, view);

                    flowLayout.setVisibility(View.VISIBLE);
                    dividerLine.setVisibility(View.VISIBLE);

                    FilterTag filterTag = new FilterTag(tag);
                    selectedAdapter.addItem(filterTag);
                } else {
                    selectedViews.remove(tag.iTagId);
                    selectedAdapter.removeTag(tag);
                    if (selectedAdapter.getCount() == 0) {
                        flowLayout.setVisibility(View.GONE);
                        dividerLine.setVisibility(View.GONE);
                    }
                }
            }
        }, new ExpandListener() {
            @Override
            public void onExpandChanged(final int position, boolean isExpand) {
                if (isExpand) {
                    // Posted rather than run at once, so the scroll happens after the current
                    // callback has returned and the expand change has been handled.
                    resultView.post(new Runnable() {
                        @Override
                        public void run() {
                            resultView.scrollToPosition(position);
                        }
                    });
                }
            }
        });
        resultView.setLayoutManager(new LinearLayoutManager(context));
        resultView.setAdapter(tagAdapter);


        // Started last, after both adapters exist, because the response handler writes to
        // tagAdapter.
        loadTags();
    }

    @Override
    protected void onStart() {
        // Runs on every start, giving the window a transparent background and full-screen size.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Requests tags of type 2 and adds the user id only when logged in. buildItems runs inside
     * map, and its result replaces the list adapter's items. A failure is only logged, so the list
     * keeps its previous items, which are none before the first success.
     */
    private void loadTags() {
        GetTagsListByTypeReq req = new GetTagsListByTypeReq();
        if (UserHelper.isLoggedIn()) {
            req.tId = LoginHelper.buildUserId();
        }
        req.eTagType = 2;
        // The subscription is held in disposables so onDetachedFromWindow can cancel it.
        disposables.add(ApiFactory.create(YaoGuoService.class)
                .getTagsListByType(req)
                .map(new Function<GetTagsListByTypeRsp, ArrayList<FilterItem>>() {
                    @Override
                    public ArrayList<FilterItem> apply(GetTagsListByTypeRsp rsp) throws Exception {
                        return buildItems(rsp.vTags);
                    }
                })
                .compose(RxUtil.<ArrayList<FilterItem>>observable_io2main())
                .subscribe(new Consumer<ArrayList<FilterItem>>() {
                    @Override
                    public void accept(ArrayList<FilterItem> filterItems) throws Exception {
                        tagAdapter.setItems(filterItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(throwable);
                    }
                }));
    }

    /**
     * Flattens parent tags into rows. An empty input gives an empty list; otherwise the expense
     * title and spacer come first. Each external parent gets its own group of children that have
     * lessons. All other parents feed one shared effect group, which is inserted at the position
     * of the first such parent and filled afterwards.
     */
    private ArrayList<FilterItem> buildItems(ArrayList<ParentTag> parentTags) {
        ArrayList<FilterItem> filterItems = new ArrayList<>();
        if (parentTags.size() > 0) {
            filterItems.add(new FilterItem(3));
            filterItems.add(new SectionTitleItem("费用", false));
            filterItems.add(new SpacerItem());
        }

        boolean isEffectAdded = false;
        TagGroupItem effectGroup = new TagGroupItem(2, "功效");
        for (ParentTag parentTag : parentTags) {
            if (isExternalTag(parentTag)) {
                //外部
                filterItems.add(new FilterItem(3));

                ParentTag p = new ParentTag();
                p.sTagName = parentTag.sTagName;
                p.vChildTags = new ArrayList<>();
                for (ChildTag childTag : parentTag.vChildTags) {
                    // Children with no lessons are dropped, but the group row is still added even
                    // if that leaves it empty.
                    if (childTag.iLessonCnt > 0) {
                        p.vChildTags.add(childTag);
                    }
                }
                filterItems.add(new TagGroupItem(p, 1));
            } else {
                // The group is added to the list once and keeps growing as later parents are
                // processed, because the list holds a reference to the same object.
                if (!isEffectAdded) {
                    isEffectAdded = true;
                    filterItems.add(new FilterItem(3));
                    filterItems.add(effectGroup);
                }

                FilterTag parentTagItem = new FilterTag(parentTag.sTagName);

                ArrayList<FilterTag> childTagItems = new ArrayList<>();
                if (parentTag.vChildTags != null) {
                    // start is the group's size before this parent's rows are added, and end adds
                    // the full child count, including children skipped below. Example: a first
                    // parent with 3 children gets start 0 and end 3 and grows the group to 4
                    // (header plus 3); a second parent with 2 children then gets start 4 and end
                    // 6.
                    int index = effectGroup.groupTags.size();
                    int start = index;
                    int end = start + parentTag.vChildTags.size();
                    for (ChildTag childTag : parentTag.vChildTags) {
                        if (childTag.iLessonCnt > 0) {
                            FilterTag tagItem = new FilterTag(childTag, start, end, parentTag.iMultiSelect == 1);
                            childTagItems.add(tagItem);
                        }
                    }
                }

                // The parent header is added only when at least one child survived, so a parent
                // with no lesson-bearing children adds nothing.
                if (childTagItems.size() > 0) {
                    effectGroup.groupTags.add(parentTagItem);
                    effectGroup.groupTags.addAll(childTagItems);
                }
            }
        }
        return filterItems;
    }

    private boolean isExternalTag(ParentTag tag) {
        // An external flag with null or empty children does not count, so such a parent takes the
        // effect group branch instead.
        return tag != null && tag.iExternal == 1 && tag.vChildTags != null && tag.vChildTags.size() != 0;
    }

    /**
     * Sets the enter/exit animation and full-screen size on the window attributes before showing.
     */
    public void showWithAnimation() {
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = animationStyle;
        wlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wlp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        super.show();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels a pending tag request so its result cannot reach the adapter after the dialog is
        // gone.
        disposables.dispose();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        // Confirm dismisses first, then passes the adapter's own selected-id list, not a copy,
        // together with its paid/free code.
        if (view.equals(okButton)) {
            super.dismiss();
            if (null != confirmListener) {
                confirmListener.onConfirm(tagAdapter.getSelectedIds(), tagAdapter.getSelectedType());
            }
        } else if (view.equals(resetButton)) {
            int size = selectedViews.size();
            for (int i = 0; i < size; i++) {
                // Reset clears the selected state of each cached list view, empties the chips,
                // hides the header and clears the adapter's ids and type.
                selectedViews.valueAt(i).setSelected(false);
            }
            selectedAdapter.clearItems();
            flowLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);

            tagAdapter.clearSelection();
        } else if (view.equals(backButton)) {
            // Back dismisses without notifying the listener.
            super.dismiss();
        }
    }
}
