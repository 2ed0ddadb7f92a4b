package adclient;

import adcore.AdFlagKey;

/** Ad-service stand-in: reads a flag's value. */
public class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public final AdConfig flagReader = this;

    public Object read(AdFlagKey key) {
        return key.get();
    }
}
