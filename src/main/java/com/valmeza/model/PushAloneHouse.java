/*
 * Empty class with no fields or methods; only its type exists.
 */
package com.valmeza.model;

public class PushAloneHouse {
}
