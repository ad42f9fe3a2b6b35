/*
 * Builds a tree of timed spans for nested begin and end calls. The current field points at the
 * innermost open node: begin adds and opens a child beneath it, and end closes that node and steps
 * back to its parent. Calls must pair up in order for each span to be closed by its own end.
 */
package com.duowan.ark.util;

/**
 * 每个线程都有一个它自己的TraceRecorder
 */
class ThreadTraceRecorder {
    // 注意单向链表
    private TraceNode root;
    private TraceNode current;
    private long threadId;

    public ThreadTraceRecorder() {
        root = new TraceNode();
        current = root;
        threadId = Thread.currentThread().getId();
    }

    /**
     * 开始
     */
    public void begin(String label) {
        if (current == null)
            current = root;

        TraceNode child = new TraceNode();
        current.addChild(child);
        child.getSpan().start(label);
        // 开始计时
        current = child;
    }

    /**
     * 执行结束
     */
    public void end() {
        // An end with no open span closes the root's own unnamed span and sets current to null,
        // since the root has no parent. Further ends then do nothing until begin restarts at the
        // root.
        if (current != null) {
            current.getSpan().end();
            // 注意：先得到current.getParent()
            current = current.getParent();
        }
    }

    /**
     * 清空
     */
    public void clear() {
        root.clearChildren();
        current = null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(ThreadTraceRecorder.class.getSimpleName());
        sb.append(" mTid = ").append(threadId);
        sb.append(", result = ").append(root.getChildren());
        return sb.toString();
    }
}
