/*
 * Keeps a flat list of named spans under one root. ensureNode starts a span for a name at most
 * once, finishNode stamps its end at most once, and reset clears the list so names can be started
 * again.
 */
package com.duowan.ark.util;

/**
 * 时间记录
 */
public class TraceRecorder {
    // 注意：就像DFS的根结构
    private TraceNode root;

    public TraceRecorder () {
        root = new TraceNode();
    }
    /**
     * 时间记录到一临时变量保存，当任务完成时结束保存
     */
    public synchronized void ensureNode(String name) {
        /*
         *  注意：完成任务只要记录一次，就像DFS的根结构
         * */
        boolean find = false;
        // The scan checks every child and does not stop at the first match. A null name never
        // matches, so ensureNode(null) adds a new node on each call.
        for (TraceNode child : root.getChildren()) {
            TraceSpan span = child.getSpan();
            if (span.getName() != null) {
                if (span.getName().equals(name)) {
                    find = true;
                }
            }
        }
        if (!find) {
            TraceNode next = new TraceNode();
            root.addChild(next);
            next.getSpan().start(name);
        }
    }

    /**
     * 当前操作结束
     * @param name 对应的Span
     */
    public synchronized void finishNode(String name) {
        /* 注意：完成任务可以记录多次 */
         for (TraceNode child : root.getChildren()) {
             TraceSpan span = child.getSpan();
             if (span.getName() != null) {
                 // The isEnded check keeps the first end time, so repeated calls leave it
                 // unchanged.
                 if ((span.getName().equals(name)) && (!span.isEnded())) {
                     span.end();
                 }
             }
         }
    }

    /**
     * 重置TraceRecorder
     */
    public synchronized void reset() {
        root.clearChildren();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append(", result = ").append(root.getChildren());
        return sb.toString();
    }
}
