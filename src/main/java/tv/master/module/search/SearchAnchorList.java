/*
 * Lists anchors matching a search keyword passed in the intent. Results are requested 30 at a time
 * and shown four to a row. With a missing keyword only the empty state appears; otherwise the
 * RecyclerView is set up and a GetAnchorPageInfoEvent is sent to the getAnchorList slot, which
 * requests the page at page_index. refreshTopGame packs each response into SearchAnchorLine rows
 * in mData and refreshes the adapter on the main thread. Load-more advances page_index and sends
 * another event while hasLoadMore holds. A short page clears that flag, and an error steps the
 * page back.
 */
package tv.master.module.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;
import com.duowan.ark.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.base.BaseSwipeBackActivity;
import tv.master.jce.GetAnchorPageInfoReq;
import tv.master.jce.GetAnchorPageInfoRsp;
import tv.master.jce.SearchAnchorInfo;
import tv.master.module.home.ViewHolder.ViewHolderBinder;
import tv.master.module.home.ViewHolder.ViewHolderBuilder;
import tv.master.module.home.ViewHolder.ViewHolderContainer;
import tv.master.ui.LoadMoreAdapter;
import tv.master.wup.MasterUI;

/**
 *搜索主播列表
 */
public class SearchAnchorList extends BaseSwipeBackActivity{

    /**
     * Intent extra key that callers use to pass the search keyword.
     */
    public static final String SEARCH_ANCHOR_KEYWORK = "search_anchor_keywork";
    /**
     * Each element is one row of up to GRID_SIZE anchors; the list is cleared only when a
     * non-empty page 0 arrives and is appended to otherwise.
     */
    private List<ViewHolderBinder.SearchAnchorLine> mData = new ArrayList<>();
    /**
     * refreshTopGame fills exactly the slots anchor_0 to anchor_3, so a larger value would drop
     * anchors and a smaller one would repeat them across rows.
     */
    private static final int GRID_SIZE = 4;
    String keywork = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_anchor);
        super.onCreate(savedInstanceState);
        keywork = getIntent().getStringExtra(SEARCH_ANCHOR_KEYWORK);
        // With a null or empty keyword the RecyclerView is never initialized and no request is
        // sent.
        if(TextUtils.isEmpty(keywork)){
            showEmpty();
        }else {
            setmTitle(BaseApp.gContext.getString(R.string.search_anchor_title));

            initRecyclerView();
            // hideLoading in refreshTopGame clears this state on both success and error.
            showLoadingState();
        }
    }

    private RecyclerView mCategoryView;
    private void initRecyclerView(){
        mCategoryView = (RecyclerView) findViewById(R.id.category_recycler_view);


        mCategoryView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

               
            }
        });
        DialogAdapter mSectionAdapter = new DialogAdapter(this);
        mCategoryView.setAdapter(mSectionAdapter);

        // Shortens the item move animation to 200 ms.
        mCategoryView.getItemAnimator().setMoveDuration(200L);

        mCategoryView.setLayoutManager(new LinearLayoutManager(this));
        
        mSectionAdapter.setAutoLoadMore(true);
        mSectionAdapter.setOnLoadMoreLister(new LoadMoreAdapter.OnLoadMoreLister() {
            @Override
            public void onLoadMore() {
                // page_index is updated before sending because getAnchorList reads the field when
                // it builds the request.
                page_index++;
                if(hasLoadMore){
                    ArkUtils.send(new GetAnchorPageInfoEvent());
                }
            }
        });
        // Loads the first page, index 0.
        ArkUtils.send(new GetAnchorPageInfoEvent());
    }

    /**
     * Zero-based page number. It also decides whether refreshTopGame replaces mData (0) or appends
     * to it (above 0).
     */
    private int page_index = 0;
    /**
     * Set to false once a response holds fewer than 30 anchors and never set back in this class.
     * The adapter reads it through onHasMore.
     */
    private boolean hasLoadMore = true;

    /**
     * Carries no data; the slot takes keyword and page_index from the activity's fields.
     */
    static public class GetAnchorPageInfoEvent {

    }

    @IASlot(executorID = 3)
    public void getAnchorList(GetAnchorPageInfoEvent event) {

        GetAnchorPageInfoReq getAnchorPageInfoReq = new GetAnchorPageInfoReq();
        getAnchorPageInfoReq.setSKeyWord(keywork);
        getAnchorPageInfoReq.setIPageIdx(page_index);
        // This page size has to match the 30 that onResponse uses to detect the last page.
        getAnchorPageInfoReq.setIRecordPerPage(30);
        // The request guid is the class's simple name, "SearchAnchorList".
        getAnchorPageInfoReq.setSGuid(getClass().getSimpleName());
        new MasterUI.getAnchorPageInfo(getAnchorPageInfoReq) {

            @Override
            public void onResponse(GetAnchorPageInfoRsp gameRankListRsp, boolean b) {
                super.onResponse(gameRankListRsp, b);
                // A null or short list marks the last page. Example: 45 matches give 30 on page 0,
                // so hasLoadMore stays true, then 15 on page 1, which sets it false.
                if( gameRankListRsp.getVAnchorInfo () == null || gameRankListRsp.getVAnchorInfo ().size () < 30){
                    hasLoadMore = false;
                }

                // Copies into a new list so that a null vector becomes an empty list before
                // refreshTopGame runs.
                ArrayList<SearchAnchorInfo> allGames = new ArrayList<>();
                if (gameRankListRsp.getVAnchorInfo() != null) {
                    allGames.addAll(gameRankListRsp.getVAnchorInfo());
                }
                L.debug("MasterUI.getAnchorPageInfo(size): " + gameRankListRsp.toString());
                refreshTopGame(allGames);

            }

            @Override
            public void onError(VolleyError error) {
                // On page 0, passing null shows the empty state; on later pages it only hides
                // loading. The page index then steps back so the next load-more asks for the
                // failed page again.
                refreshTopGame(null);
                if (page_index > 0) {
                    page_index--;
                }
                showNetError();
            }
        }.execute();
    }

    /**
     * Hides loading, then either replaces the rows (page 0) or appends rows (later pages), and
     * refreshes the adapter on the main thread.
     */
    private void refreshTopGame(final ArrayList<SearchAnchorInfo> allGames) {

        hideLoading();

        // An empty first page shows the empty state and returns before mData is touched.
        if(page_index == 0){

            if(allGames == null || allGames.size() == 0){
                showEmpty();
                return;
            }

            mData.clear();

        }

        if (allGames == null) {
            return;
        }

        int count = allGames.size();

        // Example: 10 anchors make rows at i = 0, 4 and 8; the last row gets anchor_0 and anchor_1
        // only, and its other slots keep their defaults.
        for(int i = 0; i < count; i += GRID_SIZE){
            ViewHolderBinder.SearchAnchorLine live = new ViewHolderBinder.SearchAnchorLine();
            live.anchor_0 = allGames.get(i);
            if(i + 1 < count){
                live.anchor_1 = allGames.get(i + 1);
            }
            if(i + 2 < count ){
                live.anchor_2 = allGames.get(i + 2);
            }
            if( i + 3 < count){
                live.anchor_3 = allGames.get(i + 3);
            }
            mData.add(live);
        }

        // The adapter refresh is posted to the main thread because this method runs from the
        // network callbacks.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run()
            {
                mCategoryView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Adapter over mData. The base LoadMoreAdapter calls these "2" methods for the content rows
     * and asks onHasMore whether more pages are expected.
     */
    private class DialogAdapter extends LoadMoreAdapter {
        Activity mActivity;

        public DialogAdapter(Activity activity) {
            mActivity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
            // viewType is used as an ordinal into ItemType to pick the layout (0 Anchor, 1
            // Divider), but the holder is built with the anchor-holder factory either way.
            ItemType type = ItemType.values()[viewType];
            View convertView = LayoutInflater.from(mActivity).inflate(type.res(), parent, false);

            // The builder returns the inflated view with its holder stored as the view's tag, and
            // that holder is what gets returned here.
            return (RecyclerView.ViewHolder) ViewHolderBuilder.createSearchResultItemAnchorHolder(convertView).getTag();
        }

        @Override
        public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
            // Each position is one row of up to four anchors, not one anchor.
            Object item = mData.get(position);
            ViewHolderBinder.bindSearchResultAnchor(position, (ViewHolderBinder.SearchAnchorLine) item, (ViewHolderContainer.SearchAnchorHolder) holder);
        }

        @Override
        public int getItemCount2() {
            return mData.size();
        }

        @Override
        protected boolean onHasMore() {
            return hasLoadMore;
        }

    }

    /**
     * Maps each view type, by ordinal, to the layout resource inflated for it.
     */
    private enum ItemType
    {
        Anchor(R.layout.search_anchor_item),
        Divider(R.layout.homepage_divider);

        private int mRes;

        ItemType(int res) {
            mRes = res;
        }

        public int res() {
            return mRes;
        }
    }
}
