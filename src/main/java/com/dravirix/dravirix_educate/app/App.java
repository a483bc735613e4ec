package com.dravirix.dravirix_educate.app;

import android.app.Application;

/**
 * The application; gives the static helpers (toasts, preferences) their context.
 */
public class App extends Application {

    private static App app;

    public static App getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run in onCreate.
        app = this;
    }
}
