/*
 * Bounded queue of barrage parameters shared through a SpinLock that is only taken with
 * tryAcquire. No method waits: while the lock is held, enqueue drops the item, poll returns null,
 * clear does nothing and size reports 0. TYPE_BOTTOM and higher types go to the front, all others
 * to the back.
 */
package tv.master.live.glbarrage.shell;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.L;

import java.util.Deque;
import java.util.LinkedList;
import java.util.NoSuchElementException;

public class ShellQueue {
    /**
     * 队列最大条数
     */
    public static final int MAX_SIZE = 40;

    /**
     * 需要裁剪的条目数量(当达到最大条数时需要裁掉的条目数量)
     */
    public static final int TRIM_COUNT = 35;

    private SpinLock lock = SpinLock.create();

    private Deque<BarrageParams> shells;

    public ShellQueue() {
        shells = new LinkedList<BarrageParams>();
    }

    public void enqueue(BarrageParams param) {
        if (lock.tryAcquire()) {
            // First drops up to 35 scroll or top items from the tail, stopping at a bottom-type
            // one. With 40 items whose last 10 are scroll, 10 are removed and the second pass is
            // skipped. Starting from at least 40, at most 35 removals leave 5, so peekLast never
            // sees an empty deque.
            if (shells.size() >= MAX_SIZE) {
                for (int i = 0; i < TRIM_COUNT; i++) {
                    if (BarrageParams.TYPE_BOTTOM > shells.peekLast().type) {
                        shells.pollLast();
                    } else
                        break;
                }
                if (shells.size() >= MAX_SIZE) {
                    for (int i = 0; i < TRIM_COUNT; i++) {
                        shells.pollLast();
                    }
                }
            }
            if (BarrageParams.TYPE_BOTTOM <= param.type) {
                shells.offerFirst(param);
            } else {
                shells.offer(param);
            }
            lock.release();
        }
    }

    public BarrageParams poll() {
        BarrageParams shell = null;
        if (lock.tryAcquire()) {
            int sizeBeforeCrash = shells.size();
            try {
                // Deque.poll returns null on an empty queue.
                shell = shells.poll();
            } catch (NoSuchElementException ex) {
                L.error("ShellQueue", "[poll] throws NoSuchElementException, mLock=%d, mShells.size=%d, sizeBeforeCrash=%d", lock.getState(), shells.size(), sizeBeforeCrash);
                ArkUtils.crashIfDebug(ex, "[poll] throws NoSuchElementException, mLock=%d, mShells.size=%d, sizeBeforeCrash=%d", lock.getState(), shells.size(), sizeBeforeCrash);
            }
            lock.release();
        }

        return shell;
    }

    public void clear() {
        if (lock.tryAcquire()) {
            shells.clear();
            lock.release();
        }
    }

    public int size() {
        int n;
        if (lock.tryAcquire()) {
            n = shells.size();
            lock.release();
        } else {
            n = 0;
        }
        return n;
    }
}
