/*
 * Shows the app version and opens the user agreement and privacy policy pages through
 * StartActivity.openWeb. The version text comes from VersionUtil, and debuggable builds replace it
 * with the package's versionName and versionCode.
 */
package tv.master.module.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.L;
import com.duowan.ark.util.VersionUtil;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.base.BaseSwipeBackActivity;

public class AboutActivity extends BaseSwipeBackActivity {
    private static final String KNewBuild = "https://builds.example/mobile/app/android";
    private static final String KSnapShot = "-SNAPSHOT";
    public TextView mVersion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);

        super.onCreate(savedInstanceState);

        setmTitle(BaseApp.gContext.getString(R.string.personal_about));

        mVersion = (TextView) findViewById(R.id.version);

        String version = BaseApp.gContext.getString(R.string.format_version, VersionUtil.getLocalName(this));

        // Example: versionName 2.1 with versionCode 45 puts 2.1-45 into the format string. If the
        // package lookup throws, the error is logged and the VersionUtil text stays.
        if (ArkValue.debuggable()) {
            try {
                version = BaseApp.gContext.getString(R.string.format_version,
                        getPackageManager().getPackageInfo(getPackageName(), 0).versionName + "-" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
            } catch (Exception ex) {
                L.error(this, "get version code fail: %s", ex);
            }
        }

        mVersion.setText(version);
    }

    /**
     * Takes a View to fit the click-handler signature. The privacy handler below works the same
     * way with its own two strings.
     */
    public void onLicenseClick(View view) {
        StartActivity.openWeb(this,
                BaseApp.gContext.getString(R.string.setting_user_ag),
                BaseApp.gContext.getString(R.string.userterm));
    }

    public void onPrivacyPolicyClick(View view){
        StartActivity.openWeb(this,
                BaseApp.gContext.getString(R.string.setting_privacypolicy),
                BaseApp.gContext.getString(R.string.privacypolicy));
    }
}
