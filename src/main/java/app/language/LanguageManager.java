/*
 * Holds the app-wide language state. The chosen code lives in the default SharedPreferences under
 * "PREF_LANGUAGE", and wrapContext turns a code into a context whose configuration, along with the
 * process default Locale and LocaleList, uses that language. It also hands out typefaces, loading
 * each font resource once on first request and keeping it in a static field. getTypefaceFor keeps
 * a per-Language map in which only Urdu and Arabic get their own fonts and every other language
 * gets Typeface.DEFAULT.
 */
package app.language;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.R;
import app.core.App;

public class LanguageManager {

    /**
     * Each field is filled by its matching getter. A failed load stores Typeface.DEFAULT, so that
     * font is not tried again.
     */
    private static Typeface cachedUrduFont, cachedArabicFont, cachedFont1, cachedFont2, cachedFont3, cachedFont4, cachedFont5, cachedFont6, cachedFont7, cachedFont8, cachedFont9,
        cachedFont10, cachedFont11, cachedFont12, cachedFont13, cachedFont14, cachedFont15, cachedFont16, cachedFont17;

    /**
     * Language-to-typeface map filled by getTypefaceFor; as a ConcurrentHashMap it takes reads and
     * puts from several threads.
     */
    private static final Map<Language, Typeface> typefaceCache = new ConcurrentHashMap<>();

    /**
     * commit writes synchronously before returning, so a read straight after it, as in
     * LanguageDialog, sees the new code. It goes through the App context, so every context reads
     * the same value.
     */
    public static void setLanguagePreference(String languageCode) {
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putString("PREF_LANGUAGE", languageCode).commit();
    }

    /**
     * For example, "TR" and "EN_IN" both become Locale("en", "IN"), "TRK" becomes a Locale with
     * language "tr", and "UR" one with "ur". Locale lowercases the language, so upper-case codes
     * still work. A null code throws at the first equals.
     */
    public static Context wrapContext(Context contextToWrap, String languageCode) {

        // LANGUAGE_TRANSLITERATION and LANGUAGE_ENGLISH_INDIA -> EN locale for India
        if (languageCode.equals(Language.LANGUAGE_TRANSLITERATION.getCode()) || languageCode.equals(Language.LANGUAGE_ENGLISH_INDIA.getCode())) {
            return createLocalizedContext(contextToWrap, Language.LANGUAGE_ENGLISH.getCode(), "IN");
        }

        // LANGUAGE_TURKISH (TRK) -> TR Locale
        if (languageCode.equals(Language.LANGUAGE_TURKISH.getCode())) {
            languageCode = "TR";
        }

        return createLocalizedContext(contextToWrap, languageCode, "");
    }

    /**
     * Copies the current configuration, leaving the source context's resources unchanged, and
     * returns a new context; only resources read through that returned context use the locale. The
     * Locale and LocaleList defaults it sets affect the whole process.
     */
    private static Context createLocalizedContext(Context contextToWrap, String languageCode, String country) {
        Locale locale = new Locale(languageCode, country);
        Resources resources = contextToWrap.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());

        Locale.setDefault(locale);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);

        configuration.setLocale(locale);
        configuration.setLocales(localeList);

        return contextToWrap.createConfigurationContext(configuration);
    }

    /**
     * Reads the code through the given context's preferences, so a new choice takes effect only
     * after setLanguagePreference has stored it.
     */
    public static Context wrapWithSavedLanguage(Context context) {
        String savedLanguageCode = readSavedLanguage(context);
        return wrapContext(context, savedLanguageCode);
    }

    public static void applyCurrentTypeface(TextView textView) {
        textView.setTypeface(getCurrentTypeface());
    }

    /**
     * The span covers the whole title with inclusive ends, so text later inserted at either edge
     * of the spannable also gets the typeface.
     */
    public static void applyTypefaceToMenuItem(MenuItem menuItem) {
        Typeface typeface = getCurrentTypeface();
        SpannableString newTitle = new SpannableString(menuItem.getTitle());

        newTitle.setSpan(
                new CustomTypefaceSpan(typeface),
                0,
                newTitle.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );

        menuItem.setTitle(newTitle);
    }

    /**
     * Any exception, including a missing font resource, yields Typeface.DEFAULT instead of
     * reaching the caller.
     */
    public static Typeface loadFont(int resId) {
        try {
            return ResourcesCompat.getFont(App.getContext(), resId);
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }

    /**
     * Every font getter here follows this pattern: the first call loads the font and stores it,
     * and later calls return the stored Typeface.
     */
    public static Typeface getArabicTypeface() {
        if (cachedArabicFont == null) {
            cachedArabicFont = loadFont(R.font.arabic);
        }
        return cachedArabicFont;
    }

    public static Typeface getFont1() {
        if (cachedFont1 == null) {
            cachedFont1 = loadFont(R.font.font1);
        }
        return cachedFont1;
    }

    public static Typeface getFont17() {
        if (cachedFont17 == null) {
            cachedFont17 = loadFont(R.font.font17);
        }
        return cachedFont17;
    }

    public static Typeface getFont2() {
        if (cachedFont2 == null) {
            cachedFont2 = loadFont(R.font.font2);
        }
        return cachedFont2;
    }

    public static Typeface getFont3() {
        if (cachedFont3 == null) {
            cachedFont3 = loadFont(R.font.font3);
        }
        return cachedFont3;
    }

    public static Typeface getFont4() {
        if (cachedFont4 == null) {
            cachedFont4 = loadFont(R.font.font4);
        }
        return cachedFont4;
    }

    public static Typeface getFont5() {
        if (cachedFont5 == null) {
            cachedFont5 = loadFont(R.font.font5);
        }
        return cachedFont5;
    }

    public static Typeface getUrduTypeface() {
        if (cachedUrduFont == null) {
            cachedUrduFont = loadFont(R.font.urdu);
        }
        return cachedUrduFont;
    }

    /**
     * Uses the same key and default as readSavedLanguage, but resolves through App.getContext for
     * callers that have no Context.
     */
    public static String getSavedLanguageCode() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getString("PREF_LANGUAGE", App.getContext().getString(R.string.language_code_english));
    }

    public static String readSavedLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("PREF_LANGUAGE", context.getString(R.string.language_code_english));
    }

    /**
     * Turns the saved code back into a Language with findByCode before looking up its typeface.
     */
    public static Typeface getCurrentTypeface() {
        String code = getSavedLanguageCode();
        return getTypefaceFor(Language.findByCode(code));
    }

    /**
     * The first lookup for a language decides its typeface and caches it; later calls return the
     * cached value. For example, URDU loads the urdu font, ARABIC the arabic font, and HINDI gets
     * Typeface.DEFAULT.
     */
    public static Typeface getTypefaceFor(Language language) {
        Typeface typeface = typefaceCache.get(language);

        if (typeface == null) {
            if (language == Language.LANGUAGE_URDU) {
                typeface = getUrduTypeface();
            } else if (language == Language.LANGUAGE_ARABIC) {
                typeface = getArabicTypeface();
            } else {
                typeface = Typeface.DEFAULT;
            }
            cacheTypeface(language, typeface);
        }
        return typeface;
    }

    public static Typeface getFont6() {
        if (cachedFont6 == null) {
            cachedFont6 = loadFont(R.font.font6);
        }
        return cachedFont6;
    }

    public static Typeface getFont7() {
        if (cachedFont7 == null) {
            cachedFont7 = loadFont(R.font.font7);
        }
        return cachedFont7;
    }

    public static Typeface getFont8() {
        if (cachedFont8 == null) {
            cachedFont8 = loadFont(R.font.font8);
        }
        return cachedFont8;
    }

    public static Typeface getFont9() {
        if (cachedFont9 == null) {
            cachedFont9 = loadFont(R.font.font9);
        }
        return cachedFont9;
    }

    public static Typeface getFont10() {
        if (cachedFont10 == null) {
            cachedFont10 = loadFont(R.font.font10);
        }
        return cachedFont10;
    }

    public static Typeface getFont11() {
        if (cachedFont11 == null) {
            cachedFont11 = loadFont(R.font.font11);
        }
        return cachedFont11;
    }

    public static Typeface getFont12() {
        if (cachedFont12 == null) {
            cachedFont12 = loadFont(R.font.font12);
        }
        return cachedFont12;
    }

    public static Typeface getFont13() {
        if (cachedFont13 == null) {
            cachedFont13 = loadFont(R.font.font13);
        }
        return cachedFont13;
    }

    public static Typeface getFont14() {
        if (cachedFont14 == null) {
            cachedFont14 = loadFont(R.font.font14);
        }
        return cachedFont14;
    }

    public static Typeface getFont15() {
        if (cachedFont15 == null) {
            cachedFont15 = loadFont(R.font.font15);
        }
        return cachedFont15;
    }

    public static Typeface getFont16() {
        if (cachedFont16 == null) {
            cachedFont16 = loadFont(R.font.font16);
        }
        return cachedFont16;
    }

    /**
     * Overwrites any earlier entry, so a caller can replace what getTypefaceFor returns for that
     * language.
     */
    public static void cacheTypeface(Language language, Typeface typeface) {
        typefaceCache.put(language, typeface);
    }
}
