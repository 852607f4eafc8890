/*
 * A lazily created singleton whose init opens and then closes the asset database through DBHelper.
 */
package startup;

import android.content.Context;

import com.hl.deeniyat.tohfaenikaah.dao.DBHelper;

public class StartupHelper {

    private static StartupHelper instance;
    private final Context context;

    private StartupHelper(Context context) {
        // The application context is kept, not the caller's, so the static instance does not hold
        // an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized, so two threads calling for the first time still share one instance. Any
     * context passed after the first call is ignored.
     */
    public static synchronized StartupHelper getInstance(Context context) {
        if (instance == null) {
            instance = new StartupHelper(context);
        }
        return instance;
    }

    /**
     * Opens the asset database once: the first open copies it from assets, and one after a
     * version bump replaces it.
     */
    public void init() {
        DBHelper dbHelper = new DBHelper(context);
        dbHelper.getReadableDatabase();
        // Closing straight away means init keeps no connection open.
        dbHelper.close();
    }
}
