package adcore;

/** Ad-service stand-in: a flag with its default value. */
public class AdFlagKey {
    public final Object value;

    public AdFlagKey(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
