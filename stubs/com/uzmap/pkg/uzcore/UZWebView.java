// Stand-in for the hybrid engine's SDK (no registry serves it): only what this module calls.
package com.uzmap.pkg.uzcore;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The engine's page view, made with the page's Activity. Here it is also the page's one window:
 * UZModule.insertViewToCurWindow puts a module's views into it.
 */
public class UZWebView extends FrameLayout {

    public UZWebView(Activity activity) {
        super(activity);
    }
}
