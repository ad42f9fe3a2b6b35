/*
 * Holds app-wide defaults; defaultEnabled is a shared observable flag starting true.
 */
package com.duowan.ark.def;

import com.duowan.ark.observable.ObservableValue;

/**
 * 全局默认变量设置
 */
public class Defaults
{
    public static final ObservableValue<Boolean> defaultEnabled = new ObservableValue<>(true);

}
