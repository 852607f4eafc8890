/*
 * Shows a list of media items from the launching intent as a full-screen pager, with an optional
 * horizontal thumbnail strip that follows the selected page. The toolbar and system bars hide 3
 * seconds after creation or after the last touch on the thumbnail toggle. All timing runs through
 * one Handler: showing and hiding each cancel the other's pending step and post their own second
 * step 300 ms later. When the intent pins the toolbar, hiding and toggling do nothing.
 */
package com.belteza.networks.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import adapters.GalleryPagerAdapter;
import adapters.ThumbnailAdapter;
import base.BaseActivity;
import databinding.ActivityGalleryViewerBinding;
import resources.Anims;
import resources.Drawables;
import resources.Layouts;
import utils.SystemBarUtils;

public class GalleryViewerActivity<T> extends BaseActivity
{
	/**
	 * The idle time before the toolbar hides, 3000 ms, counted from the last scheduling call.
	 */
	private static final int AUTO_HIDE_DELAY_MILLIS = 3000;
	private static final int UI_ANIMATION_DELAY = 300;

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity. The
	 * runnables below are posted and cancelled only through it, so removeCallbacks finds them.
	 */
	private final Handler handler = new Handler();
	private ActivityGalleryViewerBinding binding;
	private boolean toolbarVisible;
	private View contentView;
	private List<T> mediaItems;
	private int adapterPosition, orientation;
	/**
	 * toolbarPinned blocks hideToolbar and toggleToolbar. imagePreview hides the thumbnail strip
	 * and its toggle for the whole visit.
	 */
	private boolean toolbarPinned, imagePreview;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, Layouts.activityGalleryViewer);
		setSupportActionBar(binding.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
		SystemBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.transparent));
		toolbarVisible = true;
		contentView = binding.fullscreenContent;
		// The extra is cast unchecked to List<T>, and both adapters below receive this same list.
		mediaItems = (List<T>) getIntent().getParcelableArrayListExtra("GALLERY_MEDIA");
		adapterPosition = getIntent().getIntExtra("ADAPTER_POSITION", 0);
		orientation = getIntent().getIntExtra("ORIENTATION", ViewPager2.ORIENTATION_HORIZONTAL);
		imagePreview = getIntent().getBooleanExtra("IMAGE_PREVIEW", false);
		toolbarPinned = getIntent().getBooleanExtra("TOOLBAR_VISIBILITY", false);

		if (imagePreview) {
			binding.gallery.thumbnailList.setVisibility(View.GONE);
			binding.gallery.thumbnailToggle.setVisibility(View.GONE);
		} else {
			binding.gallery.thumbnailList.setVisibility(View.VISIBLE);
			binding.gallery.thumbnailToggle.setVisibility(View.VISIBLE);
		}
		// With a cache size of 0, off-screen thumbnail views go straight to the recycled pool
		// instead of the attached view cache.
		binding.gallery.thumbnailList.setItemViewCacheSize(0);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		layoutManager.setSmoothScrollbarEnabled(true);
		binding.gallery.thumbnailList.setLayoutManager(layoutManager);
		ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter<>(this, mediaItems, binding);
		binding.gallery.thumbnailList.setAdapter(thumbnailAdapter);
		// The strip and the pager both start at adapterPosition, which defaults to 0, so they open
		// aligned.
		binding.gallery.thumbnailList.scrollToPosition(adapterPosition);
		final LinearSnapHelper snapHelper = new LinearSnapHelper();
		snapHelper.attachToRecyclerView(binding.gallery.thumbnailList);
		GalleryPagerAdapter adapter = new GalleryPagerAdapter<>(this, mediaItems);
		binding.gallery.viewPager.setAdapter(adapter);
		// One page on each side of the current page is kept laid out, so a swipe to a neighbouring
		// page finds it ready.
		binding.gallery.viewPager.setOffscreenPageLimit(1);
		binding.gallery.viewPager.setOrientation(orientation);
		binding.gallery.viewPager.setCurrentItem(adapterPosition);
		binding.gallery.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback()
		{
			@Override
			public void onPageScrollStateChanged(int state)
			{
				super.onPageScrollStateChanged(state);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
				super.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position)
			{
				super.onPageSelected(position);
				// Only page selection moves the strip. For example, selecting page 5 scrolls
				// thumbnail 5 into view.
				binding.gallery.thumbnailList.scrollToPosition(position);
			}
		});
		binding.gallery.thumbnailToggle.setOnClickListener(this::toggleThumbnails);
		// Touching the toggle restarts the hide timer. The listener returns false so the click
		// still reaches toggleThumbnails.
		binding.gallery.thumbnailToggle.setOnTouchListener(touchListener);
	}

	private void onBackClicked(View view)
	{
		onBackPressed();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		// The first hide is scheduled once creation completes, so the toolbar stays visible for
		// the first 3 seconds.
		scheduleHideToolbar(AUTO_HIDE_DELAY_MILLIS);
	}

	private void toggleThumbnails(final View v)
	{
		if (binding.gallery.thumbnailList.getVisibility() == View.VISIBLE) {
			Animation slideDown = AnimationUtils.loadAnimation(this, Anims.slideDown);
			binding.gallery.thumbnailList.setVisibility(View.GONE);
			binding.gallery.thumbnailList.startAnimation(slideDown);
			binding.gallery.thumbnailToggle.setImageDrawable(getResources().getDrawable(Drawables.showThumbnails));
		} else {
			Animation slideUp = AnimationUtils.loadAnimation(this, Anims.slideUp);
			binding.gallery.thumbnailList.setVisibility(View.VISIBLE);
			binding.gallery.thumbnailList.startAnimation(slideUp);
			binding.gallery.thumbnailToggle.setImageDrawable(getResources().getDrawable(Drawables.hideThumbnails));
		}
	}

	private void scheduleHideToolbar(final int delayMillis)
	{
		// Removing the pending hide first keeps at most one queued, so repeated touches push the
		// deadline back instead of stacking hides.
		handler.removeCallbacks(hideToolbarRunnable);
		handler.postDelayed(hideToolbarRunnable, delayMillis);
	}

	private final View.OnTouchListener touchListener = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent)
		{
			scheduleHideToolbar(AUTO_HIDE_DELAY_MILLIS);
			return false;
		}
	};

	@SuppressLint("InlinedApi")
	private void showToolbar()
	{
		// Replaces the hide flags on the view that holds them, so the system bars show again.
		contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
		toolbarVisible = true;
		handler.removeCallbacks(hideSystemUiRunnable);
		// Cancelling the pending system-UI hide stops a hide started less than 300 ms ago from
		// removing the bars after this show.
		handler.postDelayed(showToolbarRunnable, UI_ANIMATION_DELAY);
	}

	public void toggleToolbar()
	{
		// A pinned toolbar is left as it is, so showToolbar is not reached from here either.
		if (toolbarPinned) return;
		if (toolbarVisible) hideToolbar(); else showToolbar();
	}

	private void hideToolbar()
	{
		if (toolbarPinned) return;
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) actionBar.hide();
		toolbarVisible = false;
		handler.removeCallbacks(showToolbarRunnable);
		// The action bar hides at once and the system bars follow 300 ms later. Cancelling the
		// show step stops a show that has just started from bringing the action bar back.
		handler.postDelayed(hideSystemUiRunnable, UI_ANIMATION_DELAY);
	}

	private final Runnable showToolbarRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) actionBar.show();
			contentView.setVisibility(View.VISIBLE);
		}
	};

	private final Runnable hideSystemUiRunnable = new Runnable()
	{
		@Override
		@SuppressLint("InlinedApi")
		public void run()
		{
			contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN
								| View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	};

	/**
	 * The delayed auto-hide goes through hideToolbar, so it also respects toolbarPinned.
	 */
	private final Runnable hideToolbarRunnable = this::runHideToolbar;

	private void runHideToolbar() { hideToolbar(); }

}
