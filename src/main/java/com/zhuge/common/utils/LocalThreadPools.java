/*
 * Lazily created singleton for the whole process, holding one fixed thread pool. The pool has as
 * many threads as there are available processors, with a minimum of two. The volatile field,
 * together with the second null check inside the lock, makes concurrent first calls share one
 * instance.
 */
package com.zhuge.common.utils;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地后台任务线程池（文件读写、视频处理等），全局一个。
 */
public class LocalThreadPools {

    private static volatile LocalThreadPools instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()));

    private LocalThreadPools() {
    }

    public static LocalThreadPools getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalThreadPools.class) {
                if (instance == null) {
                    instance = new LocalThreadPools();
                }
            }
        }
        return instance;
    }

    /**
     * When every thread is busy, further tasks wait in the pool's unbounded queue. Nothing here
     * ever shuts the pool down.
     */
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
