/*
 * An empty serializable class carrying no fields or methods.
 */
package com.zhuge.common.event;

import java.io.Serializable;

public class ImEvent implements Serializable {
}
