package app.render;

import java.util.Random;

/**
 * Gives each thread its own Random, created on the thread's first get().
 */
public final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
