/*
 * A dialog of report reasons: each TextView in the container carries a reason tag, and tapping one
 * posts a report for the current room and closes the dialog. A "cancel" tag closes without
 * posting, and a tap that reaches the root view also closes it. In landscape it uses a
 * non-focusable-then-focusable window with immersive flags and narrows the scroll view with
 * margins. report() sends the request through HttpClient and shows a success or failure toast
 * depending on the HTTP status and the JSON reply.
 */
package tv.master.module.room.player.dialog;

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
import com.duowan.ark.http.HttpClient;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tv.master.R;
import tv.master.base.NetConstant;
import tv.master.biz.MasterTv;
import tv.master.biz.TvProperties;
import tv.master.util.DensityUtil;
import tv.master.common.ToastUtils;

public class ReportDialogFragment extends DialogFragment {


    /**
     * Kept so setLandscapeLayoutParams can adjust its margins after the view is created.
     */
    private ScrollView scrollView;


    public ReportDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = new Dialog(getActivity(), R.style.dialog_style_landscape_report);

        // Orientation is read from the application context; only in landscape is the window set up
        // to show without revealing the system bars.
        if (BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            final Window window = d.getWindow();
            final View decorView = window.getDecorView();
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );
            decorView.setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());

            d.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Focus is restored after showing, and the decor view is relaid out so the
                    // change takes effect.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);

                    wm.updateViewLayout(window.getDecorView(), window.getAttributes());

                }
            });

            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
                    }
                }
            });
        }


        return d;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes are not resolved against a
        // container.
        return inflater.inflate(R.layout.live_report, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Taps that reach the root, outside any option, close the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        scrollView = (ScrollView) view.findViewById(R.id.scroll_container);

        LinearLayout llayoutContainer = (LinearLayout) view.findViewById(R.id.llayout_container);
        // Every direct TextView child is treated as an option; children of other types get no
        // handler.
        for (int i = 0; i < llayoutContainer.getChildCount(); ++i) {
            final View childView = llayoutContainer.getChildAt(i);
            if (childView instanceof TextView) {
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tags are cast to String. An empty or missing tag does nothing and keeps
                        // the dialog open, "cancel" only closes it, and any other tag is sent as
                        // the report type.
                        String tag = (String) childView.getTag();
                        if (!TextUtils.isEmpty(tag)) {
                            if (!"cancel".equals(tag)) {
                                report(tag);
                            }
                            dismiss();
                        }
                    }
                });
            }
        }


        if (BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeLayoutParams();
        }
    }

    private void setLandscapeLayoutParams() {
        // The cast requires the scroll view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        // getDimension returns pixels, giving 130dp side margins and a 15dp top margin.
        int dp130 = (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp130);
        params.topMargin = (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp15);
        params.rightMargin = dp130;
        params.leftMargin = dp130;

        scrollView.setLayoutParams(params);
    }

    private void report(String reportType) {
        HttpClient.RequestParams requestParams = new HttpClient.RequestParams();
        // Concatenating with "" turns each value into a string, so a null value is sent as "null";
        // addition is always empty.
        requestParams.putBody("roomId", "" + TvProperties.roomId.get());
        requestParams.putBody("userid", "" + MasterTv.getMyUid());
        requestParams.putBody("reporterName", "" + MasterTv.getNick());
        requestParams.putBody("reportType", reportType);
        requestParams.putBody("addition", "");

        HttpClient.post(NetConstant.REPORT_URL, requestParams, new HttpClient.HttpHandler() {
            @Override
            public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] responseBody) {
                // Success needs HTTP 200, a JSON status of 200 and data.resultCode 1. Other status
                // or resultCode values show the failure toast, a non-200 HTTP code here shows
                // nothing, and parse errors are only printed.
                if (statusCode == 200) {
                    try {
                        String responseContent = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(responseContent);
                        int status = jsonObject.getInt("status");

                        if (status == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            int resultCode = data.getInt("resultCode");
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
                }
            }

            @Override
            public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] responseBody, Exception error) {
                // Transport failures show the failure toast.
                ToastUtils.showResource(R.string.report_fail);
            }
        });
    }

}
