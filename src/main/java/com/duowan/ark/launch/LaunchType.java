package com.duowan.ark.launch;

/**
 * 启动任务类型：Important 在重要队列按序执行，ImportantUnordered 在重要队列并行执行，
 * Normal 在重要任务全部完成后执行，UiDelay 交给主线程
 */
public enum LaunchType {
    Important,
    ImportantUnordered,
    Normal,
    UiDelay,
}
