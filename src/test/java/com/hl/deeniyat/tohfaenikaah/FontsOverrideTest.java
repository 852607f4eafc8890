/*
 * Checks that FontsOverride.setDefaultFont writes a Typeface into the static field of Typeface
 * that it names, and that an unknown name changes nothing.
 */
package com.hl.deeniyat.tohfaenikaah;

import static org.junit.Assert.assertSame;

import android.graphics.Typeface;

import com.hl.deeniyat.tohfaenikaah.util.FontsOverride;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontsOverrideTest {

    @Test
    public void setsASettableStaticTypefaceAndIgnoresAnUnknownName() throws Exception {
        Field field = Typeface.class.getDeclaredField("sDefaultTypeface");
        field.setAccessible(true);
        // The value is saved and put back in finally, because Typeface's statics are shared with
        // every other test in the same process.
        Object before = field.get(null);
        try {
            FontsOverride.setDefaultFont("sDefaultTypeface", Typeface.MONOSPACE);
            assertSame(Typeface.MONOSPACE, field.get(null));
            // An unknown field name must not throw and must leave the field holding MONOSPACE.
            FontsOverride.setDefaultFont("noSuchTypeface", Typeface.SERIF);
            assertSame(Typeface.MONOSPACE, field.get(null));
        } finally {
            field.set(null, before);
        }
    }
}
