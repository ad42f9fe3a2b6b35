/*
 * Shows the presenter a live list of a lesson's questions and lets an authorised presenter mark
 * each one answered. show() triggers refresh, which shows the loading state only while no list is
 * held, then fetches. The result switches the dialog into exactly one of four states (list, empty,
 * error, loading) by toggling view visibility. While the dialog is attached to a window, websocket
 * LessonQuestion messages for the same lesson light a red dot that prompts a refresh. The
 * websocket, fetch and answer subscriptions all share one CompositeDisposable, which is disposed
 * and cleared on detach.
 */
package tv.master.live.question;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.jce.YaoGuo.AnswerQuestionReq;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.LessonQuestion;
import tv.master.jce.YaoGuo.QuestionListReq;
import tv.master.jce.YaoGuo.QuestionListRsp;
import tv.master.utils.report.StatisticsEvent;
import tv.master.websocket.WebSocketFacade;

/**
 * @Desc 主播看到的问题列表
 */

public class QuestionPresenterDialog extends PopMenuDialog implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView     emptyView;
    private View         errorView;
    private View         refreshView;
    private View         redDot;
    private TextView     netErrorTip;
    private View         loadingView;
    private QuestionAdapter                  adapter;
    /**
     * Replaced wholesale by showQuestions, and the adapter reads this field directly. It starts
     * empty, so the first refresh shows the loading state.
     */
    private List<LessonQuestion> questions = new ArrayList<>();

    private int lessonId;
    /**
     * Only decides whether the answer button is visible on each row.
     */
    private boolean canAnswer;

    /**
     * @param fullScreen 是否全屏
     * @param canAnswer 当前用户是否是有权限解答的主播
     */
    public QuestionPresenterDialog(Context context, boolean fullScreen, int lessonId, boolean canAnswer){
        super(context);
        this.lessonId = lessonId;
        this.canAnswer = canAnswer;
        if(fullScreen){
            // Requested before initViews calls setContentView, which this window feature requires.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        initViews();
    }

    public void setLessonId(int lessonId){
        this.lessonId = lessonId;
    }

    private void initViews() {
        setContentView(R.layout.dialog_question_presenter);
        emptyView = (TextView) findViewById(R.id.empty);
        errorView = findViewById(R.id.btn_error);
        refreshView = findViewById(R.id.btn_result_refresh);
        redDot = findViewById(R.id.result_red_dot);
        netErrorTip = (TextView) findViewById(R.id.tv_net_error_tip);
        loadingView = findViewById(R.id.line_loading);
        errorView.setOnClickListener(this);
        refreshView.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Auto-measure is turned off before the manager is attached to the RecyclerView.
        layoutManager.setAutoMeasureEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);


    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created lazily because onDetachedFromWindow nulls it, so each re-attach gets a fresh
        // container.
        if(disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(WebSocketFacade.observeMessages(LessonQuestion.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LessonQuestion>() {
                    @Override
                    public void accept(LessonQuestion lessonQuestion) throws Exception {
                        Logger.info(lessonQuestion);
                        // Messages for other lessons are ignored, and the dot is only lit while
                        // the dialog is showing.
                        if (lessonId == lessonQuestion.lessonId) {
                            if (isShowing()) {
                                redDot.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }));
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(disposables != null){
            disposables.dispose();
            // A disposed CompositeDisposable immediately disposes anything added to it later.
            // Nulling it makes the next attach or fetch create a new one.
            disposables = null;
        }
    }

    private CompositeDisposable disposables;

    @Override
    public void onClick(View v) {
        // Both buttons reload the list, but only the refresh button reports a statistics event.
        if (v.equals(errorView)) {
            refresh();
        } else if (v.equals(refreshView)) {
            refresh();
            StatisticsEvent.LIVE_HOST_QUESTION_REFRESH.report();
        }
    }

    @Override
    public void show() {
        super.show();
        // The list is re-fetched on every show.
        refresh();
    }

    private void refresh() {
        // An already-held list stays on screen during a reload. The loading state appears only
        // when nothing is held yet.
        if (questions == null || questions.size() == 0) {
            showLoading();
        }
        fetchQuestions();
    }

    private void fetchQuestions() {

        QuestionListReq req = new QuestionListReq();
        req.setLessonId(lessonId);
        req.setTId(LoginHelper.buildUserId());
        // A fetch can run while no container exists yet, so one is created here as well.
        if(disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(ApiFactory.create(YaoGuoService.class).questionList(req).compose(RxUtil.<Result<QuestionListRsp>>observable_io2main())
                .subscribe(new Consumer<Result<QuestionListRsp>>() {
                    @Override
                    public void accept(Result<QuestionListRsp> result) throws Exception {
                        if (result.getCode() != 0) {
                            showError(result.getCode()+"");
                        } else {
                            // A null payload, a null list and an empty list all lead to the empty
                            // state.
                            if(null == result.getData() || result.getData().data == null || result.getData().data.size()==0){
                                showEmpty();
                            }else {
                                showQuestions(result.getData().data);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        showError(throwable.getMessage());
                    }
                }));

    }

    private void showQuestions(ArrayList<LessonQuestion> questions) {
        showList();
        // The new list is assigned before notifyDataSetChanged, because the adapter reads this
        // field on rebind.
        this.questions = questions;
        adapter.notifyDataSetChanged();
    }

    private void showList() {
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        // Every non-error state hides the red dot, so a fresh load clears any pending new-question
        // marker.
        redDot.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        redDot.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void showError(String reason) {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // The error state hides the refresh button, which leaves the error view itself as the
        // retry target.
        refreshView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        redDot.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // An empty or null reason shows the bare message. Otherwise the reason is appended after a
        // colon, so code 5 ends the text with ":5".
        if(TextUtils.isEmpty(reason)){
            netErrorTip.setText("网络出错，点击重试");
        }else {
            netErrorTip.setText("网络出错，点击重试:" + reason);
        }
    }

    private void showLoading() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        redDot.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Lets outside code mark new questions directly, whatever the dialog's state.
     */
    public void showRedDot(){
        redDot.setVisibility(View.VISIBLE);
    }

    //inner class

    private class QuestionAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        //没有viewtype,所以直接返回QuestionViewHolder对象
        public QuestionViewHolder createHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.question_presenter_item, parent, false);
            return new QuestionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Positions index straight into the questions field.
            LessonQuestion item = questions.get(position);
            QuestionViewHolder questionViwHolder = ((QuestionViewHolder)holder);
            // Visibility is set on every bind because holders are recycled between rows.
            if(canAnswer){
                ((QuestionViewHolder)holder).answerButton.setVisibility(View.VISIBLE);
            }else {
                ((QuestionViewHolder)holder).answerButton.setVisibility(View.INVISIBLE);
            }
            // Only status 0 (unanswered) and 1 (answered) set the row's content. Any other value
            // sets only the button visibility.
            if(item.status == 0){
                bindUnanswered(questionViwHolder,item,position);
            }else if(item.status == 1){
                bindAnswered(questionViwHolder,item,position);
            }
        }

        //已解答的排版
        private void bindAnswered(QuestionViewHolder holder, LessonQuestion item, int position){
            holder.layout.setBackgroundResource(R.color.color_f3f3f3);
            holder.nameView.setText(item.nick);
            holder.contentView.setText(item.question);
            // The disabled button stops an answered question from being submitted again.
            holder.answerButton.setEnabled(false);
            holder.answerButton.setText("已解答");
            String gift;
            gift = item.giftCnt+"朵小花花";
            holder.giftView.setText(gift);
        }

        private void bindUnanswered(QuestionViewHolder holder, LessonQuestion item, int position){
            // Unanswered rows use a different background from answered ones and get an enabled
            // button.
            holder.layout.setBackgroundColor(0xFFFAFAFA);
            holder.nameView.setText(item.nick);
            holder.contentView.setText(item.question);
            holder.answerButton.setEnabled(true);
            holder.answerButton.setText("解答");
            String gift;
            gift = item.giftCnt+"朵小花花";
            holder.giftView.setText(gift);
        }

        @Override
        public int getItemCount() {
            // Reports 0 rather than failing while the list is null.
            return questions == null ? 0 : questions.size();
        }
    }

    private class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView;
        TextView giftView;
        TextView contentView;
        TextView answerButton;
        View     layout;

        QuestionViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            nameView = (TextView) itemView.findViewById(R.id.tv_audience_name);
            giftView = (TextView) itemView.findViewById(R.id.tv_gift_info);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            answerButton = (TextView) itemView.findViewById(R.id.btn_answer);
            answerButton.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 while the row is being laid out. That, and any index
            // outside the current list, makes the tap do nothing.
            int position = getAdapterPosition();
            if(position<0 || position>= questions.size()){
                return;
            }
            submitAnswer(position,questions.get(position));
            // The event is reported once the request is sent, whatever its result.
            StatisticsEvent.LIVE_HOST_QUESTION_ANSWER.report();
        }

        private void submitAnswer(final int position, final LessonQuestion questionItem) {

            AnswerQuestionReq req = new AnswerQuestionReq();
            req.setLessonId(lessonId);
            req.setTId(LoginHelper.buildUserId());
            req.setQuestionId(questionItem.id);
            disposables.add(ApiFactory.create(YaoGuoService.class).answerQuestion(req).compose(RxUtil.<Result<CommonRsp>>observable_io2main())
                    .subscribe(new Consumer<Result<CommonRsp>>() {
                        @Override
                        public void accept(Result<CommonRsp> result) throws Exception {
                            // Only the payload's IRetCode is checked here, not the outer result
                            // code. A null payload or a non-zero IRetCode shows a failure toast,
                            // with the code appended in the second case.
                            if (result.getData() == null) {
                                ToastUtils.showMessage("解答失败, 请稍后再试");
                            } else if (result.getData().getIRetCode() != 0) {
                                ToastUtils.showMessage("解答失败, 请稍后再试" + result.getData().getIRetCode());
                            } else {
                                ToastUtils.showMessage("解答成功");
                                // The item is changed in place and only the row at the position
                                // captured at tap time is rebound, which switches it to the
                                // answered layout.
                                questionItem.status = 1;
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.error(throwable);
                            // The toast text appends a space and the error message after the
                            // failure text.
                            ToastUtils.showMessage("解答失败, 请稍后再试" + " " + throwable.getMessage());
                        }
                    }));
        }
    }
}
