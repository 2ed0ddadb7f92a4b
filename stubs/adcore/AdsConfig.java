package adcore;

/** Ad-service stand-in: the SDK's settings; background loading is off. */
public class AdsConfig {
    public static final AdFlagKey backgroundLoading = new AdFlagKey(false);
}
