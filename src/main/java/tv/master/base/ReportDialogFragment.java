/*
 * Shows a dialog of report reasons for a room and lesson, and sends the chosen reason to the
 * report endpoint. onViewCreated reads the room, lesson and content type from the arguments into
 * fields that submitReport later puts into the request. Each tagged TextView row either submits
 * its tag as the report type or, for "cancel", only closes the dialog. Tapping the backdrop also
 * closes it. In landscape, onCreateDialog keeps the window immersive and adjustLandscapeLayout
 * narrows the scroll area with side margins. The upload listener turns the server's JSON reply
 * into a success or failure toast.
 */
package tv.master.base;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tv.master.R;
import tv.master.util.DensityUtil;
import tv.master.common.ToastUtils;
import tv.master.global.UserHelper;
import tv.master.upload.FileUploader;
import tv.master.upload.UploadListener;
import tv.master.prefs.ServerUrls;
import tv.master.utils.report.StatisticsEvent;

/**
 * Report Fragment
 */
public class ReportDialogFragment extends DialogFragment {

    /**
     * Filled from the arguments in onViewCreated; if no arguments bundle is set they stay 0 and
     * are still sent in the report.
     */
    private long roomId;
    private int lessonId;
    private int contentType;

    /**
     * Assigned in onViewCreated before adjustLandscapeLayout reads it, so that method must not run
     * earlier.
     */
    private ScrollView scrollContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_style_landscape_report);

        //横屏时保持沉浸式：显示前不获取焦点，系统栏出现时重新隐藏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            final Window window = dialog.getWindow();
            final View decorView = window.getDecorView();
            // The flag keeps the new window from taking focus before it is shown; onShow clears it
            // again so the rows can receive touches and key input.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            decorView.setSystemUiVisibility(DensityUtil.getFullScreenUiFlags());

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                    // Pushes the changed attributes to the decor view, which is already attached
                    // by the time onShow runs.
                    wm.updateViewLayout(window.getDecorView(), window.getAttributes());
                }
            });
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // A cleared fullscreen bit means the system bars came back, so the immersive
                    // flags are applied again. A change that keeps the bit set is ignored.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(DensityUtil.getFullScreenUiFlags());
                    }
                }
            });
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the dialog container.
        return inflater.inflate(R.layout.live_report, null);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getLong("room_id");
            lessonId = bundle.getInt("lesson_id");
            // The type defaults to 0 when the argument is absent. A missing room or lesson id
            // reads as 0 from Bundle.
            contentType = bundle.getInt("type", 0);
        }

        // A tap on the root outside the rows dismisses; allowing state loss avoids an exception if
        // state has already been saved.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        scrollContainer = (ScrollView) view.findViewById(R.id.scroll_container);
        LinearLayout llayoutContainer = (LinearLayout) view.findViewById(R.id.llayout_container);
        // Only direct TextView children of the row container get the handler; the view tag carries
        // the report type string.
        for (int i = 0; i < llayoutContainer.getChildCount(); i++) {
            View v = llayoutContainer.getChildAt(i);
            if (v instanceof TextView) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tag = (String) v.getTag();
                        // A row with no tag or an empty tag does nothing and the dialog stays
                        // open. Any other tag always dismisses, after submitting unless it is
                        // "cancel".
                        if (!TextUtils.isEmpty(tag)) {
                            if (!"cancel".equals(tag)) {
                                submitReport(tag);
                            }
                            dismiss();
                        }
                    }
                });
            }
        }

        //适配横屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adjustLandscapeLayout();
        }
    }

    /**
     * 适配横屏布局
     */
    private void adjustLandscapeLayout() {
        // The cast requires the scroll view's parent to be a RelativeLayout. Both sides get the
        // dp130 dimension and the top gets dp15, read through the application context.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scrollContainer.getLayoutParams();
        int margin = (int) BaseApp.appContext.getResources().getDimension(R.dimen.dp130);
        lp.topMargin = (int) BaseApp.appContext.getResources().getDimension(R.dimen.dp15);
        lp.rightMargin = margin;
        lp.leftMargin = margin;
        scrollContainer.setLayoutParams(lp);
    }

    /**
     * 提交举报结果
     *
     * @param reportType
     */
    private void submitReport(String reportType) {
        // LinkedHashMap keeps the fields in insertion order for the request. Numbers become
        // strings by concatenation, so a null nick would be sent as the text "null".
        LinkedHashMap<String, String> reqMap = new LinkedHashMap<>();
        reqMap.put("roomId", roomId + "");
        reqMap.put("lessonid", lessonId + "");
        reqMap.put("userid", UserHelper.getUserId() + "");
        reqMap.put("reporterName", UserHelper.getNick() + "");
        reqMap.put("reportType", reportType);
        reqMap.put("type", contentType + "");
        reqMap.put("addition", "");
        // The listener is set before upload so that no state callback is missed. No file is
        // passed, only the form map.
        FileUploader request = new FileUploader();
        request.setListener(new UploadListener() {
            @Override
            public void onStateChanged(int state, long totalSize, long current, int code, String msg) {
                // Only state 102 with a non-empty body is parsed. Codes 103 and 2000 show the
                // failure toast, and any other code shows nothing.
                if (state == FileUploader.STATE_SUCCESS && !TextUtils.isEmpty(msg)) {
                    try {
                        String jsonStr = new String(msg);
                        JSONObject json = new JSONObject(jsonStr);
                        int status = json.getInt("status");
                        // Example: {"status":200,"data":{"resultCode":1}} gives the success toast;
                        // resultCode 0 or status 500 gives the failure toast. A reply that does
                        // not parse is only logged, and no toast is shown.
                        if (status == 200) {
                            JSONObject data = json.getJSONObject("data");
                            int resultCode = data.getInt("resultCode");
                            if (resultCode == 1) {
                                //举报成功
                                ToastUtils.showResource(R.string.report_success);
                            } else {
                                //提交失败
                                ToastUtils.showResource(R.string.report_fail);
                            }
                        } else {
                            //提交失败
                            ToastUtils.showResource(R.string.report_fail);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (state == FileUploader.STATE_FAILURE || state == 2000) {
                    //提交失败
                    ToastUtils.showResource(R.string.report_fail);
                }
            }
        });
        // Returns without waiting for the reply; the outcome arrives only through the listener
        // above.
        request.upload(ServerUrls.reportUrl, reqMap, null);

        // Counted as soon as the request is sent, whatever the server later answers.
        StatisticsEvent.LIVE_REPORT.report();
    }

}
