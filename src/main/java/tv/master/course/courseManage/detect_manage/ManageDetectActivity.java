/*
 * Lets the user build and reorder a list of training actions in a drag-and-drop grid, then return
 * it to the caller. The intent's selected actions seed a DetectItemList inside a DetectAdapter,
 * wrapped by a RecyclerViewDragDropManager for long-press dragging. The adapter's confirm callback
 * opens AddDetectDialogFragment, whose additions are inserted into the same list, and its change
 * callback refreshes the total-duration text. The option button returns the adapter's selected
 * actions as the SELECTED extra with RESULT_OK.
 */
package tv.master.course.courseManage.detect_manage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.ArrayList;

import tv.master.R;
import tv.master.common.base.BaseThemeActivity;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.schedule.constants.LessonClickListener;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class ManageDetectActivity extends BaseThemeActivity {
    public static final String SELECTED = "selected";
    public static final String IS_EDIT = "is_edit";
    private DetectAdapter itemsManager;
    private TextView timeView;
    private TextView optionButton;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter wrappedAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerViewDragDropManager dragDropManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_detect);
        setmTitle("选择体式");

        timeView = (TextView) findViewById(R.id.tv_time);
        optionButton = (TextView) findViewById(R.id.btn_confirm);
        optionButton = (TextView) findViewById(R.id.btn_option);
        optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(SELECTED, itemsManager.getSelectedActions());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        dragDropManager = new RecyclerViewDragDropManager();
        // Dragging starts only after a 250ms long press, not on plain movement, so taps and
        // scrolls still reach the items.
        dragDropManager.setInitiateOnLongPress(true);
        dragDropManager.setInitiateOnMove(false);
        dragDropManager.setLongPressTimeout(250);
        dragDropManager.setDragStartItemAnimationDuration(250);
        dragDropManager.setDraggingItemAlpha(0.8f);
        dragDropManager.setDraggingItemRotation(0.0f);

        final boolean isEdit = getIntent().getBooleanExtra(IS_EDIT, false);
        DetectAdapter adapter = new DetectAdapter(new DetectItemList(), new DetectAdapter.DetectListener() {
            @Override
            public void onConfirm(ArrayList<TrainingAction> selected) {
                showAddDialog(isEdit);
            }

            @Override
            public void onChanged(ArrayList<DetectItem> items) {
                // Reads from itemsManager, which is assigned after this listener is built but
                // before any change can fire.
                timeView.setText(buildDurationText(itemsManager.getData().items));
                StatisticsEvent.PUBLISH_TOGETHER_REMOVE_ITEM.report();
            }
        });

        adapter.setEditMode(isEdit);

        // A missing extra gives null, which reset treats as an empty selection while still adding
        // the add placeholder.
        ArrayList<TrainingAction> selected = (ArrayList<TrainingAction>) getIntent().getSerializableExtra(SELECTED);
        adapter.getData().reset(selected);

        timeView.setText(buildDurationText(adapter.getData().items));

        itemsManager = adapter;
        // The RecyclerView gets the wrapped adapter, while later notifications go through
        // itemsManager, the unwrapped DetectAdapter.
        wrappedAdapter = dragDropManager.createWrappedAdapter(adapter);

        com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator animator = new com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator();

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrappedAdapter);
        recyclerView.setItemAnimator(animator);
        dragDropManager.attachRecyclerView(recyclerView);
        dragDropManager.setItemMoveMode(0);
        itemsManager.setMode(0);
    }

    private void showAddDialog(boolean isEdit) {
        // An existing fragment under the tag is reused; only a newly created one gets its
        // callbacks set.
        AddDetectDialogFragment dialog = (AddDetectDialogFragment)
                getSupportFragmentManager().findFragmentByTag(AddDetectDialogFragment.TAG);
        // The list is shrunk to half the screen width in pixels, and the dialog gets the screen
        // height below the list's new bottom edge. For example a 1080x1920 screen with the list at
        // y=200 gives height 540, outMost 740 and a dialog body of 1180.
        int height = DensityUtil.getScreenWidth(this) * 24 / 48;
        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);
        int y = location[1];
        int outMost = y + height;

        if (dialog == null) {
            dialog = AddDetectDialogFragment.newInstance(DensityUtil.getScreenHeight(this) - outMost, isEdit);
            dialog.setCallbacks(new LessonClickListener<TrainingAction>() {
                @Override
                public void onItemClick(TrainingAction action, int position) {
                    itemsManager.getData().insertAction(action);
                    itemsManager.notifyDataSetChanged();
                    timeView.setText(buildDurationText(itemsManager.getData().items));
                    // Size includes the add placeholder, so past six entries the grid scrolls to
                    // the last position to keep the end of the list in view.
                    if (itemsManager.getData().size() > 6) {
                        recyclerView.scrollToPosition(itemsManager.getData().size() - 1);
                    }
                }
            }, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // On dismiss the list gets its layout weight back and the option button
                    // reappears, undoing the changes made when the dialog opened.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                    lp.weight = 1;
                    recyclerView.setLayoutParams(lp);
                    optionButton.setVisibility(View.VISIBLE);
                }
            });
        }
        if (!dialog.isAdded()) {
            dialog.showFragment(getSupportFragmentManager(), AddDetectDialogFragment.TAG);
            // While the dialog is up the list takes a fixed height with no weight and the option
            // button is hidden, leaving the lower screen to the dialog.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            lp.height = height;
            lp.weight = 0;
            recyclerView.setLayoutParams(lp);
            optionButton.setVisibility(View.GONE);
            recyclerView.scrollToPosition(itemsManager.getData().size() - 1);
        }
    }


    private SpannableStringBuilder buildDurationText(ArrayList<DetectItem> items) {
        long duration = 0;
        if (items != null) {
            for (DetectItem item : items) {
                // The sum covers every item, the add placeholder included.
                duration += item.action.multTrainingDuration;
            }
        }

        // duration is in milliseconds, shown in minutes
        String durationText = String.valueOf(duration / 1000 / 60) + "分钟";

        // Integer division truncates, so 150000 ms shows as 2分钟; the prefix is appended before the
        // minutes so the span offsets below match.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append("预计预计完成体式时间为：");
        builder.append(durationText);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#EC7044"));

        // The span starts right after the prefix and ends after the minutes text, colouring only
        // the duration.
        int start = "预计预计完成体式时间为：".length();
        int end = "预计预计完成体式时间为：".length() + durationText.length();
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }



    @Override
    public void onPause() {
        // Any drag in progress is cancelled before pausing so no item is left mid-drag.
        dragDropManager.cancelDrag();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Release order: the drag manager first, then the RecyclerView drops its animator and
        // adapter, then the wrapper adapter chain is released.
        if (dragDropManager != null) {
            dragDropManager.release();
            dragDropManager = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }

        itemsManager = null;
        layoutManager = null;
        super.onDestroy();
    }
}
