/*
 * Runs each launch priority class on its own HandlerThread, draining a per-worker task queue.
 * postRunnable enqueues a task and, if the worker is idle, posts the drain runnable to the
 * thread's Handler; a drain already under way picks the task up by itself. When a drain empties
 * the queue it calls the single static listener. If quit was requested, it then marks the worker
 * DONE and stops its thread. init must come before posting, and calling init again after a quit
 * restarts the worker.
 */
package com.duowan.ark.launch;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.ark.util.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

enum Worker {
    Important,
    ImportantUnordered,
    Normal;

    /**
     * The drain loop, posted to mHandler: it runs tasks until poll returns null, then reports,
     * stops or reschedules itself.
     */
    private Runnable mRunnable = new Runnable() {

        private boolean priorityPending = true;

        @Override
        public void run() {
            // Only the Normal worker lowers its thread priority, and only once, on its first
            // drain.
            if (Worker.this.equals(Normal) && priorityPending) {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
                priorityPending = false;
            }

            try {
                Runnable task = null;
                do {
                    task = mTask.poll();
                    if (task != null) {
                        // RUNNING stops postRunnable from posting another drain, and keeps
                        // isRunning true while the polled task, no longer in the queue, executes.
                        mState.set(RUNNING);
                        try {
                            task.run();
                        } catch (Throwable e) {
                            Logger.debug(this, e);
                        }
                        mState.set(BLOCKED);
                    }
                } while (task != null);
            } catch (Throwable e) {
                Logger.debug(this, e);
            }

            // A task may be put between the last poll and this check; in that case the drain
            // reposts itself instead of reporting finish.
            if (mTask.isEmpty()) {
                if (mListener != null) {
                    mListener.onFinished(Worker.this);
                }

                // Stopping only after an empty drain lets tasks queued before quit still run.
                if (mIsFinish) {
                    mState.set(DONE);
                    mThread.quit();
                    mThread = null;
                    mHandler = null;
                }
            } else {
                mHandler.post(this);
            }
        }
    };

    /**
     * BLOCKED means idle with a live thread, and postRunnable only posts a drain in this state;
     * posting in UNINIT or DONE throws.
     */
    private static final int BLOCKED = 0;
    private static final int RUNNING = 1;
    private static final int DONE = 2;
    private static final int UNINIT = 3;

    private Handler mHandler = null;
    private HandlerThread mThread = null;
    private BlockingQueue<Runnable> mTask = new LinkedBlockingQueue<Runnable>();
    private boolean mIsFinish = false;
    /**
     * Static, so one listener receives the drain-complete callbacks of all three workers.
     */
    private static OnFinishListener mListener;
    private AtomicInteger mState = new AtomicInteger(UNINIT);

    public interface OnFinishListener{
        /**
         * Worker calls this method; a listener that overrides it bypasses onFinish.
         */
        default void onFinished(Worker worker) {
            onFinish(worker);
        }

        /**
         * Same as onFinished; a listener overrides one of the two.
         */
        default void onFinish(Worker worker) {
        }
    }

    public static void finish(){
        Important.quit();
        ImportantUnordered.quit();
        Normal.quit();
    }

    public static void setOnFinishListener(OnFinishListener listener){
        mListener = listener;
    }

    public boolean isRunning(){
        return (RUNNING == mState.get());
    }

    public int getTaskCount(){
        return mTask.size();
    }

    /**
     * The delay only defers scheduling the drain. The task is queued at once, so a drain already
     * running or due sooner runs it without waiting.
     */
    public void postRunnable(Runnable runnable, long delayMills){
        if (DONE == mState.get()){
            throw new RuntimeException("Worker has already quit !");
        }
        if (UNINIT == mState.get()){
            throw new RuntimeException("Worker need to be init first!");
        }

        try {
            mTask.put(runnable);
        } catch (Throwable e) {
            Logger.debug(this, e);
        }

        if (mState.get() == BLOCKED){
            mHandler.postDelayed(mRunnable, delayMills);
        }
    }

    public void postRunnable(Runnable runnable){
        if (DONE == mState.get()){
            throw new RuntimeException("Worker has already quit !");
        }
        if (UNINIT == mState.get()){
            throw new RuntimeException("Worker need to be init first!");
        }

        try {
            mTask.put(runnable);
        } catch (Throwable e) {
            Logger.debug(this, e);
        }

        if (mState.get() == BLOCKED){
            mHandler.post(mRunnable);
        }
    }

    /**
     * This marks the worker and, if it is idle, schedules a drain. The thread stops after the next
     * drain that ends with an empty queue.
     */
    public void quit(){
        mIsFinish = true;
        Handler handler = mHandler;
        if (mState.get() == BLOCKED && handler != null) {
            handler.post(mRunnable);
        }
    }

    /**
     * Does nothing for a live worker, or for one told to quit that has not yet stopped, so
     * repeated start() calls create no extra threads.
     */
    public void init(){
        if (UNINIT == mState.get() || (mIsFinish && mState.get() == DONE)){
            mState.set(BLOCKED);
            mIsFinish = false;
            mThread = new HandlerThread(name());
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
        }
    }
}
