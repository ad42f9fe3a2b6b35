/*
 * Runs the same binding flow with a dialog layout, and its factory hands over the callback before
 * the fragment is attached.
 */
package tv.master.main.mine.managephone;

import tv.master.R;

public class DialogBindPhoneFragment extends BindPhoneFragment {

    public static DialogBindPhoneFragment newInstance (BindPhoneCallback callback) {
        DialogBindPhoneFragment fragment = new DialogBindPhoneFragment();
        fragment.setListener(callback);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_bind_phone;
    }
}
