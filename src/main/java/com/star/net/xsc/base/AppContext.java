/*
 * Keeps the Application object in a static field from process start, so non-view code can reach
 * assets, strings and preferences.
 */
package com.star.net.xsc.base;

import android.app.Application;

public class AppContext extends Application {
    public static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
