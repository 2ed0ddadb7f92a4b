/*
 * Lists every entry in the folder named after the app under the shared Pictures directory and
 * shows them in a one-column list through SavedImageAdapter. A banner ad is then set up inside a
 * runnable posted to its container. Until that runnable runs, adView stays null, which is why the
 * pause, resume and destroy callbacks each check it first. The header back button and the system
 * back key both end in backDispatcher.
 */
package com.valridor.heartglittereffect.activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valridor.heartglittereffect.R;

import app.list.SavedImageAdapter;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import ui.listener.MyCreationAdListener;

public class MyCreationActivity extends BaseActivity {
    public static final int initialIndex = 0;
    public ImageView backButton;
    /**
     * Holds the raw listing, including any subfolders or non-image files, because nothing here
     * filters by type or extension.
     */
    public File[] creationFiles;
    /**
     * Filled in the order listFiles returns, with no sorting, before the adapter is built; the
     * adapter is handed this same list object.
     */
    public ArrayList<String> filePaths = new ArrayList<>();
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public void onBackPressed() {
        backDispatcher.dispatch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getResources().getString(R.string.app_name));
        // When the folder does not exist yet, or cannot be read and lists as null, filePaths stays
        // empty and the list shows no items.
        if (file.isDirectory()) {
            this.creationFiles = file.listFiles();
            for (int i = 0; this.creationFiles != null && i < this.creationFiles.length; i++) {
                this.filePaths.add(this.creationFiles[i].getAbsolutePath());
            }
        }
        RecyclerView recyclerView = findViewById(R.id.rvcoll);
        this.backButton = findViewById(R.id.back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A span count of 1 makes the grid lay its items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(new SavedImageAdapter(this.filePaths, this));

        // bannner ads
        adContainer = findViewById(R.id.ad_view_container);

        // Posting defers the ad setup until after the container is laid out, so getAdSize can
        // usually read a nonzero width.
        adContainer.post(new Runnable() {

            @Override

            public void run() {

                adView = new AdView(MyCreationActivity.this);

                adView.setAdUnitId(getString(R.string.admob_banner_ads));

                // Clears any earlier child so the container holds only this one banner.
                adContainer.removeAllViews();

                adContainer.addView(adView);

                // The size is set before loadAd is called further down.
                AdSize adSize = getAdSize();

                adView.setAdSize(adSize);

                AdRequest adRequest = new AdRequest.Builder().build();

                adView.loadAd(adRequest);

                adView.setAdListener(new MyCreationAdListener(MyCreationActivity.this));

            }

        });

        // bannner ads


    }

    private AdSize getAdSize() {

        // Use the container width as the ad width, or the screen width if the container has no width yet.

        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);


        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        float adWidth = adWidthPixels == 0 ? outMetrics.widthPixels : adWidthPixels;


        // The adaptive size call takes its width in dp, so pixels are divided by density; for
        // example, 1080 px at density 3.0 gives 360 dp, and the int cast drops any fraction.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidth / density));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is created only in the posted runnable, so it can still be null if the activity
        // is destroyed before that runnable runs.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
