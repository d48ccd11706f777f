/*
 * Exposes one static thread pool, sized from the processor count and shared by all callers.
 */
package com.zhuge.common.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 异步任务的线程池
 */
public class ExecutorTask {
    protected static int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    protected static int KEEP_ALIVE_TIME = 1;
    protected static TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    protected static BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();

    /**
     * Because the queue is unbounded, extra tasks wait instead of adding threads. The pool
     * therefore stays at the core count, and the doubled maximum is never reached.
     */
    public static ExecutorService executorService = new ThreadPoolExecutor(NUMBER_OF_CORES,
            NUMBER_OF_CORES * 2, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT,
            taskQueue);

    public ExecutorTask() {
    }
}
