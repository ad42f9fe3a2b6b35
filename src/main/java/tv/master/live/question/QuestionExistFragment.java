/*
 * Shows the questions asked for one lesson, switching between loading, list, empty and error
 * layouts as the presenter reports results. The lesson id comes from the arguments bundle, is read
 * in onCreate and is passed to every load. The adapter reads the fragment's questions field
 * directly, so showQuestions swaps that reference and then notifies the adapter. A websocket
 * subscription lights a red dot when a new question for this lesson arrives. The ask button is
 * handed to an AskListener set by the host.
 */
package tv.master.live.question;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.logging.core.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.basemvp.fragment.MVPFragment;
import tv.master.jce.YaoGuo.LessonQuestion;
import tv.master.ui.YaoGuoButton;
import tv.master.utils.report.StatisticsEvent;
import tv.master.websocket.WebSocketFacade;

public class QuestionExistFragment extends MVPFragment<QuestionListPresenter> implements QuestionContract2.View2 {

    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_ask)
    YaoGuoButton mBtnAsk;

    @BindView(R.id.btn_error)
    LinearLayout mBtnError;
    @BindView(R.id.tv_net_error_tip)
    TextView mTvNetErrorTip;
    @BindView(R.id.line_loading)
    LinearLayout mLayoutLoading;
    @BindView(R.id.result_red_dot)
    View mResultRedDot;

    @BindView(R.id.btn_result_refresh)
    FrameLayout mBtnResultRefresh;
    @BindView(R.id.img_result_refresh_img)
    ImageView mImgResultRefreshImg;

    @BindView(R.id.line_empty)
    LinearLayout mLineEmpty;

    /**
     * Lesson whose questions are loaded and whose websocket messages are accepted; stays 0 if the
     * fragment was given no arguments.
     */
    private int lessonId;

    private QuestionAdapter adapter;

    /**
     * Starts empty so the first loadQuestions shows the loading layout. Later it holds whatever
     * list showQuestions received, shared by reference with the adapter.
     */
    private List<LessonQuestion> questions = new ArrayList<>();

    /**
     * Optional; with no listener set, an ask tap is only reported to statistics.
     */
    private AskListener listener;

    /**
     * Build through this factory so the lesson id travels in the arguments bundle, which the
     * framework keeps when it re-creates the fragment.
     */
    public static QuestionExistFragment newInstance(int lessonId) {
        QuestionExistFragment fragment = new QuestionExistFragment();
        Bundle args = new Bundle();
        args.putInt("lessonId", lessonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            lessonId = arguments.getInt("lessonId");
        }
    }

    /**
     * Can be set at any time, because the listener is only read when the ask button is tapped.
     */
    public void setListener(AskListener listener) {
        this.listener = listener;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_question_exist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loading touches the bound views through showLoading, so the layout must be bound before
        // this runs.
        loadQuestions();

        // listen to websocket messages
        addDisposable(WebSocketFacade.observeMessages(LessonQuestion.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LessonQuestion>() {
                    @Override
                    public void accept(LessonQuestion lessonQuestion) throws Exception {
                        Logger.info(lessonQuestion);
                        // Messages for other lessons, or that arrive while the fragment is not
                        // visible to the user, are ignored. The dot only hints at new data; it
                        // does not reload the list.
                        if (lessonId == lessonQuestion.lessonId && isUserVisible()) {
                            mResultRedDot.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    public void loadQuestions() {
        // Shows the loading layout only when nothing is displayed yet, so a refresh with existing
        // items keeps the list visible while the presenter reloads. The null check covers
        // showQuestions having stored null.
        if (questions == null || questions.size() == 0) {
            showLoading();
        }
        presenter.loadQuestions(lessonId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Vertical, non-reversed list with auto-measure turned off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(false);
    }

    @Override
    public void showQuestions(ArrayList<LessonQuestion> list) {
        // Switching to content also hides the red dot and stops the refresh rotation, so a
        // successful load clears both hints.
        showContent();
        // The adapter keeps no copy and reads this field at bind time, so the swap must happen
        // before notifyDataSetChanged.
        this.questions = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String err) {
        showErrorState(err);
    }

    @Override
    public void showNoQuestions() {
        showEmptyLayout();
    }

    /**
     * Each state method hides the other three layouts explicitly, so exactly one of loading, list,
     * empty or error is visible after any call.
     */
    private void showContent() {
        mBtnError.setVisibility(View.GONE);
        mLineEmpty.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.GONE);
        mResultRedDot.setVisibility(View.GONE);

        mRecyclerView.setVisibility(View.VISIBLE);
        mBtnResultRefresh.setVisibility(View.VISIBLE);

        mImgResultRefreshImg.clearAnimation();
    }

    private void showErrorState(String err) {
        mLineEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mBtnResultRefresh.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.GONE);
        mResultRedDot.setVisibility(View.GONE);

        mBtnError.setVisibility(View.VISIBLE);

        mImgResultRefreshImg.clearAnimation();
        // A null or empty detail falls back to the bare retry prompt; otherwise the detail is
        // appended after a colon.
        if (TextUtils.isEmpty(err)) {
            mTvNetErrorTip.setText("网络出错，点击重试");
        } else {
            mTvNetErrorTip.setText("网络出错，点击重试:" + err);
        }
    }

    private void showEmptyLayout() {
        mBtnError.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mBtnResultRefresh.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.GONE);
        mResultRedDot.setVisibility(View.GONE);

        mLineEmpty.setVisibility(View.VISIBLE);
    }

    private void showLoading(){
        mBtnError.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mBtnResultRefresh.setVisibility(View.GONE);
        mLineEmpty.setVisibility(View.GONE);
        mResultRedDot.setVisibility(View.GONE);

        mLayoutLoading.setVisibility(View.VISIBLE);

        mImgResultRefreshImg.clearAnimation();
    }

    /**
     * The error layout retries the load, and the refresh button also spins its icon. The ask tap
     * reports its statistics event even when no listener is set.
     */
    @OnClick({R.id.btn_ask, R.id.btn_error, R.id.btn_result_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ask: {
                if (listener != null) {
                    listener.onAskClicked();
                }
                StatisticsEvent.LIVE_QUESTION_ASK.report();
            }
            break;
            case R.id.btn_error: {
                loadQuestions();
            }
            break;
            case R.id.btn_result_refresh: {
                // The spin is stopped by clearAnimation in showContent, showErrorState or
                // showLoading, whichever state the reload ends in.
                startRefreshAnimation();
                loadQuestions();
                StatisticsEvent.LIVE_QUESTION_REFRESH.report();
            }
            break;
        }
    }

    private void startRefreshAnimation(){
        // Clears any running rotation first, then starts the new one from a posted Runnable so it
        // begins on a later pass of the view's message queue rather than inside the click handler.
        mImgResultRefreshImg.clearAnimation();
        mImgResultRefreshImg.post(new Runnable() {
            @Override
            public void run() {
                Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_image);
                mImgResultRefreshImg.startAnimation(loadAnimation);
            }
        });
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the view
     * tree again.
     */
    private class QuestionItemHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView audienceNameView;
        TextView contentView;
        TextView answerView;

        QuestionItemHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.layout);
            audienceNameView = itemView.findViewById(R.id.tv_audience_name);
            contentView = itemView.findViewById(R.id.tv_content);
            answerView = itemView.findViewById(R.id.btn_answer);
        }
    }

    /**
     * Raw adapter type; onBindViewHolder casts back to QuestionItemHolder, which holds because
     * createItemHolder is the only place holders are made.
     */
    private class QuestionAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public QuestionItemHolder createItemHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.question_exist_item, parent, false);
            return new QuestionItemHolder(item);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The position indexes the current questions list, and notifying after each swap keeps
            // positions within its size.
            LessonQuestion question = questions.get(position);
            QuestionItemHolder itemHolder = (QuestionItemHolder) holder;
            // Status 0 renders as unanswered with the answer button enabled, and 1 as answered
            // with it disabled. Any other value leaves the recycled row showing whatever it was
            // last bound to.
            if (question.status == 0) {
                bindUnansweredItem(itemHolder, question, position);
            } else if (question.status == 1) {
                bindAnsweredItem(itemHolder, question, position);
            }
        }

        private void bindAnsweredItem(QuestionItemHolder itemHolder, LessonQuestion question, int position) {
            itemHolder.rootView.setBackgroundResource(R.color.color_f3f3f3);
            itemHolder.audienceNameView.setText(question.nick);
            itemHolder.contentView.setText(question.question);
            itemHolder.answerView.setEnabled(false);
            itemHolder.answerView.setText("已解答");
        }

        private void bindUnansweredItem(QuestionItemHolder itemHolder, LessonQuestion question, int position) {
            itemHolder.rootView.setBackgroundColor(0xfffafafa);
            itemHolder.audienceNameView.setText(question.nick);
            itemHolder.contentView.setText(question.question);
            itemHolder.answerView.setEnabled(true);
            itemHolder.answerView.setText("未解答");
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, since showQuestions stores whatever it is given.
            return questions == null ? 0 : questions.size();
        }
    }

    /**
     * Lets the host decide what asking does; the fragment itself only forwards and reports the
     * tap.
     */
    public interface AskListener {
        void onAskClicked();
    }
}
