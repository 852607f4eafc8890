/*
 * Names the two toggle icons. The gallery test expects hide_thumbnails while the strip is shown
 * and show_thumbnails while it is gone.
 */
package resources;

import com.hl.deeniyat.tohfaenikaah.R;

/**
 * The app's drawable resources that the gallery names.
 */
public final class Drawables
{
	public static final int showThumbnails = R.drawable.show_thumbnails;
	public static final int hideThumbnails = R.drawable.hide_thumbnails;
}
