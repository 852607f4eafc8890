/*
 * Shows a radio-button dialog for picking the app language and saves the choice through
 * LanguageManager. A caller builds it with create, sets the button text ids and an optional
 * listener, then calls show. show inflates the layout, restyles some labels with the Urdu or
 * Arabic typeface depending on the saved code, and checks the button for that code. The positive
 * button runs onPositiveClicked, which maps the checked label back to a Language code, stores it,
 * refreshes the locale defaults and then notifies the listener. The negative button only notifies
 * the listener.
 */
package app.language;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.R;

public class LanguageDialog {

    /**
     * Used for strings, resources, inflating and as the dialog's host. Only create sets it, and
     * every other method relies on it.
     */
    private Activity activity;
    /**
     * String resource id for the positive button, read when show builds the dialog, so
     * setPositiveButton must be called before show.
     */
    private int positiveButtonText;
    /**
     * String resource id for the negative button, read by show in the same way as the positive
     * one.
     */
    private int negativeButtonText;
    /**
     * Optional; while it is null, a button click does only the dialog's own work.
     */
    private LanguageDialogListener listener;

    /**
     * Replaces the view's text with a spannable copy in which the first occurrence of spanText
     * gets the typeface and, when scale is positive and not 1, a relative size. It returns
     * unchanged when either argument is null or spanText is absent, so a label missing from a
     * button's text is left plain. The copy is built from toString, so spans already on the text
     * are dropped. For example, text "ab-cd" with spanText "cd" styles indices 3 to 5.
     */
    private void applySpanToText(TextView textView, String spanText, Typeface typeface, float scale) {
        if (textView == null || spanText == null) return;

        String originalText = textView.getText().toString();
        if (!originalText.contains(spanText)) return;

        SpannableStringBuilder spannable = new SpannableStringBuilder(originalText);

        int start = originalText.indexOf(spanText);
        int end = start + spanText.length();

        spannable.setSpan(
                new CustomTypefaceSpan(typeface),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // A scale of 1 changes nothing and zero or negative sizes are skipped, so only a positive
        // scale other than 1 adds a RelativeSizeSpan over the same range.
        if (scale != 1f && scale > 0f) {
            spannable.setSpan(
                    new RelativeSizeSpan(scale),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        textView.setText(spannable);
    }

    /**
     * Rebuilds the text piece by piece and styles the first occurrence of each key found. Keys
     * must occur in the text in the map's iteration order and must not overlap, which is why
     * callers pass a LinkedHashMap. When each span is set, the builder holds exactly the text
     * before end, so indices taken from originalText are valid in it. For example, "x A y B" with
     * keys "A" then "B" appends "x A" and styles 2 to 3, then appends " y B" and styles 6 to 7.
     */
    private void applySpansToText(TextView textView, HashMap<String, Typeface> spanMap, float scale) {
        if (textView == null) return;

        String originalText = textView.getText().toString();
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        int previousEnd = 0;

        // Style each target substring found in the text
        for (Map.Entry<String, Typeface> entry : spanMap.entrySet()) {
            if (!originalText.contains(entry.getKey())) continue;

            int start = originalText.indexOf(entry.getKey());
            int end = start + entry.getKey().length();

            // Append original text up to this spanned part
            spannable.append(originalText.substring(previousEnd, end));

            // Apply span on the matched substring
            spannable.setSpan(
                    new CustomTypefaceSpan(entry.getValue()),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            if (scale != 1f && scale > 0f) {
                spannable.setSpan(
                        new RelativeSizeSpan(scale),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            // Continue after this matched section
            previousEnd = end;
        }

        // Append remaining text after last match
        spannable.append(originalText.substring(previousEnd));

        textView.setText(spannable);

    }

    /**
     * Compares the checked button's label, not its id, with each lang_name_* string. toString
     * drops the spans that show adds, so styled labels still compare equal. A label with no branch,
     * or no checked button, saves nothing, yet the locale refresh and the listener still run.
     */
    private void onPositiveClicked(View dialogView, DialogInterface dialog, int which) {
        RadioGroup rgLanguage = dialogView.findViewById(R.id.rgLanguage);

        int selectedId = rgLanguage.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById returns
        // null for that id; the next line handles this.
        RadioButton selectedRadioButton = dialogView.findViewById(selectedId);
        // With nothing checked, as for a saved code with no button, the label is empty.
        String checkedLangText = selectedRadioButton == null ? "" : selectedRadioButton.getText().toString();

        // Branches are tried top to bottom, so if two lang_name_* strings had the same text, only
        // the first matching branch would save.
        if (checkedLangText.equals(activity.getString(R.string.lang_name_albanian))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_ALBANIAN.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_arabic))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_ARABIC.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_assamese))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_ASSAMESE.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_bengali))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_BENGALI.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_bosnian))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_BOSNIAN.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_english))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_ENGLISH.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_french))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_FRENCH.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_gujarati))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_GUJARATI.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_hausa))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_HAUSA.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_hindi))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_HINDI.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_bahasa))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_BAHASA.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_kazakh))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_KAZAKH.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_kurdish))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_KURDISH.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_malay))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_MALAY.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_manipuri))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_MANIPURI.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_marathi))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_MARATHI.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_malayalam))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_MALAYALAM.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_pashto))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_PASHTO.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_persian))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_PERSIAN.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_punjabi))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_PUNJABI.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_russian))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_RUSSIAN.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_somali))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_SOMALI.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_swahili))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_SWAHILI.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_tamil))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_TAMIL.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_transliteration)) && Language.LANGUAGE_TRANSLITERATION.getCode().equals(selectedRadioButton.getTag())) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_TRANSLITERATION.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_transliteration)) && Language.LANGUAGE_ENGLISH_INDIA.getCode().equals(selectedRadioButton.getTag())) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_ENGLISH_INDIA.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_turkish))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_TURKISH.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_urdu))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_URDU.getCode());
        } else if (checkedLangText.equals(activity.getString(R.string.lang_name_yoruba))) {
            LanguageManager.setLanguagePreference(Language.LANGUAGE_YORUBA.getCode());
        }

        // setLanguagePreference uses commit, so this read sees the code just stored. The wrapped
        // context it returns is not kept; what lasts is createLocalizedContext setting the process
        // default Locale and LocaleList. It runs before the listener, so the listener already sees
        // the new defaults.
        LanguageManager.wrapWithSavedLanguage(activity);
        if (listener != null) {
            listener.onPositive(dialog, which);
        }
    }

    /**
     * Saves nothing and leaves the preference and locale as they were; the listener, if set, is
     * the only thing notified.
     */
    private void onNegativeClicked(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onNegative(dialog, which);
        }
    }

    /**
     * The button text ids stay 0 and the listener stays null until the setters run.
     */
    public static LanguageDialog create(Activity activity) {
        LanguageDialog dialog = new LanguageDialog();
        dialog.activity = activity;
        return dialog;
    }


    /**
     * Returns the second "-"-separated piece of the string resource, or the whole string when
     * there is no "-". For example, "A-B" gives "B" and "A-B-C" gives "B". show uses it to find
     * that piece inside a radio button's text.
     */
    public String getLabel(int stringId) {
        String originalText = activity.getResources().getString(stringId);
        return splitAndPick(originalText, "-", 1);
    }

    /**
     * The separator is tested with contains as plain text, then passed to TextUtils.split as a
     * regular expression; for "-" the two agree. Text without the separator, or an index past the
     * last piece, returns the input unchanged, so ("A-B", "-", 5) gives "A-B".
     */
    public String splitAndPick(String text, String regex, int index) {
        if (text.contains(regex)) {
            String[] arr = TextUtils.split(text, regex);
            if (arr.length > index) return arr[index];
        }

        return text;
    }

    /**
     * Each setter returns this so calls can chain from create to show.
     */
    public LanguageDialog setListener(LanguageDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public LanguageDialog setNegativeButton(int negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    public LanguageDialog setPositiveButton(int positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    /**
     * Labels are styled before the saved language's button is checked. The finished dialog can be
     * closed by the user only through its two buttons.
     */
    public void show() {
        // The parent is null because AlertDialog hosts the view. The positive handler captures
        // this view so it can read the radio group after the user's choice.
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_language, null);

        RadioButton rbAlbanian = dialogView.findViewById(R.id.rbAlbanian);
        RadioButton rbArabic = dialogView.findViewById(R.id.rbArabic);
        RadioButton rbAssamese = dialogView.findViewById(R.id.rbAssamese);
        RadioButton rbBengali = dialogView.findViewById(R.id.rbBengali);
        RadioButton rbBosnian = dialogView.findViewById(R.id.rbBosnian);
        RadioButton rbEnglish = dialogView.findViewById(R.id.rbEnglish);
        RadioButton rbFrench = dialogView.findViewById(R.id.rbFrench);
        RadioButton rbGujarati = dialogView.findViewById(R.id.rbGujarati);
        RadioButton rbHausa = dialogView.findViewById(R.id.rbHausa);
        RadioButton rbHindi = dialogView.findViewById(R.id.rbHindi);
        RadioButton rbBahasa = dialogView.findViewById(R.id.rbBahasa);
        RadioButton rbKazakh = dialogView.findViewById(R.id.rbKazakh);
        RadioButton rbKurdish = dialogView.findViewById(R.id.rbKurdish);
        RadioButton rbMalay = dialogView.findViewById(R.id.rbMalay);
        RadioButton rbManipuri = dialogView.findViewById(R.id.rbManipuri);
        RadioButton rbMarathi = dialogView.findViewById(R.id.rbMarathi);
        RadioButton rbMalayalam = dialogView.findViewById(R.id.rbMalayalam);
        RadioButton rbPashto = dialogView.findViewById(R.id.rbPashto);
        RadioButton rbPersian = dialogView.findViewById(R.id.rbPersian);
        RadioButton rbPunjabi = dialogView.findViewById(R.id.rbPunjabi);
        RadioButton rbRussian = dialogView.findViewById(R.id.rbRussian);
        RadioButton rbSomali = dialogView.findViewById(R.id.rbSomali);
        RadioButton rbSwahili = dialogView.findViewById(R.id.rbSwahili);
        RadioButton rbTamil = dialogView.findViewById(R.id.rbTamil);
        RadioButton rbTransliteration = dialogView.findViewById(R.id.rbTransliteration);
        RadioButton rbTurkish = dialogView.findViewById(R.id.rbTurkish);
        RadioButton rbUrdu = dialogView.findViewById(R.id.rbUrdu);
        RadioButton rbYoruba = dialogView.findViewById(R.id.rbYoruba);

        // Both typefaces come from LanguageManager's cache, and either may be Typeface.DEFAULT if
        // its font failed to load.
        Typeface typefaceUrdu = LanguageManager.getTypefaceFor(Language.LANGUAGE_URDU);
        Typeface typefaceArabic = LanguageManager.getTypefaceFor(Language.LANGUAGE_ARABIC);

        // Falls back to the language_code_english resource when no preference has been saved.
        String currentLanguage = LanguageManager.getSavedLanguageCode();

        // Urdu saved: the piece after "-" in the named buttons' labels gets the Urdu typeface at
        // scales from 1.1 to 1.4. The Arabic button gets two fixed strings, each with its own
        // typeface.
        if (currentLanguage.equals(Language.LANGUAGE_URDU.getCode())) {
            applySpanToText(rbEnglish, getLabel(R.string.lang_name_english), typefaceUrdu, 1.2f);
            // applySpansToText needs the keys in the order they appear in the button text, and
            // LinkedHashMap keeps insertion order.
            LinkedHashMap<String, Typeface> languageMap = new LinkedHashMap<>();
            languageMap.put("\u0639\u0631\u0628\u06cc", typefaceUrdu);
            languageMap.put("\u0627\u0644\u0644\u063a\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629", typefaceArabic);
            applySpansToText(rbArabic, languageMap, 1.1f);
            applySpanToText(rbUrdu, getLabel(R.string.lang_name_urdu), typefaceUrdu, 1.4f);
            applySpanToText(rbHindi, getLabel(R.string.lang_name_hindi), typefaceUrdu, 1.2f);
            applySpanToText(rbMarathi, getLabel(R.string.lang_name_marathi), typefaceUrdu, 1.2f);
            applySpanToText(rbGujarati, getLabel(R.string.lang_name_gujarati), typefaceUrdu, 1.1f);
            applySpanToText(rbTamil, getLabel(R.string.lang_name_tamil), typefaceUrdu, 1.1f);
            applySpanToText(rbBengali, getLabel(R.string.lang_name_bengali), typefaceUrdu, 1.1f);
            applySpanToText(rbMalayalam, getLabel(R.string.lang_name_malayalam), typefaceUrdu, 1.1f);
            applySpanToText(rbManipuri, getLabel(R.string.lang_name_manipuri), typefaceUrdu, 1.1f);
            applySpanToText(rbAssamese, getLabel(R.string.lang_name_assamese), typefaceUrdu, 1.1f);
            applySpanToText(rbTurkish, getLabel(R.string.lang_name_turkish), typefaceUrdu, 1.1f);
        } else if (currentLanguage.equals(Language.LANGUAGE_ARABIC.getCode())) {
            applySpanToText(rbEnglish, getLabel(R.string.lang_name_english), typefaceArabic, 1.1f);
            LinkedHashMap<String, Typeface> languageMap = new LinkedHashMap<>();
            languageMap.put("\u0627\u0644\u0644\u063a\u0629 \u0627\u0644\u0623\u0631\u062f\u064a\u0629", typefaceArabic);
            languageMap.put("\u0627\u0631\u062f\u0648", typefaceUrdu);
            applySpansToText(rbUrdu, languageMap, 1.1f);
            applySpanToText(rbArabic, getLabel(R.string.lang_name_arabic), typefaceArabic, 1.1f);
            applySpanToText(rbTransliteration, getLabel(R.string.lang_name_transliteration), typefaceArabic, 1.1f);
            applySpanToText(rbHindi, getLabel(R.string.lang_name_hindi), typefaceArabic, 1.1f);
            applySpanToText(rbMarathi, getLabel(R.string.lang_name_marathi), typefaceArabic, 1.1f);
            applySpanToText(rbGujarati, getLabel(R.string.lang_name_gujarati), typefaceArabic, 1.1f);
            applySpanToText(rbTamil, getLabel(R.string.lang_name_tamil), typefaceArabic, 1.1f);
            applySpanToText(rbBengali, getLabel(R.string.lang_name_bengali), typefaceArabic, 1.1f);
            applySpanToText(rbMalayalam, getLabel(R.string.lang_name_malayalam), typefaceArabic, 1.1f);
            applySpanToText(rbManipuri, getLabel(R.string.lang_name_manipuri), typefaceArabic, 1.1f);
            applySpanToText(rbAssamese, getLabel(R.string.lang_name_assamese), typefaceArabic, 1.1f);
            applySpanToText(rbTurkish, getLabel(R.string.lang_name_turkish), typefaceArabic, 1.1f);
        } else {
            applySpanToText(rbArabic, "\u0627\u0644\u0644\u063a\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629", typefaceArabic, 1.1f);
            applySpanToText(rbUrdu, "\u0627\u0631\u062f\u0648", typefaceUrdu, 1.4f);
        }

        // Checks the button for the saved code; "TR" and "EN_IN" both select rbTransliteration.
        // Codes with no branch, such as "TE", "NE", "UG" and "UZ", get no button checked here. If
        // the user then checks nothing, the positive button saves nothing.
        if (currentLanguage.equals(Language.LANGUAGE_ALBANIAN.getCode())) {
            rbAlbanian.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_ARABIC.getCode())) {
            rbArabic.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_ASSAMESE.getCode())) {
            rbAssamese.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_BENGALI.getCode())) {
            rbBengali.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_BOSNIAN.getCode())) {
            rbBosnian.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_ENGLISH.getCode())) {
            rbEnglish.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_FRENCH.getCode())) {
            rbFrench.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_GUJARATI.getCode())) {
            rbGujarati.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_HAUSA.getCode())) {
            rbHausa.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_HINDI.getCode())) {
            rbHindi.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_BAHASA.getCode())) {
            rbBahasa.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_KAZAKH.getCode())) {
            rbKazakh.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_KURDISH.getCode())) {
            rbKurdish.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_MALAY.getCode())) {
            rbMalay.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_MANIPURI.getCode())) {
            rbManipuri.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_MARATHI.getCode())) {
            rbMarathi.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_MALAYALAM.getCode())) {
            rbMalayalam.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_PASHTO.getCode())) {
            rbPashto.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_PERSIAN.getCode())) {
            rbPersian.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_PUNJABI.getCode())) {
            rbPunjabi.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_RUSSIAN.getCode())) {
            rbRussian.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_SOMALI.getCode())) {
            rbSomali.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_SWAHILI.getCode())) {
            rbSwahili.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_TAMIL.getCode())) {
            rbTamil.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_TRANSLITERATION.getCode()) || currentLanguage.equals(Language.LANGUAGE_ENGLISH_INDIA.getCode())) {
            rbTransliteration.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_TURKISH.getCode())) {
            rbTurkish.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_URDU.getCode())) {
            rbUrdu.setChecked(true);
        } else if (currentLanguage.equals(Language.LANGUAGE_YORUBA.getCode())) {
            rbYoruba.setChecked(true);
        }

        // setCancelable(false) blocks back-press and outside-tap dismissal, so a user close always
        // goes through one of the two handlers.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setView(dialogView)
                .setPositiveButton(positiveButtonText, (dialog, which) -> onPositiveClicked(dialogView, dialog, which))
                .setNegativeButton(negativeButtonText, (dialog, which) -> onNegativeClicked(dialog, which))
                .setCancelable(false)
                .show();
    }
}
