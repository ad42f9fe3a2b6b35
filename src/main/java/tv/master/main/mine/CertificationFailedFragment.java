/*
 * Builds a centred message and a retry button in code; the button calls the host activity's
 * CertificationRetryListener, which is captured when the fragment attaches. The fragment keeps no
 * other state and never retries on its own.
 */
package tv.master.main.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.master.common.base.BaseFragment;

/**
 * The certification step shown when the check failed: a message and a button that asks the host
 * activity, through CertificationRetryListener, to check again.
 */
public class CertificationFailedFragment extends BaseFragment {

    /**
     * Stays null if the host does not implement the listener, so a tap on retry is then ignored.
     */
    private CertificationRetryListener listener;

    public static CertificationFailedFragment newInstance() {
        return new CertificationFailedFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CertificationRetryListener) {
            listener = (CertificationRetryListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Centres the message and button within the vertical layout.
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(inflater.getContext());
        message.setText("认证失败");
        root.addView(message);
        Button retry = new Button(inflater.getContext());
        retry.setText("重新认证");
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRetryCertification();
                }
            }
        });
        root.addView(retry);
        return root;
    }

    /**
     * To be implemented by the host activity, which is picked up in onAttach.
     */
    public interface CertificationRetryListener {
        /**
         * Called on every tap of the retry button, so repeated taps each ask for a new check.
         */
        void onRetryCertification();
    }
}
