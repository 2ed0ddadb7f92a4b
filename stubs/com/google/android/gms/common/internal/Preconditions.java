package com.google.android.gms.common.internal;

/** Ad-service stand-in: the SDK's argument check. */
public class Preconditions {
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
