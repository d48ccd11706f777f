/*
 * Three scroll directions, one of them standing still.
 */
package com.valmeza.widget;

public enum ScrollState {
    STOP, UP, DOWN;
}
