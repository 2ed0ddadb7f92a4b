package app.render;

import b7.d_2;

import java.util.Random;

public final class LocalStorageRandom extends AbstractRandom {
    public final RandomStorage implStorage = new RandomStorage();

    @Override
    public Random getRandom() {
        // The stored object must be a Random, or the cast fails.
        Object obj = implStorage.get();
        d_2.c(obj, "implStorage.get()");
        return (Random) obj;
    }
}
