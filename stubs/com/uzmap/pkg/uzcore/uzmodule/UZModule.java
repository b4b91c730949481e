// Stand-in for the hybrid engine's SDK (no registry serves it): only what this module calls.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.uzmap.pkg.uzcore.UZWebView;

/**
 * A module of one page. The engine makes it with the page's UZWebView.
 */
public class UZModule {
    private final UZWebView mWebView;

    public UZModule(UZWebView webView) {
        mWebView = webView;
    }

    public Activity activity() {
        return (Activity) mWebView.getContext();
    }

    /**
     * Adds the view to the page's window. There is one window here, so fixedOn and fixed change
     * nothing.
     */
    public void insertViewToCurWindow(View view, ViewGroup.LayoutParams params, String fixedOn,
                                      boolean fixed, boolean front) {
        mWebView.addView(view, params);
    }

    public void removeViewFromCurWindow(View view) {
        mWebView.removeView(view);
    }
}
