/*
 * Debug screen whose click handlers each make Bugly raise a test crash of one kind, a Java
 * exception, a native crash or an ANR, so that capture and reporting can be checked end to end.
 */
package tv.master.debug;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.tencent.bugly.crashreport.CrashReport;

public class DebugActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_debug);
        super.onCreate(savedInstanceState);
    }

    public void onJCrashClick(View view) {
        CrashReport.testJavaCrash();
    }

    public void onCCrashClick(View view) {
        CrashReport.testNativeCrash();
    }

    public void onANRCrashClick(View view) {
        CrashReport.testANRCrash();
    }
}
