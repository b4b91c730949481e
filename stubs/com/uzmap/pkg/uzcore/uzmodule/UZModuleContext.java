// Stand-in for the hybrid engine's SDK (no registry serves it): only what this module calls.
package com.uzmap.pkg.uzcore.uzmodule;

import com.uzmap.pkg.uzcore.UZWebView;

import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One JavaScript call: its params and its callback.
 */
public class UZModuleContext {
    private final UZWebView mWebView;
    private final JSONObject mParams;
    private Consumer<JSONObject> mCallback;

    public UZModuleContext(UZWebView webView, JSONObject params, Consumer<JSONObject> callback) {
        mWebView = webView;
        mParams = params;
        mCallback = callback;
    }

    public JSONObject optJSONObject(String name) {
        return mParams.optJSONObject(name);
    }

    public JSONArray optJSONArray(String name) {
        return mParams.optJSONArray(name);
    }

    public String optString(String name) {
        return mParams.optString(name);
    }

    public double optDouble(String name, double fallback) {
        return mParams.optDouble(name, fallback);
    }

    public boolean optBoolean(String name, boolean fallback) {
        return mParams.optBoolean(name, fallback);
    }

    /**
     * fs:// is the app's files folder; other paths stay as given.
     */
    public String makeRealPath(String path) {
        if (path.startsWith("fs://")) {
            return mWebView.getContext().getFilesDir() + "/" + path.substring(5);
        }
        return path;
    }

    /**
     * Hands ret to the call's callback; delete drops the callback afterwards.
     */
    public void success(JSONObject ret, boolean delete) {
        if (mCallback != null) {
            mCallback.accept(ret);
        }
        if (delete) {
            mCallback = null;
        }
    }
}
