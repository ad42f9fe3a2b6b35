/*
 * Holds one evaluation session's state and its server calls. The state is the page mode, the
 * questionnaire id, the built item list, a capped set of chosen tags, and one answer per question
 * and per motion, keyed by id. loadReport either returns a finished result or falls through to
 * loadQuestionnaire, which builds the ordered item list and records questionnaireId and the tag
 * cap. The select, deselect and clear methods edit the answers as the user taps. submit packs
 * every answer into one request and caches the response, so a later submit(false) is served from
 * memory. reset clears the answers but keeps the loaded questionnaire.
 */
package tv.master.evaluation;

import android.util.Pair;
import android.util.SparseArray;

import com.logging.core.Logger;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.ConnectableObservable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.EvaluationAnswer;
import tv.master.jce.YaoGuo.EvaluationMotion;
import tv.master.jce.YaoGuo.EvaluationOption;
import tv.master.jce.YaoGuo.EvaluationQuestion;
import tv.master.jce.YaoGuo.EvaluationQuestionnaireReq;
import tv.master.jce.YaoGuo.EvaluationQuestionnaireRsp;
import tv.master.jce.YaoGuo.EvaluationReportReq;
import tv.master.jce.YaoGuo.EvaluationReportRsp;
import tv.master.jce.YaoGuo.EvaluationSubmitReq;
import tv.master.jce.YaoGuo.EvaluationSubmitRsp;

/**
 * Evaluation Manager
 * Singleton
 */
public final class EvaluationManager {
    
    /**
     * Shared by every caller of getInstance until resetInstance drops it, so all parts of the page
     * read and write the same selections.
     */
    private static EvaluationManager instance = null;
    
    /**
     * 获取实例
     *
     * @return 实例
     */
    public static EvaluationManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, inside the
        // lock, stops two threads that both passed the outer check from each building a manager.
        if (instance == null) {
            synchronized (EvaluationManager.class) {
                if (instance == null) {
                    instance = new EvaluationManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * 销毁实例
     */
    static void resetInstance() {
        // The next getInstance builds a fresh manager with default mode, no items, no selections
        // and no cached result.
        instance = null;
    }
    
    @EvaluationActivity.EvaluationMode private int mode;
    private int questionnaireId;
    /**
     * Set only by loadQuestionnaire. getItem positions index into this list.
     */
    private List<EvaluationItem> items;
    /**
     * Copied from rsp.tags.maxSelectableNum. It stays 0 until a questionnaire has loaded, so
     * selectTag refuses every tag before then.
     */
    private int maxTags;
    private Set<Integer> selectedTags;
    /**
     * Keyed by question id. Each pair keeps the question next to the answer object that submit
     * sends as is.
     */
    private SparseArray<Pair<EvaluationQuestion, EvaluationAnswer>> questionAnswers;
    private SparseArray<Pair<EvaluationMotion, EvaluationAnswer>> motionAnswers;
    /**
     * A non-null data value here lets submit(false) return without a network call. It is filled by
     * loadReport for an already evaluated user, or by a successful submit.
     */
    private EvaluationItem submitItem;
    
    private EvaluationManager() {
    }
    
    /**
     * 设置页面模式
     *
     * @param mode 页面模式
     * @see EvaluationActivity.EvaluationMode
     */
    public void setMode(@EvaluationActivity.EvaluationMode int mode) {
        this.mode = mode;
    }
    
    /**
     * 获取页面模式
     *
     * @return 页面模式 {@link EvaluationActivity.EvaluationMode}
     * @see EvaluationActivity.EvaluationMode
     */
    @EvaluationActivity.EvaluationMode
    public int getMode() {
        return mode;
    }
    
    /**
     * 获取评测项目
     *
     * @param position 位置
     * @return Item对象
     */
    public EvaluationItem getItem(int position) {
        // items is null until loadQuestionnaire has emitted, so a call before then throws
        // NullPointerException.
        return items.get(position);
    }
    
    /**
     * 设置标签选择状态
     *
     * @param tag 标签
     * @return true/false
     */
    public boolean selectTag(int tag) {
        if (selectedTags == null) {
            // The set is created on first use, sized to the current cap.
            selectedTags = new HashSet<>(maxTags);
        }
        // A tag is added only while under the cap, and the result is false when the cap is reached
        // or the tag is already chosen. For example, with maxTags 2 and {5, 7} chosen,
        // selectTag(9) fails the size check, so add is never called and the result is false.
        return selectedTags.size() < maxTags && selectedTags.add(tag);
    }
    
    /**
     * 取消标签选择状态
     *
     * @param tag 标签
     */
    public void deselectTag(int tag) {
        if (selectedTags != null) {
            // Before any tag is selected there is no set, so there is nothing to remove.
            selectedTags.remove(tag);
        }
    }
    
    /**
     * 判断标签是否已选择
     *
     * @param tag 标签
     * @return true/false
     */
    public boolean isTagSelected(int tag) {
        return selectedTags != null && selectedTags.contains(tag);
    }
    
    /**
     * 有无标签被选择
     *
     * @return true/false
     */
    public boolean hasSelectedTags() {
        return selectedTags != null && selectedTags.size() > 0;
    }
    
    /**
     * 设置问题被选中的选项列表
     *
     * @param question 问题
     * @param option   选项
     */
    public void selectQuestionOption(EvaluationQuestion question, EvaluationOption option) {
        if (questionAnswers == null) {
            questionAnswers = new SparseArray<>();
        }
        
        // The first touch of a question creates its entry, with answer.id set to the question id.
        // From then on the question is part of the submit request.
        Pair<EvaluationQuestion, EvaluationAnswer> questionAnswer = questionAnswers.get(question.id);
        if (questionAnswer == null) {
            EvaluationAnswer answer = new EvaluationAnswer();
            answer.id = question.id;
            questionAnswer = new Pair<>(question, answer);
            questionAnswers.put(question.id, questionAnswer);
        }
        
        EvaluationAnswer answer = questionAnswer.second;
        if (answer.values == null) {
            answer.values = new ArrayList<>();
        }
        
        // An exclusive option, or any option on a question that allows one pick, replaces all
        // current picks. Other options are added next to existing picks.
        boolean singleChoice = question.maxSelectableNum == 1;
        if (!option.exclusive && !singleChoice) {
            // 查找当前已选的排除项并删除
            ArrayList<Integer> cleared = new ArrayList<>();
            // Exclusive ids are gathered first and removed afterwards, because removing from
            // answer.values while the for-each walks it would throw
            // ConcurrentModificationException.
            for (int id : answer.values) {
                for (EvaluationOption candidate : question.options) {
                    if (candidate.exclusive && candidate.id == id) {
                        cleared.add(id);
                        break;
                    }
                }
            }
            // Picking a normal option drops any exclusive pick first. For example, with
            // maxSelectableNum 3 and values [9], where 9 is exclusive, picking option 2 removes 9
            // and gives [2]. With values [1, 2, 3], picking 4 changes nothing, because the count
            // already equals the maximum.
            if (cleared.size() > 0) {
                answer.values.removeAll(cleared);
            }
            
            // 再次判断当前已选数
            if (answer.values.size() != question.maxSelectableNum && !answer.values.contains(option.id)) {
                // 添加
                answer.values.add(option.id);
            }
        } else {
            // For example, on a single choice question with values [4], picking option 6 gives
            // [6].
            answer.values.clear();
            answer.values.add(option.id);
        }
    }
    
    /**
     * 取消问题选项被选列表
     *
     * @param question 问题
     * @param option   选项
     */
    public void deselectQuestionOption(EvaluationQuestion question, EvaluationOption option) {
        // Like selecting, this creates an entry when none exists, so a deselected question still
        // goes out in submit with an empty value list.
        if (questionAnswers == null) {
            questionAnswers = new SparseArray<>();
        }
        
        Pair<EvaluationQuestion, EvaluationAnswer> questionAnswer = questionAnswers.get(question.id);
        if (questionAnswer == null) {
            EvaluationAnswer answer = new EvaluationAnswer();
            answer.id = question.id;
            questionAnswer = new Pair<>(question, answer);
            questionAnswers.put(question.id, questionAnswer);
        }
        
        EvaluationAnswer answer = questionAnswer.second;
        if (answer.values == null) {
            answer.values = new ArrayList<>();
        }
        
        if (answer.values.contains(option.id)) {
            // The cast selects List.remove(Object), so the option id is removed by value. Without
            // it, remove(int) would treat the id as an index.
            answer.values.remove((Integer) option.id);
        }
    }
    
    /**
     * 判断问题选项是否已被选择
     *
     * @param question 问题
     * @param option   选项
     * @return 选择状态
     */
    public boolean isQuestionOptionSelected(EvaluationQuestion question, EvaluationOption option) {
        // This is a read-only check. Unlike the select and deselect methods, it never creates an
        // entry.
        if (questionAnswers == null) {
            return false;
        }
        
        Pair<EvaluationQuestion, EvaluationAnswer> questionAnswer = questionAnswers.get(question.id);
        if (questionAnswer == null) {
            return false;
        }
        
        EvaluationAnswer answer = questionAnswer.second;
        return answer.values != null && answer.values.contains(option.id);
    }
    
    /**
     * 判断是否为问题已答
     *
     * @param question 问题
     * @return true/false
     */
    public boolean hasQuestionAnswer(EvaluationQuestion question) {
        if (questionAnswers == null) {
            return false;
        }
        
        Pair<EvaluationQuestion, EvaluationAnswer> questionAnswer = questionAnswers.get(question.id);
        if (questionAnswer == null) {
            return false;
        }
        
        EvaluationAnswer answer = questionAnswer.second;
        // An entry whose picks were all deselected counts as unanswered.
        return answer.values != null && answer.values.size() > 0;
    }
    
    /**
     * 设置体态选择状态
     *
     * @param motion 体态
     * @param option 选项
     */
    public void selectMotionOption(EvaluationMotion motion, EvaluationOption option) {
        if (motionAnswers == null) {
            motionAnswers = new SparseArray<>();
        }
        
        Pair<EvaluationMotion, EvaluationAnswer> motionAnswer = motionAnswers.get(motion.id);
        if (motionAnswer == null) {
            EvaluationAnswer answer = new EvaluationAnswer();
            answer.id = motion.id;
            motionAnswer = new Pair<>(motion, answer);
            motionAnswers.put(motion.id, motionAnswer);
        }
        
        EvaluationAnswer answer = motionAnswer.second;
        if (answer.values == null) {
            answer.values = new ArrayList<>();
        }
        
        // Motions always allow one pick, so each selection replaces the previous one.
        answer.values.clear();
        answer.values.add(option.id);
    }
    
    /**
     * 体态选择状态取消
     *
     * @param motion 体态
     * @param option 选项
     */
    public void clearMotionOption(EvaluationMotion motion, EvaluationOption option) {
        if (motionAnswers == null) {
            motionAnswers = new SparseArray<>();
        }
        
        Pair<EvaluationMotion, EvaluationAnswer> motionAnswer = motionAnswers.get(motion.id);
        if (motionAnswer == null) {
            EvaluationAnswer answer = new EvaluationAnswer();
            answer.id = motion.id;
            motionAnswer = new Pair<>(motion, answer);
            motionAnswers.put(motion.id, motionAnswer);
        }
        
        EvaluationAnswer answer = motionAnswer.second;
        if (answer.values == null) {
            answer.values = new ArrayList<>();
        }
        
        // Every pick of the motion is cleared, whichever option was passed. The entry stays and is
        // submitted with an empty list.
        answer.values.clear();
    }
    
    /**
     * 判断体态选项是否已被选择
     *
     * @param motion 体态
     * @param option 选项
     * @return 选择状态
     */
    public boolean isMotionOptionSelected(EvaluationMotion motion, EvaluationOption option) {
        if (motionAnswers == null) {
            return false;
        }
        
        Pair<EvaluationMotion, EvaluationAnswer> motionAnswer = motionAnswers.get(motion.id);
        if (motionAnswer == null) {
            return false;
        }
        
        EvaluationAnswer answer = motionAnswer.second;
        return answer.values != null && answer.values.contains(option.id);
    }
    
    /**
     * 判断体态是否已选
     *
     * @param motion 体态
     * @return true/false
     */
    public boolean hasMotionAnswer(EvaluationMotion motion) {
        if (motionAnswers == null) {
            return false;
        }
        
        Pair<EvaluationMotion, EvaluationAnswer> motionAnswer = motionAnswers.get(motion.id);
        if (motionAnswer == null) {
            return false;
        }
        
        EvaluationAnswer answer = motionAnswer.second;
        return answer.values != null && answer.values.size() > 0;
    }
    
    /**
     * 请求评测历史
     */
    public Observable<List<EvaluationItem>> loadReport() {
        // flatMap is used because the not-evaluated branch must switch to a second request,
        // loadQuestionnaire, instead of mapping this response to a value.
        return ApiFactory.create(YaoGuoService.class).getEvaluationReport(
                new EvaluationReportReq(LoginHelper.buildUserId())
        ).flatMap(new Function<EvaluationReportRsp, ObservableSource<List<EvaluationItem>>>() {
            @Override
            public ObservableSource<List<EvaluationItem>> apply(EvaluationReportRsp rsp) throws Exception {
                Logger.info(rsp);
                // This branch sets submitItem but not items, so isItemListEmpty stays true unless
                // a questionnaire was loaded earlier. It also means submit(false) will return the
                // cached result.
                if (rsp.evaluated) {
                    // 评测已进行
                    submitItem = new EvaluationItem(EvaluationItem.TYPE_SUBMIT, new EvaluationSubmitRsp(rsp, null));
                    List<EvaluationItem> items = new ArrayList<>(1);
                    // The list item is submitItem itself, so its data is the response.
                    items.add(submitItem);
                    return Observable.just(items);
                } else {
                    // 评测可进行
                    return loadQuestionnaire();
                }
            }
        });
    }
    
    /**
     * 请求评测问卷
     */
    public Observable<List<EvaluationItem>> loadQuestionnaire() {
        return ApiFactory.create(YaoGuoService.class).getCurrentEvaluationQuestionnaire(
                new EvaluationQuestionnaireReq(LoginHelper.buildUserId())
        ).map(new Function<EvaluationQuestionnaireRsp, List<EvaluationItem>>() {
            @Override
            public List<EvaluationItem> apply(EvaluationQuestionnaireRsp rsp) throws Exception {
                Logger.info(rsp);
                // Stored for submit, which sends it as req.questionnaireId.
                EvaluationManager.this.questionnaireId = rsp.id;
                
                List<EvaluationItem> items = new ArrayList<>();
                // The list order is mode, tags, each question, each motion, then submit, and mode
                // is read when the response arrives. For example, with 2 questions and 1 motion
                // the list holds 6 items: positions 2–3 are questions, 4 is the motion and 5 is
                // submit.
                items.add(new EvaluationItem(EvaluationItem.TYPE_MODE, mode));
                items.add(new EvaluationItem(EvaluationItem.TYPE_TAGS, rsp.tags));
                // rsp.tags is dereferenced both here and above, so a response without a tag block
                // fails this map with NullPointerException.
                maxTags = rsp.tags.maxSelectableNum;
                if (!isEmpty(rsp.questions)) {
                    for (EvaluationQuestion question : rsp.questions) {
                        items.add(new EvaluationItem(EvaluationItem.TYPE_QUESTION, question));
                    }
                }
                if (!isEmpty(rsp.motions)) {
                    for (EvaluationMotion motion : rsp.motions) {
                        items.add(new EvaluationItem(EvaluationItem.TYPE_MOTION, motion));
                    }
                }
                // This placeholder has null data and is separate from the submitItem field, which
                // only loadReport and submit fill.
                items.add(new EvaluationItem(EvaluationItem.TYPE_SUBMIT, null));
                EvaluationManager.this.items = items;
                return items;
            }
        });
    }
    
    /**
     * 请求提交问卷
     *
     * @param reload true表示重新提交问卷 false表示检测本地是否已经提交
     */
    public Observable<EvaluationSubmitRsp> submit(boolean reload) {
        // A network call is made when the caller forces it or when no response is cached.
        // Otherwise the cached response is replayed.
        if (reload || submitItem == null || submitItem.getData() == null) {
            // 重新请求提交
            final EvaluationSubmitReq req = new EvaluationSubmitReq();
            req.tId = LoginHelper.buildUserId();
            req.questionnaireId = questionnaireId;
            if (selectedTags != null) {
                // Tags are copied from a HashSet, so their order in the request is not the
                // selection order.
                req.tags = new ArrayList<>(selectedTags);
            }
            req.questions = new ArrayList<>();
            req.motions = new ArrayList<>();
            if (questionAnswers != null) {
                // SparseArray iterates keys in ascending order, so answers are sent sorted by
                // question id, not in the order they were answered.
                for (int i = 0; i < questionAnswers.size(); i ++) {
                    int key = questionAnswers.keyAt(i);
                    Pair<EvaluationQuestion, EvaluationAnswer> questionAnswer = questionAnswers.get(key);
                    req.questions.add(questionAnswer.second);
                }
            }
            if (motionAnswers != null) {
                for (int i = 0; i < motionAnswers.size(); i ++) {
                    int key = motionAnswers.keyAt(i);
                    Pair<EvaluationMotion, EvaluationAnswer> motionAnswer = motionAnswers.get(key);
                    req.motions.add(motionAnswer.second);
                }
            }
            
            // 发起异步请求
            final ConnectableObservable<EvaluationSubmitRsp> connectable = ApiFactory.create(YaoGuoService.class)
                    .submitEvaluationQuestionnaire(req)
                    .compose(RxUtil.<EvaluationSubmitRsp>observable_io2main()).publish();
            // publish shares one network call between the caching subscriber below and the
            // returned stream. connect starts the request right away, even if the caller never
            // subscribes.
            connectable.connect();
    
            // This subscriber stores a successful response in submitItem, so later submit(false)
            // calls return it. Errors are only passed to Logger.error and are not rethrown here.
            connectable.subscribe(new Consumer<EvaluationSubmitRsp>() {
                @Override
                public void accept(EvaluationSubmitRsp rsp) throws Exception {
                    onSubmitted(rsp);
                }
                
                public void onSubmitted(EvaluationSubmitRsp rsp) throws Exception {
                    Logger.info(rsp);
                    submitItem = new EvaluationItem(EvaluationItem.TYPE_SUBMIT, rsp);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    onSubmitError(throwable);
                }
                
                public void onSubmitError(Throwable throwable) throws Exception {
                    Logger.error(throwable);
                }
            });
            
            // The caller's copy of each response is delayed 100 ms and delivered on the main
            // thread. The caching subscriber above runs as soon as the response is emitted, so
            // submitItem is already set by then.
            return connectable.delay(100l, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        }
        
        // 存在结果
        return Observable.just((EvaluationSubmitRsp) submitItem.getData());
    }
    
    /**
     * Only the answers and the cached result are cleared. Mode, items, questionnaireId and maxTags
     * stay, so a loaded questionnaire can be answered again without reloading.
     */
    public void reset() {
        submitItem = null;
        if (selectedTags != null) {
            selectedTags.clear();
        }
        if (questionAnswers != null) {
            questionAnswers.clear();
        }
        if (motionAnswers != null) {
            motionAnswers.clear();
        }
    }
    
    public boolean isItemListEmpty() {
        // The result is true when no questionnaire has been loaded into this manager, even if
        // loadReport returned a finished result.
        return isEmpty(items);
    }
    
    @SuppressWarnings("all")
    private boolean isEmpty(List list) {
        // Treats both null and size 0 as empty.
        return list == null || list.size() == 0;
    }
    
    /**
     * Item类型
     * 模式/标签/问题/体态/提交
     *
     * @see {@link ItemType}
     */
    public static class EvaluationItem {
        
        /**
         * These values match the order in which loadQuestionnaire appends items.
         */
        public static final int TYPE_MODE = 0;
        public static final int TYPE_TAGS = 1;
        public static final int TYPE_QUESTION = 2;
        public static final int TYPE_MOTION = 3;
        public static final int TYPE_SUBMIT = 4;
        
        /**
         * Item类型
         * 模式/标签/问题/体态/提交
         */
        public @interface ItemType {
        }
        
        @ItemType private final int type;
        /**
         * The type depends on the item type: the mode int, the tag block, a question, a motion, or
         * for submit a response or null.
         */
        private final Object data;
        
        /**
         * The type is not checked against the data class. Callers must pair them as loadReport and
         * loadQuestionnaire do.
         */
        public EvaluationItem(@ItemType int type, Object data) {
            this.type = type;
            this.data = data;
        }
        
        /**
         * 获取Item类型
         *
         * @return Item类型
         * @see {@link ItemType}
         */
        @ItemType
        public int getType() {
            return type;
        }
        
        /**
         * 获取数据
         *
         * @return 数据
         */
        public Object getData() {
            return data;
        }
    }
    
}
