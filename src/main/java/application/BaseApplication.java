package application;

import android.app.Application;

/**
 * Base class of the app's Application, util/Common.
 */
public class BaseApplication extends Application {
}
