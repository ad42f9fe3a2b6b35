/*
 * Live list fragment for a single game, created through create, which stores the game's id and
 * name in the arguments that BaseLiveFragment reads in onCreateView.
 */
package tv.master.module.live;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.duowan.ark.util.L;

import tv.master.jce.GameRankBaseInfo;
import tv.master.module.live.base.BaseLiveFragment;

public class MGameLiveListFragment extends BaseLiveFragment {

  /**
   * The index argument is not set here, so the base class reads it as 0.
   */
  public static BaseLiveFragment create(@NonNull GameRankBaseInfo param) {
    BaseLiveFragment frg = new MGameLiveListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(MGameLiveListFragment.LIVE_TAB_GAME_ID, param.getIGameId());
    bundle.putString(MGameLiveListFragment.LIVE_TAB_GAME_NAME, param.getSGameName());
    frg.setArguments(bundle);

    L.debug("MGameLiveListFragment", "game id : " + param.getIGameId());

    return frg;
  }

  /**
   * Refreshing does nothing in this subclass.
   */
  @Override
  public void refreshAll() {

  }
}
