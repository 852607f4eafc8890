/*
 * Lists the languages the app offers, pairing the code stored as the saved preference with a
 * display label. LanguageManager and LanguageDialog compare saved codes against getCode values and
 * turn codes back into entries with findByCode. LanguageManager rewrites the Turkish code and both
 * Transliteration codes before building a Locale from them.
 */
package app.language;

public enum Language {
    LANGUAGE_ALBANIAN("SQ", "Albanian"),
    LANGUAGE_ARABIC("AR", "Arabic"),
    LANGUAGE_ASSAMESE("AS", "Assamese"),
    LANGUAGE_BAHASA("IN", "Bahasa"),
    LANGUAGE_BENGALI("BN", "Bengali"),
    LANGUAGE_BOSNIAN("BS", "Bosnian"),
    LANGUAGE_ENGLISH("EN", "English"),
    LANGUAGE_ENGLISH_INDIA("EN_IN", "Transliteration"),
    LANGUAGE_FRENCH("FR", "French"),
    LANGUAGE_GUJARATI("GU", "Gujarati"),
    LANGUAGE_HAUSA("HA", "Hausa"),
    LANGUAGE_HINDI("HI", "Hindi"),
    LANGUAGE_KAZAKH("KK", "Kazakh"),
    LANGUAGE_KURDISH("KU", "Kurdish"),
    LANGUAGE_MALAY("MS", "Malay"),
    LANGUAGE_MANIPURI("MNI", "Manipuri"),
    LANGUAGE_MARATHI("MR", "Marathi"),
    LANGUAGE_MALAYALAM("ML", "Malayalam"),
    LANGUAGE_NEPALI("NE", "Nepali"),
    LANGUAGE_PASHTO("PS", "Pashto"),
    LANGUAGE_PERSIAN("FA", "Persian"),
    LANGUAGE_PUNJABI("PA", "Punjabi"),
    LANGUAGE_RUSSIAN("RU", "Russian"),
    LANGUAGE_SOMALI("SO", "Somali"),
    LANGUAGE_SWAHILI("SW", "Swahili"),
    LANGUAGE_TAMIL("TA", "Tamil"),
    LANGUAGE_TELUGU("TE", "Telugu"),
    LANGUAGE_TRANSLITERATION("TR", "Transliteration"),
    LANGUAGE_TURKISH("TRK", "Turkish"),
    LANGUAGE_URDU("UR", "Urdu"),
    LANGUAGE_UYGHUR("UG", "Uyghur"),
    LANGUAGE_UZBEK("UZ", "Uzbek"),
    LANGUAGE_YORUBA("YO", "Yoruba");

    /**
     * Every code is distinct, so findByCode can stop at its first match. The label is only set by
     * the constructor.
     */
    private String code, label;

    Language(String code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Linear scan with a case-sensitive equals: "TR" gives LANGUAGE_TRANSLITERATION and "TRK"
     * gives LANGUAGE_TURKISH. "tr", null or an unknown code gives null, and callers must handle
     * that.
     */
    public static Language findByCode(String languageCode) {
        for (Language language : Language.values())
            if (language.code.equals(languageCode))
                return language;

        return null;
    }

    public String getCode() {
        return code;
    }
}
