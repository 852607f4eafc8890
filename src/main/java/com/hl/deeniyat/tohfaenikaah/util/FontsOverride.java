/*
 * Swaps one of Typeface's static default fonts, chosen by field name, for the given typeface
 * through reflection, so later reads of that static field return the replacement. Any failure only
 * prints a stack trace.
 */
package com.hl.deeniyat.tohfaenikaah.util;

import android.graphics.Typeface;

import java.lang.reflect.Field;

public final class FontsOverride {

    public static void setDefaultFont(String staticTypefaceFieldName, final Typeface replacingTypeface) {
        try {
            final Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, replacingTypeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
