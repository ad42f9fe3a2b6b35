/*
 * Shows the lessons for one feature tag as a vertical list. The tag id and name come from the
 * launching intent. requestData asks YaoGuoService for that tag's lessons, and the success handler
 * copies them into lessons. refreshAdapter then turns each lesson into a SeriesBinder.SeriesData
 * row in items, which TagPageAdapter renders. A request starts on create, again after each resume
 * and on each pull-to-refresh, and every path ends in showContent, which reveals the list and
 * stops the refresh indicator.
 */
package tv.master.main.discover;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.ark.util.UiThreadHelper;
import com.duowan.ark.util.FP;
import com.tencent.bugly.crashreport.CrashReport;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.NoNetworkException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.application.MasterTVApplication;
import tv.master.biz.LoginHelper;
import tv.master.common.base.BaseThemeActivity;
import tv.master.jce.YaoGuo.GameRankListRsp;
import tv.master.jce.YaoGuo.TagFeatureLesson;
import tv.master.jce.YaoGuo.getTagFeatureLessonsReq;
import tv.master.jce.YaoGuo.getTagFeatureLessonsRsp;
import tv.master.main.discover.ui.DiscoverViewHolders;
import tv.master.main.discover.ui.SeriesBinder;
import tv.master.main.discover.ui.SeriesViewCreator;

/**
 * Describe: 标签详情页
 */
public class DiscoverTagPageActivity extends BaseThemeActivity {

    /**
     * The adapter reads items directly, so every change to items must be followed by
     * notifyDataSetChanged.
     */
    private final TagPageAdapter adapter = new TagPageAdapter();
    private RecyclerView recyclerView;
    private PtrClassicFrameLayout refreshLayout;
    private GameRankListRsp gameRankList;
    /**
     * Rows the adapter shows, rebuilt from lessons by refreshAdapter with one SeriesData per
     * lesson; the spacing decoration also reads it to find the last row.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Lessons from the last non-null response; each response replaces the whole list rather than
     * appending to it.
     */
    private ArrayList<TagFeatureLesson> lessons = new ArrayList<>();
    private String tagName; //标签名称
    private int tagId;     //标签ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_tag_page);

        // A missing extra gives tag id 0, which is still sent as the feature id; a missing name
        // gives a null title.
        tagId = getIntent().getIntExtra("tagId", 0);
        tagName = getIntent().getStringExtra("tagName");
        setmTitle(tagName);

        recyclerView = (RecyclerView) findViewById(R.id.live_rool_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration(BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp10)));
        recyclerView.setAdapter(adapter);

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.pull_to_refresh_frame);
        setupRefresh();

        // SeriesBinder is given this activity before the adapter binds any row.
        SeriesBinder.setContext(this);

        if (shouldLoadOnCreate()) {
            UiThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The loading state set here is cleared by hideLoading in either response
                    // handler.
                    DiscoverTagPageActivity.this.showLoadingState();
                    Logger.debug((Object) ("refresh Home -- onCreateView -- " + SystemClock.elapsedRealtime()));
                    requestData();
                }
            });
        }
    }

    /**
     * The tag page loads as it opens.
     */
    private boolean shouldLoadOnCreate() {
        return true;
    }

    private void setupRefresh() {
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the RecyclerView itself can be pulled down, that
                // is, when it is scrolled to its top; the content view passed in is not used.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Logger.debug((Object) ("refresh Home -- TvPullToRefreshHeader.onRefreshBegin -- " + SystemClock.elapsedRealtime()));
                requestData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume schedules a request 800 ms later, so on first open it follows the request
        // queued by onCreate.
        UiThreadHelper.postDelayed((Runnable) new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        }, 800);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void requestData() {
        // When NetworkUtil.isNetworkAvailable(...) is false, no request is sent. Only showContent runs, and the list keeps
        // its previous rows.
        if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.gContext)) {
            showContent();
        } else {
            Logger.debug((Object) ("refresh" + SystemClock.elapsedRealtime()));
            loadTagLessons();
        }
    }

    private void loadTagLessons() {
        getTagFeatureLessonsReq requestBody = new getTagFeatureLessonsReq();
        // Only the user id and the tag id vary; the number, page and page size are always sent as
        // 0.
        requestBody.setTId(LoginHelper.buildUserId());
        requestBody.setNum(0);
        requestBody.setFeatureId(tagId);//特色标签id
        requestBody.setPage(0);//起始页数，默认赋值0
        requestBody.setPageNum(0);//每页显示数
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so neither
        // consumer runs after that.
        ApiFactory.create(YaoGuoService.class).getTagFeatureLessons(requestBody)
                .compose(RxUtil.observable_io2main()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer() {
                    public void handleRsp(getTagFeatureLessonsRsp rsp) throws Exception {
                        // A null response keeps the old lessons, while a non-null one with a null
                        // or empty vInfo clears them and empties the list. Example: a reply with 4
                        // lessons replaces whatever was held with those 4, and refreshAdapter then
                        // shows 4 rows.
                        if (rsp != null) {
                            lessons.clear();
                            if (rsp.vInfo != null && rsp.vInfo.size() > 0) {
                                lessons.addAll(rsp.vInfo);
                            }
                        }
                        showContent();
                        hideLoading();
                        refreshAdapter();
                    }

                    @Override
                    public void accept(Object obj) throws Exception {
                        // The raw Consumer receives Object, and this cast assumes the service
                        // emits getTagFeatureLessonsRsp.
                        handleRsp((getTagFeatureLessonsRsp) obj);
                    }
                }, new Consumer() {
                    // refreshAdapter is not called here, so after a failure lessons and items keep
                    // their old rows and only the indicators are cleared.
                    public void handleError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        if (throwable instanceof NoNetworkException) {
                            // Only NoNetworkException failures are also sent to Bugly's
                            // CrashReport; every error is logged.
                            CrashReport.postCatchedException(throwable);
                        }
                        showContent();
                        hideLoading();
                    }

                    @Override
                    public void accept(Object obj) throws Exception {
                        handleError((Throwable) obj);
                    }
                });

    }

    private void showContent() {
        UiThreadHelper.post((Runnable) new Runnable() {
            @Override
            public void run() {
                recyclerView.setVisibility(View.VISIBLE);
                // refreshComplete ends a running pull-to-refresh, and every path that finishes a
                // request reaches it, including the offline one.
                refreshLayout.refreshComplete();
            }
        });
    }

    private void refreshAdapter() {
        // items is rebuilt from scratch each time, so the rows match the current lessons in the
        // same order.
        items.clear();
        if (!FP.empty((Collection) lessons) && lessons.size() > 0) {
            int size = lessons.size();
            for (int i = 0; i < size; i++) {
                SeriesBinder.SeriesData itemSeries = new SeriesBinder.SeriesData();
                itemSeries.info = lessons.get(i).info;
                items.add(itemSeries);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private ItemType getItemType(Object item) {
        // Every row is a series row, whatever the item.
        return ItemType.SeriesItem;
    }

    /**
     * getItemViewType returns a constant's ordinal and onCreateViewHolder maps it back with
     * values(); each constant carries the layout inflated for its rows.
     */
    protected enum ItemType {
        SeriesItem(R.layout.discover_tag_page_item);

        private int mRes;

        private ItemType(int res) {
            mRes = res;
        }

        public int res() {
            return mRes;
        }
    }

    private class TagPageAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemViewType(int position) {
            ItemType type = getItemType(items.get(position));
            return type.ordinal();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemType layoutType = ItemType.values()[viewType];
            View itemView = createItemView(layoutType, parent);
            // The holder is read from the view's tag, so the view from createItemView must carry
            // its ViewHolder as its tag.
            return (RecyclerView.ViewHolder) itemView.getTag();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Object data = items.get(position);
            final ItemType type = getItemType(data);
            switch (type) {
                case SeriesItem:
                    DiscoverViewHolders.SeriesHolder seriesHolder = (DiscoverViewHolders.SeriesHolder) holder;
                    // Binds the lesson info that refreshAdapter copied into the row, together with
                    // its position.
                    SeriesBinder.bindView(position, ((SeriesBinder.SeriesData) data).info, seriesHolder);
                    break;
            }
        }

        private View createItemView(ItemType type, ViewGroup root) {
            View view = LayoutInflater.from(DiscoverTagPageActivity.this).inflate(type.res(), root, false);
            switch (type) {
                case SeriesItem:
                    // The inflated layout goes to SeriesViewCreator.create, and its result becomes
                    // the item view.
                    view = SeriesViewCreator.create(view);
                    break;
                default:
                    break;
            }
            return view;
        }
    }

    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            Object data = items.get(pos);
            // Only the last row gets an offset: a bottom margin of continue_live_height. Example:
            // with 5 items, position 4 gets the margin and positions 0 to 3 get none.
            if (pos == items.size() - 1) {
                outRect.bottom = (int) BaseApp.gContext.getResources().getDimension(R.dimen.continue_live_height);
            }
        }
    }
}
