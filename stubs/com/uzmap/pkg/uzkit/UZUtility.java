// Stand-in for the hybrid engine's SDK (no registry serves it): only what this module calls.
package com.uzmap.pkg.uzkit;

import android.content.res.Resources;
import android.graphics.Color;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UZUtility {

    /**
     * #rgb, #rrggbb or #aarrggbb.
     */
    public static int parseCssColor(String color) {
        if (color.length() == 4) {
            char r = color.charAt(1), g = color.charAt(2), b = color.charAt(3);
            color = "#" + r + r + g + g + b + b;
        }
        return Color.parseColor(color);
    }

    public static int dipToPix(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The file at path; IOException when it can't be opened.
     */
    public static InputStream guessInputStream(String path) throws IOException {
        return new FileInputStream(path);
    }
}
