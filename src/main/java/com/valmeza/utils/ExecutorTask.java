/*
 * Holds one shared thread pool sized to the device's processor count.
 */
package com.valmeza.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorTask {
    protected static int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    protected static int KEEP_ALIVE_TIME = 1;
    protected static TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    protected static BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();
    /**
     * The queue is unbounded, so the pool never grows past its core size. Extra tasks wait in the
     * queue, and the maximum of twice the cores is never reached.
     */
    public static ExecutorService executorService = new ThreadPoolExecutor(
            NUMBER_OF_CORES,       // 初始的线程数量
            NUMBER_OF_CORES * 2,    // 最大的线程的数量
            KEEP_ALIVE_TIME,
            KEEP_ALIVE_TIME_UNIT,
            taskQueue);    // 等待队列
}
