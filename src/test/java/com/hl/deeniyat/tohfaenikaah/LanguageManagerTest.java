/*
 * Checks how LanguageManager turns the app's language codes into locales and typefaces. localeOf
 * wraps the application context with a code and reads back the first locale of the wrapped
 * resources' configuration.
 */
package com.hl.deeniyat.tohfaenikaah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;

import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.language.Language;
import app.language.LanguageManager;

@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {

    private static Locale localeOf(String code) {
        Context context = RuntimeEnvironment.getApplication();
        return LanguageManager.wrapContext(context, code).getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void wrapContextMapsAppCodesToLocales() {
        // TR, like EN_IN, gives English (India). Turkish is TRK, as the next line and findByCode
        // show.
        assertEquals(new Locale("en", "IN"), localeOf("TR"));
        assertEquals(new Locale("en", "IN"), localeOf("EN_IN"));
        assertEquals(new Locale("tr"), localeOf("TRK"));
        assertEquals(new Locale("ur"), localeOf("UR"));
        // Wrapping also changes the JVM's default locale; the last wrap used UR.
        assertEquals(new Locale("ur"), Locale.getDefault());
    }

    @Test
    public void typefacesFallBackToDefaultAndAreCachedPerLanguage() {
        // A language with no cached typeface falls back to Typeface.DEFAULT.
        assertSame(Typeface.DEFAULT, LanguageManager.getTypefaceFor(Language.LANGUAGE_FRENCH));
        LanguageManager.cacheTypeface(Language.LANGUAGE_HINDI, Typeface.SERIF);
        // cacheTypeface stores the typeface per language, so the same object comes back.
        assertSame(Typeface.SERIF, LanguageManager.getTypefaceFor(Language.LANGUAGE_HINDI));
        assertSame(LanguageManager.getTypefaceFor(Language.LANGUAGE_URDU), LanguageManager.getUrduTypeface());
        // An unknown code gives null rather than some default language.
        assertNull(Language.findByCode("XX"));
        assertSame(Language.LANGUAGE_TURKISH, Language.findByCode("TRK"));
    }
}
