/*
 * Reacts to the language dialog shown by SplashActivity. The positive button records in the given
 * preferences that a language was chosen and opens the main screen, while the negative button
 * closes the splash.
 */
package com.hl.deeniyat.tohfaenikaah.ui.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.language.LanguageDialogListener;

class LanguageChoiceListener implements LanguageDialogListener {
    final SplashActivity activity;
    final SharedPreferences preferences;

    LanguageChoiceListener(SplashActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onPositive(DialogInterface dialogInterface, int i) {
        preferences.edit().putBoolean("LANGUAGE_SET", true).commit();
        activity.launchMainActivity();
    }

    @Override
    public void onNegative(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
