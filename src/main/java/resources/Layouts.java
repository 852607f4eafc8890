/*
 * Holds the gallery screen's layout id, which DataBinderMapperImpl compares against when choosing
 * a binding.
 */
package resources;

import com.hl.deeniyat.tohfaenikaah.R;

/**
 * The app's layout resources that the gallery names.
 */
public final class Layouts
{
	public static final int activityGalleryViewer = R.layout.activity_gallery_viewer;
}
