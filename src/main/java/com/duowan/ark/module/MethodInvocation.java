/*
 * Describes a method call through two string accessors plus parameter types and arguments.
 */
package com.duowan.ark.module;

public interface MethodInvocation {
    public String ipath();
    public String iname();
    public Class<?>[] iparamTypes();
    public Object[] iArgs();
}
