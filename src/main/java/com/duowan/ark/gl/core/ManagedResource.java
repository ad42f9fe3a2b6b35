package com.duowan.ark.gl.core;

/**
 * 管理资源的抽象类
 */
public abstract class ManagedResource extends RefCounted implements Releasable
{
    // 资源描述符的无效值
    protected static final int NO_HANDLE = -1;

    /**
     * 释放资源，始终返回null
     */
    public static <T extends ManagedResource>  T dispose(T p )
    {
        // Releases at once, whatever the reference count; p must not be null.
        p.releaseResources();
        // Lets callers write res = dispose(res) to drop the reference in one statement.
        return null;
    }

    /**
     * 必须实现的虚函数
     */
    protected abstract void releaseResources();

    /**
     * The resource is valid or not.
     * @return true means the resource is valid
     */
    public abstract boolean isReady();

    /**
     * override父类的onFree
     */
    @Override
    protected void onFree() {
        releaseResources();
    }
}
