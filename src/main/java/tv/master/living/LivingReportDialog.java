/*
 * Collects a problem report and posts it to the report URL. Radio buttons set a report type code,
 * and the fourth is tied to the free-text field through focus and click listeners. On submit,
 * feedback builds a form with user, room, device and network fields plus the tail of the local log
 * file from readFileOnLine, then posts it. The response handler shows a toast and closes the
 * progress dialog; only a response the server marks as successful also closes this dialog.
 */
package tv.master.living;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.HttpClient;
import com.duowan.ark.util.L;
import com.duowan.ark.util.LogToES;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tv.master.R;
import tv.master.base.NetConstant;
import tv.master.biz.TvProperties;
import tv.master.biz.WupHelper;
import tv.master.util.DensityUtil;
import tv.master.util.FileUtil;
import tv.master.common.ToastUtils;
import tv.master.utils.device.IntenetUtil;

/**
 * @des 直播间报错类
 */
public class LivingReportDialog extends Dialog {

    /**
     * Text field shared by the listeners in initViews and by the submit handler.
     */
    EditText ed;
    /**
     * Report type code set by whichever radio button was last checked; it stays null until one is
     * checked.
     */
    private String type;
    private ProgressDialog mProgressDialog;


    public LivingReportDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_living_report);
        initViews();
    }

    private void initViews() {
        RadioButton rd1 = (RadioButton) findViewById(R.id.living_feedback_rd1);
        RadioButton rd2 = (RadioButton) findViewById(R.id.living_feedback_rd2);
        RadioButton rd3 = (RadioButton) findViewById(R.id.living_feedback_rd3);
        final RadioButton rd4 = (RadioButton) findViewById(R.id.living_feedback_rd4);
        ed = (EditText) findViewById(R.id.living_feedback_ed);
        Button btnOk = (Button) findViewById(R.id.living_feeback_sure);
        // Each of the first three choices sets its fixed code and clears focus from the text
        // field. The focus listener then unchecks the fourth choice.
        rd1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = "0";
                    ed.clearFocus();
                }
            }
        });
        rd2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = "9";
                    ed.clearFocus();
                }
            }
        });
        rd3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = "10";
                    ed.clearFocus();
                }
            }
        });

        // Checking the fourth choice focuses the text field and selects code "7"; unchecking it
        // only removes focus.
        rd4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ed != null) {
                    if (isChecked) {
                        ed.requestFocus();
                        type = "7";
                    } else {
                        ed.clearFocus();
                    }
                }
            }
        });
        // Tapping the field selects the free-text choice. The focus listener below keeps that
        // choice checked exactly while the field has focus.
        ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd4.setChecked(true);
            }
        });
        ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    rd4.setChecked(false);
                } else {
                    rd4.setChecked(true);
                }
            }
        });
        ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action hides the keyboard and returns true, so the action is consumed
                // here.
                DensityUtil.hideKeyboard(ed);
                return true;
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is required only for the free-text choice; other choices submit even if the
                // field is empty.
                if (rd4.isChecked() && TextUtils.isEmpty(ed.getText())) {
                    ToastUtils.showMessage("请填写反馈内容");
                } else {
                    showPregress();
                    feedback(type, ed.getText().toString());
                }
            }
        });

    }


    private void feedback(String type, String content) {
        String mcontent = content;
        HttpClient.RequestParams params = new HttpClient.RequestParams();
        // The form always carries fixed values for "type" and "os" together with the current user
        // id, room id, OS release, device model and network state.
        params.putBody("type", "4");
        params.putBody("userId", "" + WupHelper.getUserId().getLUid());
        params.putBody("roomId", "" + String.valueOf(TvProperties.roomId.get()));
        params.putBody("osVersion", "" + android.os.Build.VERSION.RELEASE);
        params.putBody("os", "Android");
        params.putBody("unitType", android.os.Build.MODEL);
        params.putBody("netType", IntenetUtil.getNetworkStateString(BaseApp.gContext));
        params.putBody("pVersion", "1.0.55");
        // The typed text goes in as "addition" only when it is non-empty and the type is not "8".
        if (!"8".equals(type) && !TextUtils.isEmpty(mcontent)) {
            params.putBody("addition", mcontent);
        }
        // The log is read on the calling thread before the request is posted, and sent as
        // "mcontent".
        String log = readFileOnLine();
        params.putBody("mcontent", log);
        params.putBody("reportType", "" + type);

        HttpClient.post(NetConstant.REPORT_ERROR_URL, params, new HttpClient.HttpHandler() {
            @Override
            public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] responseBody) {
                String response = new String(responseBody);
                L.debug("feedback", "response " + response);
                // Success requires a JSON body with status 200, a "data" object and resultCode
                // "1". Any other body, an empty one, or a parse error falls through to the failure
                // toast, and the dialog stays open.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int status = object.optInt("status");
                        if (status == 200 && object.has("data")) {
                            JSONObject jsonoj = object.getJSONObject("data");
                            if (jsonoj.has("resultCode") && jsonoj.optString("resultCode").equals("1")) {
                                L.debug("feedback", "success " + statusCode);
                                ToastUtils.showMessage(BaseApp.gContext.getString(R.string.feedback_success));
                                // The return skips the failure toast below.
                                dismissPregress();
                                LivingReportDialog.this.dismiss();
                                return;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ToastUtils.showMessage(BaseApp.gContext.getString(R.string.feedback_failed));
                dismissPregress();
            }

            @Override
            public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] responseBody, Exception error) {
                // Transport failures get the same toast, and the report dialog stays open so the
                // user can retry.
                ToastUtils.showMessage(BaseApp.gContext.getString(R.string.feedback_failed));
                dismissPregress();
            }
        });
    }

    /**
     * Reads the log file line by line, adding a newline to each. It stops after the first line
     * that takes the buffer past 48160 characters, so the result can exceed that by up to one
     * line. Because the finally block returns, a missing file or a read error gives whatever was
     * read so far, possibly empty.
     */
    String readFileOnLine() {
        StringBuffer sBuffer = new StringBuffer();
        try {
            InputStream inputStream = FileUtil.getInputStreamFromFile(Environment
                    .getExternalStorageDirectory().getPath() + LogToES.sLogPath + File.separator + "logs.txt");
            if (inputStream != null) {
                FileInputStream fis = (FileInputStream) inputStream;
                DataInputStream dataIO = new DataInputStream(fis);
                String strLine = null;
                while ((strLine = dataIO.readLine()) != null) {
                    sBuffer.append(strLine + "\n");
                    if (sBuffer.length() > 48160) {
                        break;
                    }
                }
                dataIO.close();
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return sBuffer.toString();
        }
    }

    public void showPregress() {
        try {
            // The progress dialog is created only once, and only while this dialog is showing,
            // with the owner activity as its context. Any exception from creating or showing it is
            // logged, so submission goes on.
            if (mProgressDialog == null) {
                if (isShowing()) {
                    mProgressDialog = new ProgressDialog(getOwnerActivity());
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    mProgressDialog.setMessage("Loading...");
                }
            }
            mProgressDialog.show();
        } catch (Exception e) {
            L.error("", e);
        }
    }

    /**
     * Does nothing if the progress dialog was never created.
     */
    public void dismissPregress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

    }
}
