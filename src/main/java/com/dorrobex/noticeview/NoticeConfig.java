/*
 * Exposes a scrolling notice bar to the web page: open builds it from the call's JSON options,
 * appendData and reloadData change its notices, and close removes it from the window. open
 * inflates the mo_noticeview_layout layout, styles its background, icon, divider and right-hand
 * text, and inserts it into the current window. The notices go to the NoticeView found in that
 * layout. Clicks on a notice or on the right-hand text report back through the callback of the
 * open call. The message style and the flip Interval are kept in static fields that NoticeView
 * reads, so open must set them before the layout is inflated and the notices are added.
 */
package com.dorrobex.noticeview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrobex.noticeview.widget.NoticeView;
import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeConfig extends UZModule {
    /**
     * The inflated bar, set by open and handed to removeViewFromCurWindow by close.
     */
    private LinearLayout layout;
    /**
     * Non-null only while a bar is open, and used as the guard by open, appendData and reloadData.
     */
    private NoticeView noticeView;
    /**
     * Static, so it is shared by every instance of this module; NoticeView reads its size and
     * color for every notice it builds, including notices from later appendData and reloadData
     * calls.
     */
    public static JSONObject message;
    /**
     * Seconds between flips, default 3; NoticeView multiplies it by 1000 when it is constructed,
     * so 3 gives 3000 ms.
     */
    public static float Interval;

    public NoticeConfig(UZWebView webView) {
        super(webView);
    }

    /**
     * Builds and shows the bar only when none is open; a second open before close leaves the
     * existing bar and its callback unchanged.
     */
    public void jsmethod_open(final UZModuleContext moduleContext) {
        if (null == noticeView) {
            JSONObject rect = moduleContext.optJSONObject("rect");
            JSONObject icon = moduleContext.optJSONObject("icon");
            message = moduleContext.optJSONObject("message");
            // Must be set before the inflate below, because the NoticeView in the layout reads it
            // while it is being constructed; 1.5 becomes a flip interval of 1500 ms.
            Interval = (float) moduleContext.optDouble("Interval", 3);
            JSONObject right = moduleContext.optJSONObject("right");
            JSONObject line = moduleContext.optJSONObject("line");
            JSONObject style = moduleContext.optJSONObject("style");
            // An omitted object takes the defaults that the reads below give.
            if (null == rect) {
                rect = new JSONObject();
            }
            if (null == icon) {
                icon = new JSONObject();
            }
            if (null == message) {
                message = new JSONObject();
            }
            if (null == right) {
                right = new JSONObject();
            }
            if (null == line) {
                line = new JSONObject();
            }
            if (null == style) {
                style = new JSONObject();
            }

            // The rect values go into the layout params as given, with no dipToPix conversion,
            // unlike the icon, line and right sizes below.
            int x = rect.optInt("x", 0);
            int y = rect.optInt("y", 0);
            int w = rect.optInt("w", 0);
            int h = rect.optInt("h", 40);

            // A width of 0, the default, makes the bar fill its parent; for example, rect {x: 0,
            // y: 64} gives a full-width bar 40 high at top margin 64.
            if (w == 0) {
                w = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    w, h);
            params.leftMargin = x;
            params.topMargin = y;
            String fixedOn = moduleContext.optString("fixedOn");
            boolean fixed = moduleContext.optBoolean("fixed", true);
            int resLayoutID = UZResourcesIDFinder.getResLayoutID("mo_noticeview_layout");
            layout = (LinearLayout) activity().getLayoutInflater().inflate(resLayoutID, null);
            LinearLayout linerlayout = layout.findViewById(UZResourcesIDFinder.getResIdID("linerlayout"));
            linerlayout.setBackgroundColor(UZUtility.parseCssColor(style.optString("bgColor", "#ffffff")));
            linerlayout.setPadding(UZUtility.dipToPix(style.optInt("marginL", 0)), 0, UZUtility.dipToPix(style.optInt("marginR", 0)), 0);
            insertViewToCurWindow(layout, params, fixedOn, fixed, true);
            // null when icon has no image, so no icon is shown
            String path = icon.optString("image", null);
            if (path != null) {
                String image = moduleContext.makeRealPath(path);
                ImageView iconView = layout.findViewById(UZResourcesIDFinder.getResIdID("icon"));
                // Icon size defaults to 40 by 40 dip; setMaxHeight with adjustViewBounds caps its
                // height at the bar height h, here converted from dip.
                iconView.setLayoutParams(new LinearLayout.LayoutParams(UZUtility.dipToPix(icon.optInt("w", 40)), UZUtility.dipToPix(icon.optInt("h", 40))));
                iconView.setMaxHeight(UZUtility.dipToPix(h));
                iconView.setImageBitmap(getBitmap(image));
                iconView.setAdjustViewBounds(true);
            }

            noticeView = layout.findViewById(UZResourcesIDFinder.getResIdID("notice_view"));
            JSONArray data = moduleContext.optJSONArray("data");
            // addNotice keeps this array and makes one text view per element, reading
            // NoticeConfig.message, which was set above.
            noticeView.addNotice(data);
            noticeView.startFlipping();
            // Each notice click reports {onclick: "message", data: the clicked notice object}
            // through the callback of this open call.
            noticeView.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
                @Override
                public void onNoticeClick(int position, JSONObject notice) {
                    JSONObject ret = new JSONObject();
                    try {
                        ret.put("onclick", "message");
                        ret.put("data", notice);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContext.success(ret, false);
                }

            });
            TextView lineView = layout.findViewById(UZResourcesIDFinder.getResIdID("line"));
            // The divider defaults to a 1 by 20 dip bar in #666666.
            lineView.setBackgroundColor(UZUtility.parseCssColor(line.optString("color", "#666666")));
            lineView.setWidth(UZUtility.dipToPix(line.optInt("w", 1)));
            lineView.setHeight(UZUtility.dipToPix(line.optInt("h", 20)));

            TextView more = layout.findViewById(UZResourcesIDFinder.getResIdID("more"));
            // The right-hand text defaults to "更多" at size 14 and 40 dip wide; clicking it reports
            // {onclick: "right"} with no data.
            more.setText(right.optString("text", "更多"));
            more.setTextColor(UZUtility.parseCssColor(right.optString("color", "#666666")));
            more.setTextSize(right.optInt("size", 14));
            more.setWidth(UZUtility.dipToPix(right.optInt("w", 40)));
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JSONObject ret = new JSONObject();
                    try {
                        ret.put("onclick", "right");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContext.success(ret, false);
                }
            });
        }
    }

    /**
     * Does nothing while no bar is open (before open or after close), as noticeView is null then.
     */
    public void jsmethod_appendData(final UZModuleContext moduleContext) {
        JSONArray data = moduleContext.optJSONArray("data");
        if (null != noticeView) {
            noticeView.appendData(data);
        }

    }

    /**
     * Replaces all notices and keeps the message style from the last open; like appendData, it
     * does nothing while no bar is open.
     */
    public void jsmethod_reloadData(final UZModuleContext moduleContext) {
        JSONArray data = moduleContext.optJSONArray("data");
        if (null != noticeView) {
            noticeView.reload(data);
        }

    }

    /**
     * Removes the bar and clears noticeView so that the next open builds a new one; the static
     * message and Interval keep their values until that open sets them again.
     */
    public void jsmethod_close(final UZModuleContext moduleContext) {
        if (null != layout) {
            removeViewFromCurWindow(layout);

            noticeView = null;
        }

    }

    /**
     * Opens the path, already resolved by makeRealPath, and decodes it; returns null when opening
     * or reading throws IOException, which leaves the icon empty.
     */
    public Bitmap getBitmap(String path) {
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = UZUtility.guessInputStream(path);
            bitmap = BitmapFactory.decodeStream(inputStream);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Closing runs in its own try, so a failure to close still returns the decoded bitmap.
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
