/*
 * Sets the window's status bar colour. The argument is an ARGB colour int, not a resource id.
 */
package utils;

import android.app.Activity;

public final class SystemBarUtils
{
	public static void setStatusBarColor(Activity activity, int color)
	{
		activity.getWindow().setStatusBarColor(color);
	}
}
