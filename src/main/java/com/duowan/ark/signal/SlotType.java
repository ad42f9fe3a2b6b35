package com.duowan.ark.signal;

/**
 * slot 类型：Invalid 表示未设置，Normal 一直接收，Once 收到一次后移除
 */
public enum SlotType {
    Invalid,
    Normal,
    Once,
}
