/*
 * Lacks the SDK AdLoader's loadAd and isLoading methods.
 */
package com.google.android.gms.ads;

import android.content.Context;

import adclient.EmptyAdService;
import adclient.RequestConverter;

/** Ad-service stand-in: a loader bound to its service. */
public class AdLoader {
    public final Context context;
    public final EmptyAdService service;
    public final RequestConverter converter;

    public AdLoader(Context context, EmptyAdService service, RequestConverter converter) {
        this.context = context;
        this.service = service;
        this.converter = converter;
    }
}
