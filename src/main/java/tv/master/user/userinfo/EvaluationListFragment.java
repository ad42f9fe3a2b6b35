/*
 * Shows a presenter's lesson ratings in a vertical list that loads more when pulled up, fetching
 * pages from the rating list service. onViewCreated reads the presenter id, wires the adapter and
 * load-more listener, then requests the first page. Each later page uses the creation time of the
 * last loaded rating as its offset. Responses are merged into the ratings list, which the adapter
 * reads directly, and they show or hide an empty placeholder. A RecordInfo signal reloads from
 * offset zero and replaces the list, and the list is exposed as the scrollable view for an
 * enclosing scrollable layout.
 */
package tv.master.user.userinfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.signal.Subscribe;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.base.BaseFragment;
import tv.master.course.data.CourseInfoModels.RecordInfo;
import tv.master.jce.YaoGuo.GetLessonRatingListReq;
import tv.master.jce.YaoGuo.GetLessonRatingListRsp;
import tv.master.jce.YaoGuo.LessonRating;
import tv.master.ui.LifecycleImageLoader;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.util.DateUtil;

public class EvaluationListFragment extends BaseFragment implements com.cpoopc.scrollablelayoutlib.ScrollableHelper.ScrollableContainer {
    private LoadMoreXRecyclerView listView;

    private EvaluationAdapter adapter;

    /**
     * Single backing list shared by the loader and the adapter, kept in server order; its last
     * element's createdTime is the paging cursor, and it is only changed in the response callback,
     * which runs on the main thread.
     */
    private List<LessonRating> ratings = new ArrayList<>();

    private long presenterId;
    private View emptyView;

    /**
     * The id is stored under "pid"; onViewCreated reads it back with a default of 0 if the
     * argument is absent.
     */
    static EvaluationListFragment newInstance(long presenterId) {
        EvaluationListFragment fragment = new EvaluationListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("pid", presenterId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evaluation_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenterId = getArguments().getLong("pid", 0L);

        listView = (LoadMoreXRecyclerView) view.findViewById(R.id.recycler_view);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new EvaluationAdapter();
        listView.setAdapter(adapter);
        listView.setLoadingListener(new LoadMoreXRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                loadMoreRatings();
            }
        });
        emptyView = view.findViewById(R.id.empty);
        loadMoreRatings();
    }

    // Loads the page after the oldest rating shown so far.
    private void loadMoreRatings() {
        // With nothing loaded the offset is 0L; otherwise, if the last shown rating has
        // createdTime T, the request asks for the page after T. Reloads from the start go through
        // loadRatings(0L, true) instead.
        loadRatings(ratings.isEmpty() ? 0L : ratings.get(ratings.size() - 1).getCreatedTime(), false);
    }

    @SuppressLint("CheckResult")
    private void loadRatings(long offset, final boolean requestFirstPage) {
        // Requests up to 10 ratings for presenterId from the given offset; results arrive on the
        // main thread and the subscription is dropped at DESTROY_VIEW, so the callbacks never
        // touch a destroyed list view.
        ApiFactory.create(YaoGuoService.class)
                .getLessonRatingList(new GetLessonRatingListReq(LoginHelper.buildUserId(), 0, 0, presenterId, offset, 10))
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GetLessonRatingListRsp>() {
                    @Override
                    public void accept(GetLessonRatingListRsp getLessonRatingListRsp) throws Exception {
                        onRatingsLoaded(getLessonRatingListRsp);
                    }

                    public void onRatingsLoaded(GetLessonRatingListRsp rsp) throws Exception {
                        // Called first so the loading footer stops on every successful response,
                        // empty or not.
                        listView.loadMoreComplete();
                        // An empty page only marks the end of the data; the ratings already shown
                        // are left as they are, even on a first-page reload.
                        if (rsp.getRatings().isEmpty()) {
                            listView.setNoMore(true);
                        } else {
                            // Captured before addAll so it is the start index of the new rows:
                            // with 10 shown and 10 arriving, rows 10 to 19 are reported as
                            // inserted.
                            int currentCount = ratings.size();
                            if (requestFirstPage) {
                                // A fresh first page can be followed by more pages again, so the
                                // end marker from an earlier empty page is cleared.
                                listView.setNoMore(false);
                                ratings.clear();
                                ratings.addAll(rsp.getRatings());
                                adapter.notifyDataSetChanged();
                            } else {
                                ratings.addAll(rsp.getRatings());
                                // When the list was empty a full refresh is used instead of a
                                // range insert.
                                if (currentCount == 0) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.notifyItemRangeInserted(currentCount, rsp.getRatings().size());
                                }
                            }
                        }
                        // Runs after both branches so the placeholder reflects the final list;
                        // INVISIBLE keeps the placeholder's layout space.
                        if(ratings.isEmpty()){
                            emptyView.setVisibility(View.VISIBLE);
                        }else{
                            emptyView.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onRatingsError(throwable);
                    }

                    // Errors only stop the loading footer; the list and the no-more state are
                    // unchanged, so pulling up retries the same offset.
                    public void onRatingsError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        listView.loadMoreComplete();
                    }
                });
    }

    /**
     * A non-null RecordInfo reloads the first page and replaces the current ratings; a null signal
     * is ignored.
     */
    @Subscribe(executorId = 1)
    public void onRecordChanged(RecordInfo info) {
        if (info != null) {
            loadRatings(0L, true);
        }
    }

    /**
     * Hands the recycler view to the enclosing scrollable layout; it is null until onViewCreated
     * has run.
     */
    @Override
    public View getScrollableView() {
        return listView;
    }

    /**
     * Reads the fragment's ratings list directly, so every change to that list must be followed by
     * one of the notify calls in onRatingsLoaded.
     */
    class EvaluationAdapter extends RecyclerView.Adapter<EvaluationViewHolder> {

        @Override
        public void onBindViewHolder(EvaluationViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public EvaluationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public EvaluationViewHolder createHolder(ViewGroup parent, int viewType) {
            return new EvaluationViewHolder(LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.item_list_evaluation_presenter, parent, false));
        }

        public void bindHolder(EvaluationViewHolder holder, int position) {
            LessonRating rating = ratings.get(position);
            holder.nickView.setText(rating.getNick());
            holder.lessonView.setText("课程: " +rating.getName());
            holder.commentView.setText(rating.getContent());
            holder.ratingBar.setRating(rating.getScore());
            // Formats the public createdTime field, the same value used as the paging cursor.
            holder.dateView.setText(DateUtil.formatDate(rating.createdTime));
            // Image loading is tied to this fragment's lifecycle, with user_avatar_normal passed
            // as the default image.
            LifecycleImageLoader.displayImageWithSize(EvaluationListFragment.this, rating.getAvatar(),
                    R.drawable.user_avatar_normal, holder.avatarView);
        }

        @Override
        public int getItemCount() {
            return ratings.size();
        }
    }

    /**
     * Looks up the six row views once per holder so binding only sets their contents.
     */
    class EvaluationViewHolder extends RecyclerView.ViewHolder {
        TextView nickView;
        TextView lessonView;
        TextView commentView;
        RatingBar ratingBar;
        ImageView avatarView;
        TextView dateView;

        EvaluationViewHolder(View itemView) {
            super(itemView);
            nickView = (TextView) itemView.findViewById(R.id.txt_nick);
            lessonView = (TextView) itemView.findViewById(R.id.txt_lesson);
            commentView = (TextView) itemView.findViewById(R.id.txt_comment);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rating);
            avatarView = (ImageView) itemView.findViewById(R.id.avatar);
            dateView = (TextView) itemView.findViewById(R.id.txt_date);
        }
    }
}
