/*
 * Serializable type with no fields or methods of its own.
 */
package com.galtavo.newhouse.entity.newhouse;

import java.io.Serializable;

public class CmsImEntity implements Serializable {
}
