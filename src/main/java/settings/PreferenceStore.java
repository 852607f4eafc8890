package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * One access point to the default SharedPreferences. The khutbah font size is kept there under
 * Constants.PREF_FONT_SIZE, and KhutbahAdapter reads it through this class.
 */
public final class PreferenceStore {

    /**
     * The default shared preferences, the same store that LanguageManager reads.
     */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
