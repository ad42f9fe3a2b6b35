/*
 * Shows live-lesson questions as a single feed row that cycles through them vertically. The
 * recommend list hands this delegate rows of type TYPE_QUESTIONS, and each row's data is a list of
 * (LiveInfo, LessonQuestion) pairs. Binding installs a QuestionAdapter on the row's
 * LoopVerticalSwitchLayout, which calls createView and bindView for each question it displays.
 * Each question view stores the lesson's LessonInfo as its tag, and its click handler reads that
 * tag to open the course.
 */
package tv.master.main.home.frontpage.recommend.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.javatuples.Pair;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LessonQuestion;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.main.home.frontpage.recommend.RecommendAdapter;
import tv.master.main.home.frontpage.recommend.RecommendAdapter.RecommendItem;
import tv.master.ui.LoopVerticalSwitchLayout;
import tv.master.ui.YaoGuoButton;
import tv.master.util.DateUtil2;
import tv.master.util.DensityUtil;

/**
 * Its inflater comes from the RecommendAdapter host, and blueColor and orangeColor tint parts of
 * each question's description line.
 */
public class LiveQuestionDelegate extends BaseDelegateAdapter<List<RecommendItem>> {
    private final RecommendAdapter recommendHost;
    private int blueColor = Color.parseColor("#3faaf2");
    private int orangeColor = Color.parseColor("#ec7f5f");
    private LinearLayoutManager layoutManager ;

    public LiveQuestionDelegate(RecommendAdapter recommendAdapter) {
        recommendHost = recommendAdapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<RecommendItem> list, int position) {
        return list.get(position).getType() == RecommendItem.TYPE_QUESTIONS;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        LoopVerticalSwitchLayout loopView = new LoopVerticalSwitchLayout(parent.getContext());

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dp2px(parent.getContext(), 10);
        loopView.setLayoutParams(layoutParams);

        com.logging.core.Logger.info("onCreateViewHolder");
        return new LoopViewHolder(loopView);
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<RecommendItem> items, int position, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        LoopViewHolder loopViewHolder = (LoopViewHolder) viewHolder;
        RecommendItem recommendItem = items.get(position);
        // The cast is unchecked; rows of TYPE_QUESTIONS must carry an ArrayList of (LiveInfo,
        // LessonQuestion) pairs or the first get in bindView fails.
        ArrayList<Pair<LiveInfo, LessonQuestion>> questionList = (ArrayList<Pair<LiveInfo, LessonQuestion>>) recommendItem.getData();
        LoopVerticalSwitchLayout loopViewLayout = (LoopVerticalSwitchLayout) loopViewHolder.itemView;
        // A fresh holder has no adapter yet, so it gets one and starts looping right away.
        if (loopViewLayout.getAdapter() == null) {
            QuestionAdapter questionAdapter = new QuestionAdapter(questionList);
            loopViewLayout.setAdapter(questionAdapter);
            loopViewLayout.startLoop();
        } else {
            QuestionAdapter adapter = (QuestionAdapter) loopViewLayout.getAdapter();
            // A recycled holder keeps its adapter and keeps looping if it already shows an equal,
            // non-empty list. A null, empty or different list is replaced by a new adapter, and
            // the loop is started again.
            if (adapter.questions == null || adapter.questions.size() == 0 || !adapter.questions.equals(questionList)) {
                QuestionAdapter questionAdapter = new QuestionAdapter(questionList);
                loopViewLayout.setAdapter(questionAdapter);
                loopViewLayout.startLoop();
            }
        }
    }

    class LoopViewHolder extends RecyclerView.ViewHolder {

        public LoopViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Item shown inside the loop. The click listener is attached once here, so it has to read the
     * current lesson from the view's tag rather than capture it.
     */
    class QuestionViewHolder extends LoopVerticalSwitchLayout.SwitchItem {
        public TextView titleView;
        public TextView descView;
        public YaoGuoButton answerButton;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            answerButton = itemView.findViewById(R.id.btn_put_question);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is null until bindView has run, and a click in that state does
                    // nothing.
                    if (view.getTag() != null) {
                        LessonInfo info = (LessonInfo) view.getTag();
                        ActivityNavigator.openCourseWithDialogs(view.getContext(), info.iSeriesID, info.iLessonId, true, true, false);
                    }
                }
            });
        }
    }

    class QuestionAdapter extends LoopVerticalSwitchLayout.SwitchAdapter<QuestionViewHolder> {
        /**
         * The list is shared with the feed item, not copied. onBindViewHolder2 compares it with
         * equals to decide whether to rebuild.
         */
        List<Pair<LiveInfo, LessonQuestion>> questions;

        public QuestionAdapter(List<Pair<LiveInfo, LessonQuestion>> list) {
            this.questions = list;
        }

        @Override
        public QuestionViewHolder createView(ViewGroup parent) {
            return new QuestionViewHolder(recommendHost.getInflater().inflate(R.layout.item_live_home_question, parent, false));
        }

        @Override
        public void bindView(QuestionViewHolder questionViewHolder, int pos) {
            Pair<LiveInfo, LessonQuestion> questionPair = questions.get(pos);
            String title = questionPair.getValue1().question;
            String userName = questionPair.getValue1().nick;
            // lLiveTime is widened with 1000L so the product is a long and cannot overflow int.
            String date = DateUtil2.formatDate("MM月dd日 HH:mm", questionPair.getValue0().tLessonInfo.lLiveTime * 1000L);
            String lessonName = questionPair.getValue0().tLessonInfo.sLessonName;

            SpannableStringBuilder descString = new SpannableStringBuilder();
            descString.append(userName)
                    .append("在")
                    .append(date)
                    .append("开播的")
                    .append(lessonName)
                    .append("中的提问");
            // The offsets skip the literals appended above: "在" is one char, "开播的" three and
            // "中的提问" four. With a 3-char nick and a 12-char date, blue covers 4 to 16, which is
            // the date. Orange starts at 16 + 3 = 19 and ends four chars before the end, so it
            // covers exactly the lesson name.
            descString.setSpan(new ForegroundColorSpan(blueColor), userName.length() + 1, userName.length() + 1 + date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            descString.setSpan(new ForegroundColorSpan(orangeColor), userName.length() + 1 + date.length() + 3, descString.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            questionViewHolder.titleView.setText(title);
            questionViewHolder.descView.setText(descString);
            // The LessonInfo is stored on the item view so the holder's click listener can open
            // that lesson.
            questionViewHolder.view.setTag(questionPair.getValue0().tLessonInfo);
        }

        @Override
        public int getCount() {
            // A null list counts as zero questions.
            return questions == null ? 0 : questions.size();
        }


    }
}
