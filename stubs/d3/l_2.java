package d3;

/** Ad-service stand-in: the callbacks of an ad shown full screen. */
public abstract class l_2 {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
