/*
 * Turns each list item into one image view. onCreateViewHolder inflates whatever getLayout
 * returns, and onBindViewHolder casts the item to a Uri and sends taps to onItemClicked.
 * ThumbnailAdapter overrides these two protected hooks, so the same binding code serves both the
 * full-size pager and the thumbnail strip.
 */
package adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.belteza.networks.ui.activities.GalleryViewerActivity;
import com.hl.deeniyat.tohfaenikaah.R;

/**
 * The gallery's pages: each item, the Uri of an image, fills one page. A tap on a page shows or
 * hides the toolbar. A null list shows nothing.
 */
public class GalleryPagerAdapter<T> extends RecyclerView.Adapter<GalleryPagerAdapter.ImageHolder>
{
	/**
	 * The activity shared by every page; taps reach it through onItemClicked.
	 */
	private final GalleryViewerActivity<T> activity;
	private final List<T> items;

	public GalleryPagerAdapter(GalleryViewerActivity<T> activity, List<T> items)
	{
		this.activity = activity;
		this.items = items;
	}

	/**
	 * The layout's root view must be an ImageView, because onBindViewHolder casts itemView to one.
	 */
	protected int getLayout()
	{
		return R.layout.gallery_page;
	}

	protected void onItemClicked(int position)
	{
		activity.toggleToolbar();
	}

	@Override
	public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// attachToRoot is false because the RecyclerView adds the view to its parent itself.
		return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false));
	}

	@Override
	public void onBindViewHolder(final ImageHolder holder, int position)
	{
		((ImageView) holder.itemView).setImageURI((Uri) items.get(position));
		// The position is read when the tap happens, not captured at bind time, so a holder that
		// has been moved since binding still reports where it sits now.
		holder.itemView.setOnClickListener(v -> onItemClicked(holder.getAdapterPosition()));
	}

	@Override
	public int getItemCount()
	{
		return items == null ? 0 : items.size();
	}

	public static class ImageHolder extends RecyclerView.ViewHolder
	{
		ImageHolder(View itemView)
		{
			super(itemView);
		}
	}
}
