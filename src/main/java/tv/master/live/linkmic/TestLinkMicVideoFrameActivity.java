/*
 * Test screen that only inflates the activity_test_linkmic layout; it keeps no state and does no
 * work of its own.
 */
package tv.master.live.linkmic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import tv.master.R;

public class TestLinkMicVideoFrameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_linkmic);
    }

}
