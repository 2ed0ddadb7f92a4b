package adformats;

/** Ad-service stand-in: a full-screen ad; a blank one holds nothing to release. */
public class InterstitialAd {
    public void destroy() {
    }
}
