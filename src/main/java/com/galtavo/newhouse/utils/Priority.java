/*
 * Three task priority levels declared from highest to lowest, so their ordinal order matches
 * priority order.
 */
package com.galtavo.newhouse.utils;

/**
 * 任务优先级
 */
public enum Priority {
    /**
     * 优先级等级，从高到低
     */
    HIGH,
    NORMAL,
    LOW
}
