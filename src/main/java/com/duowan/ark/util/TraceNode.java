/*
 * A tree node holding one TraceSpan, with a parent link and a depth one greater than its parent's,
 * set when the node is added. toString prints the node and, through the children list, its whole
 * subtree with nested indentation.
 */
package com.duowan.ark.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间跨度的结点; 用于记录TraceSpan(开始、结束时间)
 */
public class TraceNode {
    private TraceNode parent;
    private TraceSpan span;
    private List<TraceNode> children;
    private int depth;

    public TraceNode() {
        this.children = new ArrayList<TraceNode>();
        this.span = new TraceSpan();
    }

    public TraceSpan getSpan() {
        return span;
    }

    public List<TraceNode> getChildren() {
        return children;
    }

    public void addChild(TraceNode child) {
        children.add(child);
        child.parent = this;
        child.depth = depth + 1;
    }

    /**
     * Recurses first, so every descendant's list is emptied and not just this node's.
     */
    public void clearChildren() {
        for (TraceNode child : children) {
            if (child != null) {
                child.clearChildren();
            }
        }
        children.clear();
    }

    public TraceNode getParent() {
        return this.parent;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(indent());
        // Temporarily raises depth so the span line sits one level deeper than the braces. For
        // example, a depth-1 node prints "{" after four dots and its span after eight. Children
        // use their own stored depth.
        depth++;
        sb.append("{");
        sb.append(indent());
        sb.append(span);
        sb.append(children);
        depth--;
        sb.append(indent());
        sb.append("}");
        return sb.toString();
    }

    private String indent() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        for (int i = 0; i < depth; i++) {
            sb.append("....");
        }
        return sb.toString();
    }
}
