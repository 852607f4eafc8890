/*
 * Finds the gallery screen's views once, in the constructor, and exposes them as final fields: the
 * toolbar, the full-screen content and, through GalleryContentBinding, the pager, the thumbnail
 * strip and the toggle. Nothing is bound, so the binding-cycle overrides do nothing and report no
 * pending work.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hl.deeniyat.tohfaenikaah.R;

/**
 * The binding of layout activity_gallery_viewer, written here where Android's Gradle plugin would
 * generate it. The layout binds no variables.
 */
public class ActivityGalleryViewerBinding extends ViewDataBinding
{
	public final Toolbar toolbar;
	public final View fullscreenContent;
	public final GalleryContentBinding gallery;

	public ActivityGalleryViewerBinding(DataBindingComponent component, View root)
	{
		// The 0 is the count of local observable fields; none are observed.
		super(component, root, 0);
		toolbar = root.findViewById(R.id.toolbar);
		fullscreenContent = root.findViewById(R.id.fullscreen_content);
		// The included layout is found by its include id, gallery, and its own views are then
		// searched only inside that view.
		gallery = new GalleryContentBinding(root.findViewById(R.id.gallery));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// No fields are observed, so no change ever marks the binding dirty.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		// Returning false tells the caller that no variable with this id exists.
		return false;
	}

	@Override
	protected void executeBindings()
	{
	}

	@Override
	public void invalidateAll()
	{
	}

	@Override
	public boolean hasPendingBindings()
	{
		return false;
	}
}
