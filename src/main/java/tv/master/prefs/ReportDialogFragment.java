/*
 * Dialog listing report reasons for a live room or lesson; tapping a tagged TextView posts a form
 * with room, lesson, user and reason, then toasts the server's verdict. Arguments are read in
 * onViewCreated, so roomId, lessonId and type stay zero when none are given. In landscape the
 * dialog is kept fullscreen and its content is narrowed with side margins.
 */
package tv.master.prefs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
import tv.master.common.ToastUtils;
import tv.master.global.UserHelper;
import tv.master.upload.FileUploader;
import tv.master.upload.UploadListener;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class ReportDialogFragment extends DialogFragment {

    /**
     * Held so the landscape adjustment can change its margins after inflation.
     */
    private ScrollView scrollContainer;

    /**
     * Filled from the arguments bundle and sent with every report.
     */
    private long roomId;
    private int lessonId;
    private int type;

    public ReportDialogFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(),R.style.dialog_style_landscape_report);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            final Window window = dialog.getWindow();
            final View decorView = window.getDecorView();
            // The window is made non-focusable before showing so that showing it does not bring
            // the system bars back; on show the flag is cleared and the attributes are pushed to
            // the decor view through the window manager, so the dialog takes key input again.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            decorView.setSystemUiVisibility(DensityUtil.getFullScreenUiFlags());
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))
                            .updateViewLayout(window.getDecorView(), window.getAttributes());
                }
            });

            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Whenever the fullscreen bit is found cleared, such as after the bars are
                    // swiped in, the fullscreen flags are set again.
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
        // Inflated with a null parent, so the inflater does not apply the root's layout params
        // from the XML.
        return inflater.inflate(R.layout.live_report, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getLong("room_id");
            lessonId = bundle.getInt("lesson_id");
            type = bundle.getInt("type", 0);
        }

        // A tap on the root area that no child consumes closes the dialog, even after state is
        // saved.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        scrollContainer = (ScrollView) view.findViewById(R.id.scroll_container);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llayout_container);

        int count = linearLayout.getChildCount();

        // Only direct children of the container are scanned, and only TextViews get a click
        // handler; nested TextViews are not reached.
        for (int i = 0; i < count; i++) {
            final View child = linearLayout.getChildAt(i);

            if (child instanceof TextView) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is the report reason: an empty or missing tag makes the tap do
                        // nothing, "cancel" just closes, and any other tag is submitted and then
                        // closes. The cast throws if a non-string tag is set.
                        String tag = (String) child.getTag();
                        if (!TextUtils.isEmpty(tag)) {
                            if (!"cancel".equals(tag)) {
                                submitReport(tag);
                            }
                            // Plain dismiss() commits a transaction, so this tap must happen
                            // before state is saved.
                            dismiss();
                        }
                    }
                });
            }
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adjustLandscapeLayout();
        }
    }

    private void adjustLandscapeLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollContainer.getLayoutParams();
        // getDimension returns pixels as a float; the casts drop the fraction.
        int horMargin = (int)BaseApp.app.getResources().getDimension(R.dimen.dp130);
        int topMargin = (int) BaseApp.app.getResources().getDimension(R.dimen.dp15);
        params.topMargin = topMargin;
        params.rightMargin = horMargin;
        params.leftMargin = horMargin;
        scrollContainer.setLayoutParams(params);
    }

    private void submitReport(String reportType) {
        // Insertion order is kept, so iteration yields the fields in the order they are put here.
        final LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();
        // Numbers become strings by concatenation; a null nick would be sent as the text "null".
        data.put("roomId", roomId + "");
        data.put("lessonid", lessonId + "");
        data.put("userid", UserHelper.getUserId() + "");
        data.put("reporterName", UserHelper.getNick() + "");
        data.put("reportType", reportType);
        data.put("type", type + "");
        data.put("addition", "");

        FileUploader uploader = new FileUploader();
        uploader.setListener(new UploadListener() {
            @Override
            public void onStateChanged(int state, long totalSize, long current, int errorCode, String errorinfo) {

                // 102: server response returned; 103 and 2000: upload failed
                if (state == FileUploader.STATE_SUCCESS && !TextUtils.isEmpty(errorinfo)) {
                    String returnJson = new String(errorinfo);
                    try {

                        JSONObject jsonObject = new JSONObject(returnJson);
                        int status = jsonObject.getInt("status");
                        // Success needs status 200 and data.resultCode 1; for example, status 200
                        // with resultCode 0 shows the fail toast. A missing field or unparsable
                        // body throws, is printed, and shows no toast.
                        if (status == 200) {
                            JSONObject obj = jsonObject.getJSONObject("data");
                            int resultCode = obj.getInt("resultCode");
                            if (resultCode == 1) {
                                ToastUtils.showResource(R.string.report_success);
                            } else {
                                ToastUtils.showResource(R.string.report_fail);
                            }
                        } else {
                            ToastUtils.showResource(R.string.report_fail);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (state == FileUploader.STATE_FAILURE || state == 2000) {
                    ToastUtils.showResource(R.string.report_fail);
                }
            }
        });
        // Sends the form to the report endpoint; the result arrives through the listener above.
        uploader.upload(ServerUrls.reportUrl, data, null);
        // The statistics event is recorded as soon as upload() returns, whatever the server later
        // answers.
        StatisticsEvent.LIVE_REPORT.report();
    }

}
