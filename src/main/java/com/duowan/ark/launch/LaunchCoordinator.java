/*
 * Schedules launch tasks by priority and tracks when they finish. Important and ImportantUnordered
 * tasks go straight to their Worker threads, UiDelay tasks go to the main looper, and Normal tasks
 * are held in a list until important work is done. After postFinish sets the finishing flag, each
 * important worker's drain-complete callback runs checkImportantFinish. That method flips
 * importantFinished, releases a waiting latch, notifies the listener and hands the held Normal
 * tasks to the Normal worker. That worker's next empty drain reports AllDone and quits all
 * workers. start() must run before any posting, since workers reject tasks until inited.
 */
package com.duowan.ark.launch;

import android.os.Handler;
import android.os.Looper;

import com.duowan.ark.EventBus;
import com.duowan.ark.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

class LaunchCoordinator {

    private static LaunchCoordinator instance = new LaunchCoordinator();

    /**
     * Upper bound, in milliseconds, on how long waitForFinish blocks.
     */
    private static int waitTimeoutMillis = 5000;
    /**
     * Held weakly, so the coordinator does not keep the listener alive; once it is collected,
     * callbacks are silently skipped.
     */
    private WeakReference<StateChangeListener> stateListener = null;
    /**
     * Set by postFinish and cleared by start; while it is true, postRunnable rejects every new
     * task.
     */
    private boolean finishing = false;
    private AtomicBoolean importantFinished = new AtomicBoolean(false);
    /**
     * Normal tasks posted before importantFinished became true; checkImportantFinish flushes them
     * to the Normal worker in posting order.
     */
    private List<Runnable> pendingNormalTasks = new ArrayList<Runnable>();
    private Handler mainHandler = null;
    /**
     * Non-null only while waitForFinish is blocking; it is counted down once when important work
     * ends.
     */
    private CountDownLatch finishLatch = null;

    public static LaunchCoordinator getInstance() {
        return instance;
    }

    public boolean isImportantFinished() {
        return importantFinished.get();
    }

    private LaunchCoordinator() {
        // Worker calls this on its own thread after each drain that leaves its queue empty.
        // Nothing happens until finishing is set, so drains that end before postFinish report
        // nothing.
        Worker.setOnFinishListener(new Worker.OnFinishListener() {
            @Override
            public void onFinished(Worker worker) {
                if (worker.equals(Worker.Important) || worker.equals(Worker.ImportantUnordered)) {
                    if (finishing) {
                        checkImportantFinish();
                    }
                } else if (worker.equals(Worker.Normal)) {
                    if (finishing && importantFinished.get()) {
                        notifyAllDone();
                    }
                } else {
                    EventBus.log("Work error !!!!!!!!!!!!!!!");
                }
            }
        });
    }

    public void postRunnable(final Runnable runnable, LaunchType launchType) {
        try {
            // The exception is caught below, so the caller never sees it; a Normal task still
            // runs, on a new thread.
            if (finishing) throw new RuntimeException("can not post task after postfinish() called");
            switch (launchType) {
                case Important:
                    Worker.Important.postRunnable(runnable);
                    break;
                case ImportantUnordered:
                    Worker.ImportantUnordered.postRunnable(runnable);
                    break;
                case UiDelay:
                    if (mainHandler == null)
                        mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(runnable);
                    break;
                case Normal:
                    // Until important work ends, Normal tasks wait in the list; afterwards they go
                    // directly to the worker.
                    if (importantFinished.get()) {
                        Worker.Normal.postRunnable(runnable);
                    } else {
                        pendingNormalTasks.add(runnable);
                    }
                    break;
            }
        } catch (Throwable e) {
            EventBus.log("postRunnable error: " + e.getMessage());
            Logger.debug(this, e);
            if (launchType.equals(LaunchType.Normal)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runnable.run();
                    }
                }).start();
            }
        }
    }

    public void postFinish() {
        finishing = true;
        // The empty task, with a 100 ms drain delay, makes the Important worker drain at least
        // once after finishing is set. Its callback then runs checkImportantFinish even when no
        // important tasks remain. This throws if start() has not inited the worker.
        Worker.Important.postRunnable(new Runnable() {
            @Override
            public void run() {
            }
        }, 100);
    }

    /**
     * Can be called again after AllDone, because init recreates only workers that are
     * uninitialised or have quit.
     */
    public void start() {
        finishing = false;
        importantFinished.set(false);
        Worker.Important.init();
        Worker.ImportantUnordered.init();
        Worker.Normal.init();
    }

    public void setStateChangeListener(StateChangeListener stateListener) {
        this.stateListener = new WeakReference<StateChangeListener>(stateListener);
    }

    private void notifyAllDone() {
        if (stateListener != null) {
            StateChangeListener listener = stateListener.get();
            if (listener != null)
                listener.onStateChanged(StateChangeListener.State.AllDone);
        }
        // Quits all three workers; each stops its thread after its next drain that ends with an
        // empty queue.
        Worker.finish();
    }

    private void checkImportantFinish() {
        // Both the running flag and the queue size are checked, because a task being executed has
        // already been polled and is no longer counted by getTaskCount.
        if (!Worker.Important.isRunning() && Worker.Important.getTaskCount() == 0
                && !Worker.ImportantUnordered.isRunning() && Worker.ImportantUnordered.getTaskCount() == 0) {
            if (!importantFinished.get()) {
                importantFinished.set(true);
                if (finishLatch != null) finishLatch.countDown();
                if (stateListener != null) {
                    StateChangeListener listener = stateListener.get();
                    if (listener != null)
                        listener.onStateChanged(StateChangeListener.State.ImportantFinish);
                }
                synchronized (LaunchCoordinator.this) {
                    // With no held tasks, an empty task makes the Normal worker drain once, so its
                    // finish callback can report AllDone.
                    if (pendingNormalTasks.isEmpty()) {
                        pendingNormalTasks.add(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                    for (Runnable runnable : pendingNormalTasks) {
                        Worker.Normal.postRunnable(runnable);
                    }
                    pendingNormalTasks.clear();
                }
            }
        }
    }

    public void waitForFinish() {
        boolean waitTimedout = true;
        // Returns at once once finishing has begun, so it only blocks when it triggers postFinish
        // itself; a call made after postFinish never waits.
        if (finishing || importantFinished.get()) {
            return;
        }
        if (finishLatch == null) {
            postFinish();
            finishLatch = new CountDownLatch(1);
        }
        try {
            // await returns false on timeout. For example, if important tasks are still running
            // after 5000 ms, this logs the timeout and returns.
            waitTimedout = !finishLatch.await(waitTimeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            Logger.debug(this, e);
            // An interrupted wait counts as not timed out, so no timeout is logged.
            waitTimedout = false;
        }

        if (waitTimedout)
            EventBus.log("waitingForFinish, timeout");
        // Cleared so that a later call, after start(), creates a fresh latch.
        finishLatch = null;
    }

    public boolean isFinishing() {
        return finishing;
    }
}
