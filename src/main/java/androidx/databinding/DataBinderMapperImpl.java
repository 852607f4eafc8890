/*
 * Maps only the gallery screen's layout to its binding. Any other layout id, any list of views and
 * any tag lookup give null or 0, so DataBindingUtil finds no binding for them.
 */
package androidx.databinding;

import android.view.View;

import databinding.ActivityGalleryViewerBinding;
import resources.Layouts;

/**
 * The mapper that DataBindingUtil loads, from each data-binding layout to its binding; Android's
 * Gradle plugin would generate it.
 */
public class DataBinderMapperImpl extends DataBinderMapper
{
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
	{
		// Layouts.activityGalleryViewer is the only id that is recognised.
		return layoutId == Layouts.activityGalleryViewer ? new ActivityGalleryViewerBinding(component, view) : null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
	{
		return null;
	}

	@Override
	public int getLayoutId(String tag)
	{
		// 0 is returned for every tag, so no tag resolves to a layout.
		return 0;
	}

	@Override
	public String convertBrIdToString(int id)
	{
		return null;
	}
}
