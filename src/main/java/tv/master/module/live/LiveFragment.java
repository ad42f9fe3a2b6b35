/*
 * Hosts a tab strip and a pager of live list pages, one per game, with an "all" entry added to the
 * server's ranked games. loadData posts a GetRecGameRankListEvent only while the adapter has no
 * games. getGameInfoList handles that event: it fetches the ranking, keeps at most seven games,
 * adds the synthetic entry and sorts. refreshTopGame then hands the result to TopGameAdapter on
 * the main thread. The selected page index lives in a static field that is also kept in the saved
 * state, and the pager's scroll callbacks decide which neighbouring pages preShowItem warms up
 * once scrolling stops.
 */
package tv.master.module.live;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.asignal.notify.PropertySet;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.FP;
import com.duowan.ark.util.L;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.ark.util.ThreadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.application.MasterTVApplication;
import tv.master.base.MBaseFragment;
import tv.master.biz.MasterTv;
import tv.master.biz.WupHelper;
import tv.master.jce.GameRankBaseInfo;
import tv.master.jce.GameRankListReq;
import tv.master.jce.GameRankListRsp;
import tv.master.module.live.base.BaseLiveFragment;
import tv.master.module.live.base.FragmentStatePagerAdapter;
import tv.master.module.live.base.LScoreComparator;
import tv.master.module.live.base.LiveEvent;
import tv.master.module.main.tab.helper.TabHelper;
import tv.master.ui.PreLoadViewpager;
import tv.master.ui.astuetz.BasePagerSlidingTabStrip;
import tv.master.ui.astuetz.PagerSlidingTabStrip;
import tv.master.utils.network.ConnectivityEvent;
import tv.master.wup.MasterUI;

public class LiveFragment extends MBaseFragment implements TabHelper.TabEnum.TabSelectedInterface {

    public static final String TAG = "ou.LiveFragment";
    private static final String MASTERTV_CURRENTINDEX = "mastertv_currentindex";
    /**
     * Static, so the selected page survives this fragment being recreated and is shared by every
     * instance; it is also written to and read back from the saved state bundle.
     */
    private static int mCurrentIndex = 0;//当前的页面

    private ImageButton mCategoryBtn;
    private ImageView mTabsRightDivider;//右边的竖线
    private PreLoadViewpager mPager;
    private PagerSlidingTabStrip mTopGameTab;
    private TopGameAdapter mAdapter;
    private long mLastClickCategoryTime = 0;
    /**
     * Set by the pager's GOING_LEFT and GOING_RIGHT states and cleared on IDLE; preShowItem skips
     * its work while either flag is true.
     */
    private boolean scrollLeft = false;//是否向左滑动
    private boolean scrollRight = false;//是否向右滑动

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            mCurrentIndex = savedInstanceState.getInt(MASTERTV_CURRENTINDEX);
        }
        initView();
        initAdapter();
        initListener();
        // The index is applied only after initAdapter has attached the adapter, and updateTopGame
        // applies it again once the games arrive.
        if(mCurrentIndex > 0 && mPager != null) {
            mPager.setCurrentItem(mCurrentIndex, false);
        }
        // Loading is shown before the request; refreshTopGame later switches to the content, and
        // the request callbacks switch to the network error state.
        showLoadingState();
        loadData();

    }


    private void loadData() {
        // A request is sent only while there are no tabs, so the network-back and tab-selected
        // paths do not refetch a list that is already shown.
        if (mAdapter == null || mAdapter.getCount() == 0 || mAdapter.getTopGames().size() == 0) {
            ArkUtils.send(new LiveEvent.GetRecGameRankListEvent());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onNetWorkConnect(ConnectivityEvent event) {
        super.onNetWorkConnect(event);
        loadData();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putInt(MASTERTV_CURRENTINDEX, mCurrentIndex);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            mCurrentIndex = savedInstanceState.getInt(MASTERTV_CURRENTINDEX);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initView() {
        mCategoryBtn = (ImageButton) findViewById(R.id.category_btn);
        mTabsRightDivider = (ImageView) findViewById(R.id.tabs_right_divider);
        findViewById(R.id.category_tip_ll);
        mPager = (PreLoadViewpager) findViewById(R.id.view_pager);
        // Keeps up to four pages on each side of the current one alive.
        mPager.setOffscreenPageLimit(4);
        mTopGameTab = (PagerSlidingTabStrip) findViewById(R.id.top_game_tab);
        // The right divider is hidden only while the strip is scrolled to its right edge.
        mTopGameTab.setScrollEdgeListener(new BasePagerSlidingTabStrip.ScrollEdgeListener() {
            @Override
            public void onScrolledAtLeftEdge() {
                mTabsRightDivider.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrolledAtRightEdge() {
                mTabsRightDivider.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrolledAtMiddle() {
                mTabsRightDivider.setVisibility(View.VISIBLE);
            }
        });
        mTopGameTab.setTextColorResource(R.color.state_text_game_tab);
    }


    private void initListener() {
        mTopGameTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                L.debug(TAG, "onPageSelected  " + position);
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mCategoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long curr = System.currentTimeMillis();
                // Ignores clicks within one second of the last accepted one: clicks at 0 ms and
                // 1200 ms open the game list, but one at 600 ms does nothing.
                if (curr - mLastClickCategoryTime >= 1000) {
                    mLastClickCategoryTime = curr;
                    StartActivity.startGameListActivity(getActivity());
                    L.debug(TAG, "mCategoryBtn onClick");
                }
            }
        });

        mPager.setChangePageListener(new PreLoadViewpager.ChangePageListener() {
            // Holds the last handled position plus one, so a repeated IDLE on the same page does
            // not preload again.
            private int currentPosition = -1;

            @Override
            public void changePage(PreLoadViewpager.State state, int position) {
                switch (state) {
                    case IDLE:
                        //加载数据
                        if (scrollLeft) {
                            currentPosition = position + 1;
                            if (mAdapter != null) {
                                mAdapter.preShowItem(position - 1);
                            }
                            scrollLeft = false;
                        } else if (scrollRight) {
                            if (mAdapter != null) {
                                mAdapter.preShowItem(position + 1);
                            }
                            scrollRight = false;
                            currentPosition = position + 1;
                        } else {
                            if (currentPosition != position + 1) {
                                currentPosition = position + 1;
                                if (mAdapter != null) {
                                    mAdapter.preShowItem(position + 1);
                                    mAdapter.preShowItem(position - 1);
                                }
                            }
                        }
                        // ImageLoader is paused while the pager moves and resumed here once it
                        // settles.
                        ImageLoader.getInstance().resume();
                        break;
                    case GOING_LEFT:
                        ImageLoader.getInstance().pause();
                        scrollLeft = true;
                        scrollRight = false;
                        break;
                    case GOING_RIGHT:
                        ImageLoader.getInstance().pause();
                        scrollLeft = false;
                        scrollRight = true;
                        break;
                }
            }
        });
    }


    private void initAdapter() {
        FragmentManager manager;
        // Above API 16 (JELLY_BEAN) the pages go into this fragment's child manager; on older
        // versions they go into the manager that holds this fragment.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            manager = getChildFragmentManager();
        } else {
            manager = getFragmentManager();
        }
        mAdapter = new TopGameAdapter(manager);
        mPager.setAdapter(mAdapter);
        mTopGameTab.setViewPager(mPager);
    }

    private class TopGameAdapter extends FragmentStatePagerAdapter {

        /**
         * Adapter-owned copies of the games; the tabs and the page fragments are built from this
         * list.
         */
        private List<GameRankBaseInfo> mTopGames = new ArrayList<>();

        public TopGameAdapter(FragmentManager fm) {
            super(fm);
        }

        public List<GameRankBaseInfo> getTopGames() {
            return mTopGames;
        }

        /**
         * 清理掉未获取到名字的
         */
        private void checkGameName(List<GameRankBaseInfo> games) {
            // Removes entries in place from the list passed in, so the caller's list also loses
            // null entries and those with an empty name.
            if (!FP.empty(games)) {
                for (Iterator<GameRankBaseInfo> iter = games.iterator(); iter.hasNext(); ) {
                    GameRankBaseInfo game = iter.next();
                    if (game == null || TextUtils.isEmpty(game.sGameName)) {
                        iter.remove();
                    }
                }
            }
        }

        public void updateTopGame(List<GameRankBaseInfo> topGames) {
            if (topGames == null) return;
            L.debug(TAG, "log for dislocation " + "[TopGameAdapter]-[updateTopGame] topGames: " + topGames);
            checkGameName(topGames);
            mTopGames.clear();

            int[] sectionIds = new int[topGames.size()];
            for (int i = 0, size = topGames.size(); i < size; i++) {
                GameRankBaseInfo item = topGames.get(i);
                // Each entry is copied into a new GameRankBaseInfo, so later changes to the
                // caller's objects do not reach the tabs.
                GameRankBaseInfo local = new GameRankBaseInfo(item.getLScore(), item.getIGameId(), item.getSGameName(), item.getSGameLogo(), item.getSLang());
                mTopGames.add(local);
                sectionIds[i] = item.getIGameId();
            }
            // The index is read before notifyDataSetChanged, and that value is what the pager is
            // moved back to after the rebuild.
            int index = mCurrentIndex;
            notifyDataSetChanged();
            mPager.setCurrentItem(index, false);
        }

        @Override
        public Fragment getItem(int i) {
            // Each call builds a new MGameLiveListFragment for the game at that position.
            GameRankBaseInfo game = mTopGames.get(i);
            return MGameLiveListFragment.create(game);
        }

        @Override
        public int getCount() {
            return mTopGames.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // ViewPager reads -1 as POSITION_UNCHANGED and -2 as POSITION_NONE, so
            // BaseLiveFragment pages keep their place on a data change and any other object is
            // removed and recreated.
            return object instanceof BaseLiveFragment ? -1 : -2;
        }

        @Override
        public long getItemId(int position) {
            // The id is the game id rather than the position, so a page keeps its key when the
            // ranking reorders; positions out of range give 0.
            if (mTopGames.size() == 0 || position >= mTopGames.size()) return 0;
            GameRankBaseInfo sectionInfo = mTopGames.get(position);
            if (sectionInfo == null)
                return super.getItemId(position);
            else
                return sectionInfo.getIGameId();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An out-of-range position is reported through ArkUtils.crashIfDebug, and the tab
            // shows the text "NULL" instead of hitting an index error.
            if (position >= mTopGames.size()) {
                ArkUtils.crashIfDebug("[getPageTitle] error, position=%d, mTopGames.size=%d", position, mTopGames.size());
                return "NULL";
            }

            L.debug(TAG, "log for dislocation " + "[TopGameAdapter]-[getPageTitle]: " + mTopGames.get(position).getSGameName());
            GameRankBaseInfo game = mTopGames.get(position);
            return game.getSGameName();
        }

        /**
         * 预加载
         */
        public void preShowItem(final int position) {
            // Negative positions, such as position - 1 from page 0, are ignored. The work runs on
            // a background thread after 50 ms and is dropped if a swipe has started in the
            // meantime.
            if (position >= 0) {
                ThreadUtils.runOnOtherThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!scrollLeft && !scrollRight) {
                                mAdapter.setNeedAdd(true);
                                HashMap<Long, Fragment> fragmentHashMap = mAdapter.getFragmentsMap();
                                if (fragmentHashMap != null) {
                                    // Looks the page up by its game id in the adapter's fragment
                                    // map, then falls back to a fragment tagged with that id in
                                    // this fragment's manager.
                                    long key = mAdapter.getItemId(position);
                                    Fragment fragment = fragmentHashMap.get(key);
                                    if (fragment == null) {
                                        fragment = LiveFragment.this.getFragmentManager().findFragmentByTag(String.valueOf(getItemId(position)));
                                    }
                                    if (fragment != null) {
                                        if (fragment instanceof MGameLiveListFragment) {
                                            final MGameLiveListFragment liveListFragment = (MGameLiveListFragment) fragment;
                                            // Only a hidden, empty list is refreshed, and
                                            // refreshAll is posted to the main thread because this
                                            // code runs on a background thread.
                                            if (!liveListFragment.isUserVisible() && liveListFragment.isEmpty()) {
                                                ThreadUtils.runOnMainThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        liveListFragment.refreshAll();
                                                    }
                                                });
                                            }
                                        }
                                    } else if (position < mTopGames.size()) {
                                        // With no existing fragment, getItem is called for a
                                        // position that is still in range.
                                        getItem(position);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception during the lookup is logged rather than rethrown, so a
                            // failed preload leaves the pager as it is.
                            L.error("_live_fragment", e);
                        }
                    }
                }, 50);
            }
        }


    }


    @Override
    public void onTabSelected() {
        loadData();
    }

    private void refreshTopGame(final ArrayList<GameRankBaseInfo> games) {
        // updateTopGame moves the pager and changes the adapter, so it is posted to the main
        // thread whichever thread delivers the response.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.updateTopGame(games);
                showContentView();
            }
        });
    }

    @IASlot(executorID = 3)
    public void getGameInfoList(LiveEvent.GetRecGameRankListEvent event) {
        // With no network, the error state is shown and no request is sent.
        if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.gContext)) {
            showNetErrorState();
        } else {
            GameRankListReq gameRankListReq = new GameRankListReq();
            String language = MasterTv.getLanguage();
            gameRankListReq.setSUserLang(language);
            gameRankListReq.setTId(WupHelper.getUserId());
            gameRankListReq.setETermType(1);

            new MasterUI.getRecGameRankList(gameRankListReq) {
                @Override
                public void onResponse(GameRankListRsp gameRankListRsp, boolean fromCache) {
                    super.onResponse(gameRankListRsp, fromCache);
                    // Synthetic entry named by the "all" string, with game id 0 and score 9; the
                    // score decides where it lands after the sort with LScoreComparator.
                    GameRankBaseInfo all = new GameRankBaseInfo();
                    all.setIGameId(0);
                    all.setLScore(9L);
                    all.setSGameName(BaseApp.gContext.getString(R.string.all));
                    ArrayList<GameRankBaseInfo> allGames = new ArrayList<>();
                    allGames.add(all);
                    if (gameRankListRsp != null && gameRankListRsp.getVRankList() != null) {
                        // At most seven server games are kept, so there are never more than eight
                        // tabs; a null response or list leaves only the synthetic entry.
                        if (gameRankListRsp.getVRankList().size() > 7)
                            allGames.addAll(gameRankListRsp.getVRankList().subList(0, 7));
                        else
                            allGames.addAll(gameRankListRsp.getVRankList());
                    }
                    L.debug(TAG, "MasterUI.getRecGameRankList(size): "
                            + (gameRankListRsp != null && gameRankListRsp.getVRankList() != null ? gameRankListRsp.getVRankList().size() : 0)
                            + "--allgame size--" + allGames.size());
                    Collections.sort(allGames, new LScoreComparator());
                    refreshTopGame(allGames);
                }

                @Override
                public void onError(VolleyError error) {
                    // Any request error shows the network error state, and the adapter is left as
                    // it was.
                    showNetErrorState();
                }
            }.execute();
        }
    }

    @IASlot(executorID = 1, mark = "networkAvailable")
    public void onNetworkAvailable(PropertySet<Boolean> set) {
        if (set.newValue) {
        }
    }
}
