/*
 * Builds its form in code: phone and password fields with a login button, and a button that starts
 * verification. Both buttons report to the host activity through BindMobileCallback, captured in
 * onAttach; the fragment itself sends nothing to a server.
 */
package tv.master.main.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import tv.master.common.ToastUtils;
import tv.master.common.base.BaseFragment;

/**
 * The certification step for an account without a bound mobile number: the user signs in with a
 * phone account and password, or goes on to the real-name form. Both go to the host activity
 * through BindMobileCallback.
 */
public class BindMobileFragment extends BaseFragment {

    /**
     * Null when the host activity does not implement BindMobileCallback; both buttons then do
     * nothing beyond the empty-field toast.
     */
    private BindMobileCallback callback;

    public static BindMobileFragment newInstance() {
        return new BindMobileFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BindMobileCallback) {
            callback = (BindMobileCallback) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText account = new EditText(inflater.getContext());
        account.setHint("手机号");
        // TYPE_CLASS_PHONE brings up the phone keypad for the account field.
        account.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(account);
        final EditText password = new EditText(inflater.getContext());
        password.setHint("密码");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(password);
        Button login = new Button(inflater.getContext());
        login.setText("登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is trimmed but the password is not, so spaces inside or around a
                // password are kept; a phone of only spaces counts as empty.
                String phone = account.getText().toString().trim();
                String pass = password.getText().toString();
                // Either field empty stops here with a toast and no callback.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pass)) {
                    ToastUtils.showMessage("请输入手机号和密码");
                } else if (callback != null) {
                    callback.onLoginSubmit(phone, pass);
                }
            }
        });
        root.addView(login);
        Button start = new Button(inflater.getContext());
        start.setText("开始认证");
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button needs no input; it only hands over to the host.
                if (callback != null) {
                    callback.onStartVerification();
                }
            }
        });
        root.addView(start);
        return root;
    }

    /**
     * To be implemented by the host activity, which is picked up in onAttach.
     */
    public interface BindMobileCallback {
        void onStartVerification();

        /**
         * Receives the trimmed phone number and the password exactly as typed.
         */
        void onLoginSubmit(String account, String password);
    }
}
