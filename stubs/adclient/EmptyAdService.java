package adclient;

import android.os.RemoteException;

/** Ad-service stand-in: a service that loads nothing. */
public class EmptyAdService {
    public void loadAd(Object request) throws RemoteException {
    }
}
