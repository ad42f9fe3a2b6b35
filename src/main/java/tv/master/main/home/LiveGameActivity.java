/*
 * Shows live content for one game. The game id and name come from intent extras, and the name
 * becomes the title. A BaseLiveFragmentHelper builds the view that goes into content_ll, and the
 * helper is released when the activity is destroyed.
 */
package tv.master.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.duowan.ark.util.NetworkUtil;

import tv.master.R;
import tv.master.application.MasterTVApplication;
import tv.master.common.base.BaseThemeActivity;
import tv.master.main.search.helper.BaseLiveFragmentHelper;

@Deprecated
public class LiveGameActivity extends BaseThemeActivity {

    public static final String GAME_ID_EXTRA = "mastertv_live_game_id";
    public static final String GAME_NAME_EXTRA = "mastertv_live_game_name";

    private int gameId = 0;
    private String gameName = "";

    private BaseLiveFragmentHelper helper = new BaseLiveFragmentHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class
        // runs.
        setContentView(R.layout.activity_live_game);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra gives game id 0, which is still passed to the helper.
        gameId = intent.getIntExtra(GAME_ID_EXTRA, 0);
        gameName = intent.getStringExtra(GAME_NAME_EXTRA);
        setmTitle(gameName);

        // When NetworkUtil.isNetworkAvailable(...) is false, the content is never built, and onResume does not retry.
        if (NetworkUtil.isNetworkAvailable(MasterTVApplication.gContext)) {
            // onCreate runs on the main thread, so runOnUiThread calls setupContent at once rather
            // than later.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupContent();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (helper != null) {
            helper.release();
        }
    }

    private void setupContent() {
        RelativeLayout contentLL = (RelativeLayout) findViewById(R.id.content_ll);
        // Any earlier children of content_ll are replaced, and if the helper returns null or the
        // container is missing, nothing changes.
        View view = helper.createView(this, gameId);
        if (view != null && contentLL != null) {
            contentLL.removeAllViews();
            contentLL.addView(view);
        }
    }
}
