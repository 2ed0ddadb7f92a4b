package com.google.android.gms.ads;

/** Ad-service stand-in: a banner ad request, built from its {@link Builder}. */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
