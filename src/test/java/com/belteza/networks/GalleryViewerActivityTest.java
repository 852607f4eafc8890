/*
 * Starts the gallery through its intent with three images and page 1 selected, then drives it
 * under Robolectric on a 100dp-wide screen. The main looper is idled so posted work and timed
 * hides run. The tests check three things: the pager, the thumbnail strip and the toggle stay in
 * step; the toolbar and the system bars hide after a delay and return on a page tap; and the two
 * boolean extras pin the toolbar or drop the strip.
 */
package com.belteza.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belteza.networks.ui.activities.GalleryViewerActivity;
import com.hl.deeniyat.tohfaenikaah.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The gallery as a caller starts it, on a screen narrow enough that the thumbnail strip scrolls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w100dp-h400dp")
public class GalleryViewerActivityTest {

    /**
     * The extras GALLERY_MEDIA, ADAPTER_POSITION and the optional flag are what the activity
     * reads. A null flag starts it with no flag at all.
     */
    private static GalleryViewerActivity<?> start(String flag) {
        ArrayList<Uri> media = new ArrayList<>();
        for (String name : new String[]{"show_thumbnails", "hide_thumbnails", "show_thumbnails"}) {
            // android.resource URIs point at the app's own drawables, so setImageURI can load them
            // without any files.
            media.add(Uri.parse("android.resource://com.hl.deeniyat.tohfaenikaah/drawable/" + name));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryViewerActivity.class)
                .putParcelableArrayListExtra("GALLERY_MEDIA", media)
                .putExtra("ADAPTER_POSITION", 1);
        if (flag != null) {
            intent.putExtra(flag, true);
        }
        GalleryViewerActivity<?> activity = Robolectric.buildActivity(GalleryViewerActivity.class, intent).setup().get();
        // Idling runs whatever the activity posted while starting up, before the first assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void pagerStripAndToggleFollowTheSelection() {
        GalleryViewerActivity<?> activity = start(null);
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        RecyclerView strip = activity.findViewById(R.id.thumbnail_list);
        LinearLayoutManager stripLayout = (LinearLayoutManager) strip.getLayoutManager();
        assertEquals(1, pager.getCurrentItem());
        // At start the strip is scrolled so that the selected thumbnail, 1, is the first one
        // visible.
        assertEquals(1, stripLayout.findFirstVisibleItemPosition());

        // Passing false switches pages without a smooth scroll. The 100 ms idle gives the strip
        // time to follow.
        pager.setCurrentItem(2, false);
        idleFor(100);
        // The screen is too narrow for every thumbnail, so seeing item 2 fully visible shows that
        // the strip scrolled to it.
        assertEquals(2, stripLayout.findLastCompletelyVisibleItemPosition());

        ImageView toggle = activity.findViewById(R.id.thumbnail_toggle);
        // Each tap flips the strip's visibility and swaps the icon: a hidden strip shows
        // show_thumbnails, a visible one hide_thumbnails.
        toggle.performClick();
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(R.drawable.show_thumbnails, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(R.drawable.hide_thumbnails, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // A tap on a thumbnail turns the pager to it.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void toolbarHidesAfterThreeSecondsAndAPageTapBringsItBack() {
        GalleryViewerActivity<?> activity = start(null);
        View decor = activity.getWindow().getDecorView();
        // These are the two flags set while the bars are hidden; masking checks just those and
        // ignores any others.
        int barsHidden = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        assertTrue(activity.getSupportActionBar().isShowing());
        // 3300 ms is a little past the three-second hide, leaving time for the hide to finish.
        idleFor(3300);
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(barsHidden, decor.getWindowSystemUiVisibility() & barsHidden);

        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the page holder
        // is reached through child 0.
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.view_pager)).getChildAt(0);
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        // 300 ms lets the toolbar finish showing again.
        idleFor(300);
        assertTrue(activity.getSupportActionBar().isShowing());
        // The system bars come back with the toolbar.
        assertEquals(0, decor.getWindowSystemUiVisibility() & barsHidden);
    }

    @Test
    public void pinnedToolbarStaysAndPreviewHidesTheStrip() {
        GalleryViewerActivity<?> pinned = start("TOOLBAR_VISIBILITY");
        // With TOOLBAR_VISIBILITY set, the toolbar is still showing after the delay that would
        // otherwise hide it.
        idleFor(3000);
        assertTrue(pinned.getSupportActionBar().isShowing());

        GalleryViewerActivity<?> preview = start("IMAGE_PREVIEW");
        // IMAGE_PREVIEW hides both the strip and its toggle, so the strip cannot be brought back.
        assertEquals(View.GONE, preview.findViewById(R.id.thumbnail_list).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.thumbnail_toggle).getVisibility());
    }
}
