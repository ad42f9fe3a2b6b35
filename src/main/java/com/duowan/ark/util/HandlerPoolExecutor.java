/*
 * Adapts a cached thread pool from Executors to the Executor interface: each command is forwarded
 * to the pool, which reuses idle threads or starts new ones.
 */
package com.duowan.ark.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

/**
 * 基于缓存线程池的执行器
 */

public class HandlerPoolExecutor implements Executor {
    private ExecutorService mExector;
    public HandlerPoolExecutor(){
        mExector = Executors.newCachedThreadPool();
    }
    @Override
    public void execute(@NotNull Runnable command) {
        mExector.execute(command);
    }
}
