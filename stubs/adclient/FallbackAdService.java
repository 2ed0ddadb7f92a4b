package adclient;

import android.os.RemoteException;

/** Ad-service stand-in: hands loads to the service it wraps. */
public class FallbackAdService extends EmptyAdService {
    public final EmptyAdService service;

    public FallbackAdService(EmptyAdService service) {
        this.service = service;
    }

    @Override
    public void loadAd(Object request) throws RemoteException {
        service.loadAd(request);
    }
}
