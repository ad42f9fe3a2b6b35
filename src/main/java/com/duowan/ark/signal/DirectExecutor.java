/*
 * Runs each task immediately on the calling thread; its exceptions reach the caller.
 */
package com.duowan.ark.signal;

import java.util.concurrent.Executor;

/**
 * 直接执行的Executor
 */
public class DirectExecutor implements Executor {
    @Override
    public void execute(@org.jetbrains.annotations.NotNull Runnable command) {
        command.run();
    }
}
