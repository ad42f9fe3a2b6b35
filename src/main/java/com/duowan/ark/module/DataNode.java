/*
 * Holds a node's name, "data" until setName is called, and a weak reference to its parent
 * ModuleNode, which starts empty and is replaced on each setParent call.
 */
package com.duowan.ark.module;

import java.lang.ref.WeakReference;

/**
 * 数据节点，处理树与名称
 */
public class DataNode {
    protected String name = "data";
    protected WeakReference<ModuleNode> parentRef = new WeakReference<ModuleNode>(null);

    /**
     * 获取当前数据服务的名称
     *
     * @return 数据服务的名称
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(ModuleNode parent) {
        this.parentRef = new WeakReference<ModuleNode>(parent);
    }
}
