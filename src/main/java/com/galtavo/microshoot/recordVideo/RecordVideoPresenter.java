/*
 * Declares an empty presenter class for the recording screen.
 */
package com.galtavo.microshoot.recordVideo;

public class RecordVideoPresenter {
}
