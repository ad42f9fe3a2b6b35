package com.duowan.ark.signal;

/**
 * 信号类型：Normal 投递给所有匹配的 slot，Once 只投递给第一个
 */
public enum SignalType {
    Normal,
    Once,
}
