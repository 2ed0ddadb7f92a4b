package ads;

import android.os.RemoteException;

import adclient.RequestConfiguration;

import com.google.android.gms.ads.AdLoader;

/** Ad-service stand-in: a load run off the main thread. */
public class LoadAdTask implements Runnable {
    public final AdLoader loader;
    public final RequestConfiguration request;

    public LoadAdTask(AdLoader loader, RequestConfiguration request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.service.loadAd(loader.converter.convert(loader.context, request));
        } catch (RemoteException e) {
            adcore.AdLog.error("Failed to load ad.", e);
        }
    }
}
