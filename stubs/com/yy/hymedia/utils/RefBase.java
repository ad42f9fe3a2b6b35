// Stand-in for the media SDK's reference count base (com.yy.hymedia.utils.RefBase).
package com.yy.hymedia.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class RefBase {
    private final AtomicInteger mRefCount = new AtomicInteger(0);

    public void addRef() {
        mRefCount.incrementAndGet();
    }

    public void decRef() {
        if (mRefCount.decrementAndGet() == 0) {
            onLastRelease();
        }
    }

    protected void onLastRelease() {
    }
}
