/*
 * Shows a one-button message screen. onCreate puts the "message" string extra of the launching
 * intent into the message text, and tapping the negative button finishes the activity.
 */
package tv.master.main.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import tv.master.R;

public class LiveOverTipActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_over_tip_activity);

        Intent intent = getIntent();

        TextView tvMsg = (TextView) findViewById(R.id.message_tv);
        TextView btnOk = (TextView) findViewById(R.id.btn_negative);

        // When the intent carries no "message" extra, getStringExtra returns null and the text
        // view shows nothing.
        tvMsg.setText(intent.getStringExtra("message"));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
