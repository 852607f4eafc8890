/*
 * Shows a nikaah khutbah as a paged list whose text size follows pinch gestures. onCreate picks
 * the khutbah by the NIKAH_ID extra, feeds the view model's paged items into the adapter, and
 * routes list touches to a scale detector. onResume loads the saved font size, and ScaleListener
 * scales and clamps it while pinching, pushes it to every row, and saves it when the pinch ends.
 */
package com.hl.deeniyat.tohfaenikaah.ui.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.KhutbahAdapter;
import base.BaseActivity;
import com.hl.deeniyat.tohfaenikaah.R;
import models.KhutbahItem;
import settings.PreferenceStore;
import viewmodels.KhutbahViewModel;

public class NikaahKhutbahActivity extends BaseActivity {

    private ScaleGestureDetector scaleDetector;
    private float fontSize;
    private KhutbahAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558432);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        KhutbahViewModel viewModel = new ViewModelProvider(this).get(KhutbahViewModel.class);
        // Without the extra, the khutbah with id 1 is loaded.
        int nikah_id = getIntent().getIntExtra("NIKAH_ID",1);

        RecyclerView recyclerView = findViewById(R.id.content_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        // Every touch on the list also goes to the scale detector, and returning false leaves the
        // event to the RecyclerView so scrolling keeps working; the detector is created later in
        // onCreate, before any touch can arrive.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                return false;
            }
        });
        adapter = new KhutbahAdapter(this);

        viewModel.loadNikah(nikah_id);
        viewModel.items.observe(this, new Observer<PagedList<KhutbahItem>>() {
            @Override
            public void onChanged(PagedList<KhutbahItem> myItems) {
                adapter.submitList(myItems);
            }
        });

        recyclerView.setAdapter(adapter);
        // With a cache size of zero, views scrolled off screen are not kept aside, so ones
        // scrolled back in are bound again.
        recyclerView.setItemViewCacheSize(0);

        scaleDetector = new ScaleGestureDetector(this, new ScaleListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences preferences = PreferenceStore.getPreferences(this);
        // Read on every resume, so a size saved by an earlier pinch is picked up; the integer
        // resource gives the default.
        fontSize = preferences.getInt("pref_font_size", getResources().getInteger(2131427344));
    }


    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            fontSize *= scaleGestureDetector.getScaleFactor();
            // The first resource is the lower bound and the second the upper bound; for example 20
            // scaled by 1.1 gives 22, which is kept unless it is above the upper bound or below
            // the lower one.
            fontSize = Math.max(getResources().getInteger(2131427346), Math.min(fontSize, getResources().getInteger(2131427345)));
            // The new size goes as a payload with a change for each item in the list.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), fontSize);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            return super.onScaleBegin(scaleGestureDetector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            super.onScaleEnd(scaleGestureDetector);
            SharedPreferences preferences = PreferenceStore.getPreferences(NikaahKhutbahActivity.this);
            SharedPreferences.Editor editor = preferences.edit();
            // Stored truncated to an int, so 21.7 is saved as 21 and the next onResume starts from
            // that.
            editor.putInt("pref_font_size", (int) fontSize).commit();
        }
    }
}
