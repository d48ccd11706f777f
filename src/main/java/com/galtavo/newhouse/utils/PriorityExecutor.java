/*
 * Orders its unbounded queue by each PriorityRunnable's priority ordinal, lower first, and then by
 * the seq that execute stamps from a shared counter.
 */
package com.galtavo.newhouse.utils;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Thread pool that runs waiting tasks by Priority (HIGH first). Among equal priorities, fifo
 * runs the oldest first, otherwise the newest first. Plain Runnables count as NORMAL.
 */
public class PriorityExecutor extends ThreadPoolExecutor {

    /**
     * Shared by every instance, so seq values only grow across all pools.
     */
    private static final AtomicLong SEQ = new AtomicLong();

    public PriorityExecutor(int poolSize, final boolean fifo) {
        // Core and maximum size are both poolSize and the queue has no bound, so extra tasks wait
        // instead of starting threads.
        super(poolSize, poolSize, 1L, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(16, new Comparator<Runnable>() {
            @Override
            public int compare(Runnable a, Runnable b) {
                PriorityRunnable pa = (PriorityRunnable) a;
                PriorityRunnable pb = (PriorityRunnable) b;
                int result = pa.priority.ordinal() - pb.priority.ordinal();
                if (result != 0) {
                    return result;
                }
                // Example at equal priority: seq 3 against 5 gives -1 with fifo, so 3 runs first;
                // without fifo, 5 does.
                return fifo ? Long.compare(pa.seq, pb.seq) : Long.compare(pb.seq, pa.seq);
            }
        }));
    }

    @Override
    public void execute(Runnable command) {
        PriorityRunnable task = command instanceof PriorityRunnable
                ? (PriorityRunnable) command : new PriorityRunnable(Priority.NORMAL, command);
        task.seq = SEQ.getAndIncrement();
        super.execute(task);
    }
}
