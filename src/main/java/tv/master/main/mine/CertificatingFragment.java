/*
 * Shows a screen with one button that asks the host activity to start a certification attempt.
 * onAttach keeps the host as the listener only if it implements CertificationListener, and
 * onViewCreated then wires the button's click to that listener. A host that does not implement the
 * interface gets a button that does nothing.
 */
package tv.master.main.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tv.master.R;
import tv.master.common.base.BaseFragment;

public class CertificatingFragment extends BaseFragment {

    public static CertificatingFragment newInstance() {
        return new CertificatingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private TextView certificationButton;

    private CertificationListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // If the activity does not implement the interface, listener stays null and clicks are
        // ignored rather than failing on a cast.
        if (activity instanceof CertificationListener) {
            listener = (CertificationListener) activity;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_certificationing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View parentView) {
        certificationButton = (TextView) parentView.findViewById(R.id.btn_try_certification);
        certificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a host that never implemented CertificationListener.
                if (listener != null) {
                    listener.onTryCertification();
                }
            }
        });
    }

    /**
     * Callback the hosting activity implements to learn that the user tapped the certification
     * button.
     */
    public interface CertificationListener {

        void onTryCertification();
    }
}
