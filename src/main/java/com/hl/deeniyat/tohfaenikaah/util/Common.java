/*
 * Application subclass that stores itself in a static field when created, so code without a
 * Context can reach the application context.
 */
package com.hl.deeniyat.tohfaenikaah.util;

import android.content.Context;

import application.BaseApplication;

public class Common extends BaseApplication {
    // Global application context, set in onCreate
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
