package adcore;

/** Ad-service stand-in: mediation adapters; there are none. */
public class AdapterFactory {
}
