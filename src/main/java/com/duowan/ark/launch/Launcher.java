/*
 * Routes startup tasks by LaunchType and tracks when they are all done. Important and
 * ImportantUnordered tasks go straight to their Worker queues, UiDelay tasks go to a main-thread
 * Handler, and Normal tasks wait in mBuffer until important work ends. The Worker finish callback
 * registered in the constructor drives completion. After postFinish, an important worker finishing
 * runs checkFinish, which marks important work done, releases any waiter, notifies the listener
 * and moves the buffer to Normal. Normal then finishing calls allFinished. Callers are expected to
 * call init, then postRunnable, then postFinish or waitingForFinish.
 */
package com.duowan.ark.launch;

import android.os.Handler;
import android.os.Looper;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.L;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 核心类，统管所有的并发逻辑
 */
class Launcher {

    /**
     * Created eagerly when the class loads, so the constructor registers the Worker callback
     * exactly once.
     */
    private static Launcher msInstance = new Launcher();
    /**
     * Timeout for waitingForFinish in milliseconds: 5 * 1000 = 5000 ms.
     */
    private static int WAITING_TIME = 5 * 1000;
    /**
     * 状态监听器，以弱引用持有
     */

    private WeakReference<StateChangeListener> mListener = null;
    /**
     * 是否已经postFinish ，一但本变量被设置成true，将不能再发送任何runnable（post可用）
     * 为什么需要postFinish? 因为如果不置这个变量， 那么对于 checkFinish 是无法进行收敛判
     * 定的，在没有收敛判定之前，我们无法通过allFinished来对资源进行析构。
     * 为了统一异常检测逻辑。建议设置为ture，测试的途中通过检测到发送runnable，来crash提醒
     * 起来
     */
    private boolean mPostFinish = false;

    /**
     * 重要任务是否已全部完成
     */
    private AtomicBoolean mImportantDone = new AtomicBoolean(false);

    /**
     * 当mImportantDone未被设置为true时，Normal任务都进入缓冲区，
     * 等待mImportantDone变成 true的时候，将这些缓冲任务派遣到Normal队列执行
     */
    private List<Runnable> mBuffer = new ArrayList<>();

    /**
     * 用于把UiDelay任务派遣到主线程
     */
    private Handler mHandler = null;

    /**
     * 等待finish的计数器
     */
    private CountDownLatch mWait = null;

    /**
     * 构造函数：主要用于注册工作队列完成的回掉
     */
    private Launcher() {
        // The callback receives the Worker that finished, and that choice picks which completion
        // step runs.
        Worker.setOnFinishListener(new Worker.OnFinishListener() {
            @Override
            public void onFinish(Worker who) {
                // Either important worker leads to the same check, because checkFinish inspects
                // both before deciding.
                if (Worker.Important.equals(who) || Worker.ImportantUnordered.equals(who)) {
                    // 重要队列完成后，检查是否所有重要任务都已完成
                    if (mPostFinish) {
                        // Before postFinish, more important tasks may still be posted, so
                        // completion is not judged yet.
                        checkFinish();
                    }
                } else if (Worker.Normal.equals(who)) {//如果是普通级别优先级的线程池完成
                    // Both flags are required, so a Normal finish before posting is closed and
                    // important work is done does not end the launch.
                    if (mPostFinish && mImportantDone.get()) {
                        allFinished();
                    }

                } else {
                    // Any worker other than the three known ones is reported as an error.
                    ArkUtils.crashIfDebug("Work error !!!!!!!!!!!!!!!");
                }

            }
        });
    }
    public static Launcher instance(){
        return msInstance;
    }


    /**
     * @return boolean 重要任务已经执行完 return true
     */
    public boolean isLaunchDone(){
        // Set to true only in checkFinish and reset to false by init.
        return mImportantDone.get();
    }

    /**
     * 1. 根据不同的runnable类型发送runnable
     * 2. 如果捕获到异常，那么需要确认存在异常
     *
     * @param runnable   将被发送的runnable
     * @param launchType 任务类型
     */
    public void postRunnable(final Runnable runnable, LaunchType launchType) {
        try {
            // Thrown inside the try, so the catch below reports it like any other posting failure.
            if (mPostFinish) {
                throw new RuntimeException("can not post task after postfinish() called");
            }
            switch (launchType) {
                case ImportantUnordered:
                    Worker.ImportantUnordered.postRunnable(runnable);
                    break;
                case Important:
                    Worker.Important.postRunnable(runnable);
                    break;
                case UiDelay:
                    if (null == mHandler) {
                        // Created lazily on the first UiDelay task and bound to the main looper,
                        // so UiDelay runnables run on the main thread whatever thread posts them.
                        mHandler = new Handler(Looper.getMainLooper());
                    }
                    mHandler.post(runnable);
                    break;
                case Normal:
                    // Until checkFinish sets the flag, Normal tasks are held in mBuffer rather
                    // than given to the Normal worker.
                    if (mImportantDone.get()) {
                        Worker.Normal.postRunnable(runnable);
                    } else {
                        mBuffer.add(runnable);
                    }
                    break;
            }
        } catch (Throwable e) {
            ArkUtils.crashIfDebug("postRunnable error: " + e.getMessage());
            L.error(this, e);

            // Only a Normal task gets a fallback: it still runs, on a fresh thread. Tasks of the
            // other types are not run again here.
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

    /**
     * 发送post结束消息
     * 在注册完所有任务之后，把mPostFinish置为true
     */
    public void postFinish() {
        // Set before the empty task is posted, so that when Important finishes it, onFinish sees
        // the flag and runs checkFinish. The empty task also gives Important something to finish
        // even if no important task was posted.
        mPostFinish = true;
        Worker.Important.postRunnable(new Runnable() {
            @Override
            public void run() {

            }
        },100L);
    }

    /**
     * 初始化工作,上层建筑在程序启动的时候需要调用他，可多次调用
     */
    public void init() {
        // Reopens posting for a new cycle and resets all three workers; mBuffer, mWait and the
        // listener are left as they are.
        mPostFinish = false;
        mImportantDone.set(false);
        Worker.Important.init();
        Worker.ImportantUnordered.init();
        Worker.Normal.init();
    }
    public void registListener(final StateChangeListener listener) {
        // Held weakly, so a listener that has been garbage-collected is silently skipped by
        // allFinished and checkFinish.
        mListener = new WeakReference<StateChangeListener>(listener);
    }
    /**
     * Final step. It sends AllDone to the listener if it is still alive, then calls Worker.finish
     * to release the workers.
     */
    private void allFinished() {
        if (mListener != null) {
            StateChangeListener listener = mListener.get();
            if (listener != null) {
                listener.onStateChange(StateChangeListener.State.AllDone);
            }
        }
        //释放资源
        Worker.finish();
    }

    private void checkFinish() {
        // Both important workers must be idle with no queued tasks. The mImportantDone test makes
        // the body run once per cycle, even though both workers report finishing.
        if (!Worker.Important.isRunning()
                && Worker.Important.getTaskCount() == 0
                && !Worker.ImportantUnordered.isRunning()
                && Worker.ImportantUnordered.getTaskCount() == 0
                && !mImportantDone.get()) {
            mImportantDone.set(true);
            if (null != mWait) {
                // Wakes a thread blocked in waitingForFinish.
                mWait.countDown();
            }
            if (mListener != null) {
                StateChangeListener listener = mListener.get();
                if (listener != null) {
                    listener.onStateChange(StateChangeListener.State.ImportantFinish);
                }
            }
            synchronized (this) {
                /**
                 * 发送缓冲队列中的所有runnable进入Normal队列去执行
                 */
                // With nothing buffered, an empty task makes Normal finish once, so onFinish
                // reaches allFinished.
                if (mBuffer.isEmpty()) {
                    mBuffer.add(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
                for (Runnable item : mBuffer) {
                    Worker.Normal.postRunnable(item);
                }
                // Emptied after posting, so a later cycle starts with no leftover tasks.
                mBuffer.clear();
            }
        }
    }
    public void waitingForFinish(){
        // Returns at once if posting is already closed or important work has already finished.
        if(mPostFinish || mImportantDone.get())return;
        if(null == mWait){
            // Closes posting and starts the completion check, then creates the one-count latch
            // that checkFinish counts down.
            postFinish();
            mWait = new CountDownLatch(1);
        }
        boolean timeout = false;
        try {
            // await returns false after 5000 ms without a countdown. An interruption is only
            // logged, leaving timeout false.
            timeout = !mWait.await(WAITING_TIME, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            L.error(this, e);
        }
        if(timeout){
            ArkUtils.crashIfDebug("waitingForFinish, timeout");
        }
        // Cleared so the next call builds a fresh latch.
        mWait =null;
    }


    public boolean isPostFinish(){
        return mPostFinish;
    }



}
