/*
 * Shows a preview of one image file and offers four buttons that share that file through an
 * ACTION_SEND intent carrying a FileProvider content URI. The path comes from the "string" extra,
 * or from the intent's data path when the intent has no extras. Three buttons target a fixed app
 * package and show a toast if that app is missing. The fourth leaves the package open, so the
 * system picks the receiver. After the buttons are wired, a native ad loader is built with its
 * listeners and loaded either on a background pool or directly, depending on two flags.
 */
package com.valridor.heartglittereffect.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.graphics.ImageUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.valridor.heartglittereffect.R;

import adclient.AdConfig;
import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilder;
import adclient.AdLoaderService;
import adclient.AdServiceFactory;
import adclient.AdsManager;
import adclient.EmptyAdService;
import adclient.FallbackAdService;
import adclient.RequestConfigBuilder;
import adclient.RequestConfiguration;
import adclient.RequestConverter;

import adcore.AdFlagKey;
import adcore.AdFlags;
import adcore.AdLog;
import adcore.AdapterFactory;
import adcore.AdsConfig;
import adcore.NativeListenerWrapper;
import adcore.ThreadPools;

import ads.LoadAdTask;

import base.BaseActivity;

import java.io.File;

import ui.listener.ShareImageAdListener;
import ui.listener.ShareImageNativeAdListener;

public class ShareImageActivity extends BaseActivity {
    public ImageView backButton;
    /**
     * The one path shared by the preview decode and all four share handlers; each click builds a
     * fresh File from it.
     */
    public String imagePath;
    public NativeAd nativeAd;
    public LinearLayout whatsappButton;
    public LinearLayout facebookButton;
    public LinearLayout instagramButton;
    public LinearLayout moreButton;
    /**
     * Holds the decoded preview so it stays referenced after being set on the ImageView.
     */
    public Bitmap previewBitmap;

    @Override
    public void onBackPressed() {
        backDispatcher.dispatch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        final ImageView ivsharephoto = findViewById(R.id.ivsharephoto);
        String str = null;
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, the path is taken from the intent's data URI, so callers using
        // this route must supply data.
        if (bundle == null) {
            this.imagePath = new File(getIntent().getData().getPath()).getAbsolutePath();
        } else {
            str = bundle.getString("string");
        }
        // When extras exist but carry no "string" value, imagePath is left as it was.
        if (str != null) {
            this.imagePath = str;
        }
        this.backButton = findViewById(R.id.back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Passes a 720 by 720 bound and the path to ImageUtils.decodeSampledFile, then shows the
        // returned bitmap.
        previewBitmap = ImageUtils.decodeSampledFile(new int[]{720, 720}, imagePath);
        ivsharephoto.setImageBitmap(previewBitmap);
        whatsappButton = findViewById(R.id.whatsapp);
        facebookButton = findViewById(R.id.facebook);
        instagramButton = findViewById(R.id.instagaram);
        moreButton = findViewById(R.id.more);

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The authority is the package name plus ".provider", so it must match a
                // FileProvider declared for this app, and the file must lie under a path that
                // provider exposes; otherwise getUriForFile throws IllegalArgumentException.
                Uri uriForFile = FileProvider.getUriForFile(ShareImageActivity.this, getPackageName() + ".provider", new File(imagePath));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                // Pinning one package means an absent app raises ActivityNotFoundException, which
                // the catch below turns into a toast.
                intent.setPackage("com.whatsapp");
                // Without this flag the receiving app cannot open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.TEXT", new StringBuilder("Download app from Store : \n market://details?id=").append(getPackageName()).toString());
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ShareImageActivity.this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same intent as the handler above, with only the target package and the toast
                // text changed.
                final Uri uriForFile = FileProvider.getUriForFile(ShareImageActivity.this, getPackageName() + ".provider", new File(imagePath));
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.setPackage("com.facebook.katana");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.TEXT", new StringBuilder("Download app from Store : \n market://details?id=").append(getPackageName()).toString());
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ShareImageActivity.this, "FB have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same intent shape again; only the target package and the toast message differ.
                Uri uriForFile = FileProvider.getUriForFile(ShareImageActivity.this, getPackageName() + ".provider", new File(imagePath));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.setPackage("com.instagram.android");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.TEXT", new StringBuilder("Download app from Store : \n market://details?id=").append(getPackageName()).toString());
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ShareImageActivity.this, "instagram have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uriForFile = FileProvider.getUriForFile(ShareImageActivity.this, getPackageName() + ".provider", new File(imagePath));
                // No setPackage here, so the system offers any app that accepts image SEND
                // intents, and the catch fires only when none exists.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.TEXT", new StringBuilder("Download app from Store : \n market://details?id=").append(getPackageName()).toString());
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ShareImageActivity.this, "try again", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // admob Ads
        String adUnitId = getString(R.string.admob_ad_unit_id);
        Preconditions.checkNotNull(this, "context cannot be null");
        AdServiceFactory serviceFactory = AdsManager.instance.serviceFactory;
        AdapterFactory adapterFactory = new AdapterFactory();
        // The result of execute is cast to AdLoaderBuilder, and both listeners are attached to it
        // before build is called.
        AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderService(serviceFactory, this, adUnitId, adapterFactory).execute(this, false);
        ShareImageNativeAdListener nativeAdListener = new ShareImageNativeAdListener(this);
        // Each listener is attached in its own try, so a RemoteException on one is logged and
        // setup continues without that listener.
        try {
            loaderBuilder.setNativeAdListener(new NativeListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        ShareImageAdListener adListener = new ShareImageAdListener(this);
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If build fails, the loader is backed by FallbackAdService wrapping EmptyAdService,
            // so the load calls below still have a service object to use.
            adLoader = new AdLoader(this, loaderBuilder.build(), RequestConverter.INSTANCE);
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            EmptyAdService emptyService = new EmptyAdService();
            adLoader = new AdLoader(this, new FallbackAdService(emptyService), RequestConverter.INSTANCE);
        }
        RequestConfigBuilder requestBuilder = new RequestConfigBuilder();
        // Adds one fixed device identifier to the request's test device list before the
        // configuration is built from the builder.
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestConfiguration request = new RequestConfiguration(requestBuilder);
        // Flags are initialized from the loader's context before BACKGROUND_LOAD is read below.
        AdFlags.initialize(adLoader.context);
        // When enabled, the ad is loaded on a background thread instead
        if ((Boolean) AdsConfig.backgroundLoading.get()) {
            // Both the config switch and the BACKGROUND_LOAD flag must be true for LoadAdTask to
            // be queued. onCreate then returns, which skips the direct load below.
            AdFlagKey flagKey = AdFlags.BACKGROUND_LOAD;
            if ((Boolean) AdConfig.instance.flagReader.read(flagKey)) {
                ThreadPools.background.execute(new LoadAdTask(adLoader, request));
                return;
            }
        }
        try {
            // Direct path: the converter turns the request and the loader's context into what the
            // service's loadAd accepts. A RemoteException is logged and not retried.
            adLoader.service.loadAd(adLoader.converter.convert(adLoader.context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }

        // admob Ads
    }

    @Override
    public void onDestroy() {
        // onCreate never sets nativeAd, so it may still be null here.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The native ad is released before the superclass teardown runs.
        super.onDestroy();
    }


}
