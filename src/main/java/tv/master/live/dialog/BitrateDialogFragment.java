/*
 * Shows a right-side landscape panel listing CDN lines as selectable text rows, and reports the
 * chosen line through the event bus. newInstance packs the line list and the current line into the
 * fragment arguments. onCreateDialog inflates the panel and calls addLineViews, which reads those
 * arguments back and adds one row per line through createLineView. Tapping a row posts a
 * CdnLineEvent carrying that line and dismisses the panel, and turning the device to portrait also
 * dismisses it.
 */
package tv.master.live.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.duowan.ark.EventBus;

import java.util.ArrayList;

import tv.master.R;
import tv.master.dialog.DialogBuilder;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.live.event.LiveSettingEvents;
import tv.master.util.DensityUtil;

public class BitrateDialogFragment extends DialogFragment {
    /**
     * Argument keys shared by newInstance, which writes them, and addLineViews, which reads them;
     * both sides must use the same key.
     */
    private static final String SELECTED_LINE_KEY = "EXTRA_SELECTED_LINE";
    private static final String LINES_KEY = "EXTRA_LINES";
    private LinearLayout container;

    /**
     * Both values are stored as Serializable. A null or empty list later yields a panel with no
     * rows, and a null selection leaves every row unselected.
     */
    public static BitrateDialogFragment newInstance(ArrayList<CdnLineInfo> lines, CdnLineInfo selectedLine) {
        BitrateDialogFragment dialog = new BitrateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(LINES_KEY, lines);
        bundle.putSerializable(SELECTED_LINE_KEY, selectedLine);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.live_room_landscape_bitrate, null);
        // The container must be found before addLineViews runs, since every row is added to it.
        container = (LinearLayout) childView.findViewById(R.id.llayout_bitrate_container);
        addLineViews();
        // 150 dp wide; the panel fills the height on the right edge.
        Dialog dialog = new DialogBuilder(getContext())
                .setContentView(childView)
                .setWidth(DensityUtil.dp2px(getContext(), 150F))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.RIGHT)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setDimBackground(false)
                .setSlideAnimation(true)
                .create();
        // The flags from DensityUtil.getImmersiveFlags can only be applied after create, once the
        // dialog window and its decor view exist.
        dialog.getWindow().getDecorView().setSystemUiVisibility(DensityUtil.getImmersiveFlags());
        return dialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss would raise if the
            // activity has already saved its state during the configuration change.
            dismissAllowingStateLoss();
        }
    }

    private void addLineViews() {
        ArrayList<CdnLineInfo> lines = (ArrayList<CdnLineInfo>) getArguments().getSerializable(LINES_KEY);
        if (lines == null || lines.isEmpty()) return;
        CdnLineInfo selectedLine = (CdnLineInfo) getArguments().getSerializable(SELECTED_LINE_KEY);
        for (CdnLineInfo line : lines) {
            container.addView(createLineView(line, selectedLine));
        }
    }

    private View createLineView(final CdnLineInfo line, CdnLineInfo selectedLine) {
        // Row size and top margin come from dimen resources, so every row in the panel has the
        // same size and spacing.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp100), getResources().getDimensionPixelSize(R.dimen.dp27));
        lp.topMargin = getResources().getDimensionPixelSize(R.dimen.dp13);
        TextView textView = new TextView(getActivity());
        textView.setBackgroundResource(R.drawable.selector_liveroom_fs_clarity_radio);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setText(line.sDisplayName);
        textView.setTextColor(getResources().getColorStateList(R.color.state_text_switch_bitrate));
        // The tag carries the line object on the view; the click handler itself uses the captured
        // line.
        textView.setTag(line);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        // The row is marked by UserHelper.isSameLine rather than by reference equality; the
        // selected state drives both the background selector and the text color state list.
        if (selectedLine != null && UserHelper.isSameLine(line, selectedLine)) {
            textView.setSelected(true);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before the dismiss, so subscribers receive the line even
                // though the panel closes at once.
                EventBus.post(new LiveSettingEvents.CdnLineEvent(line));
                dismissAllowingStateLoss();
            }
        });
        return textView;
    }
}
