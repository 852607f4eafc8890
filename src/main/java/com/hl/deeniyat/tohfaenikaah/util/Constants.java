/*
 * Shared keys and values: the font-size preference key the khutbah adapter reads, a loader id, and
 * language preference keys and codes.
 */
package com.hl.deeniyat.tohfaenikaah.util;

public interface Constants {
    String PREF_FONT_SIZE = "pref_font_size";
    String HEADING = "heading";
    int KHUTBAH_LOADER_ID = 1;
    String PERF_LANGUAGE = "PERF_LANGUAGE";
    String PERF_LANGUAGE_SET = "LANGUAGE_SET";
    String PERF_LANGUAGE_EN_TR = "EN_TR";
    String PERF_LANGUAGE_EN = "EN";
    String PERF_LANGUAGE_HI = "HI";
    String PERF_LANGUAGE_UR = "UR";
}
