package com.duowan.ark.launch;

/**
 * Public entry point for launch scheduling. The held implementation forwards every call to the
 * single LaunchCoordinator.
 */
public interface LaunchControl {
    /**
     * post任务
     * @param runnable
     * @param launchType
     */
    void postRunnable(Runnable runnable, LaunchType launchType);

    /**
     * postfinish后不能再有任何postRunnable()调用
     * important puzzle完成后，normal会立即执行
     */
    void postFinish();

    /**
     * 设置状态变更回调
     * @param stateChangeListener
     */
    void setStateChangeListener(StateChangeListener stateChangeListener);
    /**
     * 启动所有task、重入初始化
     */
    void start();
    /**
     * 阻塞直到finish()，最长等5秒
     */
    void waitForFinish();

    /**
     * 是否在finish中calling postfinish
     * @return
     */
    boolean isFinishing();
    /**
     * important task是否结束
     * @return
     */
    boolean isImportantFinished();
}
