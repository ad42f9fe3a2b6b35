/*
 * Shows a paged list of ratings for one lesson or series in a load-more recycler view, and decides
 * whether the current user may open the rating screen. Reading the arguments in onViewCreated
 * starts two requests: the user's rating status and the first page of ratings. Paging uses
 * lastTimestamp as a cursor: while it is 0 a response replaces the list, otherwise it is appended,
 * and each page moves the cursor to the creation time of its last rating. An empty first page for
 * a non-presenter retries once by pid. Bus events insert a freshly submitted rating on top, gate
 * the rate button, and keep a per-user "looked" id list in preferences.
 */
package tv.master.course;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.logging.core.Logger;
import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.javatuples.Pair;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.prefs.MainThreadFragment;
import tv.master.prefs.PrefsUtil;
import tv.master.core.adapter.DelegateManager;
import tv.master.course.adapter.NetErrorAdapter;
import tv.master.course.adapter.RatingEmptyAdapter;
import tv.master.course.adapter.RatingPromptAdapter;
import tv.master.course.data.CourseInfoModels.IndexHolder;
import tv.master.course.data.CourseInfoModels.ItemInfo;
import tv.master.course.data.CourseInfoModels.RecordInfo;
import tv.master.course.data.CoursePageModels.ScrollInfo;
import tv.master.course.message.FlagEvent;
import tv.master.course.message.ListItem;
import tv.master.course.message.RatingEvent;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetLessonRatingListReq;
import tv.master.jce.YaoGuo.GetLessonRatingListRsp;
import tv.master.jce.YaoGuo.GetUserLessonRatingStatusReq;
import tv.master.jce.YaoGuo.GetUserLessonRatingStatusRsp;
import tv.master.jce.YaoGuo.LessonRating;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

public class RatingListFragment extends MainThreadFragment {
    /**
     * Sent as the request size and compared with the page length, so a page with fewer than 10
     * rows ends paging.
     */
    private final int pageSize = 10;

    private int lessonId;
    private int seriesId;
    private long pid;
    /**
     * When true, requests query by pid instead of lesson and series, and a prompt row heads the
     * list; set by the empty-first-page fallback and cleared in onRatingSubmitted.
     */
    private boolean usePid;
    private boolean isOld;
    private boolean isPresenter;
    /**
     * Paging cursor: 0 makes the next response a first page that replaces the adapter contents, a
     * nonzero value makes it an appended page.
     */
    private long lastTimestamp;
    /**
     * Stays -1 until the status request succeeds, so a failed status query leaves onRateClicked
     * only logging; 1 blocks a second rating.
     */
    private int ratingStatus = -1;

    private Activity activity;
    private LoadMoreXRecyclerView recyclerView;
    private RatingAdapter adapter;
    private PtrFrameLayout refreshLayout;
    /**
     * Kept so showRatings and addRating can remove these placeholder rows before real ratings are
     * added.
     */
    private ListItem emptyItem;
    private ListItem endItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has built the adapter and refresh layout, which the request
        // callbacks write to.
        readArguments();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    /**
     * Keys written here must match the ones readArguments reads back.
     */
    public static RatingListFragment newInstance(int lessonId, int seriesId, long pid, boolean isOld, boolean isPresenter) {
        RatingListFragment fragment = new RatingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("lessonid", lessonId);
        bundle.putInt("seriesid", seriesId);
        bundle.putLong("pid", pid);
        bundle.putBoolean("isOld", isOld);
        bundle.putBoolean("isPresenter", isPresenter);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Expects the bundle from newInstance; both requests then start together and may complete in
     * either order.
     */
    protected void readArguments() {
        Bundle bundle = getArguments();
        lessonId = bundle.getInt("lessonid");
        seriesId = bundle.getInt("seriesid");
        pid = bundle.getLong("pid");
        isOld = bundle.getBoolean("isOld");
        isPresenter = bundle.getBoolean("isPresenter");
        loadRatingStatus();
        loadRatings();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_rating, container, false);
        recyclerView = (LoadMoreXRecyclerView) view.findViewById(R.id.search_result);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.content_ll);
        initRefresh();
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        adapter = new RatingAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        refreshLayout.disableWhenHorizontalMove(true);
        // Pull-to-refresh is disabled (canRefresh returns false), so only load-more is wired, and
        // it fetches the page after the current cursor.
        new LoadMoreRefreshHelper().bind(refreshLayout, recyclerView, new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {

            @Override
            public Disposable requestRefresh() {
                return null;
            }

            @Override
            public boolean canRefresh() {
                return false;
            }

            @Override
            public Disposable requestLoadMore() {
                return RatingListFragment.this.loadRatings();
            }
        });
    }

    private void loadRatingStatus() {

        // Bound until DESTROY_VIEW so a late response is dropped once the view is gone; a failure
        // is only logged, leaving ratingStatus at -1.
        ApiFactory.create(YaoGuoService.class).getUserLessonRatingStatus(new GetUserLessonRatingStatusReq(LoginHelper.buildUserId(), lessonId, seriesId))
                  .compose(RxUtil.observable_io2main()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                  .subscribe(new Consumer<GetUserLessonRatingStatusRsp>() {
                      @Override
                      public void accept(GetUserLessonRatingStatusRsp rsp) throws Exception {
                          Logger.info(rsp);
                          ratingStatus = rsp.getStatus();
                      }
                  }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) throws Exception {
                          Logger.error(throwable);
                      }
                  });
    }

    /**
     * Returns the subscription so the load-more helper can track it. Example: the lesson query
     * returns 0 rows for a viewer, so usePid turns on and the request repeats with the cursor
     * still 0; if pid returns 3 ratings the prompt row is added, 4 rows are shown, and since 4 <
     * 10 paging stops.
     */
    private Disposable loadRatings() {
        return buildRatingsRequest().compose(RxUtil.observable_io2main())
                                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                                    .subscribe(new Consumer<Pair<ArrayList<ListItem>, Long>>() {
                                        @Override
                                        public void accept(Pair<ArrayList<ListItem>, Long> rs) throws Exception {
                                            if (lastTimestamp == 0) {
                                                ArrayList<ListItem> list = rs.getValue0();
                                                // A null list comes from buildRatingsRequest when
                                                // the response carried no ratings field, and is
                                                // shown as the error row.
                                                if (list == null) {
                                                    showNetErrorState();
                                                    return;
                                                } else if (list.size() == 0) {
                                                    // nothing for this lesson yet: retry once querying by pid
                                                    if (!usePid && !isPresenter) {
                                                        usePid = true;
                                                        // The cursor is still 0, so this response is handled
                                                        // as a first page again; on a second empty result
                                                        // usePid is already true and the empty row is shown.
                                                        loadRatings();
                                                    } else {
                                                        showEmptyState();
                                                    }
                                                    return;
                                                } else {
                                                    if (usePid) {
                                                        // prompt item placed on top of the pid results
                                                        list.add(0, new ListItem(18));
                                                    }
                                                    adapter.setItems(list);
                                                }
                                            } else {
                                                // An empty or null later page ends paging and leaves
                                                // the cursor where it was.
                                                if (rs.getValue0() == null || rs.getValue0().size() == 0) {
                                                    refreshLayout.refreshComplete();
                                                    recyclerView.loadMoreComplete();
                                                    recyclerView.setNoMore(true);
                                                    return;
                                                } else {
                                                    showRatings(rs.getValue0());
                                                }
                                            }
                                            // Only reached with a non-empty page, so the cursor
                                            // always comes from a real rating.
                                            lastTimestamp = rs.getValue1();
                                            refreshLayout.refreshComplete();
                                            recyclerView.loadMoreComplete();
                                            // The size includes the prompt row on a pid first
                                            // page: 10 pid ratings give 11 rows, so loading more
                                            // stays enabled.
                                            if (rs.getValue0().size() < pageSize) {
                                                recyclerView.setNoMore(true);
                                            } else {
                                                recyclerView.setNoMore(false);
                                            }
                                            // Turns loading more back on after an empty or error
                                            // state had switched it off.
                                            showContentPage();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            Logger.error(throwable);
                                            refreshLayout.refreshComplete();
                                            recyclerView.loadMoreComplete();
                                            // A failed first page replaces the list with the retry
                                            // row; a failed later page keeps the rows and shows a
                                            // toast, and the unchanged cursor makes the next
                                            // load-more ask for the same page.
                                            if (lastTimestamp == 0) {
                                                showNetErrorState();
                                            } else {
                                                showNoNetToast();
                                            }
                                        }
                                    });

    }

    /**
     * Built per call, so it captures usePid and lastTimestamp as they are at that moment; pid and
     * lesson/series are sent as alternatives, never together.
     */
    private Observable<org.javatuples.Pair<ArrayList<ListItem>, Long>> buildRatingsRequest() {
        GetLessonRatingListReq req = new GetLessonRatingListReq();
        req.setTId(LoginHelper.buildUserId());
        if (usePid) {
            req.setPid(pid);
        } else {
            req.setLessonId(lessonId);
            req.setSeriesId(seriesId);
        }
        req.setLastTimestamp(lastTimestamp);
        req.setSize(pageSize);
        return ApiFactory.create(YaoGuoService.class).getLessonRatingList(req)
                         .map(new Function<GetLessonRatingListRsp, org.javatuples.Pair<ArrayList<ListItem>, Long>>() {
                             @Override
                             public org.javatuples.Pair<ArrayList<ListItem>, Long> apply(GetLessonRatingListRsp rsp) throws Exception {
                                 org.javatuples.Pair<ArrayList<ListItem>, Long> pair;
                                 // A missing ratings field maps to a null list, which the
                                 // subscriber treats as an error on the first page and as the end
                                 // on later pages.
                                 if (rsp.getRatings() == null) {
                                     pair = new org.javatuples.Pair<ArrayList<ListItem>, Long>(null, 0L);
                                 } else {
                                     ArrayList<ListItem> list = new ArrayList<>();
                                     for (LessonRating rating : rsp.getRatings()) {
                                         // Each row carries the usePid flag used for this request.
                                         list.add(new RatingEvent(rating, usePid));
                                     }
                                     // the next page starts after the last rating's creation time
                                     long timestamp = 0;
                                     if (rsp.getRatings().size() > 0) {
                                         LessonRating rating = rsp.getRatings().get(rsp.getRatings().size() - 1);
                                         timestamp = rating.createdTime;
                                     }
                                     pair = new org.javatuples.Pair<ArrayList<ListItem>, Long>(list, timestamp);
                                 }
                                 return pair;
                             }
                         });
    }

    @Override
    public void onRetry() {
        // Also called by the error row's click; after a failed first page the cursor is still 0,
        // so the first page is fetched again.
        loadRatings();
    }

    @Subscribe(executorId = 1)
    public void onRatingSubmitted(RecordInfo info) {
        // Matches when the record's type equals either the lesson id or the series id. The new
        // rating is built locally from the logged-in user's nick and avatar so it shows without a
        // refetch. Passing usePid clears pid results so only this rating remains; resetting the
        // cursor to 0 makes the next loaded page replace the list; status 1 blocks a repeat; the
        // id is then removed from the looked list.
        if (info != null && (lessonId == info.type || seriesId == info.type)) {
            final String nick = TvProperties.USER_INFO.get().getSNick();
            final String avatar = TvProperties.USER_INFO.get().getSAvatar();
            LessonRating rating = new LessonRating();
            rating.avatar = avatar;
            rating.nick = nick;
            rating.content = info.name;
            rating.score = info.count;
            rating.createdTime = info.timestamp;
            addRating(new RatingEvent(rating, false), usePid);
            usePid = false;
            lastTimestamp = 0;
            ratingStatus = 1;
            showContentPage();
            unmarkLooked(info.type);
            EventBus.send(new ScrollInfo(info.score, info.type));
        }
    }

    @Subscribe(executorId = 1)
    public void onRateClicked(ItemInfo info) {
        // Checks run in order: login, status still unknown, already rated, old content (no watch
        // check), then whether the lesson id, or the series id when the lesson id is not positive,
        // is in the looked list.
        if (lessonId == info.courseId && seriesId == info.sortOrder) {
            if (!UserHelper.isLoggedIn()) {
                ActivityNavigator.openLogin(activity);
            } else if (ratingStatus == -1) {
                Logger.error("query data is not end");
            } else if (ratingStatus == 1) {
                ToastUtils.showResource(R.string.rating_repeat_toast_text);
            } else if (isOld) {
                ActivityNavigator.openRating(activity, lessonId, seriesId, info.title, info.description);
            } else if (hasLooked(lessonId > 0 ? lessonId : seriesId)) {
                ActivityNavigator.openRating(activity, lessonId, seriesId, info.title, info.description);
            } else {
                ToastUtils.showResource(R.string.rating_not_looked_toast_text);
            }
        }
    }

    /**
     * Ids are stored as "/12/34"; appending "/" and searching "/id/" matches whole ids only, so
     * with "/123" stored, id 12 looks for "/12/" in "/123/" and is not found.
     */
    private boolean hasLooked(int id) {
        String data = PrefsUtil.getString(BaseApp.app, lookedKey(), "");
        return (data + "/").contains("/" + id + "/");
    }

    @Subscribe(executorId = 1)
    public void onLookedMarked(IndexHolder indexHolder) {
        markLooked(indexHolder.index);
    }

    /**
     * Appends only when absent, so an id is never stored twice: "/12" marked with 34 becomes
     * "/12/34".
     */
    private void markLooked(int id) {
        String data = PrefsUtil.getString(BaseApp.app, lookedKey(), "");
        if (!(data + "/").contains("/" + id + "/")) {
            data += "/" + id;
            PrefsUtil.putString(BaseApp.app, lookedKey(), data);
        }
    }

    /**
     * Example: "/12/34" unmarking 12 becomes "/12/34/", then "/34/" after the replace, then "/34"
     * once the added trailing slash is cut off.
     */
    private void unmarkLooked(int id) {
        String data = PrefsUtil.getString(BaseApp.app, lookedKey(), "");
        if ((data + "/").contains("/" + id + "/")) {
            data = (data + "/").replace("/" + String.valueOf(id) + "/", "/");
            data = data.substring(0, data.length() - 1);
            PrefsUtil.putString(BaseApp.app, lookedKey(), data);
        }

    }

    /**
     * One list per logged-in user id, with a fixed anonymous suffix when no login info is present.
     */
    private String lookedKey() {
        return "Looked_Live_" + ((TvProperties.LOGIN_INFO.get() == null) ? "anonymity" : String.valueOf(TvProperties.LOGIN_INFO.get().userid));
    }

    /**
     * Replaces all rows with a single empty row and stops load-more, since there is no cursor to
     * page from.
     */
    @Override
    protected void showEmptyState() {
        ArrayList<ListItem> list = new ArrayList<>();
        emptyItem = new FlagEvent(isPresenter);
        list.add(emptyItem);
        adapter.setItems(list);
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void showContentPage() {
        super.showContentPage();
        recyclerView.setLoadingMoreEnabled(true);
    }

    /**
     * Replaces all rows with a single error row whose click calls onRetry, and stops load-more.
     */
    @Override
    protected void showNetErrorState() {
        ArrayList<ListItem> list = new ArrayList<>();
        endItem = new ListItem(20);
        list.add(endItem);
        adapter.setItems(list);
        recyclerView.setLoadingMoreEnabled(false);
    }

    /**
     * removeItem does not notify; the notify in appendItems refreshes the removals together with
     * the new rows.
     */
    private void showRatings(ArrayList<ListItem> items) {
        adapter.removeItem(emptyItem);
        adapter.removeItem(endItem);
        adapter.appendItems(items);
    }

    /**
     * newList decides whether existing rows are cleared before the item goes to the top.
     */
    private void addRating(ListItem item, boolean newList) {
        adapter.removeItem(emptyItem);
        adapter.removeItem(endItem);
        adapter.insertItem(item, newList);
    }

    /**
     * Each row's view type and holder come from the delegate manager, which holds delegates for
     * rating, prompt, empty and error rows.
     */
    private class RatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private DelegateManager<ArrayList<ListItem>> delegates;
        private ArrayList<ListItem> items;

        public RatingAdapter(Activity activity) {
            LayoutInflater lif = LayoutInflater.from(activity);
            delegates = new DelegateManager<>();
            delegates.addDelegate(new tv.master.course.adapter.RatingAdapter(lif));
            delegates.addDelegate(new RatingPromptAdapter(lif));
            delegates.addDelegate(new RatingEmptyAdapter(lif));
            delegates.addDelegate(new NetErrorAdapter(lif, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetry();
                }
            }));
        }

        @Override
        public int getItemViewType(int position) {
            return delegates.getItemViewType(items, position);
        }

        @Override
        public int getItemCount() {
            // Zero rows until the first setItems or appendItems call creates the list.
            return items == null ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return delegates.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            delegates.onBindViewHolder(items, position, holder);
        }

        /**
         * Calls the base implementation, which binds through the two-argument onBindViewHolder, so
         * payloads get no partial update.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
        }

        /**
         * Keeps the caller's list itself, so later append, insert and remove calls change that
         * same list.
         */
        public void setItems(ArrayList<ListItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public void appendItems(ArrayList<ListItem> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * On a fresh list there is nothing to clear; otherwise newList drops every row before the
         * item is put at index 0.
         */
        public void insertItem(ListItem item, boolean newList) {
            if (items == null) {
                items = new ArrayList<>();
            } else if (newList) {
                items.clear();
            }
            items.add(0, item);
            notifyDataSetChanged();
        }

        /**
         * Does not notify the view; each caller follows it with a change that calls
         * notifyDataSetChanged.
         */
        public void removeItem(ListItem item) {
            if (items != null && item != null) {
                items.remove(item);
            }
        }
    }
}
