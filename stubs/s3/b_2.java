package s3;

/** Ad-service stand-in: a blank native ad; a() destroys it. */
public class b_2 extends adformats.InterstitialAd {
    public void a() {
        destroy();
    }

    public interface c_2 {
        void a(b_2 ad);
    }
}
