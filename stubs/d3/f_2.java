package d3;

/** Ad-service stand-in: an ad request, built from its builder {@link a}. */
public class f_2 {
    public f_2(a builder) {
    }

    public static class a {
    }
}
