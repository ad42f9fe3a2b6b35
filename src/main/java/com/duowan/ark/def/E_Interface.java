/*
 * Describes interface methods as enum constants, each carrying a method name, parameter types
 * taken from ParamTypes, a path and an argument array, all read back through the MethodInvocation
 * getters. start, startWithContext and stop carry a non-empty path, and the rest carry an empty
 * one.
 */
package com.duowan.ark.def;

import com.duowan.ark.app.ParamTypes;
import com.duowan.ark.module.MethodInvocation;

public enum E_Interface implements MethodInvocation {
    E_addData("addData", ParamTypes.dataParams),
    E_removeData("removeData", ParamTypes.dataParams),
    E_containsData("containsData", ParamTypes.dataParams),
    E_lookupData("lookupData", ParamTypes.lookupParams),
    E_sendEvent("sendEvent", ParamTypes.eventParams),
    E_start("start", ParamTypes.lifecycleParams, "yy"),
    E_startWithContext("startWithContext", ParamTypes.contextParams, "yy"),
    E_stop("stop", ParamTypes.lifecycleParams, "yy"),

    E_Interface_End("end", ParamTypes.lifecycleParams);

    /**
     * These fields are public and not final, and each constant is one shared instance, so
     * assigning one of them, such as mArgs, changes it for every user of that constant.
     */
    public String  mPath;
    public String  mName;
    public Class<?>[] mParamTypes;
    public Object[] mArgs;

    private E_Interface(String name, Class<?>[] paramTypes) {
        this.mName = name;
        this.mParamTypes = paramTypes;
        this.mPath = "";
        this.mArgs = null;
    }

    private E_Interface(String name, Class<?>[] paramTypes, String path) {
        this.mName = name;
        this.mParamTypes = paramTypes;
        this.mPath = path;
        this.mArgs = null;
    }

    /**
     * No shown constant uses this constructor, so mArgs is null on all of them.
     */
    private E_Interface(String name, Class<?>[] paramTypes, String path, Object[] args) {
        this.mName = name;
        this.mParamTypes = paramTypes;
        this.mPath = path;
        this.mArgs = args;
    }

    @Override
    public String iname() {
        return this.mName;
    }

    @Override
    public String ipath() {
        return this.mPath;
    }

    @Override
    public Class<?>[] iparamTypes() {
        return this.mParamTypes;
    }

    @Override
    public Object[] iArgs(){
        return this.mArgs;
    }
}
