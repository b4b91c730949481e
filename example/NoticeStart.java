/*
 * Runs a module from a script of calls inside a Robolectric activity and prints what the bar shows
 * after each step. It makes a UZWebView as the activity's content, reads the module's class name
 * from the first entry of /module.json and builds the module with that web view. Each non-blank
 * line of the calls file then advances the main looper, clicks a view, or calls the matching
 * jsmethod_ with a context whose callback prints. After every line, shows() reports whether a bar
 * is in the web view, its notice texts, the visible one and the icon size.
 */
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: does the engine's part for the calls in the file that -Dcalls names, one a line:
 * "open {...}", "appendData {...}", "reloadData {...}", "close {}" call the module as a page's
 * JavaScript would; "tap N" and "tap right" stand for a finger; "wait S" lets S seconds pass.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeStart {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UZWebView webView = new UZWebView(activity);
        activity.setContentView(webView);
        String registration = new String(getClass().getResourceAsStream("/module.json").readAllBytes(),
                StandardCharsets.UTF_8);
        // Only the first registration entry's "class" is used, and that class needs a public
        // constructor taking a UZWebView.
        Object module = Class.forName(new JSONArray(registration).getJSONObject(0).getString("class"))
                .getConstructor(UZWebView.class).newInstance(webView);
        // Without -Dcalls the script is example/calls.txt, relative to the working directory.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            // The limit of 2 keeps the JSON argument whole even when it has spaces, so "open
            // {data:[{message:'a b'}]}" gives "open" and the rest.
            String[] call = line.trim().split(" ", 2);
            // A blank or all-space line splits to a single empty string and is skipped without
            // printing.
            if (call[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            ViewGroup bar = (ViewGroup) webView.getChildAt(0);
            if (call[0].equals("wait")) {
                // Moving the clock forward runs main-looper tasks that fall due in that time,
                // which is how timed flips happen.
                ShadowLooper.idleMainLooper(Long.parseLong(call[1]), TimeUnit.SECONDS);
            } else if (call[0].equals("tap")) {
                // "tap N" clicks the zero-based Nth child of notice_view, and "tap right" clicks
                // the view with id "more".
                ViewGroup notices = bar.findViewById(UZResourcesIDFinder.getResIdID("notice_view"));
                (call[1].equals("right") ? bar.findViewById(UZResourcesIDFinder.getResIdID("more"))
                        : notices.getChildAt(Integer.parseInt(call[1]))).performClick();
            } else {
                UZModuleContext context = new UZModuleContext(webView, new JSONObject(call[1]),
                        ret -> System.out.println("  callback " + ret));
                // The command picks the method, so "appendData" calls jsmethod_appendData; a name
                // with no such method throws and ends the run.
                module.getClass().getMethod("jsmethod_" + call[0], UZModuleContext.class).invoke(module, context);
            }
            System.out.println("  " + shows(webView));
        }
    }

    private static String shows(UZWebView webView) {
        if (webView.getChildCount() == 0) {
            return "bar: not in the window";
        }
        ViewGroup bar = (ViewGroup) webView.getChildAt(0);
        ViewGroup notices = bar.findViewById(UZResourcesIDFinder.getResIdID("notice_view"));
        List<CharSequence> texts = new ArrayList<>();
        // shown stays null when no child is visible; if several are visible, the last one wins.
        CharSequence shown = null;
        for (int i = 0; i < notices.getChildCount(); i++) {
            TextView notice = (TextView) notices.getChildAt(i);
            texts.add(notice.getText());
            // the flipper shows one child and hides the others
            shown = notice.getVisibility() == View.VISIBLE ? notice.getText() : shown;
        }
        ImageView icon = bar.findViewById(UZResourcesIDFinder.getResIdID("icon"));
        // A missing icon file leaves a BitmapDrawable with no bitmap, which prints as "none".
        Bitmap bitmap = icon.getDrawable() == null ? null : ((BitmapDrawable) icon.getDrawable()).getBitmap();
        return "bar: in the window, notices " + texts + ", showing "
                + shown + ", icon "
                + (bitmap == null ? "none" : bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
