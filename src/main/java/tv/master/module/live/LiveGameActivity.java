/*
 * Opens the live list for a single game. The game id and name come from the intent extras, and the
 * name becomes the title. When the network is available, the helper builds the list view for that
 * id and it replaces the children of the content layout. The helper is released in onDestroy.
 */
package tv.master.module.live;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.duowan.ark.util.NetworkUtil;

import tv.master.R;
import tv.master.application.MasterTVApplication;
import tv.master.base.BaseSwipeBackActivity;
import tv.master.module.live.base.BaseLiveFragmentHelper;

public class LiveGameActivity extends BaseSwipeBackActivity {
    public static final String MASTERTV_LIVE_GAME_ID = "mastertv_live_game_id";
    public static final String MASTERTV_LIVE_GAME_NAME = "mastertv_live_game_name";

    private int mGameId = 0;
    private String mGameName = "";

    private BaseLiveFragmentHelper mHelper = new BaseLiveFragmentHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate runs with the
        // content view already in place.
        setContentView(R.layout.activity_live_game);
        super.onCreate(savedInstanceState);
        // Requires extras on the intent, since null extras would throw here; a missing id reads as
        // 0.
        mGameId = getIntent().getExtras().getInt(MASTERTV_LIVE_GAME_ID);
        mGameName = getIntent().getExtras().getString(MASTERTV_LIVE_GAME_NAME);
        setmTitle(mGameName);
        if(NetworkUtil.isNetworkAvailable(MasterTVApplication.gContext)){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initGameList();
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
        if(mHelper != null){
            mHelper.onDestroy();
        }
    }

    /**
     * 新建并加载全部列表fragmentdo
     */
    private void initGameList(){
        RelativeLayout content = (RelativeLayout) findViewById(R.id.content_ll);
        View gameList = mHelper.bindView(LiveGameActivity.this, mGameId);
        // The content is replaced only when both views exist; otherwise the layout is left
        // unchanged.
        if(gameList != null && content != null){
            content.removeAllViews();
            content.addView(gameList);
        }
    }
}
