package adclient;

import adcore.NativeListenerWrapper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Ad-service stand-in: the native ad loader. A load goes through {@link AdsManager#load}: a blank
 * native ad to the native listener, or the failure to the ad listener.
 */
public class AdLoaderBuilder extends EmptyAdService {
    public NativeListenerWrapper nativeListener;
    public AdListenerWrapper adListener;

    public void setNativeAdListener(NativeListenerWrapper listener) throws android.os.RemoteException {
        nativeListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws android.os.RemoteException {
        adListener = listener;
    }

    public EmptyAdService build() throws android.os.RemoteException {
        return this;
    }

    @Override
    public void loadAd(Object request) {
        AdsManager.load(new AdsManager.Result() {
            @Override
            public void loaded() {
                if (nativeListener != null) {
                    nativeListener.listener.onNativeAdLoaded(new NativeAd());
                }
            }

            @Override
            public void failed(LoadAdError error) {
                if (adListener != null) {
                    adListener.listener.onAdFailedToLoad(error);
                }
            }
        });
    }
}
