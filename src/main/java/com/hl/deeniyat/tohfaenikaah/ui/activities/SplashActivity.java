/*
 * Shows a full-screen splash, runs startup initialisation, and after two seconds either opens the
 * khutbah screen or asks for a language. The delayed handler message drives handleSplashMessage:
 * if a language was already set, it applies that language and launches the main screen; otherwise
 * LanguageChoiceListener handles the dialog's answer.
 */
package com.hl.deeniyat.tohfaenikaah.ui.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import app.language.Language;
import app.language.LanguageDialog;
import app.language.LanguageManager;
import settings.PreferenceStore;
import startup.StartupHelper;

public class SplashActivity extends Activity {

    /**
     * Messages on this handler, created on the main thread, call handleSplashMessage.
     */
    private final Handler handler = new Handler(this::handleSplashMessage);

    void launchMainActivity() {
        Intent home = new Intent(this, NikaahKhutbahActivity.class);
        Bundle animation = ActivityOptions.makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, 2130771977).toBundle();
        // If starting with the fade animation options throws, the screen is started without them.
        try {
            startActivity(home, animation);
        } catch (Exception ignore) {
            startActivity(home);
        }
        // Finishing removes the splash so Back from the main screen does not return to it.
        finish();
    }

    private boolean handleSplashMessage(Message message) {
        SharedPreferences preferences = PreferenceStore.getPreferences(this);
        if (preferences.getBoolean("LANGUAGE_SET", false)) {
            // A saved transliteration code is replaced by English (India) before the saved
            // language is applied.
            if (LanguageManager.getSavedLanguageCode().equals(Language.LANGUAGE_TRANSLITERATION.getCode())) {
                LanguageManager.setLanguagePreference(Language.LANGUAGE_ENGLISH_INDIA.getCode());
            }
            LanguageManager.wrapWithSavedLanguage(this);
            launchMainActivity();
        } else {
            LanguageDialog.create(this)
                    .setPositiveButton(2131952002)
                    .setNegativeButton(2131951675)
                    .setListener(new LanguageChoiceListener(this, preferences))
                    .show();
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131558433);
        StartupHelper.getInstance(this).init();
        // The 2000 ms delay is how long the splash stays before the language check.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    protected void onDestroy() {
        // After Back or a rotation the pending message must not show the dialog or open the main
        // screen from this destroyed instance.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
