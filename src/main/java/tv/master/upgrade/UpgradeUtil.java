/*
 * Asks the server whether a newer app version exists and drives the upgrade prompt and download.
 * checkUpgrade hands a runnable to ThreadUtils.runOnOtherThread that sends a GetAppUpInfoReq with
 * the user id and current version name. A response that asks for notice and has a non-empty URL is
 * posted through ArkUtils.send as a ShowUpgradeDialogEvent rather than shown directly.
 * showUpgradeDialog keeps one static dialog, and its update button calls update. update clears the
 * update notification, then either starts ApkUpdateUtils.download or, when the system download
 * provider is disabled, opens that provider's settings page.
 */
package tv.master.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.L;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.ark.util.ThreadUtils;

import java.util.List;

import tv.master.R;
import tv.master.application.MasterTVApplication;
import tv.master.biz.MasterTv;
import tv.master.biz.WupHelper;
import tv.master.common.AppUtils;
import tv.master.jce.GetAppUpInfoReq;
import tv.master.jce.GetAppUpInfoRsp;
import tv.master.common.ToastUtils;
import tv.master.wup.MasterUI;

public class UpgradeUtil {
    /**
     * Shared static dialog. It is the only guard against two prompts showing at once.
     */
    static Dialog dialog;
    public static void checkUpgrade() {

        ThreadUtils.runOnOtherThread(new Runnable() {
            @Override
            public void run() {
                String ver = AppUtils.getVersionName();
                MasterUI.getAppUpInfo getAppUpInfo = new MasterUI.getAppUpInfo(new GetAppUpInfoReq(WupHelper.getUserId(), ver)) {
                    @Override
                    public void onResponse(int code, GetAppUpInfoRsp getAppUpInfoRsp, boolean fromCache) {
                        super.onResponse(code, getAppUpInfoRsp, fromCache);
                        L.debug("MasterUI.getAppUpInfo--" + getAppUpInfoRsp);
                        // A null response, one without isNeedNotice, or one with an empty URL is
                        // ignored. onError only defers to the base handler.
                        if (getAppUpInfoRsp != null) {
                            // This callback has no Activity to attach a dialog to, so it posts an
                            // event carrying the response instead.
                            if (getAppUpInfoRsp.getIsNeedNotice() && !TextUtils.isEmpty(getAppUpInfoRsp.getSUrl()))
                                ArkUtils.send(new ShowUpgradeDialogEvent(getAppUpInfoRsp));
                        }
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        super.onError(volleyError);
                    }
                };
                getAppUpInfo.execute();
            }
        }, 3000);


    }

    public static void showUpgradeDialog(final Activity activity, final GetAppUpInfoRsp rsp) {
        if (rsp == null)
            return;
        // If a prompt is already visible, the new response is dropped, not merged.
        if(dialog != null && dialog.isShowing())
            return;
        dialog = new Dialog(activity, R.style.Theme_Dialog_MasterTv);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_upgrade, null);
        dialog.setContentView(contentView);
        TextView content = (TextView) contentView.findViewById(R.id.update_content);
        content.setText(rsp.getSNotice());
        View update = contentView.findViewById(R.id.update_btn);
        View close = contentView.findViewById(R.id.update_close);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast only informs; the download is attempted whether or not a network is
                // available.
                if (NetworkUtil.isNetworkAvailable(BaseApp.gContext)) {
                    ToastUtils.showResource(R.string.upgrade_start_download);
                } else {
                    ToastUtils.showResource(R.string.no_network);
                }
                // For a forced upgrade, this dismissal also triggers the dismiss listener below,
                // which calls MasterTv.leaveApp.
                dialog.dismiss();
                update(activity, rsp.getSUrl());
            }
        });
        // Forced upgrade: the close button is hidden and outside taps do not dismiss the dialog.
        if (rsp.getIsForce()) {
            close.setVisibility(View.GONE);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            close.setVisibility(View.VISIBLE);
            dialog.setCanceledOnTouchOutside(true);
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Any dismissal of a forced prompt, including through the update button, leaves
                // the app.
                if (rsp.getIsForce()) {
                    MasterTv.leaveApp();
                }
            }
        });

        dialog.show();
    }


    public static void update(Activity activity, String url) {
        // Removes the update reminder once the user acts on the prompt.
        Notify.cleanUpdateNotification();
        // A disabled system download provider makes the download impossible, so the user gets a
        // toast and that provider's app-details screen instead.
        if (!canDownloadState()) {
            Toast.makeText(activity, BaseApp.gContext.getString(R.string.download_disnable_tips), Toast.LENGTH_SHORT).show();
            showDownloadSetting(activity);
        } else {
            // The app name comes from tv.master.upgrade.R, not the tv.master.R imported above.
            ApkUpdateUtils.download(activity, url, MasterTVApplication.gContext.getResources().getString(tv.master.upgrade.R.string.app_name));
        }
    }

    private static void showDownloadSetting(Activity activity) {
        String packageName = "com.android.providers.downloads";
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        // Starts the settings screen only if some activity resolves it, which avoids
        // ActivityNotFoundException.
        if (intentAvailable(intent)) {
            activity.startActivity(intent);
        }
    }

    private static boolean intentAvailable(Intent intent) {
        PackageManager packageManager = MasterTVApplication.gContext.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private static boolean canDownloadState() {
        try {
            // Enabled, default or any other state counts as downloadable. A failed lookup, such as
            // a missing package, counts as not downloadable.
            int state = MasterTVApplication.gContext.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Carries the server response from checkUpgrade's callback through ArkUtils.send to whatever
     * handles the event.
     */
    public static class ShowUpgradeDialogEvent {
        public GetAppUpInfoRsp getAppUpInfoRsp;

        public ShowUpgradeDialogEvent(GetAppUpInfoRsp rsp){
            this.getAppUpInfoRsp = rsp;
        }
    }

}
