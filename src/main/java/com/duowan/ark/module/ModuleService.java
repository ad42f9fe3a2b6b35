package com.duowan.ark.module;

/**
 * 挂在 ModuleNode 上的服务，按名字查找，见 {@link DataNode}
 */
public class ModuleService extends DataNode {
}
