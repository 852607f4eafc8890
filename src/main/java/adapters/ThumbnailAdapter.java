/*
 * Reuses the page adapter's binding with a thumbnail layout. A tap on a thumbnail does not toggle
 * the toolbar; it moves the pager through the activity's binding. The binding's gallery views must
 * therefore already be found when the strip is tapped.
 */
package adapters;

import java.util.List;

import com.belteza.networks.ui.activities.GalleryViewerActivity;
import com.hl.deeniyat.tohfaenikaah.R;
import databinding.ActivityGalleryViewerBinding;

/**
 * The gallery's thumbnail strip: a tap on a thumbnail turns the pager to that item.
 */
public class ThumbnailAdapter<T> extends GalleryPagerAdapter<T>
{
	private final ActivityGalleryViewerBinding binding;

	public ThumbnailAdapter(GalleryViewerActivity<T> activity, List<T> items, ActivityGalleryViewerBinding binding)
	{
		super(activity, items);
		this.binding = binding;
	}

	@Override
	protected int getLayout()
	{
		return R.layout.gallery_thumbnail;
	}

	@Override
	protected void onItemClicked(int position)
	{
		// A tap on thumbnail 2, for example, makes page 2 the pager's current item.
		binding.gallery.viewPager.setCurrentItem(position);
	}
}
