package adcore;

/** Ad-service stand-in: carries the native ad listener to the loader. */
public class NativeListenerWrapper {
    public final s3.b_2.c_2 listener;

    public NativeListenerWrapper(s3.b_2.c_2 listener) {
        this.listener = listener;
    }
}
