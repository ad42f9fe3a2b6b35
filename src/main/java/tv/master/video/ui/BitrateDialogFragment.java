/*
 * Shows the playback lines as a picker dialog, sliding in from the right edge in landscape or up
 * from the bottom in portrait. newInstance stores the line list and the selected title in the
 * fragment arguments. onCreateDialog inflates a layout for the current orientation and hands it to
 * initViews, which reads those arguments back into fillLines. fillLines sorts the lines and adds
 * one text option per line. Tapping an option reports it to the activity, if the activity
 * implements LineSelectListener, and closes the dialog; tapping the root view or rotating to
 * portrait also closes it.
 */
package tv.master.video.ui;

import android.app.Dialog;
import android.content.res.Configuration;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import tv.master.R;
import tv.master.dialog.DialogBuilder;
import tv.master.util.DensityUtil;
import tv.master.video.model.LineModel;

public class BitrateDialogFragment extends DialogFragment {

    private static final String KEY_LINES = "EXTRA_LINES";
    private static final String KEY_SELECTED_LINE = "EXTRA_SELECTED_LINE";

    private LinearLayout bitrateContainer;

    /**
     * Set only when the hosting activity implements LineSelectListener; otherwise it stays null
     * and tapping an option just closes the dialog.
     */
    private LineSelectListener listener;

    /**
     * Passes the data through arguments so it is still there when the fragment is re-created;
     * selectedLine is matched against each line's title to mark the current option.
     */
    public static BitrateDialogFragment newInstance(ArrayList<LineModel> lines,
            String selectedLine) {
        BitrateDialogFragment dialog = new BitrateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LINES, lines);
        bundle.putString(KEY_SELECTED_LINE, selectedLine);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Called from onCreateDialog before the dialog is built. With no arguments the container stays
     * empty.
     */
    public void initViews(View view) {
        if (getActivity() instanceof LineSelectListener) {
            listener = (LineSelectListener) getActivity();
        }

        // The root view catches taps that land outside the option views; dismissAllowingStateLoss
        // avoids an exception if the state has already been saved.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        bitrateContainer = (LinearLayout) view.findViewById(R.id.llayout_bitrate_container);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // This unchecked cast relies on newInstance having stored an ArrayList<LineModel>
            // under KEY_LINES.
            fillLines((ArrayList<LineModel>) bundle.getSerializable(KEY_LINES),
                    bundle.getString(KEY_SELECTED_LINE));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Orientation is read once, at creation, and decides the layout, the size and the docking
        // edge.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView;
        if (landscape) {
            contentView = inflater.inflate(R.layout.live_room_landscape_bitrate, null);
        } else {
            contentView = inflater.inflate(R.layout.live_room_portrait_bitrate, null);
        }
        initViews(contentView);

        // Landscape gives a 150dp-wide, full-height panel on the right; portrait gives a
        // full-width panel that wraps its content at the bottom.
        return new DialogBuilder(getContext()).setContentView(contentView)
                .setWidth(landscape ? DensityUtil.dp2px(getContext(), 150.0F) : ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(landscape ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(landscape ? Gravity.RIGHT : Gravity.BOTTOM)
                .setNoTitle(true)
                .setNoFrame(true)
                .setTransparentBackground(true)
                .setDimBackground(false)
                .setSlideAnimation(true)
                .create();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a change to portrait closes the dialog; a change to landscape leaves it open.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            dismissAllowingStateLoss();
        }
    }

    public interface LineSelectListener {
        void onLineSelected(LineModel line);
    }

    /**
     * Sorts the caller's list in place, lowest sort value first: with sort values 3 and 1, compare
     * returns 2, so the line with sort 1 goes first.
     */
    private void fillLines(ArrayList<LineModel> lines, final String selectedLine) {
        if (lines != null && lines.size() > 0) {
            Collections.sort(lines, new Comparator<LineModel>() {
                @Override
                public int compare(LineModel o1, LineModel o2) {
                    return o1.sort - o2.sort;
                }
            });

            for (final LineModel line : lines) {
                TextView textView = new TextView(getActivity());

                // RadioGroup.LayoutParams extends LinearLayout.LayoutParams, so the LinearLayout
                // container accepts these params.
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(getResources().getDimensionPixelSize(
                        R.dimen.dp100),
                        getResources().getDimensionPixelSize(R.dimen.dp27));
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp13);
                textView.setBackgroundResource(R.drawable.selector_liveroom_fs_clarity_radio);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
                textView.setText(line.title);
                textView.setTextColor(getResources().getColorStateList(R.color.state_text_switch_bitrate));
                textView.setTag(line.title);
                textView.setLayoutParams(layoutParams);
                textView.setGravity(Gravity.CENTER);
                // TextUtils.equals also matches two nulls, and every line whose title equals
                // selectedLine is marked, so duplicate titles all appear selected.
                if (TextUtils.equals(line.title, selectedLine)) {
                    textView.setSelected(true);
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onLineSelected(line);
                        }
                        dismissAllowingStateLoss();
                    }
                });
                bitrateContainer.addView(textView);
            }
        }
    }
}
