/*
 * onCreate wires the start screen. Two buttons open the system image picker and
 * MyCreationActivity. A Volley queue fetches the more-apps JSON array into StartJsonListener, and
 * an ad loader is given native and general ad listeners. The picker's result comes back through
 * onActivityResult, which copies the image into the cache directory, stores its file Uri in
 * cropOutputUri and hands on to StartNavigationListener. Any native ad held in nativeAd is
 * destroyed in onDestroy.
 */
package com.valridor.heartglittereffect.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NoCache;
import com.google.android.gms.ads.nativead.NativeAd;
import com.valridor.heartglittereffect.R;

import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilder;
import adclient.AdLoaderService;
import adclient.AdsManager;
import adclient.RequestConfigBuilder;
import adclient.RequestConfiguration;

import adcore.AdapterFactory;
import adcore.NativeListenerWrapper;

import app.model.AppItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import ui.listener.StartAdListener;
import ui.listener.StartErrorListener;
import ui.listener.StartJsonListener;
import ui.listener.StartNativeAdListener;
import ui.listener.StartNavigationListener;

import views.ViewUtils;

/**
 * The start screen: pick a photo to edit, open the saved creations, and a native ad or, when
 * none fills, the "more apps" list.
 */
public class StartActivity extends AppCompatActivity {
    /**
     * onActivityResult ignores results under any other request code.
     */
    public static final int PICK_IMAGE = 1;
    /**
     * Static, so its items outlive this activity and are seen by each instance.
     */
    public static ArrayList<AppItem> appItems = new ArrayList<>();
    /**
     * Stays unchanged until a pick is copied; it is null before the first one.
     */
    public Uri cropOutputUri;
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any content provider may answer, so the result is a content Uri, not a path.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
        findViewById(R.id.mycreation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, MyCreationActivity.class));
            }
        });

        RecyclerView appList = findViewById(R.id.rvapps);
        // Horizontal, so the apps scroll sideways.
        appList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Volley.newRequestQueue would reach for the Apache HTTP client, which Android no longer has.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        // Requests are dispatched only once the queue is started. With NoCache, each onCreate
        // fetches the list again.
        queue.start();
        // Either listener gets this activity, so the response or the failure can update this
        // screen.
        queue.add(new JsonArrayRequest(getString(R.string.more_apps_url),
                new StartJsonListener(this), new StartErrorListener(this)));

        // The native ad fills my_template; when none fills, StartAdListener shows the list.
        AdLoaderBuilder loader = (AdLoaderBuilder) new AdLoaderService(AdsManager.instance.serviceFactory, this,
                getString(R.string.admob_ad_unit_id), new AdapterFactory()).execute(this, false);
        // A RemoteException while setting listeners or loading is only printed; the screen then
        // goes without the ad.
        try {
            loader.setNativeAdListener(new NativeListenerWrapper(new StartNativeAdListener(this)));
            loader.setAdListener(new AdListenerWrapper(new StartAdListener(this)));
            loader.build().loadAd(new RequestConfiguration(new RequestConfigBuilder()));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, an empty result or another request leaves the screen as it is.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The editor reads a file path, so the picked image is copied to a file of the app's.
        File copy = new File(getCacheDir(), "picked_image");
        // Both streams are closed by try-with-resources, even when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(copy)) {
            // Copies in 8192-byte chunks: a 20000-byte image takes reads of 8192, 8192 and 3616
            // bytes.
            byte[] buffer = new byte[8192];
            // The loop ends once read returns no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy keeps the earlier cropOutputUri and does not navigate.
            return;
        }
        // One fixed file name, so each pick overwrites the previous copy.
        cropOutputUri = Uri.fromFile(copy);
        // show calls the listener's onNavigate at once.
        ViewUtils.getInstance().show(this, new StartNavigationListener(this));
    }

    @Override
    public void onDestroy() {
        // Null when no native ad was kept.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
