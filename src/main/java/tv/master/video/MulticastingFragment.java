/*
 * Shows a title taken from the fragment arguments and an exit button that asks the hosting
 * DevicesActivity to disconnect. newInstance stores the title in the argument bundle, which is
 * kept when the fragment is recreated. onViewCreated reads the title back after the layout is
 * inflated.
 */
package tv.master.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxFragment;

import tv.master.R;
import tv.master.dlna.activity.DevicesActivity;

/**
 * @class 投屏连接中的Fragment
 */

public class MulticastingFragment extends RxFragment {

    private static final String EXTRA_TITLE_KEY = "EXTRA_TITLE";

    /**
     * Instances should come from here, because onViewCreated reads the title from getArguments and
     * a directly constructed fragment has no arguments.
     */
    public static MulticastingFragment newInstance(String title) {
        MulticastingFragment fragment = new MulticastingFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE_KEY, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multicasting, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = (TextView) view.findViewById(R.id.txt_title);
        titleView.setText(getArguments().getString(EXTRA_TITLE_KEY));
        view.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // With any other host activity, the exit button does nothing.
                if (activity instanceof DevicesActivity) {
                    ((DevicesActivity) activity).disconnectDevice();
                }
            }
        });
    }
}
