/*
 * Provides the Random for AbstractRandom by reading it from implStorage on each call, so every
 * call uses whatever that storage holds at that moment.
 */
package app.render;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class LocalStorageRandom extends AbstractRandom {
    public final RandomStorage implStorage = new RandomStorage();

    @Override
    public Random getRandom() {
        Object obj = implStorage.get();
        // The Kotlin check throws a NullPointerException naming "implStorage.get()" if the storage
        // yields null, before the cast is tried.
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
