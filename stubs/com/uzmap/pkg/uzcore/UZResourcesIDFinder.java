// Stand-in for the hybrid engine's SDK (no registry serves it): only what this module calls.
package com.uzmap.pkg.uzcore;

import android.app.ActivityThread;
import android.app.Application;

/**
 * The app's resource ids by name.
 */
public class UZResourcesIDFinder {

    public static int getResLayoutID(String name) {
        return find(name, "layout");
    }

    public static int getResIdID(String name) {
        return find(name, "id");
    }

    public static int getResAnimID(String name) {
        return find(name, "anim");
    }

    private static int find(String name, String type) {
        Application app = ActivityThread.currentApplication();
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }
}
