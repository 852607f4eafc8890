/*
 * Gives the gallery code resource ids for its slide-up and slide-down animations under short
 * names.
 */
package resources;

import com.hl.deeniyat.tohfaenikaah.R;

/**
 * The app's anim resources that the gallery names.
 */
public final class Anims
{
	public static final int slideUp = R.anim.slide_up;
	public static final int slideDown = R.anim.slide_down;
}
