/*
 * Gives each thread its own ThreadTraceRecorder through a ThreadLocal, so begin and end calls from
 * different threads build separate span trees. Every recorder is also kept in a shared list, so
 * toString and clearAll can reach the trees of all threads.
 */
package com.duowan.ark.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 适用于多线程跟踪
 */
public class TraceMultiThreadRecorder {
    // 每个线程TraceRecorder
    private ThreadLocal<ThreadTraceRecorder> perThread;
    // 保存了所有的TraceRecorder
    private List<ThreadTraceRecorder> allRecorders;

    public TraceMultiThreadRecorder() {
        perThread = new ThreadLocal<ThreadTraceRecorder>();
        allRecorders = new ArrayList<ThreadTraceRecorder>();
    }

    /**
     * ThreadTraceRecorder: 跟踪服务。确保每个线程都会拥有一个实例
     * @return 当前线程的ThreadTraceRecorder
     */
    private ThreadTraceRecorder currentRecorder() {
        // The first begin or end on a thread creates that thread's recorder on that thread, so its
        // recorded thread id is the caller's. Only the list add needs the lock, because the
        // ThreadLocal is per thread.
        ThreadTraceRecorder tlr = perThread.get();
        if (tlr == null) {
            tlr = new ThreadTraceRecorder();
            perThread.set(tlr);
            synchronized (this) {
                allRecorders.add(tlr);
            }
        }
        return tlr;
    }

    //拿到当前线程的ThreadTraceRecorder对象，通过改对象内的记录函数记录调用
    public void begin(String label) {
        currentRecorder().begin(label);
    }

    //拿到当前线程的ThreadTraceRecorder对象，通过改对象内的记录函数记录结束时间
    public void end() {
        currentRecorder().end();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int idx = 0; idx < allRecorders.size(); idx++) {
            sb.append(" TraceMultiThreadRecorder:");
            sb.append(allRecorders.get(idx)).append("\n");
        }
        return sb.toString();
    }

    // 清除所有的TraceRecorder
    public void clearAll() {
        for (int idx = 0; idx < allRecorders.size(); idx++) {
            // Empties each tree but keeps the recorders registered, so each thread reuses its own
            // recorder on its next call.
            allRecorders.get(idx).clear();
        }
    }
}
