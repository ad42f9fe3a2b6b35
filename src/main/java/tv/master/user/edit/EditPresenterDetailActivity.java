/*
 * Screen for editing the presenter's introduction text, with a live counter against a
 * 300-character limit. The text is prefilled from the data extra. On submit, a
 * SetPresenterIntroductionReq goes out through YaoGuoService. A zero result code caches the text
 * in PresenterManager, reports a statistics event and closes the screen. Other codes show an
 * error, after a sensitive-word lookup for codes 114 and 7.
 */
package tv.master.user.edit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.duowan.taf.jce.JceStruct;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.global.TextVerifier;
import tv.master.jce.YaoGuo.SetPresenterIntroductionReq;
import tv.master.user.PresenterManager;
import tv.master.utils.report.StatisticsEvent;

public class EditPresenterDetailActivity extends BaseThemeActivity {
    private EditText editText;
    private Button submitButton;
    private TextView countText;
    private ImageButton cancelButton;
    /**
     * The same limit is used in the counter text and for truncating prefilled text.
     */
    private static final int MAX_INTRO_LENGTH = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddit_presenter_detail_text);
        // Views must be looked up first, because setupEditor uses editText, countText and
        // cancelButton.
        initViews();
        setupEditor();
    }

    private void initViews() {
        editText = (EditText) findViewById(R.id.edit_text);
        submitButton = (Button) findViewById(R.id.submit_btn);
        countText = (TextView) findViewById(R.id.text_count);
        cancelButton = (ImageButton) findViewById(R.id.cancel_edit_text);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitIntroduction();
            }
        });

    }

    private void setupEditor() {
        // The watcher is registered before the prefill below, so the setText there also updates
        // the counter.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length over the limit; for example, 42 characters display as
                // 42/300.
                countText.setText(String.format("%d/%d", charSequence.length(), MAX_INTRO_LENGTH));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Starting value for an empty field; a prefill replaces it through the watcher.
        countText.setText(String.format("0/%d", MAX_INTRO_LENGTH));

        String text = null;
        if (getIntent() != null) {
            text = getIntent().getStringExtra("data");
        }
        if (!TextUtils.isEmpty(text)) {
            // Prefilled text over the limit is cut; for example, a 350-character text keeps its
            // first 300 characters.
            if (text.length() > MAX_INTRO_LENGTH) {
                text = text.substring(0, MAX_INTRO_LENGTH);
            }
            editText.setText(text);
            // Puts the caret after the prefilled text.
            editText.setSelection(text.length());
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void submitIntroduction() {
        // Kept final so the success branch caches exactly the submitted text, even if the field
        // changes while the request is pending.
        final String sDetail = editText.getText().toString();
        SetPresenterIntroductionReq req = new SetPresenterIntroductionReq();
        // Both tId and lPid come from the user id built by LoginHelper.
        req.setTId(LoginHelper.buildUserId());
        req.setLPid(LoginHelper.buildUserId().getLUid());
        req.setSDetail(sDetail);
        // Binding until DESTROY disposes the subscription if the activity is destroyed first, so
        // neither callback runs against a closed screen.
        ApiFactory.create(YaoGuoService.class).setPresenterIntroduction(req).compose(RxUtil.observable_io2main()).compose(EditPresenterDetailActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Result<JceStruct>>() {
                    @Override
                    public void accept(Result<JceStruct> integerResult) throws Exception {
                        // Any non-zero code counts as failure, and the submitted text is passed
                        // along for the sensitive-word lookup.
                        if (integerResult.getCode() != 0) {
                            showSubmitError(integerResult.getCode(), sDetail);
                        } else {
                            ToastUtils.showMessageShort("修改简介成功");
                            // PresenterManager is updated only on success, and before the screen
                            // closes.
                            PresenterManager.getInstance().setDetail(sDetail);
                            finish();
                            StatisticsEvent.MY_INFO_DETAIL_EDIT_SUCCESS.report();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors, unlike non-zero codes, skip the sensitive-word lookup
                        // and show only the generic failure toast.
                        com.logging.core.Logger.error(throwable);
                        ToastUtils.showMessage("修改简介失败");
                    }
                });
    }

    /**
     * For codes 114 and 7, TextVerifier runs with type 2 and the string it emits is shown as the
     * offending word; any other code is appended to the failure toast. The Disposable from this
     * subscribe is not kept, which the annotation silences.
     */
    @SuppressLint("CheckResult")
    private void showSubmitError(int code, final String sDetail) {
        if (code == 114 || code == 7) {
            TextVerifier textVerifier = new TextVerifier();
            textVerifier.verifyText(2, sDetail).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    showSensitiveWordTip(s);
                }

                public void showSensitiveWordTip(String sensitiveMsg) throws Exception {
                    ToastUtils.showMessage("你的简介含有敏感词:" + sensitiveMsg);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleSensitiveError(throwable);
                }

                public void handleSensitiveError(Throwable throwable) throws Exception {
                    com.logging.core.Logger.error(throwable);
                    ToastUtils.showMessage("修改简介失败");
                }
            });
        } else {
            ToastUtils.showMessageShort("修改简介失败" + code);
        }
    }
}
