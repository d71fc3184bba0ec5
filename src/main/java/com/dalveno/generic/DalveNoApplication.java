package com.dalveno.generic;

import android.app.Application;

/**
 * The app's Application, registered in the manifest.
 */
public class DalveNoApplication extends Application {
}
