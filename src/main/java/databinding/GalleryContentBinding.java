/*
 * Looks up the pager, the thumbnail strip and the toggle under the root it is given. The
 * constructor is package-private, so only ActivityGalleryViewerBinding builds one. An id that is
 * missing leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hl.deeniyat.tohfaenikaah.R;

/**
 * The binding of layout gallery_content, included in activity_gallery_viewer.
 */
public class GalleryContentBinding
{
	public final RecyclerView thumbnailList;
	public final ImageView thumbnailToggle;
	public final ViewPager2 viewPager;

	GalleryContentBinding(View root)
	{
		thumbnailList = root.findViewById(R.id.thumbnail_list);
		thumbnailToggle = root.findViewById(R.id.thumbnail_toggle);
		viewPager = root.findViewById(R.id.view_pager);
	}
}
