/*
 * Runs the app's launcher activity under Robolectric and checks the language dialog: which button
 * starts checked, what OK and Cancel save in the default shared preferences, the locale that
 * results, and the khutbah screen that opens afterwards. PREF_LANGUAGE holds the app's language
 * code, and LANGUAGE_SET marks that a choice was made. When LANGUAGE_SET is true the dialog is
 * skipped, so tests seed whichever keys their case needs before launching.
 */
package com.hl.deeniyat.tohfaenikaah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.widget.RadioButton;

import org.robolectric.RuntimeEnvironment;

import com.hl.deeniyat.tohfaenikaah.ui.activities.NikaahKhutbahActivity;
import com.hl.deeniyat.tohfaenikaah.ui.activities.SplashActivity;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.language.CustomTypefaceSpan;

/**
 * The splash screen as the launcher starts it: the language dialog on first start, none after.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    /** Starts the activity that the launcher intent names and waits out the splash's 2 s. */
    private Activity launch() throws Exception {
        // The launcher intent is resolved from the manifest, so the test also depends on
        // SplashActivity being the declared entry point.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded from the intent's component name, so the test follows whatever
        // activity the manifest names.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Running two seconds of posted work on the main looper covers the splash delay before the
        // dialog or the next screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** Clicks a dialog button; the dialog hands the click on through the main looper. */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpenedKhutbahScreen(Activity splash) {
        // The next start's intent and options are read together so the transition can be checked
        // as well.
        ShadowActivity.IntentForResult started = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(NikaahKhutbahActivity.class.getName(), started.intent.getComponent().getClassName());
        // The options bundle must carry this exact exit animation resource id, compared as a
        // literal number.
        assertEquals(2130771977, started.options.getInt("android:activity.animExitRes"));
        // The splash finishes itself once the next screen is started.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartSavesThePickedLanguageAndOpensTheKhutbahScreen() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // With nothing saved, English starts checked.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rbEnglish)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.rbFrench)).setChecked(true);
        click(dialog, AlertDialog.BUTTON_POSITIVE);

        // French is saved as FR, and LANGUAGE_SET is written so that later starts skip the dialog.
        assertEquals("FR", preferences.getString("PREF_LANGUAGE", null));
        assertTrue(preferences.getBoolean("LANGUAGE_SET", false));
        // The default locale switches to French straight away.
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertOpenedKhutbahScreen(splash);
    }

    @Test
    public void cancelFinishesAndSavesNothing() throws Exception {
        Activity splash = launch();
        click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);

        assertTrue(splash.isFinishing());
        // Cancel finishes the splash without starting any screen and writes no key, not even
        // LANGUAGE_SET.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(preferences.getAll().isEmpty());
    }

    @Test
    public void returningStartMovesTransliterationToEnglishIndiaWithoutTheDialog() throws Exception {
        // A returning start with TR saved shows no dialog.
        preferences.edit().putBoolean("LANGUAGE_SET", true).putString("PREF_LANGUAGE", "TR").commit();
        Activity splash = launch();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // TR is rewritten as EN_IN, and the locale becomes en-IN to match.
        assertEquals("EN_IN", preferences.getString("PREF_LANGUAGE", null));
        assertEquals(new Locale("en", "IN"), Locale.getDefault());
        assertOpenedKhutbahScreen(splash);
    }

    @Test
    public void dialogChecksTheSavedLanguageAndSavesTheTransliterationTag() throws Exception {
        // UR is saved but LANGUAGE_SET is absent, so the dialog still shows, with Urdu checked.
        preferences.edit().putString("PREF_LANGUAGE", "UR").commit();
        launch();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        RadioButton urdu = dialog.findViewById(R.id.rbUrdu);
        assertTrue(urdu.isChecked());
        // In an Urdu interface the part after "-" is drawn in the Urdu typeface.
        Spanned label = (Spanned) urdu.getText();
        CustomTypefaceSpan[] spans = label.getSpans(0, label.length(), CustomTypefaceSpan.class);
        // Exactly one typeface span sits on the label.
        assertEquals(1, spans.length);
        assertEquals(" \u0627\u0631\u062f\u0648", label.subSequence(label.getSpanStart(spans[0]), label.getSpanEnd(spans[0])).toString());

        ((RadioButton) dialog.findViewById(R.id.rbTransliteration)).setChecked(true);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // Choosing Transliteration saves EN_IN, not TR.
        assertEquals("EN_IN", preferences.getString("PREF_LANGUAGE", null));
    }

    @Test
    public void okWithNoButtonCheckedKeepsTheSavedLanguage() throws Exception {
        // Nepali has no button, so the dialog opens with nothing checked.
        preferences.edit().putString("PREF_LANGUAGE", "NE").commit();
        Activity splash = launch();

        click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // OK with no button checked leaves the saved code alone, yet still moves on to the khutbah
        // screen.
        assertEquals("NE", preferences.getString("PREF_LANGUAGE", null));
        assertOpenedKhutbahScreen(splash);
    }

    @Test
    public void backDuringTheDelayOpensNothingLater() {
        // LANGUAGE_SET is true, so no dialog appears and the next screen would open after the
        // delay.
        preferences.edit().putBoolean("LANGUAGE_SET", true).commit();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().onBackPressed();
        // Back is pressed and the activity destroyed before the two seconds pass. The idle that
        // follows runs the delay, which must then start nothing.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
