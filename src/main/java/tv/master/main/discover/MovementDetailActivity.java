/*
 * Shows a web page in the shared web activity and adds a share action. The cover URL from the
 * launching intent becomes the subtitle, and the share dialog is built from the page's title, URL
 * and that subtitle.
 */
package tv.master.main.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import tv.master.R;
import tv.master.user.share.ShareDialog;
import tv.master.utils.report.StatisticsEvent;
import tv.master.webview.MasterWebActivity;

public class MovementDetailActivity  extends MasterWebActivity {

    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        htmlSubtitle = getIntent().getStringExtra("COVER_URL");


        ImageButton shareButton = findViewById(R.id.comm_personal_share);
        // The layout may lack the share button, so the action is wired up only when the button
        // exists.
        if (shareButton!=null) {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setImageResource(R.drawable.selector_liveroom_share_dark_btn);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog();
                }
            });
        }
    }

    @Override
    protected boolean isUrlUpdateEnabled() {
        return true;
    }

    private void showShareDialog() {
        // A dialog that is still showing is dismissed before it is replaced, so two are not
        // stacked.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        // The shared link carries showbar=1 as its query, both in the constructor and in
        // setShareUrl.
        shareDialog = new ShareDialog(this, getPageTitle(), getDiscoveryHtmlTitle(), getHtmlSubtitle(), getPageUrl() + "?showbar=1", StatisticsEvent.ASANAS_LIBRARY_SHARE_CLICK);
        shareDialog.setShareUrl(getPageUrl() + "?showbar=1");
        shareDialog.toggle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the window of its activity.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }
}
