/*
 * Non-reentrant lock on an AtomicInteger where 1 means free and 2 means held. tryAcquire swaps 1
 * for 2 once, and acquire repeats it up to max times, or spins until success when max is -1.
 * release sets 1 without checking who holds the lock.
 */
package tv.master.live.glbarrage.shell;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自旋锁
 */
public class SpinLock {
    private AtomicInteger state = new AtomicInteger(1);

    public static SpinLock create() {
        return new SpinLock();
    }

    private SpinLock() {
    }

    public final boolean tryAcquire() {
        return state.compareAndSet(1, 2);
    }

    public final boolean acquire(int max) {
        int i = 0;

        if (-1 != max) {
            while (i < max) {
                if (tryAcquire())
                    return true;
                ++i;
            }

            return false;
        }
        while (!tryAcquire()) {
        }
        return true;
    }

    public final void release() {
        state.set(1);
    }

    public final int getState() {
        return state.get();
    }
}
