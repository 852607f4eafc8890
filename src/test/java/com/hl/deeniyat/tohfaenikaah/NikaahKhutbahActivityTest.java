/*
 * Starts the khutbah screen with NIKAH_ID 2, checks its rows against the asset database, then
 * sends a two-finger pinch as synthetic MotionEvents and reads the text sizes back from the
 * laid-out rows. The first page loads off the main thread, so every check first waits for items
 * and then measures and lays out the list by hand at 480 by 1600 px. The font size is kept in the
 * default shared preferences under pref_font_size.
 */
package com.hl.deeniyat.tohfaenikaah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hl.deeniyat.tohfaenikaah.ui.activities.NikaahKhutbahActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The khutbah screen started with a nikah id: its rows from the asset database, pinch-to-zoom and
 * Up.
 */
@RunWith(RobolectricTestRunner.class)
public class NikaahKhutbahActivityTest {

    private RecyclerView list;

    /** Waits for the first page, loaded off the main thread, then lays the list out. */
    private void layOut() throws InterruptedException {
        // Up to 500 tries of 10 ms each, about five seconds, idling the main looper every time so
        // the loaded page reaches the adapter. If nothing arrives, the test carries on and fails
        // on the row counts.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /**
     * index is the laid-out child, not the adapter position; with all three rows on screen the two
     * are the same.
     */
    private TextView row(int index, int id) {
        return list.getChildAt(index).findViewById(id);
    }

    /**
     * Each pointer's id is its index, and every pointer sits at y 400, so only the horizontal
     * distance between fingers changes. The remaining obtain arguments give no meta or button
     * state, a precision of 1 and no device, edge flags, source or flags.
     */
    private void touch(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 400;
        }
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Sets the description size to expect and checks it, with the heading at 1.1 times it. */
    private void assertRowTextSize(float size) throws InterruptedException {
        layOut();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Sizes are compared in pixels, so the expected values depend on sp and px being equal
            // at the test's default density.
            assertEquals(size, row(i, R.id.description).getTextSize(), 0.1f);
            assertEquals(size * 1.1f, row(i, R.id.heading).getTextSize(), 0.1f);
        }
    }

    @Test
    public void showsTheNikahsRowsInOrderAndZoomsThemWithAPinch() throws Exception {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NikaahKhutbahActivity.class).putExtra("NIKAH_ID", 2);
        ActivityController<NikaahKhutbahActivity> controller = Robolectric.buildActivity(NikaahKhutbahActivity.class, intent).setup();
        list = controller.get().findViewById(R.id.content_list);
        layOut();

        // Nikah 2 has exactly three rows, and all of them fit in 1600 px.
        assertEquals(3, list.getChildCount());
        String[] headings = {"Greeting", "Advice", "Closing"};
        for (int i = 0; i < headings.length; i++) {
            assertEquals(headings[i], row(i, R.id.heading).getText().toString());
        }
        assertEquals("The gathering is welcomed.", row(0, R.id.description).getText().toString());
        // With no saved size, the rows start at the default of 24.
        assertRowTextSize(24);

        // Two fingers 200 px apart; 300 px starts the gesture, 360 px scales by 1.2.
        touch(MotionEvent.ACTION_DOWN, 100);
        // The pointer index shifted into the action marks the second finger, index 1, as the one
        // going down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300);
        touch(MotionEvent.ACTION_MOVE, 50, 350);
        touch(MotionEvent.ACTION_MOVE, 20, 380);
        // 24 × 1.2 = 28.8: the size follows the scale while the fingers are still down.
        assertRowTextSize(24 * 1.2f);
        // A span of 3000 px would scale 24 by 10 to 240, but the size stops at 48.
        touch(MotionEvent.ACTION_MOVE, 0, 3000);
        assertRowTextSize(48);
        // Nothing is saved during the gesture: the read still returns the fallback, 24.
        assertEquals(24, preferences.getInt("pref_font_size", 24));
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 3000);
        touch(MotionEvent.ACTION_UP, 0);
        // Lifting the last finger saves the final size, 48.
        assertEquals(48, preferences.getInt("pref_font_size", 0));

        // On resume the screen starts again from the saved size: 20 scaled by 1.2.
        preferences.edit().putInt("pref_font_size", 20).commit();
        // Pausing and resuming makes the screen read the saved size of 20 again.
        controller.pause().resume();
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300);
        touch(MotionEvent.ACTION_MOVE, 50, 350);
        touch(MotionEvent.ACTION_MOVE, 20, 380);
        // 20 × 1.2 = 24, which shows the pinch started from the saved size and not from the
        // earlier 48.
        assertRowTextSize(24);
    }

    @Test
    public void upFinishesTheScreen() {
        // Started without NIKAH_ID; Up still finishes the screen.
        NikaahKhutbahActivity activity = Robolectric.buildActivity(NikaahKhutbahActivity.class).setup().get();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
