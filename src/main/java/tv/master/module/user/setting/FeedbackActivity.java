/*
 * Collects a typed feedback message and posts it to the report endpoint, along with user, room,
 * device and network details and the first part of the local log file. The send button accepts at
 * most one tap per second and rejects empty text with a hint toast. Otherwise it shows the loading
 * state and runs feedback() on a background thread. The activity finishes only when the JSON reply
 * carries status 200 and data.resultCode "1". Any other reply, or a request failure, shows a
 * failure toast and hides the loading state. In debuggable builds a debug entry is shown that
 * opens DebugActivity.
 */
package tv.master.module.user.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.http.HttpClient;
import com.duowan.ark.util.L;
import com.duowan.ark.util.LogToES;
import com.duowan.ark.util.ThreadUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tv.master.R;
import tv.master.base.BaseSwipeBackActivity;
import tv.master.base.NetConstant;
import tv.master.biz.TvProperties;
import tv.master.biz.WupHelper;
import tv.master.common.AppUtils;
import tv.master.debug.DebugActivity;
import tv.master.util.FileUtil;
import tv.master.common.ToastUtils;
import tv.master.utils.device.IntenetUtil;

public class FeedbackActivity extends BaseSwipeBackActivity {
    /**
     * The message field. It is read both by the send handler and by feedback().
     */
    EditText edit;
    int count = 0;
    /**
     * The elapsedRealtime of the last accepted send tap. It starts at 0, so the first tap passes
     * once the device has been up for at least a second.
     */
    long mtime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        super.onCreate(savedInstanceState);
        setmTitle(getString(R.string.personal_feedback));
        TextView send = (TextView) findViewById(R.id.feedback_send);
        edit = (EditText) findViewById(R.id.feedback_edit);
        send.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Throttle example: with mtime 5000, a tap at 5600 is 600 ms later and is ignored.
                // A tap at 6200 is accepted and sets mtime to 6200. Ignored taps do not move the
                // window. Taps rejected for empty text do move it, because mtime is set before the
                // text check.
                if (SystemClock.elapsedRealtime() - mtime < 1000) {
                    L.debug("feedback", "clicked too fast !");
                } else {
                    mtime = SystemClock.elapsedRealtime();
                    // TextUtils.isEmpty only catches zero length, so text made only of spaces is
                    // still sent.
                    if (TextUtils.isEmpty(edit.getText().toString())) {
                        ToastUtils.showMessage(getString(R.string.feedback_edt_hint));
                    } else {
                        ThreadUtils.runOnOtherThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoadingState();
                            	feedback();
                            }
                        });
                    }
                }
            }
        });
    	// Hides the soft keyboard using the message field's window token.
    	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    	imm.hideSoftInputFromWindow(edit.getWindowToken(),0);
        if (ArkValue.debuggable()) {
            findViewById(R.id.feedback_debug).setVisibility(View.VISIBLE);
        }
        L.debug("feedback", "version:" + AppUtils.getVersionName() + ";userid:" + WupHelper.getUserId().getLUid() + ";roomid:" + TvProperties.roomId.get());
    }
    
    private void feedback() {
        // The user's text goes in the "addition" field, while the "mcontent" field below carries
        // the log text.
        String mcontent = edit.getText().toString();
        HttpClient.RequestParams params = new HttpClient.RequestParams();
        params.putBody("type", "2");
        params.putBody("userId", "" + WupHelper.getUserId().getLUid());
        params.putBody("roomId", "" + TvProperties.roomId.get());
        params.putBody("osVersion", "" + Build.VERSION.RELEASE);
        params.putBody("os", "Android");
        params.putBody("unitType", Build.MODEL);
        params.putBody("netType", IntenetUtil.getNetworkStateString(this));
        params.putBody("pVersion", "1.0.55");
        params.putBody("addition", mcontent);
        // The log file is read synchronously here, on the background thread that feedback() is
        // called from.
        String log = readFileOnLine();
        params.putBody("mcontent", log);
        params.putBody("reportType", "7");
        HttpClient.post(NetConstant.REPORT_ERROR_URL, params, new HttpClient.HttpHandler() {
            
            @Override
            public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] responseBody) {
                String response = new String(responseBody);
                L.debug("feedback", "response " + response);
                if (!TextUtils.isEmpty(response)) {
                    JSONObject object;
                    try {
                        object = new JSONObject(response);
                        // Success needs all of these: the body parses as JSON, "status" is 200, a
                        // "data" object exists, and its resultCode equals the string "1". optInt
                        // returns 0 when "status" is missing, so that case counts as failure.
                        if (object.optInt("status") == 200 && object.has("data")) {
                            JSONObject jsonoj =object.getJSONObject("data");
                            if (jsonoj.has("resultCode") && jsonoj.optString("resultCode").equals("1")) {
                                L.debug("feedback", "success " + statusCode);
                                ToastUtils.showMessage(getString(R.string.feedback_success));
                                finish();
                                // Returning here skips the failure toast and hideLoading below.
                                // The activity is finishing anyway.
                                return;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached for an empty body, invalid JSON, or a status or resultCode that does not
                // match.
                ToastUtils.showMessage(getString(R.string.feedback_failed));
                hideLoading();
            }
            
            @Override
            public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] responseBody, Exception error) {
            	ToastUtils.showMessage(getString(R.string.feedback_failed));
            	hideLoading();
            }
        });
    }
    /**
     * Takes a View parameter so it can serve as an onClick handler for the debug entry that
     * becomes visible in debuggable builds.
     */
    public void onDebugClick(View view) {
        startActivity(new Intent(this,DebugActivity.class));
    }
    // reads the local log file, stopping once the buffer exceeds the size limit
    String readFileOnLine() {
        // Returns an empty string when the log file cannot be opened or reading throws. Any lines
        // read before an exception are still returned.
        StringBuffer sBuffer = new StringBuffer();
        FileInputStream fis;
        try {
            // The path is the external storage root plus LogToES.sLogPath plus "logs.txt".
            fis = (FileInputStream) FileUtil.getInputStreamFromFile(Environment.getExternalStorageDirectory().getPath() + LogToES.sLogPath + File.separator + "logs.txt");
            if (fis != null) {
                DataInputStream dataIO = new DataInputStream(fis);
                String strLine = null;
                while ((strLine = dataIO.readLine()) != null) {
                    sBuffer.append(strLine + "\n");
                    // The length check runs after each line is appended, so the result can pass
                    // 48160 characters by up to one line. For example, at 48000 characters a
                    // 300-character line makes 48301, and reading then stops.
                    if (sBuffer.length() > 48160) {
                       break; 
                    }
                }
                dataIO.close();
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sBuffer.toString();
    }
}
