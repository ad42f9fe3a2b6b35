/*
 * Shows a discovery page in the shared web screen and adds a share button. The button and the
 * doShare override follow the same path. Each dismisses any open share dialog, appends
 * "&flag=share" to the URL, builds and toggles a new ShareDialog, and starts a background report
 * only when two integers parsed from the URL are both positive. Each then records a share
 * statistic. The shareDialog field is the only state, and onDestroy dismisses it.
 */
package tv.master.main.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import tv.master.R;
import tv.master.feedback.LessonBackgroundReporter;
import tv.master.user.share.ShareDialog;
import tv.master.utils.report.StatisticsEvent;
import tv.master.webview.MasterWebActivity;

public class DiscoveryDetailActivity extends MasterWebActivity {

    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageButton ibShare = (ImageButton) findViewById(R.id.comm_personal_share);
        // The lookup can return null, so the share button is only shown and wired when the layout
        // contains it.
        if (ibShare != null) {
            ibShare.setVisibility(View.VISIBLE);
            ibShare.setImageResource(R.drawable.selector_liveroom_share_dark_btn);
            ibShare.setOnClickListener(new View.OnClickListener() {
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

    /**
     * 分享发现
     */
    private void showShareDialog() {
        // Dismissing before the field is overwritten keeps at most one share dialog on screen.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }

        String pageUrl = getPageUrl();
        // Plain concatenation, so a page URL ending in "?id=7" is shared as "?id=7&flag=share".
        String url = pageUrl + "&flag=share";

        shareDialog = new ShareDialog(this, getPageTitle(), getDiscoveryHtmlTitle(), getHtmlSubtitle(), url);
        shareDialog.setShareUrl(url);
        shareDialog.toggle();

        int uuid = parseIntParam(url, "");
        int type = parseIntParam(url, "");
        // parseIntParam yields -1 whenever it cannot find or parse a value, so the report starts
        // only for two positive results.
        if (uuid > 0 && type > 0) {
            LessonBackgroundReporter.startDiscoveryReport(this, uuid, type, 2);
        }

        StatisticsEvent.DISCOVERY_DETAIL_SHARE.report();
    }

    @Override
    public void doShare(String title, String htmlTitle, String url, String htmlSubtitle) {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        // Same steps as showShareDialog, but the titles and URL come from the caller instead of
        // the current page.
        String defUrl = url + "&flag=share";

        shareDialog = new ShareDialog(this, title, htmlTitle, htmlSubtitle, defUrl);
        shareDialog.setShareUrl(defUrl);
        shareDialog.toggle();

        int uuid = parseIntParam(url, "");
        int type = parseIntParam(url, "");
        if (uuid > 0 && type > 0) {
            LessonBackgroundReporter.startDiscoveryReport(this, uuid, type, 2);
        }

        StatisticsEvent.DISCOVERY_DETAIL_SHARE.report();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }


    /**
     * 解析Intger类型参数
     *
     * @param url
     */
    private int parseIntParam(String url, String paramKey) {
        // Finds the "discovery-detail" marker, then the key after it, then the next "&". It splits
        // that slice on "=" and parses the second part. For "…/discovery-detail?a=12&b=3" with key
        // "a", the slice is "a=12" and the result is 12. The value stays -1 if the URL is empty,
        // the marker is missing or at index 0, the key is absent, no "&" follows the key, or
        // parsing throws.
        int value = -1;
        if (!TextUtils.isEmpty(url)) {
            int lastddress = url.indexOf("discovery-detail");
            int paramStartIndex = url.indexOf(paramKey, lastddress);
            int paramEndIndex = url.indexOf("&", paramStartIndex);

            if (lastddress > 0 && paramStartIndex > lastddress && paramEndIndex > paramStartIndex) {
                String param = url.substring(paramStartIndex, paramEndIndex);
                if (!TextUtils.isEmpty(param) && param.contains("=")) {
                    String[] ps = param.split("=");
                    try {
                        // A slice like "a=" splits into one element, so ps[1] throws; that is
                        // caught the same way as a non-numeric value.
                        value = Integer.parseInt(ps[1]);
                    } catch (Exception e) {
                    }
                }
            }
        }
        return value;
    }
}
