package com.google.android.gms.ads;

/** Ad-service stand-in: why a load failed. */
public class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
