package adclient;

import d3.c_2;

/** Ad-service stand-in: carries the ad listener to the loader. */
public class AdListenerWrapper {
    public final c_2 listener;

    public AdListenerWrapper(c_2 listener) {
        this.listener = listener;
    }
}
