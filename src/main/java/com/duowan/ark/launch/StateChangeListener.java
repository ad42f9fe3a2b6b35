/*
 * Callback for launch progress: onStateChanged receives ImportantFinish or AllDone, and the
 * default onStateChange forwards to it, so implementations only need onStateChanged.
 */
package com.duowan.ark.launch;

/**
 * 启动状态变更回调
 */
public interface StateChangeListener {

    enum State {
        /** 重要任务全部完成 */
        ImportantFinish,
        /** 所有任务完成 */
        AllDone,
    }

    void onStateChanged(State state);

    /**
     * 同 {@link #onStateChanged(State)}
     */
    default void onStateChange(State state) {
        onStateChanged(state);
    }
}
