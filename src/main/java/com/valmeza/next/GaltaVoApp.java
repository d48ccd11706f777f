/*
 * Empty application class that adds nothing to the platform Application.
 */
package com.valmeza.next;

import android.app.Application;

public class GaltaVoApp extends Application {
}
