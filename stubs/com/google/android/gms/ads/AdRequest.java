package com.google.android.gms.ads;

/** Ad-service stand-in: an ad request, built by its {@link Builder}. */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
