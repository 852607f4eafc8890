/*
 * Gives static code the application context without a Context parameter, by reading the field that
 * Common fills.
 */
package app.core;

import android.content.Context;

import com.hl.deeniyat.tohfaenikaah.util.Common;

public class App {

    /**
     * The running application's context, which Common keeps from its onCreate.
     */
    public static Context getContext() {
        return Common.appContext;
    }
}
