/*
 * Shows a bottom-anchored dialog with one selectable button per CDN line, and reports a tapped
 * line to the host activity before dismissing. newInstance stores the line list and the current
 * line in the argument bundle. onCreateDialog inflates the layout and calls bindViews, which reads
 * both values back and hands them to addLineViews to build the buttons. The current line is marked
 * selected by matching display names.
 */
package tv.master.live.freewatch;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tv.master.R;
import tv.master.dialog.DialogBuilder;
import tv.master.jce.YaoGuo.CdnLineInfo;

/**
 * 动态增加码率选项
 * <p>Class: BitrateDialog</>
 */
public class BitrateDialog extends DialogFragment {
    /**
     * Argument keys shared by newInstance, which writes them, and bindViews, which reads them.
     * Changing one side alone leaves the dialog with no buttons or no selection.
     */
    private static final String EXTRA_LINE_KEY = "EXTRA_LINE";
    private static final String EXTRA_SELECT_LINE_KEY = "EXTRA_SELECT_LINE";

    private LineSelectListener listener;

    /**
     * Use this factory rather than the constructor. The arguments bundle is what the fragment
     * framework keeps when it recreates the dialog, so bindViews can rebuild the same buttons.
     * Both values go in with putSerializable.
     */
    public static BitrateDialog newInstance(ArrayList<CdnLineInfo> info, CdnLineInfo selectLine) {
        BitrateDialog dialog = new BitrateDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_LINE_KEY, info);
        bundle.putSerializable(EXTRA_SELECT_LINE_KEY, selectLine);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The listener is taken only when the host activity implements LineSelectListener. Otherwise a
     * tap still dismisses the dialog but reports nothing. With no arguments bundle the container
     * stays empty.
     */
    public void bindViews(View view) {
        if (getActivity() instanceof LineSelectListener) {
            listener = (LineSelectListener) getActivity();
        }

        LinearLayout container = (LinearLayout) view.findViewById(R.id.llayout_bitrate_container);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<CdnLineInfo> info = (ArrayList<CdnLineInfo>) bundle.getSerializable(EXTRA_LINE_KEY);
            CdnLineInfo selectLine = (CdnLineInfo) bundle.getSerializable(EXTRA_SELECT_LINE_KEY);
            addLineViews(container, info, selectLine);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because DialogBuilder supplies the window that holds it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_room_portrait_bitrate, null, false);
        bindViews(view);

        return new DialogBuilder(getContext())
                .setContentView(view)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setNoFrame(true)
                .setDimBackground(false).setNoTitle(true)
                .setGravity(Gravity.BOTTOM)
                .setTransparentBackground(true)
                .setSlideAnimation(true)
                .create();
    }

    /**
     * Builds one fixed-size TextView per line: 100x27 dp resources with a 13 dp top margin. A null
     * or empty list adds nothing. Selection compares display names with TextUtils.equals, so every
     * line sharing the selected line's name is marked, and a null selectLine marks none.
     */
    private void addLineViews(LinearLayout container, ArrayList<CdnLineInfo> info, CdnLineInfo selectLine) {
        if (info != null && info.size() > 0) {
            for (CdnLineInfo line : info) {
                TextView view = new TextView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.dp100),
                        getResources().getDimensionPixelSize(R.dimen.dp27));
                params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp13);

                view.setBackgroundResource(R.drawable.selector_liveroom_fs_clarity_radio);
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                view.setText(line.getSDisplayName());
                view.setTextColor(getResources().getColorStateList(R.color.state_text_switch_bitrate));
                view.setTag(line.getSDisplayName());
                view.setLayoutParams(params);
                view.setGravity(Gravity.CENTER);
                if (selectLine != null) {
                    if (TextUtils.equals(line.getSDisplayName(), selectLine.getSDisplayName())) {
                        view.setSelected(true);
                    }
                }

                // The listener runs before the dismissal. dismissAllowingStateLoss lets the tap
                // close the dialog even after the host has saved its state.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onLineSelected(line);
                        }
                        dismissAllowingStateLoss();
                    }
                });

                container.addView(view);
            }
        }
    }

    /**
     * Implemented by the host activity to receive the tapped CdnLineInfo. bindViews only checks
     * for it on the activity.
     */
    public interface LineSelectListener {
        void onLineSelected(CdnLineInfo line);
    }
}
