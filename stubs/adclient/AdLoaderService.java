package adclient;

import android.content.Context;

import adcore.AdapterFactory;

/** Ad-service stand-in: creates the native ad loader for an ad unit. */
public class AdLoaderService {
    public final String adUnitId;

    public AdLoaderService(AdServiceFactory factory, Context context, String adUnitId, AdapterFactory adapterFactory) {
        this.adUnitId = adUnitId;
    }

    public Object execute(Context context, boolean remote) {
        return new AdLoaderBuilder();
    }
}
