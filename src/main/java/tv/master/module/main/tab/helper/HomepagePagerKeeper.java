/*
 * Process-wide singleton holding home-screen pager state: the selected bottom-tab position, the
 * ViewPager registered for each tab index and the game ids matching each pager's pages.
 * HomePageActivity sets the position on every tab switch, pages register their pager and game ids,
 * and isCurrentFocusedPosition reads all three to tell whether a given game is the page the user
 * sees now.
 */
package tv.master.module.main.tab.helper;

import android.support.v4.view.ViewPager;
import android.util.SparseArray;

import com.duowan.ark.util.L;

/**
 * 保存首页里面的所有ViewPager的状态
 */

public final class HomepagePagerKeeper {
    private static final String TAG = "HomepagePagerKeeper";
    public static final int INDEX_NOT_IN_HOMEPAGE = -1;

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final HomepagePagerKeeper INSTANCE = new HomepagePagerKeeper();

    /**
     * 当前首页页签(直播、推荐)
     * values:{@link TabHelper.TabEnum#indexInTab()}
     */
    private int mCurrentTabPosition;
    /**
     * key:首页页签index(直播、推荐)
     * values:页签中的ViewPager
     */
    private SparseArray<ViewPager> mPagerSparseArray = new SparseArray();

    /**
     * key:首页页签index(直播、推荐)
     * values:对应ViewPager的游戏id
     */
    private SparseArray<int[]> mGameIds = new SparseArray();

    private HomepagePagerKeeper() {
    }

    public static HomepagePagerKeeper getInstance() {
        return INSTANCE;
    }

    public void setCurrentTabPosition(int currentTabPosition) {
        mCurrentTabPosition = currentTabPosition;
    }

    /**
     * A second registration for the same index replaces the first.
     */
    public void registerPager(int indexInHomepage, ViewPager pager) {
        mPagerSparseArray.put(indexInHomepage, pager);
    }

    public void unregisterPager(int indexInHomepage) {
        mPagerSparseArray.remove(indexInHomepage);
    }

    public void updateGameIds(int indexInHomepage, int[] gameIds){
        mGameIds.put(indexInHomepage, gameIds);
    }

    /**
     * 当前处于聚焦(直播、推荐)&& (导航游戏对应的ViewPager)
     * @param indexInHomepage @see{@link TabHelper.TabEnum#indexInTab()}
     * @return true, 表示游戏为聚焦(直播、推荐)，false,表示游戏不在焦点中
     */
    public boolean isCurrentFocusedPosition(int indexInHomepage, int gameId) {
        // Fails fast when the given index is not the selected tab, so pagers on hidden tabs never
        // count as focused.
        if (indexInHomepage != mCurrentTabPosition) {
            L.debug(TAG, "[isCurrentFocusedPosition] indexInHomepage != mCurrentTabPosition");
            return false;
        }
        ViewPager pager = mPagerSparseArray.get(indexInHomepage);
        if (pager == null) {
            L.debug(TAG, "[isCurrentFocusedPosition] pager == null");
            return false;
        }
        int currentPagerIndex = pager.getCurrentItem();

        int[] gameIds = mGameIds.get(indexInHomepage);

        if(gameIds == null){
            L.debug(TAG, "[isCurrentFocusedPosition] gameIds == null");
            return false;
        }
        // Example: gameIds {5, 8, 12} with the pager on item 1 gives 8, so gameId 8 returns true;
        // with the pager on item 3, length 3 <= 3 and the result is false.
        if(gameIds.length <= currentPagerIndex){
            L.debug(TAG, "[isCurrentFocusedPosition] gameIds.length <= currentPagerIndex, gameIds.length=%d, currentPagerIndex=%d", gameIds.length, currentPagerIndex);
            return false;
        }

        int currentGameId = gameIds[currentPagerIndex];
        if (gameId == currentGameId) {
            return true;
        }

        return false;
    }
}
