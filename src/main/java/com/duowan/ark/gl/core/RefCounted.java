/*
 * Keeps a reference count that starts at 0, and calls the subclass's onFree when release brings
 * the count to 0 or below, or when reset forces it to 0. assign swaps a held reference by
 * releasing the old object and counting one more on this one.
 */
package com.duowan.ark.gl.core;

/**
 * 用于管理资源自动回收的基类
 *
 */
public abstract class RefCounted
{
    // 引用计数器
    private long refCount = 0;

    protected RefCounted()
    {
        refCount = 0;
    }

    /**
     * 用当前对象替换旧引用：释放旧对象并增加当前对象的引用计数
     */
    public <T extends  RefCounted,E extends  RefCounted> E assign( T old, E reference) throws RuntimeException {
        // reference 必须是当前对象
        if (this != reference) {
            throw new RuntimeException( "reference must be this" );
        }

        // Reassigning the same object skips both steps, so its count is neither dropped nor
        // raised; a null old is simply counted.
        if( this != old )
        {
            if( old != null )
            {
                old.release();
            }
            refCount = refCount + 1;
        }

        return reference;
    }

    /**
     * 增加对象的引用计数，内部维护
     */
    public void retain() {
        refCount = refCount + 1;
    }

    /**
     * 减少对象的引用计数，内部维护
     */
    public void release() {
        refCount = refCount - 1;

        // The check is at or below 0, so release on a fresh object takes the count to -1 and still
        // frees it, while retain followed by release goes from 1 to 0 and frees.
        if( isUnreferenced() )
        {
            onFree();
        }
    }

    /**
     * reset函数直接将计数器置为0，并释放资源
     */
    public void reset()
    {
        refCount = 0;
        onFree();
    }

    /**
     * 判断对象未被引用的标志，即引用计数器小等于0
     */
    public boolean isUnreferenced() {
        return 0 >= refCount;
    }

    /**
     * 当对象的引用计数器减为0时，触发本函数
     */
    protected abstract void onFree();
}
