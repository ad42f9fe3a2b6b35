/*
 * Base fragment for live lists. onCreateView first reads the game id, name and index from the
 * arguments, then returns the view built by BaseLiveFragmentHelper for that game id. onDestroy
 * tells the helper to release its resources. Subclasses must supply refreshAll.
 */
package tv.master.module.live.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.util.L;

import tv.master.base.MBaseFragment;

public abstract class BaseLiveFragment extends MBaseFragment {

  public static final String LIVE_TAB_GAME_ID = "live_tab_game_id";
  public static final String LIVE_TAB_GAME_NAME = "live_tab_game_name";
  public static final String LIVE_TAB_GAME_INDEX = "live_tab_game_index";
  /**
   * Uses the runtime subclass name, so each subclass logs under its own tag.
   */
  public String TAG = "ou." + getClass().getSimpleName();

  private BaseLiveFragmentHelper mHelper = new BaseLiveFragmentHelper();

  /**
   * These defaults are overwritten in initArguments; a missing int key reads as 0, and a missing
   * name reads as null, replacing "ALL".
   */
  private int mSelectGameId = 0;
  private String mSelectGameName = "ALL";
  private int mSelectGameIndex = 0;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Arguments must be set before the view is created, because the helper builds its view from
    // mSelectGameId.
    initArguments();
    return mHelper.bindView(getActivity(), mSelectGameId);
  }

  private void initArguments() {
    mSelectGameId = getArguments().getInt(LIVE_TAB_GAME_ID);
    mSelectGameName = getArguments().getString(LIVE_TAB_GAME_NAME);
    mSelectGameIndex = getArguments().getInt(LIVE_TAB_GAME_INDEX);
    L.debug(TAG,"select tab : " + mSelectGameId + ";" + mSelectGameName + ";" + mSelectGameIndex);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mHelper != null) {
      mHelper.onDestroy();
    }
  }

  /**
   * Always reports not empty at this level.
   */
  public boolean isEmpty(){
    return false;
  }

  public abstract void refreshAll();
}
