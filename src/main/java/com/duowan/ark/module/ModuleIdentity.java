/*
 * Identifies a module by a name and a version string.
 */
package com.duowan.ark.module;

public interface ModuleIdentity {
    public String getName();
    public String getVersion();
}
