/*
 * Tests the NoticeConfig module the way a page's JavaScript would call it, through reflection on
 * its jsmethod_ methods. The callback of every call records its returned JSON as text in
 * callbacks. makeModule gives each test a fresh activity, web view and module. The helpers find
 * the bar as the web view's first child and the NoticeView by id inside it. The tests cover
 * opening once, defaults, tap callbacks, bitmap loading, timed flipping, appending, reloading and
 * closing.
 */
package com.dorrobex.noticeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrobex.noticeview.widget.NoticeView;
import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NoticeConfigTest {
    /**
     * The assertions rest on these values: y 10 becomes topMargin, '#f00' becomes Color.RED once
     * parseCssColor widens it to #ff0000, the icon path does not exist, there are two notices a
     * and b, Interval is 2 seconds and the right text is "All" in green.
     */
    private static final String OPEN = "{rect:{x:5,y:10,h:40},style:{bgColor:'#f00'},icon:{image:'/no/such/icon.png'},"
            + "message:{color:'#00f'},data:[{message:'a'},{message:'b'}],Interval:2,line:{},"
            + "right:{text:'All',color:'#0f0'}}";

    private UZWebView webView;
    private NoticeConfig module;
    private final List<String> callbacks = new ArrayList<>();

    @Before
    public void makeModule() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new UZWebView(activity);
        activity.setContentView(webView);
        module = new NoticeConfig(webView);
    }

    /**
     * org.json accepts the unquoted keys and single quotes used here. An exception inside the
     * module reaches the test wrapped in an InvocationTargetException.
     */
    private void call(String name, String params) throws Exception {
        UZModuleContext context = new UZModuleContext(webView, new JSONObject(params),
                ret -> callbacks.add(ret.toString()));
        NoticeConfig.class.getMethod("jsmethod_" + name, UZModuleContext.class).invoke(module, context);
    }

    private void open() throws Exception {
        call("open", OPEN);
    }

    private ViewGroup bar() {
        return (ViewGroup) webView.getChildAt(0);
    }

    private NoticeView noticeView() {
        return bar().findViewById(UZResourcesIDFinder.getResIdID("notice_view"));
    }

    /**
     * All children are joined in order, so "ab" means two notices a then b, whichever one is
     * showing.
     */
    private String texts() {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < noticeView().getChildCount(); i++) {
            texts.append(((TextView) noticeView().getChildAt(i)).getText());
        }
        return texts.toString();
    }

    @Test
    public void openShowsTheBarOnce() throws Exception {
        open();
        open();
        assertEquals(1, webView.getChildCount());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bar().getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(10, params.topMargin);
        assertEquals("ab", texts());
        assertEquals(Color.BLUE, ((TextView) noticeView().getChildAt(0)).getCurrentTextColor());
        ColorDrawable background = (ColorDrawable) bar().findViewById(UZResourcesIDFinder.getResIdID("linerlayout")).getBackground();
        assertEquals(Color.RED, background.getColor());
        TextView more = bar().findViewById(UZResourcesIDFinder.getResIdID("more"));
        assertEquals("All", more.getText().toString());
        assertEquals(Color.GREEN, more.getCurrentTextColor());
    }

    @Test
    public void openWithOnlyDataTakesTheDefaults() throws Exception {
        call("open", "{data:[{message:'a'}]}");
        // With no rect, the bar is still expected to be 40 high.
        assertEquals(40, bar().getLayoutParams().height);
        assertEquals("a", texts());
    }

    @Test
    public void tapsOnNoticesAndRightCallBack() throws Exception {
        open();
        noticeView().getChildAt(1).performClick();
        // Two taps give two callbacks, so open's callback is still kept after the first success.
        noticeView().getChildAt(1).performClick();
        bar().findViewById(UZResourcesIDFinder.getResIdID("more")).performClick();
        // A notice tap reports onclick "message" with that notice's item as data; the right tap
        // reports only onclick "right".
        String message = "{\"onclick\":\"message\",\"data\":{\"message\":\"b\"}}";
        assertEquals(List.of(message, message, "{\"onclick\":\"right\"}"), callbacks);
    }

    @Test
    public void getBitmapDecodesAFileOrGivesNull() throws Exception {
        // The path is read from the working directory, and the decoded file is 20 pixels wide; a
        // missing file gives null instead of throwing.
        assertEquals(20, module.getBitmap("example/icon.png").getWidth());
        assertNull(module.getBitmap("/no/such/icon.png"));
        open();
        ImageView icon = bar().findViewById(UZResourcesIDFinder.getResIdID("icon"));
        assertNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
    }

    @Test
    public void flipsEveryInterval() throws Exception {
        open();
        assertEquals(0, noticeView().getDisplayedChild());
        // With Interval 2, two seconds of main-looper time move the displayed child from 0 to 1.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, noticeView().getDisplayedChild());
    }

    @Test
    public void appendDataAddsAfterTheOthers() throws Exception {
        open();
        call("appendData", "{data:[{message:'c'},{message:'d'}]}");
        assertEquals("abcd", texts());
        // Index 3 is the appended 'd', and its tap reaches the same callbacks list.
        noticeView().getChildAt(3).performClick();
        assertEquals(List.of("{\"onclick\":\"message\",\"data\":{\"message\":\"d\"}}"), callbacks);
    }

    @Test
    public void reloadDataReplacesTheNotices() throws Exception {
        open();
        call("reloadData", "{data:[{message:'x'},{message:'y'}]}");
        assertEquals("xy", texts());
        noticeView().getChildAt(0).performClick();
        assertEquals(List.of("{\"onclick\":\"message\",\"data\":{\"message\":\"x\"}}"), callbacks);
    }

    @Test
    public void closeRemovesTheBarAndOpenBuildsANewOne() throws Exception {
        // Calling close before any open must not throw.
        call("close", "{}");
        open();
        ViewGroup first = bar();
        call("close", "{}");
        assertEquals(0, webView.getChildCount());
        open();
        assertEquals(1, webView.getChildCount());
        // After close, reopening builds a new bar rather than putting back the removed one.
        assertNotSame(first, bar());
    }
}
