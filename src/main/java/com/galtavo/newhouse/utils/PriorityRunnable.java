package com.galtavo.newhouse.utils;

/**
 * A task with a priority for PriorityExecutor; tasks of equal priority keep their submission
 * order (or its reverse, as the executor says).
 */
public class PriorityRunnable implements Runnable {

    public final Priority priority;
    private final Runnable runnable;
    long seq;

    public PriorityRunnable(Priority priority, Runnable runnable) {
        this.priority = priority == null ? Priority.NORMAL : priority;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        runnable.run();
    }
}
