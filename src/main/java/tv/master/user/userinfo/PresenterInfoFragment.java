/*
 * Builds a presenter profile page: a header with avatar, counts, description, cover strip, score
 * and a subscribe or settings button, above a two-tab pager of lessons and ratings inside a
 * ScrollableLayout. onViewCreated reads the presenter id and a preloaded info response from its
 * arguments, wires views and child fragments, then refreshAll renders the info and starts the
 * subscriber-count, score, subscription-status and cover requests. Each network request switches
 * to the main thread and stops at DESTROY_VIEW. On the user's own page the settings button
 * replaces subscribe, and the header follows PresenterManager subjects for avatar, nick, detail
 * and covers. The subscribed flag and coverUrls are shared between callbacks, adapters and click
 * handlers.
 */
package tv.master.user.userinfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.duowan.ark.signal.Subscribe;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.SubscribeManager;
import tv.master.common.base.BaseFragment;
import tv.master.course.data.CourseInfoModels.RecordInfo;
import tv.master.global.TubeIdHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetPresenterCoverListReq;
import tv.master.jce.YaoGuo.GetPresenterCoverListRsp;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.GetPresenterScoreReq;
import tv.master.jce.YaoGuo.GetPresenterScoreRsp;
import tv.master.jce.YaoGuo.GetSubscribeStatusReq;
import tv.master.jce.YaoGuo.GetSubscribeStatusRsp;
import tv.master.jce.YaoGuo.GetTopicSubscribedCountReq;
import tv.master.jce.YaoGuo.GetTopicSubscribedCountRsp;
import tv.master.main.tutor.recycler.RecyclerScrollHelper;
import tv.master.ui.ExpandableTextView;
import tv.master.ui.LifecycleImageLoader;
import tv.master.ui.ScrollableViewPager;
import tv.master.user.UserNavigator;
import tv.master.user.PresenterManager;
import tv.master.util.DensityUtil;

public class PresenterInfoFragment extends BaseFragment {
    private ScrollableLayout scrollableLayout;
    private ScrollableViewPager viewPager;

    private InfoPagerAdapter pagerAdapter;
    /**
     * Both child fragments are created in onViewCreated and serve as the pager's pages and as the
     * scroll containers given to the layout's helper.
     */
    private LessonsFragment courseFragment;
    private EvaluationListFragment evaluationFragment;

    private ImageView avatarView;

    private TextView nicknameView;
    private TextView briefView;
    private TextView liveCountView;
    private TextView totalTimeView;
    private TextView fansView;
    private ExpandableTextView descriptionView;
    private RecyclerView coversView;
    private View coversLineView;
    private TextView scoreView;
    private RatingBar ratingBar;
    private View ratingContainer;

    private ImageView subscribeButton;
    private View settingButton;

    private CoverAdapter coverAdapter;

    private long presenterId;
    /**
     * Taken from the arguments; loadSubscribeStatus and toggleSubscribe return early and
     * loadSubscriberCount shows "--" when it is null.
     */
    private GetPresenterInfoRsp presenterInfo;

    /**
     * Backs CoverAdapter and is passed whole to the image viewer on a cover click, so it must hold
     * the same entries the strip shows.
     */
    private ArrayList<String> coverUrls = new ArrayList<>();
    /**
     * Mirrors the subscribe button's image; change it only through setSubscribed so the two stay
     * in step.
     */
    private boolean subscribed = false;

    /**
     * The response travels in the arguments as a Serializable under "rsp", next to the id under
     * "pid".
     */
    public static PresenterInfoFragment newInstance(long presenterId, GetPresenterInfoRsp rsp) {
        PresenterInfoFragment fragment = new PresenterInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("pid", presenterId);
        bundle.putSerializable("rsp", rsp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_presenter_info, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenterId = getArguments().getLong("pid", 0L);
        presenterInfo = (GetPresenterInfoRsp) getArguments().getSerializable("rsp");

        scrollableLayout = (ScrollableLayout) view.findViewById(R.id.scrollableLayout);
        // Runs before any getHelper call below, so the helper swap takes effect before a scroll
        // container is registered.
        replaceScrollHelper();
        viewPager = (ScrollableViewPager) view.findViewById(R.id.viewpager);
        avatarView = (ImageView) view.findViewById(R.id.avatar);
        nicknameView = (TextView) view.findViewById(R.id.nickname);
        briefView = (TextView) view.findViewById(R.id.brief);
        totalTimeView = (TextView) view.findViewById(R.id.txt_total_time);
        liveCountView = (TextView) view.findViewById(R.id.txt_total_count);
        fansView = (TextView) view.findViewById(R.id.txt_fans);
        descriptionView = (ExpandableTextView) view.findViewById(R.id.txt_description);
        coversView = (RecyclerView) view.findViewById(R.id.covers);
        coversLineView = view.findViewById(R.id.line_covers);
        ratingBar = (RatingBar) view.findViewById(R.id.rating);
        scoreView = (TextView) view.findViewById(R.id.txt_score);
        ratingContainer = view.findViewById(R.id.rating_container);
        // Hidden until loadScore reports a score of at least 0.1.
        ratingContainer.setVisibility(View.GONE);

        coversView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        coverAdapter = new CoverAdapter();
        coversView.setAdapter(coverAdapter);

        // The strip and its divider stay hidden until showCovers receives a non-empty list.
        coversView.setVisibility(View.GONE);
        coversLineView.setVisibility(View.GONE);
        subscribeButton = (ImageView) view.findViewById(R.id.btn_subscribe);
        settingButton = view.findViewById(R.id.btn_setting);
        // isSelf picks which of the two buttons is visible; INVISIBLE keeps the hidden one's space
        // in the layout.
        subscribeButton.setVisibility(isSelf() ? View.INVISIBLE : View.VISIBLE);
        settingButton.setVisibility(isSelf() ? View.VISIBLE : View.INVISIBLE);
        // Starts in the unsubscribed state until loadSubscribeStatus answers; this must come after
        // subscribeButton is found, because setSubscribed changes its image.
        setSubscribed(false);

        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSubscribe();
            }
        });

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserNavigator.openUserInfo(getContext(), 0);
            }
        });

        courseFragment = LessonsFragment.newInstance(presenterId);
        evaluationFragment = EvaluationListFragment.newInstance(presenterId);
        pagerAdapter = new InfoPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Page 0 maps to the lessons fragment and any other page to ratings, the same mapping
            // InfoPagerAdapter.getItem uses.
            @Override
            public void onPageSelected(int position) {
                // The cast requires both child fragments to implement
                // com.cpoopc.scrollablelayoutlib.ScrollableHelper.ScrollableContainer.
                scrollableLayout.getHelper().setCurrentScrollableContainer((com.cpoopc.scrollablelayoutlib.ScrollableHelper.ScrollableContainer) (position == 0 ? courseFragment : evaluationFragment));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Set directly because the pager starts on page 0 without a page selection event.
        scrollableLayout.getHelper().setCurrentScrollableContainer(courseFragment);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        // Creates one tab per pager page, titled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // Reaches into the TabLayout's first child, its tab strip, and gives the first and second
        // tab views 48 dp margins on both sides, converted to pixels with DensityUtil; this needs
        // both tabs to exist, which setupWithViewPager above ensures.
        View leftTab = ((ViewGroup) (tabLayout.getChildAt(0))).getChildAt(0);
        ViewGroup.MarginLayoutParams leftParams = (ViewGroup.MarginLayoutParams) leftTab.getLayoutParams();
        int tabMargin = DensityUtil.dpToPx(getContext(), 48.0F);
        leftParams.leftMargin = leftParams.rightMargin = tabMargin;
        leftTab.setLayoutParams(leftParams);

        View rightTab = ((ViewGroup) (tabLayout.getChildAt(0))).getChildAt(1);
        ViewGroup.MarginLayoutParams rightParams = (ViewGroup.MarginLayoutParams) rightTab.getLayoutParams();
        rightParams.leftMargin = rightParams.rightMargin = tabMargin;
        rightTab.setLayoutParams(rightParams);

        // Must run after every view lookup, since it writes to the header views and the cover
        // adapter.
        refreshAll();

        // Only on the user's own page, each PresenterManager subject emission updates the matching
        // header view; the subscriptions end at DESTROY_VIEW.
        if (isSelf()) {
            PresenterManager.getInstance().getAvatarSubject()
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String avatar) throws Exception {
                            onAvatarChanged(avatar);
                        }

                        public void onAvatarChanged(String avatar) throws Exception {
                            LifecycleImageLoader.displayImageWithSize(getContext(), avatar,
                                    R.drawable.user_avatar_normal, avatarView);
                        }
                    });
            PresenterManager.getInstance().getNickSubject()
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String nick) throws Exception {
                            onNickChanged(nick);
                        }

                        public void onNickChanged(String nick) throws Exception {
                            nicknameView.setText(nick);
                        }
                    });
            PresenterManager.getInstance().getDetailSubject()
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String detail) throws Exception {
                            onDetailChanged(detail);
                        }

                        public void onDetailChanged(String detail) throws Exception {
                            descriptionView.setText(detail);
                            // An empty or null detail hides the description view.
                            descriptionView.setVisibility(TextUtils.isEmpty(detail) ? View.GONE : View.VISIBLE);
                        }
                    });
            PresenterManager.getInstance().getCoversSubject()
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<List<String>>() {
                                   @Override
                                   public void accept(List<String> strings) throws Exception {
                                       onCoversChanged(strings);
                                   }

                                   public void onCoversChanged(List<String> covers) throws Exception {
                                       // Goes through the same path as the network response, so
                                       // the strip's visibility rules apply to both.
                                       showCovers(covers);
                                   }
                               });
        }
    }

    /**
     * Compares the current user id with presenterId; presenterId falls back to 0 when the argument
     * is missing.
     */
    private boolean isSelf() {
        return TubeIdHelper.getUserId() == presenterId;
    }

    @SuppressLint("CheckResult")
    private void loadCovers() {
        ApiFactory.create(YaoGuoService.class)
                .getPresenterCoverList(new GetPresenterCoverListReq(LoginHelper.buildUserId(), presenterId))
                .compose(RxUtil.observable_io2main())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GetPresenterCoverListRsp>() {
                    @Override
                    public void accept(GetPresenterCoverListRsp getPresenterCoverListRsp) throws Exception {
                        onCoversLoaded(getPresenterCoverListRsp);
                    }

                    public void onCoversLoaded(GetPresenterCoverListRsp rsp) throws Exception {
                        showCovers(rsp.getCovers());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onCoversError(throwable);
                    }

                    // On failure a short message is shown and the strip is emptied and hidden
                    // rather than left with stale covers.
                    public void onCoversError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ToastUtils.showMessageShort("获取主播相册失败");
                        coverUrls.clear();
                        coverAdapter.notifyDataSetChanged();
                        coversView.setVisibility(View.GONE);
                        coversLineView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Renders the preloaded info, which also starts the count, score and status requests, then
     * fetches the covers.
     */
    private void refreshAll() {
        showPresenterInfo(presenterInfo);
        loadCovers();
    }

    @SuppressLint("CheckResult")
    private void loadSubscribeStatus() {
        // The topic key needs the room id from the preloaded info.
        if (presenterInfo == null)
            return;

        GetSubscribeStatusReq req = new GetSubscribeStatusReq();
        req.tId = LoginHelper.buildUserId();
        req.lPid = presenterId;
        req.tTopicKey = SubscribeManager.buildTopicKey
                (presenterInfo.getTPresenterBaseInfo().getLRoomId());
        ApiFactory.create(YaoGuoService.class).getSubscribeStatus(req)
                .compose(RxUtil.observable_io2main())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Result<GetSubscribeStatusRsp>>() {
                    @Override
                    public void accept(Result<GetSubscribeStatusRsp> rsp) throws Exception {
                        onSubscribeStatus(rsp);
                    }

                    public void onSubscribeStatus(Result<GetSubscribeStatusRsp> rsp) throws Exception {
                        // A status of 1 means subscribed; any other value shows the unsubscribed
                        // state.
                        setSubscribed(rsp.getData().iStatus == 1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onSubscribeStatusError(throwable);
                    }

                    public void onSubscribeStatusError(Throwable e) throws Exception {
                        com.logging.core.Logger.error(e);
                    }
                });
    }

    // Updates the button optimistically and reverts it if the request fails.
    @SuppressLint("CheckResult")
    private void toggleSubscribe() {
        if (presenterInfo == null)
            return;

        // A logged-out user is sent to the login screen and the subscription state is left as it
        // was.
        if (!UserHelper.isLoggedIn()) {
            ActivityNavigator.openLogin(getActivity());
        } else if (subscribed) {
            // The button flips before the request; the result Boolean is ignored, so only an error
            // handler reverts the button.
            setSubscribed(false);
            SubscribeManager.unsubscribe(presenterInfo.getTPresenterBaseInfo().getLRoomId(), presenterId)
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            onToggleDone(aBoolean);
                        }

                        public void onToggleDone(Boolean success) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onUnsubscribeError(throwable);
                        }

                        public void onUnsubscribeError(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            ToastUtils.showMessageShort("取消关注失败");
                            // Restores the subscribed state that existed before the tap.
                            setSubscribed(true);
                        }
                    });
        } else {
            setSubscribed(true);
            SubscribeManager.subscribe(presenterInfo.getTPresenterBaseInfo().getLRoomId(), presenterId)
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            onToggleDone(aBoolean);
                        }

                        public void onToggleDone(Boolean success) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onSubscribeError(throwable);
                        }

                        public void onSubscribeError(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            ToastUtils.showMessageShort("关注失败");
                            // Restores the unsubscribed state that existed before the tap.
                            setSubscribed(false);
                        }
                    });
        }
    }

    /**
     * While subscribed the button shows the unsubscribe selector, so its image offers the opposite
     * action.
     */
    private void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
        subscribeButton.setImageResource(this.subscribed
                ? R.drawable.selector_unsubscribe : R.drawable.selector_subscribe);
    }

    @SuppressLint("DefaultLocale")
    private void showPresenterInfo(GetPresenterInfoRsp rsp) {
        // The response is dereferenced without a check, so refreshAll needs the "rsp" argument to
        // be non-null.
        presenterInfo = rsp;
        liveCountView.setText(String.format("%d", rsp.getTPresenterBaseInfo().getITotLiveCount()));
        // Integer division by 60, so a total of 3725 shows as 62.
        totalTimeView.setText(String.format("%d", rsp.getTPresenterBaseInfo().getITotDuration() / 60));
        LifecycleImageLoader.displayImageWithSize(this, rsp.getTPresenterBaseInfo().getSAvatar(),
                R.drawable.user_avatar_normal, avatarView);
        nicknameView.setText(rsp.getTPresenterBaseInfo().getSNick());
        briefView.setText(rsp.getTPresenterBaseInfo().getSBrief());
        descriptionView.setText(rsp.getTPresenterBaseInfo().getSDetail());
        descriptionView.setVisibility(TextUtils.isEmpty(rsp.getTPresenterBaseInfo().getSDetail())
                ? View.GONE : View.VISIBLE);

        // Started only once the info is rendered; the subscription status is skipped on the user's
        // own page, where the subscribe button is invisible.
        loadSubscriberCount();
        loadScore();
        if (!isSelf()) {
            loadSubscribeStatus();
        }
    }

    @SuppressLint("CheckResult")
    private void loadScore() {
        ApiFactory.create(YaoGuoService.class)
                .getPresenterScore(new GetPresenterScoreReq(LoginHelper.buildUserId(), presenterId))
                .compose(RxUtil.observable_io2main())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GetPresenterScoreRsp>() {
                    @Override
                    public void accept(GetPresenterScoreRsp getPresenterScoreRsp) throws Exception {
                        onScoreLoaded(getPresenterScoreRsp);
                    }

                    public void onScoreLoaded(GetPresenterScoreRsp rsp) throws Exception {
                        float score = rsp.getScore();
                        // Scores below 0.1 count as no rating and hide the container; otherwise
                        // one decimal is shown, so 4.25 displays as "4.3" and the bar is set to
                        // 4.25.
                        if (score >= 0.1f) {
                            ratingContainer.setVisibility(View.VISIBLE);
                            scoreView.setText(String.format("%.1f", score));
                            ratingBar.setRating(score);
                        } else {
                            ratingContainer.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onScoreError(throwable);
                    }

                    public void onScoreError(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void loadSubscriberCount() {
        // Without preloaded info there is no room id to query with, so a placeholder is shown.
        if (presenterInfo == null) {
            fansView.setText("--");
        } else {
            GetTopicSubscribedCountReq req = new GetTopicSubscribedCountReq();
            req.setTId(LoginHelper.buildUserId());
            req.lPid = presenterId;
            // The topic id is the presenter's room id, the same id the subscribe key is built
            // from.
            req.setLTopicId(presenterInfo.getTPresenterBaseInfo().getLRoomId());
            ApiFactory.create(YaoGuoService.class)
                    .getTopicSubscribedCount(req)
                    .compose(RxUtil.observable_io2main())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<GetTopicSubscribedCountRsp>() {
                        @Override
                        public void accept(GetTopicSubscribedCountRsp getTopicSubscribedCountRsp) throws Exception {
                            onSubscriberCountLoaded(getTopicSubscribedCountRsp);
                        }

                        public void onSubscriberCountLoaded(GetTopicSubscribedCountRsp rsp) throws Exception {
                            fansView.setText(String.format("%d", rsp.getISubscriberCount()));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onSubscriberCountError(throwable);
                        }

                        public void onSubscriberCountError(Throwable e) throws Exception {
                            e.printStackTrace();
                            // Failure shows the same "--" placeholder used when no info was
                            // preloaded.
                            fansView.setText("--");
                        }
                    });
        }
    }

    /**
     * A null list is treated as empty; the strip and its divider appear only when at least one URL
     * remains.
     */
    private void showCovers(List<String> urls) {
        coverUrls.clear();
        if (urls != null) {
            coverUrls.addAll(urls);
        }
        coverAdapter.notifyDataSetChanged();
        if (coverUrls.isEmpty()) {
            coversView.setVisibility(View.GONE);
            coversLineView.setVisibility(View.GONE);
        } else {
            coversView.setVisibility(View.VISIBLE);
            coversLineView.setVisibility(View.VISIBLE);
        }
    }

    // Swaps the layout's private scroll helper through reflection; failures are ignored.
    private void replaceScrollHelper() {
        // getDeclaredField only searches the exact runtime class, so if the layout class has no
        // "mHelper" field the swap is skipped and the layout's own helper stays in use.
        try {
            Field field = scrollableLayout.getClass().getDeclaredField("mHelper");
            field.setAccessible(true);
            RecyclerScrollHelper helper = new RecyclerScrollHelper();
            field.set(scrollableLayout, helper);
        } catch (Exception e) {
        }
    }

    /**
     * Always two pages, returning the same two fragment instances created in onViewCreated.
     */
    private class InfoPagerAdapter extends FragmentPagerAdapter {

        InfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? courseFragment : evaluationFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "课程" : "评价";
        }
    }

    /**
     * A non-null RecordInfo reloads only the score; the ratings list reloads itself through its
     * own handler for the same signal.
     */
    @Subscribe(executorId = 1)
    public void onRecordChanged(RecordInfo info) {
        if (info != null) {
            loadScore();
        }
    }

    /**
     * Reads coverUrls directly; showCovers and onCoversError call notifyDataSetChanged after each
     * change.
     */
    private class CoverAdapter extends RecyclerView.Adapter<CoverViewHolder> {

        @Override
        public void onBindViewHolder(CoverViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return coverUrls.size();
        }

        public CoverViewHolder createHolder(ViewGroup parent, int viewType) {
            return new CoverViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_cover, parent, false));
        }

        public void bindHolder(CoverViewHolder holder, int position) {
            LifecycleImageLoader.displayImage(getContext(), coverUrls.get(position), holder.coverView);
        }
    }

    private class CoverViewHolder extends RecyclerView.ViewHolder {

        ImageView coverView;

        CoverViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that arrive while the row has no adapter position, for example during
                    // a layout change, are ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Intent intent = new Intent(getContext(), ImageViewerActivity.class);
                        // The viewer receives the full URL list and the tapped index, so it can
                        // page through every cover starting at the one clicked.
                        intent.putExtra("EXTRA_IMAGES", coverUrls);
                        intent.putExtra("EXTRA_INDEX", position);
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
