/*
 * Shows the result screen after a phone number has been bound or verified: the number, formatted
 * for display, and a status line. newInstance stores the number and a flag in the arguments,
 * onCreate reads them back, and onViewCreated fills the views from them. The change-phone button
 * forwards clicks to the host activity through OnChangePhoneListener, if the activity implements
 * it.
 */
package tv.master.main.mine.managephone;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tv.master.R;
import tv.master.common.base.BaseFragment;

/*
    返回手机号码绑定成功的界面
 */
public class ManagePhoneResultFragment extends BaseFragment {

    TextView phoneTextView;
    TextView bindTypeText;
    View changePhoneButton;
    /**
     * When true, the status line says the phone is bound; when false, it says the phone is
     * verified.
     */
    private boolean isBindTypeLogin;
    private String phoneNumber = "";

    public static ManagePhoneResultFragment newInstance(String phoneNumber, boolean isBindTypeLogin) {
        ManagePhoneResultFragment fragment = new ManagePhoneResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        bundle.putBoolean("isBindTypeLogin", isBindTypeLogin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before the view exists, so onViewCreated can use them.
        Bundle bunlde = getArguments();
        phoneNumber = bunlde.getString("phoneNumber");
        isBindTypeLogin = bunlde.getBoolean("isBindTypeLogin");
    }

    public interface OnChangePhoneListener {
        void onChangePhoneClicked();
    }

    private OnChangePhoneListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement the interface, the change-phone button does nothing.
        if (activity instanceof OnChangePhoneListener) {
            listener = (OnChangePhoneListener) activity;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_manage_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneTextView = (TextView) view.findViewById(R.id.tv_phone);
        bindTypeText = (TextView) view.findViewById(R.id.tv_bind_type);
        changePhoneButton = view.findViewById(R.id.btn_change_phone);
        changePhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onChangePhoneClicked();
                }
            }
        });
        phoneTextView.setText(formatPhoneNumber(phoneNumber));
        if (isBindTypeLogin) {
            bindTypeText.setText("您已绑定手机");
        } else {
            bindTypeText.setText("您已验证手机");
        }
    }

    /**
     * Numbers starting with "0861" get every occurrence of "086" replaced by "086-", so "08613…"
     * becomes "086-13…". Empty, null or other numbers are returned unchanged.
     */
    private String formatPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.startsWith("0861")) {
            return phoneNumber.replace("086", "086-");
        }
        return phoneNumber;
    }
}
