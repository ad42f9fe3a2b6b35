/*
 * Constant Class arrays that name the parameter lists of module methods, used to find those
 * methods reflectively by name; lifecycleParams is the same array as EMPTY.
 */
package com.duowan.ark.app;

import android.content.Context;

import com.duowan.ark.module.DataNode;

/**
 * 按名字调用模块方法时用来查找方法的参数类型表
 */
public class ParamTypes {
    /**
     * Zero-length, so it matches a method that takes no parameters.
     */
    public static final Class<?>[] EMPTY = new Class<?>[0];
    /** addData / removeData / containsData(DataNode) */
    public static final Class<?>[] dataParams = {DataNode.class};
    /** lookupData(String name) */
    public static final Class<?>[] lookupParams = {String.class};
    /** sendEvent(Integer event, Object[] args) */
    public static final Class<?>[] eventParams = {Integer.class, Object[].class};
    /** start() / stop() */
    public static final Class<?>[] lifecycleParams = EMPTY;
    /** startWithContext(Context) */
    public static final Class<?>[] contextParams = {Context.class};
}
