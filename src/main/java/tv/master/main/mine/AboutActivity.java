/*
 * Shows the about screen with the app title, a version label and two web-page links. onCreate
 * fills the label first from VersionUtil, then overwrites it with the installed package's name and
 * code when the package manager lookup succeeds. The two public View-taking handlers each open a
 * page through ActivityNavigator.openWebPageWithCookie, with a title string and a URL string from
 * resources.
 */
package tv.master.main.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Logger;
import com.duowan.ark.util.VersionUtil;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.common.base.BaseThemeActivity;

/**
 * 关于
 */
public class AboutActivity extends BaseThemeActivity {
    private static final String SNAPSHOT_SUFFIX = "-SNAPSHOT";
    private static final String PM_BASE_URL = "https://pm.example/mobile/client/android";

    public TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already finds the
        // content view in place.
        setContentView(R.layout.activity_about);
        super.onCreate(savedInstanceState);

        setmTitle(BaseApp.app.getString(R.string.personal_about));

        versionText = (TextView) findViewById(R.id.version);
        // This VersionUtil text is the fallback; the try block replaces it with name and code
        // joined by a dash, e.g. name "N" and code 12 give "N-12".
        String versionInfo = BaseApp.app.getString(R.string.format_version, VersionUtil.getVersionName(this));
        try {
            versionInfo = BaseApp.app.getString(R.string.format_version, getPackageManager().getPackageInfo(getPackageName(),
                    0).versionName + "-" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (Exception e) {
            // On any failure, including a missing package, the fallback text stays and the error
            // is only logged.
            Logger.e(this, "get version code fail: %s", e);
        }
        versionText.setText(versionInfo);
    }

    public void onLicenseClick(View view) {
        ActivityNavigator.openWebPageWithCookie(this, BaseApp.app.getString(R.string.setting_user_ag), BaseApp.app.getString(R.string.userterm));
    }

    public void onPrivacyPolicyClick(View view) {
        ActivityNavigator.openWebPageWithCookie(this, BaseApp.app.getString(R.string.setting_privacypolicy), BaseApp.app.getString(R.string.privacypolicy));
    }
}
