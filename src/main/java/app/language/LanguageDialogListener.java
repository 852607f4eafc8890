/*
 * Callbacks to which LanguageDialog forwards its positive and negative button clicks.
 */
package app.language;

import android.content.DialogInterface;

public interface LanguageDialogListener {

    void onPositive(DialogInterface dialog, int which);

    void onNegative(DialogInterface dialog, int which);
}
