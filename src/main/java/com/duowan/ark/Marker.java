package com.duowan.ark;

/**
 * 标记接口，无成员：标出事件与数据类
 */
public interface Marker {
}
