/*
 * Holds the page's step, loading, progress and finished flags as four static ReplaySubjects that
 * keep only the latest value. Each constructed instance subscribes to all four and mirrors the
 * latest value into its own fields, which the getters return. The setters push into the subjects,
 * so every subscriber, including the presenter, sees the change. release completes and nulls the
 * subjects, so the next instance starts with fresh subjects and no replayed values.
 */
package tv.master.evaluation;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

/**
 * 评测页面View模型
 *
 * @see {@link EvaluationContract.EvaluationView}
 */
public final class EvaluationState {
    
    /**
     * 事件类型
     * 关闭/下一步/确认/废弃
     *
     * @see {@link StepType}
     */
    public static final int ACTION_CLOSE = 0;
    /**
     * The values 0 to 3 are switched on by the presenter. 0 doubles as the default step before any
     * value is emitted.
     */
    public static final int ACTION_NEXT = 1;
    public static final int ACTION_CONFIRM = 2;
    public static final int ACTION_SKIP = 3;
    
    /**
     * 事件类型
     * 关闭/下一步/确认/废弃
     */
    public @interface StepType {
    }
    
    // 事件序列
    private static Subject<Integer> stepSubject;
    /**
     * The subjects are static, so every instance and subscriber shares them until release.
     */
    private static Subject<Boolean> loadingSubject;
    private static Subject<Boolean> progressSubject;
    private static Subject<Boolean> finishSubject;
    
    /**
     * The step is written only by the subscription in the constructor, never directly by setStep.
     */
    @StepType private int step;
    private boolean loading;
    private boolean progressVisible;
    private boolean finished;
    
    public EvaluationState() {
        // A subject is reused if one already exists, so a second instance created before release
        // receives the last value through replay.
        if (stepSubject == null) {
            stepSubject = ReplaySubject.createWithSize(1);
        }
        // On subscribe, the last emitted step, if any, is copied into step at once.
        stepSubject.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                onStep(integer);
            }
            
            public void onStep(Integer integer) throws Exception {
                step = integer;
            }
        });
        
        if (loadingSubject == null) {
            loadingSubject = ReplaySubject.createWithSize(1);
        }
        loadingSubject.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean integer) throws Exception {
                onLoading(integer);
            }
    
            public void onLoading(Boolean integer) throws Exception {
                loading = integer;
            }
        });
        
        if (progressSubject == null) {
            progressSubject = ReplaySubject.createWithSize(1);
        }
        progressSubject.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean integer) throws Exception {
                onProgress(integer);
            }
    
            public void onProgress(Boolean integer) throws Exception {
                progressVisible = integer;
            }
        });
        
        if (finishSubject == null) {
            finishSubject = ReplaySubject.createWithSize(1);
        }
        finishSubject.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean integer) throws Exception {
                onFinished(integer);
            }
    
            public void onFinished(Boolean integer) throws Exception {
                finished = integer;
            }
        });
    }
    
    /**
     * 获取下一步监听
     *
     * @return 监听
     */
    public Observable<Integer> stepObservable() {
        return stepSubject;
    }
    
    /**
     * 获取加载监听
     *
     * @return 监听
     */
    public Observable<Boolean> loadingObservable() {
        return loadingSubject;
    }
    
    /**
     * 获取进度监听
     *
     * @return 监听
     */
    public Observable<Boolean> progressObservable() {
        return progressSubject;
    }
    
    /**
     * 获取结束监听
     *
     * @return 监听
     */
    public Observable<Boolean> finishObservable() {
        return finishSubject;
    }
    
    /**
     * 获取当前步骤
     *
     * @return 当前步骤
     */
    @StepType
    public int getStep() {
        return step;
    }
    
    /**
     * 是否加载状态
     *
     * @return true/false
     */
    public boolean isLoading() {
        return loading;
    }
    
    /**
     * 进度条是否可见
     *
     * @return true/false
     */
    public boolean isProgressVisible() {
        return progressVisible;
    }
    
    /**
     * 页面是否已 finish
     *
     * @return true/false
     */
    public boolean isFinished() {
        return finished;
    }
    
    /**
     * 设置 {@link #stepSubject}的下一步操作
     *
     * @param step 步骤
     * @see StepType {@link #stepObservable()}
     */
    public void setStep(@StepType int step) {
        // After release the subjects are null, so this does nothing and the mirrored field keeps
        // its last value.
        if (stepSubject != null) {
            stepSubject.onNext(step);
        }
    }
    
    /**
     * 设置 {@link #loadingSubject}的下一步操作
     *
     * @param loading 加载
     */
    public void setLoading(boolean loading) {
        if (loadingSubject != null) {
            loadingSubject.onNext(loading);
        }
    }
    
    /**
     * 设置 {@link #progressSubject}的下一步操作
     */
    public void setProgressVisible(boolean visible) {
        if (progressSubject != null) {
            progressSubject.onNext(visible);
        }
    }
    
    /**
     * 设置 {@link #finishSubject}的下一步操作
     */
    public void setFinished(boolean finish) {
        if (finishSubject != null) {
            finishSubject.onNext(finish);
        }
    }
    
    /**
     * Completing the subjects ends all subscriptions, including those in the presenter.
     */
    void release() {
        if (stepSubject != null) {
            stepSubject.onComplete();
            // Nulling the field makes the next constructor build a new subject, so an old step is
            // not replayed into a new page.
            stepSubject = null;
        }
        if (loadingSubject != null) {
            loadingSubject.onComplete();
            loadingSubject = null;
        }
        if (progressSubject != null) {
            progressSubject.onComplete();
            progressSubject = null;
        }
        if (finishSubject != null) {
            finishSubject.onComplete();
            finishSubject = null;
        }
    }
    
}
