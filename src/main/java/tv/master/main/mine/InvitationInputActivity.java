/*
 * Lets the user type a numeric invitation code and submit it, either with the submit button bound
 * by ButterKnife or with the keyboard's Done action, which hides the keyboard first. submit checks
 * the text, parses it as a long and shows a progress dialog. It then sends the code with a value
 * NativeHelper derives from the current time and with the login cookies. The response status
 * becomes a result dialog or a toast. The subscription is bound to the DESTROY event, and onCreate
 * builds the prompt text once with a red amount inserted into a sentence.
 */
package tv.master.main.mine;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.http.BaseResponse;
import tv.master.api.service.CommonApi;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.utils.NativeHelper;

public class InvitationInputActivity extends BaseThemeActivity {
    @BindView(R.id.edt_input)
    EditText mEdtInput;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, since it looks up the bound views in
        // the content just set.
        setContentView(R.layout.activity_invitation_input);
        ButterKnife.bind(this);

        setmTitle(BaseApp.app.getString(R.string.personal_invitation));

        mTvPrompt.setText(buildPromptText());
        mEdtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // Only IME_ACTION_DONE is consumed; any other action returns false, so the
                // editor's default handling still runs.
                boolean handle = false;
                switch (i) {
                    case EditorInfo.IME_ACTION_DONE:
                        hideKeyboard();
                        submit();
                        handle = true;
                        break;
                }
                return handle;
            }
        });
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.btn_submit)
    public void submit() {

        // An empty field is caught before parsing, so it gets its own message instead of the
        // number-format one.
        if (TextUtils.isEmpty(mEdtInput.getText())) {
            ToastUtils.showResource(R.string.add_invitation_check_input_empty);
        } else {
            long inputCode = 0;
            try {
                // Input with non-digits or beyond the long range, e.g. "12a" or a twenty-digit
                // number, throws NumberFormatException and leaves the text as typed.
                inputCode = Long.parseLong(mEdtInput.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.showResource(R.string.add_invitation_check_input);
                return;
            } catch (Exception e) {
                // Any other failure shows a separate message and also clears the field.
                ToastUtils.showResource(R.string.add_invitation_check_input_exception);
                mEdtInput.setText("");
                return;
            }

            // The dialog is dismissed in both the success and the error consumer, so every
            // completed request closes it.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在验证邀请码");
            progressDialog.show();

            // The first argument is computed by NativeHelper from the current time in
            // milliseconds, passed as a decimal string.
            ApiFactory.create(CommonApi.class)
                    .inviteCharmPresenter(NativeHelper.getInstance().getNativeGetSecMid(String.valueOf(System.currentTimeMillis())),
                            inputCode, LoginHelper.getCookies())
                    .compose(RxUtil.observable_io2main())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<BaseResponse<Integer>>() {
                        @Override
                        public void accept(BaseResponse<Integer> response) throws Exception {
                            progressDialog.dismiss();
                            // Status 200 opens InvitationDialog with the response's integer data.
                            // Each listed non-200 status has its own message. Any other status
                            // shows the generic text with the number appended, e.g. 500 gives that
                            // text followed by "500".
                            if (response.getStatus() == 200) {
                                new InvitationDialog(InvitationInputActivity.this, response.getData()).show();
                            } else if (response.getStatus() == 4003) {
                                ToastUtils.showResource(R.string.add_invitation_error_4003);
                            } else if (response.getStatus() == 4004) {
                                ToastUtils.showResource(R.string.add_invitation_error_4004);
                            } else if (response.getStatus() == 4005) {
                                ToastUtils.showResource(R.string.add_invitation_error_4005);
                            } else if (response.getStatus() == 4007) {
                                ToastUtils.showResource(R.string.add_invitation_error_4007);
                            } else if (response.getStatus() == 4008) {
                                ToastUtils.showResource(R.string.add_invitation_error_4008);
                            } else if (response.getStatus() == 4009) {
                                ToastUtils.showResource(R.string.add_invitation_error_4009);
                            } else {
                                ToastUtils.showMessage(ArkModuleLocator.context.getString(R.string.add_invitation_error) + response.getStatus());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Transport or parsing errors log the throwable and show one fixed
                            // message, whatever the cause.
                            progressDialog.dismiss();
                            com.logging.core.Logger.error(throwable);
                            ToastUtils.showResource(R.string.add_invitation_throwable);
                        }
                    });
        }
    }


    /**
     * Inserting at index 6 places the amount after the sixth character, "高", so the result reads
     * "即可获得最高10元现金红包" with only "10元" in red.
     */
    private SpannableStringBuilder buildPromptText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString span1 = new SpannableString("即可获得最高现金红包");
        SpannableString span2 = new SpannableString("10元");
        // SPAN_INCLUSIVE_EXCLUSIVE colors text later inserted at the span's start but not at its
        // end.
        span2.setSpan(new ForegroundColorSpan(Color.parseColor("#ED4F4F")), 0, span2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(span1);
        builder.insert(6, span2);
        return builder;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The edit text's window token identifies the window whose keyboard is closed.
        imm.hideSoftInputFromWindow(mEdtInput.getWindowToken(), 0);
    }
}
