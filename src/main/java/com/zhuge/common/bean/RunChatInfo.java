/*
 * Declares an empty class with no fields or methods.
 */
package com.zhuge.common.bean;

public class RunChatInfo {
}
